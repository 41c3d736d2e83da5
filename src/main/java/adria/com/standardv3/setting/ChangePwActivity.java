/*
 * Hosts ChangePwdFragment in a single content container and decides where the back and up buttons
 * lead. If the static success flag of the fragment is set, they open the login screen; if not,
 * they just close the screen. The activity listens on the Otto bus only between onResume and
 * onPause, and it also checks for session expiry on resume. Any touch restarts the shared
 * inactivity countdown.
 */
package adria.com.standardv3.setting;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adapters.BusProvider;
import adria.com.standardv3.common.adriabase.BaseActivity;
import adria.com.standardv3.common.services.ActivitySwitcherHelper;
import adria.com.standardv3.common.services.CountDownAdria;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.events.SessionExpiredEvent;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;

public class ChangePwActivity extends BaseActivity {
    @Nullable @BindView(R.id.toolbar) public Toolbar toolbar;
    @Nullable @BindView(R.id.relative_notification_counter) public RelativeLayout relativeNotificationCounter;

    @Override
    public void onBackPressed () {
        // The success flag is set only after the server accepts the new password. From then on,
        // going back opens login and does not return to the screen underneath.
        if (!ChangePwdFragment.success) {
            finish();
        } else {
            ActivitySwitcherHelper.goToLogin();
        }
    }


    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait. On tablets the orientation is left free.
        if (!getResources().getBoolean(R.bool.is_tablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.activity_one_fragment);
        // Registers this activity with the app singleton as the current one before the views are
        // bound.
        AdriaApp.getInstance().setCurrentActivity(this);
        ButterKnife.bind(this);
        // toolbar and the counter are optional bindings, so they may be null. They are only
        // touched on non-tablet layouts, which must therefore contain both views.
        if (!getResources().getBoolean(R.bool.is_tablet)) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            relativeNotificationCounter.setVisibility(View.GONE);
        }

        // After a recreation, the FragmentManager has already restored the fragment, so that one
        // is reused. Only a first launch calls newInstance, and that call also resets the success
        // flag to false.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
        if (fragment == null) {
            fragment = ChangePwdFragment.newInstance();
        }
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content, fragment)
                .commit();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow follows the same success rule as back, and the event still goes on to super
        // afterwards.
        if(item.getItemId() == android.R.id.home){
            if (!ChangePwdFragment.success) {
                finish();
            } else {
                ActivitySwitcherHelper.goToLogin();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the bus on pause pairs with registering on resume. Without it, the bus would
        // keep a reference to a paused activity.
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        BusProvider.getInstance().register(this);
        // Events posted while paused are never received, so on resume the app's expiry flag is
        // checked directly to catch an expiry that was missed.
        if(AdriaApp.getInstance().isSessionExpired()) {
            onSessionExpired();
        }
    }

    @Subscribe
    @Keep
    public void onSessionExpired(SessionExpiredEvent sessionExpiredEvent) {
        onSessionExpired();
    }

    @Override
    public void onUserInteraction() {
        // Any touch or key press restarts the session countdown, so an active user does not time
        // out.
        CountDownAdria.getInstance().restartTimer();
        super.onUserInteraction();
    }
}
