/*
 * Hosts the unpaid screen. It locks phones to portrait, sets the one-fragment layout and action
 * bar title, registers itself as the app's current activity, and places an UnpaidFragment in the
 * content container. Every user interaction restarts the CountDownAdria timer.
 */
package adria.com.standardv3.unpaid;

import adria.com.standardv3.R;
import adria.com.standardv3.common.services.CountDownAdria;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.AdriaApp;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

public class UnpaidActivity extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only devices where is_tablet is false are forced to portrait; tablets keep free
        // rotation.
        if (!getResources().getBoolean(R.bool.is_tablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_one_fragment);
        AdriaApp.getInstance().setCurrentActivity(this);
        Utils.setActionBar(this, getResources().getString(R.string.title_unpaid));
        // After a configuration change, super.onCreate has already restored the previous fragment,
        // so it is reused instead of creating a new one, and replace commits it again.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
        if (fragment == null) {
            fragment = UnpaidFragment.newInstance();
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, fragment)
                .commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onUserInteraction() {
        // Restarted before delegating, so any touch or key press resets the countdown.
        CountDownAdria.getInstance().restartTimer();
        super.onUserInteraction();
    }
}
