/*
 * Hosts the checkbook order screen. Phones are locked to portrait, the activity registers itself
 * as the app's current activity and sets its title bar, and an OrderCheckbookFragment built from
 * the "ACCOUNT" extra is placed in the content container. Every user touch restarts the shared
 * countdown timer.
 */
package adria.com.standardv3.checkbook.save;

import adria.com.standardv3.R;
import adria.com.standardv3.common.services.CountDownAdria;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.responses.Account;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

public class OrderCheckbookActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getResources().getBoolean(R.bool.is_tablet))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        AdriaApp.getInstance().setCurrentActivity(this);
        setContentView(R.layout.activity_one_fragment);
        Utils.setActionBar(this, getResources().getString(R.string.demande_chequier));

        // The launching intent must carry the Account under "ACCOUNT". It is passed on to the
        // fragment's arguments.
        Account account = getIntent().getExtras().getParcelable("ACCOUNT");

        // After a recreation the container already holds the fragment, so it is reused rather than
        // rebuilt from the intent.
        Fragment orderCheckbookFragment = getSupportFragmentManager().findFragmentById(R.id.content);
        if (orderCheckbookFragment == null)
            orderCheckbookFragment = OrderCheckbookFragment.newInstance(account);

        getSupportFragmentManager().beginTransaction().replace(R.id.content, orderCheckbookFragment).commit();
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
