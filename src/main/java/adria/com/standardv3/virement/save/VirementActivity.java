/*
 * Hosts VirementFragment full screen for the account passed in the launching intent under
 * "ACCOUNT". onCreate sets the layout, registers itself with AdriaApp, sets the action bar title
 * and then places the fragment in R.id.content.
 */
package adria.com.standardv3.virement.save;

import adria.com.standardv3.R;
import adria.com.standardv3.common.services.CountDownAdria;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.responses.Account;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

public class VirementActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Phones are locked to portrait, while tablets keep free rotation.
        if (!getResources().getBoolean(R.bool.is_tablet))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_one_fragment);
        ButterKnife.bind(this);

        AdriaApp.getInstance().setCurrentActivity(this);

        Utils.setActionBar(this, getResources().getString(R.string.virements));

        // getExtras must be non-null here, because the launching intent has to carry the account.
        Account account = getIntent().getExtras().getParcelable("ACCOUNT");

        // After recreation the fragment manager already holds the fragment, so it is reused with
        // its original arguments. The intent's account is used only when a new instance is built.
        VirementFragment fragment = (VirementFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        if (fragment == null) {
            fragment = VirementFragment.newInstance(account);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onUserInteraction() {
        // Every touch, key or trackball event restarts the shared countdown timer before the
        // normal handling runs.
        CountDownAdria.getInstance().restartTimer();
        super.onUserInteraction();
    }
}
