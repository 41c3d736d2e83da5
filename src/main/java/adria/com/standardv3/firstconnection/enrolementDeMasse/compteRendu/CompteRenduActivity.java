/*
 * Hosts the mass-enrolment report screen. It reads the caller's intent extras and hands them to a
 * CompteRenduFragment placed in R.id.content, creating the fragment only when none is there yet.
 * Phones are locked to portrait. The shared CountDownAdria timer is restarted on every user
 * interaction and cancelled when the activity is destroyed.
 */
package adria.com.standardv3.firstconnection.enrolementDeMasse.compteRendu;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseActivity;
import adria.com.standardv3.common.services.CountDownAdria;
import adria.com.standardv3.home.AdriaApp;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

import butterknife.ButterKnife;

public class CompteRenduActivity extends BaseActivity {


  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The is_tablet boolean resource decides the device class, so tablets keep free rotation and
    // everything else is forced to portrait.
    if (!getResources().getBoolean(R.bool.is_tablet)) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    setContentView(R.layout.activity_no_toolbar);
    AdriaApp.getInstance().setCurrentActivity(this);

    ButterKnife.bind(this);

    // Extras are read by key, so the starting intent must use exactly these keys; a missing string
    // key yields null and a missing boolean yields false.
    Bundle data = getIntent().getExtras();
    String rib = data.getString("rib");
    String telephone = data.getString("telephone");
    String tokenFirstAttempt = data.getString("tokenFirstAttempt");
    boolean isMassEnrolled = data.getBoolean("isMassEnrolled");
    if(!getResources().getBoolean(R.bool.is_tablet)) {
      getSupportActionBar();
    }





    Fragment target = getSupportFragmentManager().findFragmentById(R.id.content);
    // After a recreation the fragment manager restores the fragment it already holds, so this
    // check keeps a second copy from being added on top.
    if (target == null) {
      CompteRenduFragment fragment = CompteRenduFragment.newInstance(rib, telephone,tokenFirstAttempt,isMassEnrolled);
      getSupportFragmentManager().beginTransaction()
              .replace(R.id.content, fragment)
              .commit();
    }


  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The timer is shared through getInstance, so it is stopped here and does not outlive the
    // screen.
    CountDownAdria.getInstance().cancel();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // The toolbar's home arrow behaves exactly like the back button.
      case android.R.id.home:
        onBackPressed();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onUserInteraction() {
    // Every touch or key event resets the shared countdown before normal dispatch continues.
    CountDownAdria.getInstance().restartTimer();
    super.onUserInteraction();
  }
}
