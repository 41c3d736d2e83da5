/*
 * Hosts the bank-check order screen. It reads the Account passed under the "ACCOUNT" extra and
 * puts an OrderBankCheckFragment for it into R.id.content. It keeps the CountDownAdria timer tied
 * to the user's activity by restarting it on every interaction.
 */
package adria.com.standardv3.bankcheck.save;

import adria.com.standardv3.R;
import adria.com.standardv3.common.services.CountDownAdria;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.responses.Account;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

public class OrderBankCheckActivity extends AppCompatActivity {


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_fragment);
        AdriaApp.getInstance().setCurrentActivity(this);
        ButterKnife.bind(this);
        Utils.setActionBar(this, getResources().getString(R.string.demand_check_bank));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The extra is required: with no extras bundle at all, this line throws.
        Account account = getIntent().getExtras().getParcelable("ACCOUNT");
        // After recreation the fragment manager already holds the previous fragment, so that
        // fragment is reused instead of building a new one.
        Fragment saveFragment = getSupportFragmentManager().findFragmentById(R.id.content);
        if(saveFragment == null)
            saveFragment = OrderBankCheckFragment.newInstance(account);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, saveFragment).commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onUserInteraction(){
        CountDownAdria.getInstance().restartTimer();
        super.onUserInteraction();
    }
}
