/*
 * Hosts AddFavContactFragment in a single-content layout and keeps the session timer and the event
 * bus in step with the activity lifecycle. onCreate records this as the current activity, locks
 * phones to portrait, sets up the toolbar on phones and places the fragment. While the activity is
 * resumed it listens on the bus for SessionExpiredEvent. Any user interaction restarts the
 * countdown.
 */
package adria.com.standardv3.favoritelist;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adapters.BusProvider;
import adria.com.standardv3.common.adriabase.BaseActivity;
import adria.com.standardv3.common.services.CountDownAdria;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.events.SessionExpiredEvent;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;

public class AddFavContactActivity extends BaseActivity {

    @Nullable
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @Nullable
    @BindView(R.id.relative_notification_counter)
    public RelativeLayout relativeNotificationCounter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdriaApp.getInstance().setCurrentActivity(this);

        if (!getResources().getBoolean(R.bool.is_tablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        AdriaApp.getInstance().setCurrentActivity(this);
        setContentView(R.layout.activity_one_fragment);
        ButterKnife.bind(this);

        if (!getResources().getBoolean(R.bool.is_tablet)) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // A fragment already in R.id.content, such as one restored after recreation, is reused
        // instead of creating a second one. In both cases it goes into the container through
        // replace.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
        if (fragment == null) {
            fragment = AddFavContactFragment.newInstance();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here pairs with registering in onResume, so bus events reach this activity
        // only while it is in front.
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        BusProvider.getInstance().register(this);
        // No event arrives while the activity is unregistered, so the expiry flag is checked again
        // on every resume.
        if (AdriaApp.getInstance().isSessionExpired()) {
            onSessionExpired();
        }
    }

    @Keep
    @Subscribe
    public void onSessionExpired(SessionExpiredEvent event) {
        onSessionExpired();
    }

    @Override
    public void onUserInteraction() {
        // Any touch or key input restarts the shared countdown before normal handling continues.
        CountDownAdria.getInstance().restartTimer();
        super.onUserInteraction();
    }
}
