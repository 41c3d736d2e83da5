/*
 * Hosts the bill payment menu fragment for a given account and payment type. onCreate locks phones
 * to portrait, installs the toolbar, reads the ACCOUNT and type_payment extras, and shows a
 * MenuPayFacFragment in the content container. A fragment that the manager already holds in that
 * container is reused instead of being created again. The screen shares the inactivity countdown
 * and the session-expiry bus handling used by the detail payment screen.
 */
package adria.com.standardv3.billpayment;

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
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;

public class MenuBillPaymentActivity extends BaseActivity {

    public static boolean mockBillPayment;

    @BindView(R.id.toolbar) public Toolbar toolbar;

    /**
     * Builds the screen; without intent extras it closes at once and shows nothing.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        //Keeps this activity in portrait mode on mobile.

        if (!getResources().getBoolean(R.bool.is_tablet)) {
            // Only phones are locked to portrait; tablets keep the default orientation.
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        AdriaApp.getInstance().setCurrentActivity(this);
        setContentView(R.layout.activity_one_fragment);
        AdriaApp.getInstance().setCurrentActivity(this);
        ButterKnife.bind(this);

        // Init toolbar
        if (!getResources().getBoolean(R.bool.is_tablet)) {
            setSupportActionBar(toolbar);
            // Clears the toolbar title, leaving the fragment to supply the page content.
            toolbar.setTitle("");
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }
        }

        // Get Intent Data
        Bundle bundle = getIntent().getExtras();
        // The return after finish() is needed so that the account and type lookups below never run
        // on missing extras.
        if(bundle == null) {
            finish(); return;
        }
        Account account = getIntent().getExtras().getParcelable("ACCOUNT");

        MenuPayFacFragment.TypePayment typePayment = (MenuPayFacFragment.TypePayment) getIntent().getExtras().getSerializable(MenuPayFacFragment.EXTRA_TYPE_PAYMENT);
        // Check if we have saved fragment
        MenuPayFacFragment fragment = (MenuPayFacFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        // A fragment already in the container is reused; otherwise a new fragment is created for
        // the requested payment type.
        if (fragment == null) {
            fragment = MenuPayFacFragment.newInstance(typePayment);
        }
        // The account is set on every create, including when the fragment is reused, before the
        // replace transaction is committed.
        fragment.setAccount(account);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onUserInteraction() {
        // Any user input restarts the shared inactivity countdown.
        CountDownAdria.getInstance().restartTimer();
        super.onUserInteraction();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Registers for bus events while resumed and immediately handles a session that expired in
        // the meantime.
        BusProvider.getInstance().register(this);
        if (AdriaApp.getInstance().isSessionExpired()){
            onSessionExpired();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters so that a paused screen receives no events.
        BusProvider.getInstance().unregister(this);
    }
    @Subscribe
    @Keep
    public void onSessionExpired(SessionExpiredEvent event) {
        onSessionExpired();
    }
}
