/*
 * Hosts the beneficiary-creation screen: it sets up a single-fragment layout with an up-enabled
 * action bar and places a CreateBeneficiaryFragment in the content container. It also ties the
 * shared CountDownAdria timer to this screen, restarting it on every user interaction.
 */
package adria.com.standardv3.beneficiaries.save;

import adria.com.standardv3.R;
import adria.com.standardv3.common.services.CountDownAdria;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.AdriaApp;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

public class CreateBeneficiaryActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait, while devices whose is_tablet resource is true keep free
        // rotation.
        if(!getResources().getBoolean(R.bool.is_tablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        AdriaApp.getInstance().setCurrentActivity(this);
        setContentView(R.layout.activity_one_fragment);
        Utils.setActionBar(this, getResources().getString(R.string.creer_beneficiaire));
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // After a recreation the fragment manager already holds the earlier fragment, so that one
        // is reused instead of building a fresh one.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
        if (fragment == null) {
            fragment = CreateBeneficiaryFragment.newInstance();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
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
