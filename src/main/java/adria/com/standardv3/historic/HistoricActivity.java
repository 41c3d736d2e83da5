/*
 * Hosts the transfer history screen. On creation it locks phones to portrait, registers itself as
 * the app's current activity, sets the title and places a HistoricFragment in the content
 * container. Every user interaction restarts the shared CountDownAdria timer.
 */
package adria.com.standardv3.historic;

import adria.com.standardv3.R;
import adria.com.standardv3.common.services.CountDownAdria;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.AdriaApp;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

public class HistoricActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getResources().getBoolean(R.bool.is_tablet))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        AdriaApp.getInstance().setCurrentActivity(this);
        setContentView(R.layout.activity_one_fragment);
        ButterKnife.bind(this);
        Utils.setActionBar(this, getResources().getString(R.string.historique_virement));
        // After a configuration change the fragment manager has already restored the fragment, so
        // the existing one is reused and no second one is created.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
        if (fragment == null) {
            fragment = HistoricFragment.newInstance();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onUserInteraction() {
        // onUserInteraction fires for each touch, key or trackball event, so the timer restarts
        // before the event is dispatched as usual.
        CountDownAdria.getInstance().restartTimer();
        super.onUserInteraction();
    }
}
