/*
 * Hosts the money transfer screen in a single fragment container and chooses whether that fragment
 * starts from a card or from an account, according to the launching intent. The activity registers
 * itself as the app's current activity and sets the action bar title. It closes on the home button
 * and restarts the shared inactivity countdown on every user interaction.
 */
package adria.com.standardv3.moneytransfert.save;

import adria.com.standardv3.R;
import adria.com.standardv3.common.services.CountDownAdria;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.responses.Account;
import adria.com.standardv3.models.responses.Card;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import butterknife.ButterKnife;

public class MoneyTransferActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only phones are locked to portrait; tablets keep any orientation.
        if (!getResources().getBoolean(R.bool.is_tablet)) {
            // phone
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        AdriaApp.getInstance().setCurrentActivity(this);
        setContentView(R.layout.activity_one_fragment);
        ButterKnife.bind(this);

        Utils.setActionBar(this, getResources().getString(R.string.money_transfer));

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();

        // The intent extras must be present. is_card picks which parcelable is read, CARD or
        // ACCOUNT, and a missing is_card reads as false.
        boolean isCard = bundle.getBoolean("is_card");
        // After the activity is recreated, the fragment manager already holds the fragment, which
        // is reused instead of being built again from the extras.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
        if (isCard) {
            Card selectedCard = bundle.getParcelable("CARD");
            if(fragment == null)
                fragment = MoneyTransferFragment.newInstance(selectedCard);
        } else {
            Account senderAccount = bundle.getParcelable("ACCOUNT");
            if(fragment == null)
                fragment = MoneyTransferFragment.newInstance(senderAccount);
        }

        // replace leaves the container holding only this fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                // Items other than home are reported as not handled here.
                return false;
        }
    }

    @Override
    public void onUserInteraction() {
        // Each touch or key press restarts the countdown before the default handling runs.
        CountDownAdria.getInstance().restartTimer();

        super.onUserInteraction();
    }
}
