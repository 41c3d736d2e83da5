/*
 * Hosts the withdrawal screen. onCreate reads the Account from the launching intent, sets up the
 * toolbar on phones and places a RetraitGABFragment in the content container. While resumed, the
 * activity listens on the shared bus for session expiry. Every user interaction restarts the
 * shared CountDownAdria timer.
 */
package adria.com.standardv3.retraitGAB.save;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adapters.BusProvider;
import adria.com.standardv3.common.adriabase.BaseActivity;
import adria.com.standardv3.common.services.CountDownAdria;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.events.SessionExpiredEvent;
import adria.com.standardv3.models.responses.Account;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;

public class RetraitGABActivity extends BaseActivity {

    /**
     * Nullable because the binding uses an optional lookup; the tablet path never touches this
     * field.
     */
    @Nullable
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @Nullable
    @BindView(R.id.relative_notification_counter)
    public RelativeLayout relativeNotificationCounter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait, while tablets keep whatever orientation is otherwise
        // allowed.
        if (!getResources().getBoolean(R.bool.is_tablet))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        AdriaApp.getInstance().setCurrentActivity(this);

        // Precondition: the launching intent must carry extras holding an "ACCOUNT" parcelable,
        // because getExtras is dereferenced directly.
        final Account account = getIntent().getExtras().getParcelable("ACCOUNT");
        setContentView(R.layout.activity_one_fragment);
        ButterKnife.bind(this);

        // Only phones get the toolbar as the action bar with an up arrow, and on phones the
        // notification counter is hidden.
        if (!getResources().getBoolean(R.bool.is_tablet)) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            relativeNotificationCounter.setVisibility(View.GONE);
        }

        // After recreation the fragment manager already holds the earlier fragment, which is
        // reused; only when none exists is a new one built with the account.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
        if (fragment == null)
            fragment = RetraitGABFragment.newInstance(account);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here and registering in onResume limits event delivery to the time the
        // screen is in the foreground.
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        BusProvider.getInstance().register(this);
        // Events posted while paused are missed, so the expiry flag is checked directly on resume.
        if (AdriaApp.getInstance().isSessionExpired())
            onSessionExpired();
    }

    @Subscribe
    @Keep
    public void onSessionExpired(SessionExpiredEvent event) {
        // The event content is unused; it triggers the same handling as the resume check, and
        // @Keep stops this reflectively called method from being stripped.
        onSessionExpired();
    }

    /**
     * Called whenever a key, touch, or trackball event is dispatched to the
     * activity.  Implement this method if you wish to know that the user has
     * interacted with the device in some way while your activity is running.
     * This callback and {@link #onUserLeaveHint} are intended to help
     * activities manage status bar notifications intelligently; specifically,
     * for helping activities determine the proper time to cancel a notification.
     *
     * <p>All calls to your activity's {@link #onUserLeaveHint} callback will
     * be accompanied by calls to {@link #onUserInteraction}.  This
     * ensures that your activity will be told of relevant user activity such
     * as pulling down the notification pane and touching an item there.
     *
     * <p>Note that this callback will be invoked for the touch down action
     * that begins a touch gesture, but may not be invoked for the touch-moved
     * and touch-up actions that follow.
     *
     * @see #onUserLeaveHint()
     */
    @Override
    public void onUserInteraction() {
        // Restarted on every dispatched input event, before the super call, so the countdown
        // measures time without interaction.
        CountDownAdria.getInstance().restartTimer();
        super.onUserInteraction();
    }
}
