/*
 * Hosts the phone-recharge menu. It keeps phones in portrait, registers as the current activity
 * and sets the action bar title. It reuses a restored MenuRechargeFragment or builds one in
 * RECHARGE mode, and always hands it the "ACCOUNT" extra. Every user touch restarts the shared
 * inactivity countdown.
 */
package adria.com.standardv3.operationphonerefill;

import adria.com.standardv3.R;
import adria.com.standardv3.common.services.CountDownAdria;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.responses.Account;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

public class MenuRechargeActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getResources().getBoolean(R.bool.is_tablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        AdriaApp.getInstance().setCurrentActivity(this);
        setContentView(R.layout.activity_one_fragment);
        ButterKnife.bind(this);
        Utils.setActionBar(this, getResources().getString(R.string.recharger_tel));
        Account account = getIntent().getExtras().getParcelable("ACCOUNT");
        // The fragment in the content container must be a MenuRechargeFragment, or this cast
        // throws.
        MenuRechargeFragment mFragment = (MenuRechargeFragment)
                getSupportFragmentManager().findFragmentById(R.id.content);

        if (mFragment == null) {
            mFragment = MenuRechargeFragment.newInstance(MenuRechargeFragment.TypePayment.RECHARGE);
        }
        // The account is stored only in a field, not in the fragment's arguments, so it is set
        // again on every creation, including for a restored fragment.
        mFragment.setAccount(account);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, mFragment).commit();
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
