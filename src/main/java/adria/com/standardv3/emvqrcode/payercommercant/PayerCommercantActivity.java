/*
 * Hosts the merchant-payment screen in a single content container. It reads an optional Account
 * from the "ACCOUNT" intent extra and places the payment fragment in R.id.content. Activity
 * results are passed on to whatever fragment sits in that container. While resumed it listens on
 * the Otto bus for session expiry, and it restarts the inactivity countdown on every touch.
 */
package adria.com.standardv3.emvqrcode.payercommercant;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adapters.BusProvider;
import adria.com.standardv3.common.adriabase.BaseActivity;
import adria.com.standardv3.common.services.CountDownAdria;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.events.SessionExpiredEvent;
import adria.com.standardv3.models.responses.Account;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;

public class PayerCommercantActivity extends BaseActivity {

  @BindView(R.id.toolbar) public Toolbar toolbar;

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data){
      // Results delivered to the activity go to the fragment in R.id.content, because the payment
      // fragment handles QR scan results in its own onActivityResult.
      Fragment fragment =
              getSupportFragmentManager().findFragmentById(R.id.content);

      fragment.onActivityResult(requestCode, resultCode, data);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Lock screen to Portrait only on mobile
    if (!getResources().getBoolean(R.bool.is_tablet)) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    setContentView(R.layout.activity_one_fragment);
    AdriaApp.getInstance().setCurrentActivity(this);

    ButterKnife.bind(this);

    // The toolbar becomes the action bar with an up arrow and an empty title only on phones; on
    // tablets it is left as the layout defines it.
    if (!getResources().getBoolean(R.bool.is_tablet)) {
      setSupportActionBar(toolbar);
      toolbar.setTitle("");

      if (getSupportActionBar() != null) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
      }
    }

    Bundle extras = getIntent().getExtras();
    // The account stays null when the intent has no extras, and the fragment then receives null.
    Account account = null;
    if (extras != null) {
      account = extras.getParcelable("ACCOUNT");
    }

    // After recreation the fragment manager has already restored the fragment in R.id.content, so
    // that instance is reused and a new one is built only on the first creation.
    Fragment savePairFragment = getSupportFragmentManager().findFragmentById(R.id.content);

    if (savePairFragment == null) {
      savePairFragment = newFragment(account);
    }

    getSupportFragmentManager().beginTransaction()
            .replace(R.id.content, savePairFragment)
            .commit();
  }

  /** The screen's fragment for the account of the intent; TransferEMVQRCodeActivity hosts its own. */
  public Fragment newFragment(Account account) {
    return PayerCommercantFragment.newInstance(account);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override public void onPause() {
    super.onPause();
    // Unregistering here pairs with registering in onResume, so the bus delivers events only while
    // the screen is in the foreground.
    BusProvider.getInstance().unregister(this);
  }

  @Override public void onResume() {
    super.onResume();
    BusProvider.getInstance().register(this);
    // An expiry that happened while paused sent no event to this screen, so the flag is checked on
    // every resume.
    if (AdriaApp.getInstance().isSessionExpired()) {
      onSessionExpired();
    }
  }

  /**
   * Receives session expiry events from the Otto bus
   */
  @Keep
  @SuppressWarnings("unused")
  @Subscribe
  public void onSessionExpired(SessionExpiredEvent msg) {
    onSessionExpired();
  }

  @Override public void onUserInteraction() {
    // Each touch restarts the shared countdown before the normal dispatch runs.
    CountDownAdria.getInstance().restartTimer();
    super.onUserInteraction();
  }
}
