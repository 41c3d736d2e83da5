/*
 * Shows the transfer form screen. It locks phones to portrait, sets up the action bar, and reads
 * the debit account, the credit account and a flag from the launching intent. It then shows a
 * FormVirementFragment in R.id.content. The flag decides whether ACCOUNT_CR is read as an Account
 * or as an AccountBF, which picks the matching newInstance overload. Each user interaction
 * restarts the CountDownAdria timer.
 */
package adria.com.standardv3.virement.save.form;

import adria.com.standardv3.R;
import adria.com.standardv3.common.services.CountDownAdria;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.responses.Account;
import adria.com.standardv3.models.responses.AccountBF;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

public class FormVirementActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only non-tablet devices are forced to portrait; tablets keep whatever orientation the
        // system picks.
        if (!getResources().getBoolean(R.bool.is_tablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.activity_one_fragment);

        ButterKnife.bind(this);

        AdriaApp.getInstance().setCurrentActivity(this);

        Utils.setActionBar(this, getResources().getString(R.string.virements));

        Bundle bundle = getIntent().getExtras();
        // The flag is read here and ACCOUNT_CR below is cast by it, so a flag that does not match
        // the parcelable type fails the cast.
        boolean adbToMyAccount = bundle.getBoolean(FormVirementFragment.EXTRA_TO_MY_ACCOUNT);
        Account selectedAccountDB = bundle.getParcelable("ACCOUNT");
        // After recreation the fragment manager may already hold the fragment in R.id.content, so
        // a new one is only built when none is found. The replace below then puts that same
        // instance back.
        FormVirementFragment formVirementFragment = (FormVirementFragment) getSupportFragmentManager()
                .findFragmentById(R.id.content);


        if (formVirementFragment == null) {
            if (adbToMyAccount) {
                formVirementFragment =
                        FormVirementFragment.newInstance(selectedAccountDB,
                                (Account) bundle.getParcelable("ACCOUNT_CR"));
            } else {
                formVirementFragment =
                        FormVirementFragment.newInstance(selectedAccountDB,
                                (AccountBF) bundle.getParcelable("ACCOUNT_CR"));
            }
        }

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, formVirementFragment)
                .commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onUserInteraction() {
        // The timer restarts before the event is passed on, so any touch on this screen counts as
        // activity.
        CountDownAdria.getInstance().restartTimer();
        super.onUserInteraction();
    }
}
