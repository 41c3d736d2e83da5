/*
 * Hosts the complaint management fragment in a single-content layout and ties the screen into the
 * app's session handling. Phones are locked to portrait and get a toolbar with an up button.
 * Resuming registers for session expiry events and also checks for an expiry that happened while
 * paused. Any user interaction restarts the inactivity countdown.
 */
package adria.com.standardv3.reclamation;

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
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;

public class GestionReclamationActivity extends BaseActivity {
  /**
   * Nullable because the lookup is optional; these views are used only on phones.
   */
  @Nullable @BindView(R.id.toolbar)
  public Toolbar toolbar;
  @Nullable @BindView(R.id.relative_notification_counter)
  public RelativeLayout relativeNotificationCounter;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The is_tablet resource decides both orientation and toolbar setup, so tablets keep free
    // rotation and get no action bar from here.
    if(!getResources().getBoolean(R.bool.is_tablet)) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    setContentView(R.layout.activity_one_fragment);
    AdriaApp.getInstance().setCurrentActivity(this);
    ButterKnife.bind(this);
    if(!getResources().getBoolean(R.bool.is_tablet)) {
      setSupportActionBar(toolbar);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
      relativeNotificationCounter.setVisibility(View.GONE);
    }
    // After recreation the manager already holds the restored fragment, so that one is reused
    // instead of a second instance being created.
    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
    if (fragment == null) {
      fragment = GestionReclamationFragment.newInstance();
    }
    getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
  }

  @Override public void onDestroy() {
    super.onDestroy();
  }

  @Override public void onPause() {
    super.onPause();
    // Unregistering on pause means session events reach this screen only while it is in the
    // foreground.
    BusProvider.getInstance().unregister(this);
  }

  @Override public void onResume() {
    super.onResume();
    BusProvider.getInstance().register(this);
    // Catches an expiry posted while the screen was unregistered, which the bus subscription would
    // have missed.
    if (AdriaApp.getInstance().isSessionExpired()) {
      onSessionExpired();
    }
  }

  /**
   * Kept so that shrinking does not strip the method the event bus finds through its annotation.
   */
  @Keep
  @Subscribe public void onSessionExpired(SessionExpiredEvent event) {
    onSessionExpired();
  }

  @Override public void onUserInteraction() {
    CountDownAdria.getInstance().restartTimer();
    super.onUserInteraction();
  }
}
