/*
 * Hosts the favorite-contacts fragment in a single content container, creating it in
 * contact-selection mode when none is already there. On phones it locks portrait orientation and
 * sets up the toolbar as an action bar with up navigation; on tablets both steps are skipped. It
 * also drives the app-wide countdown: each user interaction restarts it.
 */
package adria.com.standardv3.favoritelist;

import adria.com.standardv3.R;
import adria.com.standardv3.common.services.CountDownAdria;
import adria.com.standardv3.home.AdriaApp;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ListFavContactsActivity extends AppCompatActivity {

    @Nullable
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @Nullable
    @BindView(R.id.relative_notification_counter)
    public RelativeLayout relativeNotificationCounter;
    public static String FAV_CONTACT_MODEL = "fav_contact_model";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The is_tablet resource decides; the orientation is locked before the layout is set.
        if (!getResources().getBoolean(R.bool.is_tablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // The fragment later reads this current activity to add detail and add-contact fragments
        // in tablet landscape.
        AdriaApp.getInstance().setCurrentActivity(this);
        setContentView(R.layout.activity_one_fragment);
        // Must follow setContentView because the views come from that layout; both fields are
        // nullable and are only touched on phones.
        ButterKnife.bind(this);
        if (!getResources().getBoolean(R.bool.is_tablet)) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            relativeNotificationCounter.setVisibility(View.GONE);
        }

        // After a configuration change the fragment manager restores the previous fragment here,
        // so it is reused; a new one is made only when the container is empty.
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.content);
        if (currentFragment == null) {
            currentFragment = ListFavContactsFragment.newInstance(true);
        }
        getSupportFragmentManager().beginTransaction().replace(
                R.id.content,
                currentFragment)
                .commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onUserInteraction() {
        // Called for every touch, key or trackball event, so the countdown restarts on each
        // interaction.
        CountDownAdria.getInstance().restartTimer();
        super.onUserInteraction();
    }
}
