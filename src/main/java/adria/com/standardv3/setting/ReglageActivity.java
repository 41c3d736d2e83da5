/*
 * Hosts ReglageFragment in the same single-container layout and with the same phone-only toolbar
 * setup as the change-password screen. It extends AppCompatActivity directly, so it does not
 * register on the bus or check session expiry. Touches still restart the shared countdown.
 */
package adria.com.standardv3.setting;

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

public class ReglageActivity extends AppCompatActivity {
    @Nullable @BindView(R.id.toolbar) public Toolbar toolbar;
    @Nullable @BindView(R.id.relative_notification_counter) public RelativeLayout relativeNotificationCounter;

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getResources().getBoolean(R.bool.is_tablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.activity_one_fragment);
        AdriaApp.getInstance().setCurrentActivity(this);
        ButterKnife.bind(this);

        // The toolbar and counter are optional bindings. They are used only off-tablet, so phone
        // layouts must contain them.
        if (!getResources().getBoolean(R.bool.is_tablet)) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            relativeNotificationCounter.setVisibility(View.GONE);
        }

        // Reuses a fragment that was restored after recreation instead of stacking a second one.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
        if (fragment == null) fragment = ReglageFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
    }

    @Override
    public void onDestroy () {
        super.onDestroy();
    }

    @Override
    public void onUserInteraction () {
        // Keeps the session timer alive while the user works in settings, as the other activities
        // do.
        CountDownAdria.getInstance().restartTimer();
        super.onUserInteraction();
    }
}
