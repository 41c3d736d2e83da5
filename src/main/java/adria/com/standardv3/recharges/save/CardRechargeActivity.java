/*
 * Hosts the single-fragment screen for a card recharge request. It reads the card from the
 * launching intent's extras under the key "CARD" and passes it to a CardRechargeFragment placed in
 * the content container. On phones it locks the screen to portrait, and it registers itself as the
 * app's current activity. Every user interaction restarts the shared CountDownAdria timer.
 */
package adria.com.standardv3.recharges.save;

import adria.com.standardv3.R;
import adria.com.standardv3.common.services.CountDownAdria;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.responses.Card;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

public class CardRechargeActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getResources().getBoolean(R.bool.is_tablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_one_fragment);
        AdriaApp.getInstance().setCurrentActivity(this);

        Utils.setActionBar(this, getResources().getString(R.string.demande_recharge_de_carte));

        Bundle extras = getIntent().getExtras();
        // The intent must carry its extras, with the Card parcelable under "CARD"; the fragment
        // reads the same key back from its arguments.
        Card card = extras.getParcelable("CARD");

        // After recreation the fragment manager has already restored the fragment with its own
        // arguments, so a new one is built only when the container is empty.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);

        if (fragment == null) {
            fragment = CardRechargeFragment.newInstance(card);
        }

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content, fragment)
                .commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onUserInteraction() {
        // Restarts the shared countdown on every touch or key event before the normal handling.
        CountDownAdria.getInstance().restartTimer();
        super.onUserInteraction();
    }
}
