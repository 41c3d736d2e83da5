/*
 * Hosts the account-settings screen by placing one ReglageCompteFragment in a single-fragment
 * layout under an action bar titled for account management. On creation it locks phones to
 * portrait and registers itself as the app's current activity before setting the layout. Every
 * user interaction restarts the shared inactivity countdown.
 */
package adria.com.standardv3.accountsetting;

import adria.com.standardv3.R;
import adria.com.standardv3.common.services.CountDownAdria;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.AdriaApp;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

public class ReglageCompteActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The is_tablet resource decides this: only when it is false is the screen locked to
        // portrait, so tablets keep free rotation.
        if(!getResources().getBoolean(R.bool.is_tablet)){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        AdriaApp.getInstance().setCurrentActivity(this);
        setContentView(R.layout.activity_one_fragment);

        Utils.setActionBar(this, getResources().getString(R.string.title_gestion_compte));

        // After a recreation the fragment manager may already hold the restored fragment in
        // R.id.content, so it is reused and a new one is built only when none is found.
        Fragment reglageCompteFragment = getSupportFragmentManager().findFragmentById(R.id.content);

        if(reglageCompteFragment == null){
            reglageCompteFragment = ReglageCompteFragment.newInstance();
        }

        getSupportFragmentManager().beginTransaction().replace(R.id.content, reglageCompteFragment).commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * onUserInteraction runs for each touch, key or trackball event before it is dispatched, so
     * the countdown is restarted on any activity and only expires while the user is idle.
     */
    @Override
    public void onUserInteraction() {
        CountDownAdria.getInstance().restartTimer();
        super.onUserInteraction();
    }
}
