/*
 * Hosts the account movements screen: on phones it locks the orientation to portrait, registers
 * itself as the app's current activity, titles the action bar, and places an AccountMvtFragment
 * built from the "ACCOUNT" parcelable extra into the content container. Every user touch restarts
 * the shared countdown timer.
 */
package adria.com.standardv3.mvt.account;

import adria.com.standardv3.R;
import adria.com.standardv3.common.services.CountDownAdria;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.responses.Account;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

public class AccountMvtActivity extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Lock orientation to portrait if we are on smartphone
        if (!getResources().getBoolean(R.bool.is_tablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        AdriaApp.getInstance().setCurrentActivity(this);

        setContentView(R.layout.activity_one_fragment);
        ButterKnife.bind(this);

        Utils.setActionBar(this, getResources().getString(R.string.mouvements));
        Bundle extras = getIntent().getExtras();
        // getExtras() returns null when the intent carries no extras, so the caller must always
        // supply the "ACCOUNT" parcelable or this line throws.
        Account account = extras.getParcelable("ACCOUNT");


        // After a configuration change the fragment manager has already restored the fragment, so
        // it is reused rather than rebuilt from the extra.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
        fragment = fragment == null ? AccountMvtFragment.newInstance(account) : fragment;
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onUserInteraction() {
        // Runs before the touch is dispatched, so any interaction resets the countdown held by the
        // CountDownAdria singleton.
        CountDownAdria.getInstance().restartTimer();
        super.onUserInteraction();
    }
}
