/*
 * Hosts a FilterStatementsFragment, built for the account passed in the intent, in a single
 * content container. onCreate first records this activity as AdriaApp's current activity, then
 * locks phones to portrait and sets up the toolbar on them. It reuses a fragment already in the
 * container, or else creates one from the ACCOUNT parcelable. While resumed it listens on the
 * shared Otto bus for SessionExpiredEvent, and each user interaction restarts the CountDownAdria
 * timer.
 */
package adria.com.standardv3.statement.filter;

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
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

public class FilterStatementsActivity extends BaseActivity {

    @Nullable
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @Nullable
    @BindView(R.id.relative_notification_counter)
    public RelativeLayout relativeNotificationCounter;

    public Account selectedAccount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // DialogFilterByDate shows its date pickers through AdriaApp's current activity, so this
        // reference must point here while the screen is in use.
        AdriaApp.getInstance().setCurrentActivity(this);
        if (!getResources().getBoolean(R.bool.is_tablet)) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_one_fragment);
        ButterKnife.bind(this);
        // The toolbar and the counter are optional bindings, so they are null when the layout
        // lacks them. They are used only on phones.
        if (!getResources().getBoolean(R.bool.is_tablet)) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            relativeNotificationCounter.setVisibility(View.GONE);
        }

        if (getIntent().getExtras() != null) {
            // Without extras, selectedAccount stays null and the fragment is created with null.
            selectedAccount = getIntent().getExtras().getParcelable("ACCOUNT");
        }
        Fragment uniqueFragment = getSupportFragmentManager().findFragmentById(R.id.content);

        // When the activity is recreated, the fragment manager may already hold a fragment in the
        // container, and that one is reused rather than built again.
        if (uniqueFragment == null) {
            uniqueFragment = FilterStatementsFragment.newInstance(selectedAccount);

        }

        getSupportFragmentManager().beginTransaction().replace(R.id.content, uniqueFragment).commit();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onUserInteraction() {
        // Android calls this for touch, key and trackball events, so the timer is restarted on
        // every such event before the normal handling runs.
        CountDownAdria.getInstance().restartTimer();
        super.onUserInteraction();
    }

    @Subscribe
    @Keep
    public void onSessionExpired(SessionExpiredEvent event) {
        // Otto finds this method through @Subscribe by reflection, and @Keep keeps shrinking tools
        // from removing it. The work is done by the inherited onSessionExpired.
        onSessionExpired();
    }

    @Override
    public void onResume() {
        super.onResume();
        Bus bus = BusProvider.getInstance();
        // Registering in onResume and unregistering in onPause keep the two calls paired, so bus
        // events reach this activity only while it is in the foreground.
        bus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Bus bus = BusProvider.getInstance();
        bus.unregister(this);
    }
    // Forwards permission results to the hosted fragment.
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        getSupportFragmentManager().findFragmentById(R.id.content).onRequestPermissionsResult(requestCode,permissions,grantResults);
    }
}
