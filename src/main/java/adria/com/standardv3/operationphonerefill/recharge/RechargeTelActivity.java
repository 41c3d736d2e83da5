/*
 * Hosts the phone-recharge screen as a single fragment in R.id.content, passing along the Account
 * received under the "ACCOUNT" intent extra. It locks phones to portrait, registers itself as the
 * app's current activity, and restarts the shared countdown on every user interaction.
 */
package adria.com.standardv3.operationphonerefill.recharge;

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

public class RechargeTelActivity extends AppCompatActivity {
    public Account account;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Portrait mode for small screen devices
        if (!getResources().getBoolean(R.bool.is_tablet))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        AdriaApp.getInstance().setCurrentActivity(this);
        setContentView(R.layout.activity_one_fragment);
        ButterKnife.bind(this);
        Utils.setActionBar(this, getResources().getString(R.string.recharger_tel));

        // account stays null when the activity starts without extras, and the fragment then
        // receives that null.
        if (getIntent().getExtras() != null)
            account = getIntent().getExtras().getParcelable("ACCOUNT");

        // After a configuration change the fragment manager restores the previous fragment, so a
        // new one is built only when none is found.
        Fragment firstFragment = getSupportFragmentManager().findFragmentById(R.id.content);

        if (firstFragment == null)
            firstFragment = RechargeTelFragment.newInstance(account);

        getSupportFragmentManager().beginTransaction().replace(R.id.content, firstFragment).commit();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onUserInteraction() {
        CountDownAdria.getInstance().restartTimer();
        super.onUserInteraction();
    }
}
