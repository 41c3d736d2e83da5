/*
 * Hosts the RIB editing screen for one account. Phones are locked to portrait, and the activity
 * registers itself as the app's current activity. It reads the Account from the "ACCOUNT" extra
 * and places an EditRibFragment for it into R.id.content. Permission results are forwarded to that
 * fragment, and each user touch restarts the shared countdown timer.
 */
package adria.com.standardv3.rib;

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

import butterknife.ButterKnife;

public class EditRibActivity extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only devices whose is_tablet resource is false are forced to portrait, so tablets keep
        // free rotation.
        if (!getResources().getBoolean(R.bool.is_tablet)) {
            setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        AdriaApp.getInstance().setCurrentActivity(this);
        Utils.setActionBar(this, getResources().getString(R.string.edition_rib));

        Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras with an "ACCOUNT" parcelable, because getExtras()
        // is dereferenced directly.
        Account account = extras.getParcelable("ACCOUNT");

        setContentView(R.layout.activity_one_fragment);
        ButterKnife.bind(this);


        // After a configuration change the fragment manager restores the existing fragment, so a
        // new one is built only when the container is empty.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);

        if (fragment == null) {
            fragment = EditRibFragment.newInstance(account);
        }

        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment)
                .commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The fragment requests permissions through its activity, so the result lands here and
        // must be passed on for the fragment to start its download.
        getSupportFragmentManager().findFragmentById(R.id.content).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onUserInteraction() {
        // The timer is restarted before normal dispatch on every touch anywhere in this activity.
        CountDownAdria.getInstance().restartTimer();
        super.onUserInteraction();
    }
}
