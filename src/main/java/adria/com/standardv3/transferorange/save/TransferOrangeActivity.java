/*
 * Hosts the Orange recharge screen by placing a TransferOrangeFragment in the single content
 * container and passing it the account received in the launch intent. It registers itself as the
 * app's current activity and forwards permission results to whichever fragment occupies that
 * container. Every user interaction restarts the shared CountDownAdria timer.
 */
package adria.com.standardv3.transferorange.save;

import adria.com.standardv3.R;
import adria.com.standardv3.common.services.CountDownAdria;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.responses.Account;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

public class TransferOrangeActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait, while tablets keep free rotation.
        if (!getResources().getBoolean(R.bool.is_tablet)){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        AdriaApp.getInstance().setCurrentActivity(this);
        setContentView(R.layout.activity_one_fragment);

        Utils.setActionBar(this, getResources().getString(R.string.recharge_orange));

        // Assumes the launching intent carries extras; the "ACCOUNT" key matches the one the
        // fragment reads from its arguments.
        Account account = getIntent().getExtras().getParcelable("ACCOUNT");
        Fragment fragment  = getSupportFragmentManager().findFragmentById(R.id.content);
        // After recreation the framework restores the fragment, so a new one is only built when
        // none exists yet.
        if(fragment == null){
            fragment = TransferOrangeFragment.newInstance(account);
        }
        getSupportFragmentManager().
                beginTransaction().
                replace(R.id.content, fragment).
                commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        Fragment myFragment = getSupportFragmentManager().findFragmentById(R.id.content);
        // Assumes a fragment is present in the container; none there would cause a
        // NullPointerException.
        myFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onUserInteraction() {
        CountDownAdria.getInstance().restartTimer();
        super.onUserInteraction();
    }
}
