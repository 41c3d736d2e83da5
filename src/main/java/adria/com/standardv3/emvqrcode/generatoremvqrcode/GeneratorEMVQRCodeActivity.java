/*
 * Hosts the QR-code generation screen. On phones it locks the screen to portrait, sets up the
 * toolbar, reads the account and QR type from the launching intent, and places a
 * GeneratorEMVQRCodeFragment in the content container. While resumed it is registered on the Otto
 * bus, so a SessionExpiredEvent triggers the base expiry handling. It unregisters on pause, and on
 * resume it also checks the app's session flag so an expiry that happened while paused is still
 * handled. Every user touch restarts the shared countdown timer.
 */
package adria.com.standardv3.emvqrcode.generatoremvqrcode;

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

import com.ralbelix.qrcode.emvco.PushPaymentBuilder.QRType;
import com.squareup.otto.Subscribe;

public class GeneratorEMVQRCodeActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only non-tablet devices are forced to portrait; tablets keep their default orientation
        // behaviour.
        if (!getResources().getBoolean(R.bool.is_tablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.activity_one_fragment);

        AdriaApp.getInstance().setCurrentActivity(this);
        // Binding has to follow setContentView, because the binding searches the window's decor
        // view for R.id.toolbar.
        ButterKnife.bind(this);

        // The toolbar becomes the action bar only on phones; on tablets it is bound but left
        // untouched here.
        if (!getResources().getBoolean(R.bool.is_tablet)) {
            setSupportActionBar(toolbar);
            toolbar.setTitle("");
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }
        }

        // The extras are read without a null check, so the intent must carry them. Either key may
        // be missing, which yields a null account or type.
        Bundle bundle = getIntent().getExtras();
        Account account = bundle.getParcelable("ACCOUNT");
        QRType qrType = (QRType) bundle.getSerializable("qr-type");

        GeneratorEMVQRCodeFragment merchantCashoutFragment;
        // The one-argument factory is used only when the container is empty and no type was
        // passed; otherwise the two-argument factory also stores the type, which may be null.
        // Either way a new fragment replaces whatever R.id.content holds.
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null && qrType == null) {
            merchantCashoutFragment = GeneratorEMVQRCodeFragment.newInstance(account);
        } else {
            merchantCashoutFragment = GeneratorEMVQRCodeFragment.newInstance(qrType, account);
        }

        getSupportFragmentManager().beginTransaction().replace(R.id.content, merchantCashoutFragment).commit();
    }

    @Subscribe
    @Keep
    public void onSessionExpired(SessionExpiredEvent sessionExpiredEvent) {
        onSessionExpired();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the register in onResume, so each registration is matched by exactly one
        // unregistration.
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        BusProvider.getInstance().register(this);
        // Events posted while unregistered are not delivered, so the flag is polled to catch an
        // expiry that happened in the background.
        if (AdriaApp.getInstance().isSessionExpired()) {
            onSessionExpired();
        }
    }

    @Override
    public void onUserInteraction() {
        // Any touch or key press on this screen resets the inactivity countdown before normal
        // dispatch continues.
        CountDownAdria.getInstance().restartTimer();
        super.onUserInteraction();
    }
}
