/*
 * Hosts the remote-enrolment screen. It pins phones to portrait, shows a layout without a toolbar,
 * and registers itself as the app's current activity. It places a single fragment in R.id.content,
 * and activity results are forwarded to that fragment. Every user interaction restarts the shared
 * CountDownAdria timer, destroying the activity cancels it, and back presses are ignored.
 */
package adria.com.standardv3.enrolementadistance;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseActivity;
import adria.com.standardv3.common.services.CountDownAdria;
import adria.com.standardv3.home.AdriaApp;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

import butterknife.ButterKnife;

public class EnrolementADistanceActivity extends BaseActivity {



    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The is_tablet resource decides orientation: phones are locked to portrait, while tablets
        // keep the system default.
        if (!getResources().getBoolean(R.bool.is_tablet))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_no_toolbar);

        AdriaApp.getInstance().setCurrentActivity(this);


        // Bind the views
        ButterKnife.bind(this);

        if (!getResources().getBoolean(R.bool.is_tablet)) {
            getSupportActionBar();
        }

        // After a configuration change the fragment manager has already restored the fragment, so
        // looking it up first avoids stacking a second instance on top of it.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
        if (fragment == null) {
            fragment = EnrolementADistanceFragment.newInstance();
        }

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, fragment)
                .commit();


    }

    @Override
    public void onBackPressed() {

        // Do nothing

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CountDownAdria.getInstance().cancel();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Because onBackPressed is empty, the toolbar home button is consumed here and the screen
        // stays open.
        if (id == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onUserInteraction() {
        CountDownAdria.getInstance().restartTimer();
        super.onUserInteraction();
    }

    @Override

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);

        fragment.onActivityResult(requestCode, resultCode, data);

    }


}
