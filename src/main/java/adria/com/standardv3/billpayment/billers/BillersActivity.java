/*
 * Hosts BillersFragment as the only fragment in its layout; MenuPayFacFragment starts it when the
 * device is not a landscape tablet. It forwards its intent extras to the fragment and shows a
 * toolbar with an up arrow only on phones. It ties into session handling by listening on the event
 * bus only while resumed, checking for expiry on every resume and restarting the CountDownAdria
 * timer on each user interaction.
 */
package adria.com.standardv3.billpayment.billers;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;

public class BillersActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Non-tablets are locked to portrait, and tablets keep free rotation.
        if (!getResources().getBoolean(R.bool.is_tablet))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_one_fragment);
        AdriaApp.getInstance().setCurrentActivity(this);
        ButterKnife.bind(this);

        if (!getResources().getBoolean(R.bool.is_tablet)) {
            setSupportActionBar(toolbar);
            toolbar.setTitle("");

            if(getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }
        }

        Bundle bundle = getIntent().getExtras();

        // After a configuration change the fragment manager has already restored the fragment into
        // R.id.content, so it is reused rather than rebuilt from the extras.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);

        if (fragment == null) {
            fragment = BillersFragment.newInstance(bundle);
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
        // Paired with the register call in onResume, so bus events reach this activity only while
        // it is in the foreground.
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        BusProvider.getInstance().register(this);
        // An expiry event posted while unregistered would be missed, so the flag is checked
        // directly on every return.
        if (AdriaApp.getInstance().isSessionExpired()) {
            onSessionExpired();
        }
    }
    @Subscribe
    @Keep
    public void onSessionExpired(SessionExpiredEvent event) {
        onSessionExpired();
    }
    @Override
    public void onUserInteraction() {
        // Every touch or key press restarts the shared timer before normal handling continues.
        CountDownAdria.getInstance().restartTimer();
        super.onUserInteraction();
    }
}
