/*
 * Hosts the peer-to-peer send-money screen as a single fragment in R.id.content, built from the
 * account passed in the "ACCOUNT" intent extra. Phones are locked to portrait, permission results
 * are handed to the fragment, and every user interaction restarts the shared CountDownAdria timer.
 */
package adria.com.standardv3.transfertp2p.save;

import adria.com.standardv3.R;
import adria.com.standardv3.common.services.CountDownAdria;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.responses.Account;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

public class MoneyTransfertP2PActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The is_tablet resource decides orientation: when it is false the screen is forced to
        // portrait, and tablets keep free rotation.
        if(!getResources().getBoolean(R.bool.is_tablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.activity_one_fragment);
        // Registers this activity with the app singleton as the one currently shown.
        AdriaApp.getInstance().setCurrentActivity(this);

        Utils.setActionBar(this, getResources().getString(R.string.envoyer_de_l_argent));

        // The intent must carry extras, or getExtras() returns null and this line throws; the
        // account itself may be absent, and the fragment then ignores save clicks.
        Account account = getIntent().getExtras().getParcelable("ACCOUNT");

        // After recreation the fragment manager has already restored the fragment, so it is reused
        // and keeps its state; a new one is built from the extra only on first creation.
        Fragment fragmentToShow = getSupportFragmentManager().findFragmentById(R.id.content);
        if (fragmentToShow == null) {
            fragmentToShow = MoneyTransfertP2PFragment.newInstance(account);
        }

        //show the fragment
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content, fragmentToShow).commit();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the result to whatever fragment currently fills R.id.content.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
        fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onUserInteraction(){
        // Restarts the timer before the normal handling, so every touch counts as activity.
        CountDownAdria.getInstance().restartTimer();
        super.onUserInteraction();
    }
}
