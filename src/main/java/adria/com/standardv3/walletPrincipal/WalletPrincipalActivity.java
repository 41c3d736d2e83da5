/*
 * Hosts the wallet screens in a single container, starting with a WalletPrincipalFragment unless
 * the fragment manager already holds one. Phones are locked to portrait and get a toolbar with an
 * up arrow and no notification counter. While resumed, the activity listens on the event bus for
 * session expiry, and it also checks expiry on resume in case it happened while paused. Every user
 * interaction restarts the shared inactivity countdown. Back handling depends on the static
 * walletSaved flag that ConfirmWalletPrincipalFragment sets.
 */
package adria.com.standardv3.walletPrincipal;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adapters.BusProvider;
import adria.com.standardv3.common.adriabase.BaseActivity;
import adria.com.standardv3.common.interfaces.CallBackDialogConfirm;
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
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;

public class WalletPrincipalActivity extends BaseActivity implements CallBackDialogConfirm {

    public static final int INDEX_ACCOUNTS = 1;

    @Nullable
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @Nullable
    @BindView(R.id.relative_notification_counter)
    public RelativeLayout relativeNotificationCounter;
    public int LAST_SELECTED_ACCOUNT = INDEX_ACCOUNTS;

    /**
     * Static, so it is shared by all instances and keeps its value until a fragment callback
     * changes it.
     */
    public static boolean walletSaved = false;

    @Override
    public void onBackPressed() {
        // When the wallet was saved the default back handling runs first; in both cases the
        // activity then finishes.
        if(walletSaved)
            super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getResources().getBoolean(R.bool.is_tablet))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_one_fragment);
        AdriaApp.getInstance().setCurrentActivity(this);
        ButterKnife.bind(this);

        // Toolbar and counter are optional bindings, so they are only touched on phones.
        if (!getResources().getBoolean(R.bool.is_tablet)) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            relativeNotificationCounter.setVisibility(View.GONE);
        }

        // After recreation the manager may already hold the restored fragment, which is reused;
        // otherwise a new first screen is created.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);

        if (fragment == null)
            fragment = WalletPrincipalFragment.newInstance();

        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();

    }

    @Override
    public void onCallBackDialogConfirm(boolean isConfirm) {
        // isConfirm is ignored; both answers lead to the main screen.
        ActivitySwitcherHelper.goToMainActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Registering in onResume and unregistering in onPause keeps bus delivery to the
        // foreground period.
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        BusProvider.getInstance().register(this);

        // Session expiry events are not received while paused, so expiry is checked again here.
        if (AdriaApp.getInstance().isSessionExpired())
            onSessionExpired();
    }


    @Override
    public void onUserInteraction() {
        // Any touch restarts the inactivity countdown before the normal handling.
        CountDownAdria.getInstance().restartTimer();
        super.onUserInteraction();
    }

    @Subscribe
    @Keep
    public void onSessionExpired(SessionExpiredEvent event) {
        onSessionExpired();
    }
}
