/*
 * Hosts the card opposition screen: it pins phones to portrait, registers itself as the app's
 * current activity, and puts the card from the "CARD" extra into a CardOppositionFragment in the
 * content container. Every user interaction restarts the shared countdown.
 */
package adria.com.standardv3.opposition.card.save;

import adria.com.standardv3.R;
import adria.com.standardv3.common.services.CountDownAdria;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.responses.Card;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

public class CardOppositionActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getResources().getBoolean(R.bool.is_tablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        AdriaApp.getInstance().setCurrentActivity(this);

        setContentView(R.layout.activity_one_fragment);

        Utils.setActionBar(this, getResources().getString(R.string.demande_opposition_sur_carte));
        Card card = getIntent().getExtras().getParcelable("CARD");

        // After a configuration change the restored fragment is already attached, so a new one is
        // built only on first creation, and the replace keeps a single fragment in the container.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
        if (fragment == null) {
            fragment = CardOppositionFragment.newInstance(card);
        }

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, fragment)
                .commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onUserInteraction() {
        // Runs for each key, touch or trackball event, so any interaction resets the timer.
        CountDownAdria.getInstance().restartTimer();
        super.onUserInteraction();
    }
}
