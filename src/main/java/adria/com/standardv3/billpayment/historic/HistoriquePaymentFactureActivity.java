/*
 * Hosts the history fragment in a single-fragment layout and passes the launch extras, payment
 * type included, straight through as the fragment's arguments. It also ties the screen to the
 * app's session handling. That means an event-bus subscription while the screen is resumed, a
 * session-expired check on every resume, and an inactivity countdown restarted on each user
 * interaction.
 */
package adria.com.standardv3.billpayment.historic;

import adria.com.standardv3.R;
import adria.com.standardv3.billpayment.MenuPayFacFragment;
import adria.com.standardv3.common.adapters.BusProvider;
import adria.com.standardv3.common.adriabase.BaseActivity;
import adria.com.standardv3.common.services.CountDownAdria;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.events.SessionExpiredEvent;

import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;

public class HistoriquePaymentFactureActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    public MenuPayFacFragment.TypePayment typePayment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_fragment);
        ButterKnife.bind(this);

        boolean tablet = getResources().getBoolean(R.bool.is_tablet);

        // The toolbar becomes the action bar with an up arrow only on non-tablet layouts.
        if (!tablet) {
            setSupportActionBar(toolbar);
            toolbar.setTitle("");
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }
        }


        Bundle b = getIntent().getExtras();

        // After a recreation the fragment manager has already restored the fragment, so the
        // existing one is reused rather than rebuilt.
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.content) ;
        if (f == null) {
            f = HistoricBillFragment.newInstance(b);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.content, f).commit();



    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The subscription is removed here, so expiry events posted while the screen is paused
        // never arrive.
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        BusProvider.getInstance().register(this);

        // This check catches an expiry that happened while the screen was paused and unsubscribed.
        if (AdriaApp.getInstance().isSessionExpired())
            onSessionExpired();
    }

    @Subscribe
    @Keep
    public void onSessionExpired(SessionExpiredEvent e) {
        onSessionExpired();
    }

    @Override
    public void onUserInteraction() {
        // Any touch or key press restarts the inactivity timer before the normal handling runs.
        CountDownAdria.getInstance().restartTimer();
        super.onUserInteraction();
    }
}
