/*
 * Hosts the card movements screen. On phones it locks portrait, sets the action bar title,
 * registers itself as the app's current activity and puts a CardMvtFragment, built from the Card
 * passed under "CARD", into R.id.content. A shared CountDownAdria timer is restarted on each user
 * interaction and cancelled when the activity is destroyed.
 */
package adria.com.standardv3.mvt.cards;

import adria.com.standardv3.R;
import adria.com.standardv3.common.services.CountDownAdria;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.responses.Card;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

public class CardMvtActivity extends AppCompatActivity{


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only devices whose is_tablet resource is false are locked to portrait; tablets keep free
        // rotation.
        if(!getResources().getBoolean(R.bool.is_tablet)){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }


        setContentView(R.layout.activity_one_fragment);
        ButterKnife.bind(this);

        Utils.setActionBar(this, getResources().getString(R.string.mouvements));

        AdriaApp.getInstance().setCurrentActivity(this);

        // The launching intent must carry extras with a Card under "CARD"; getExtras() returns
        // null when there are none, and this line would then throw.
        Card card = getIntent().getExtras().getParcelable("CARD");

        // After recreation the fragment manager may already hold the restored fragment, so it is
        // reused and the card is only handed to a fresh instance.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
        if (fragment == null) {
            fragment = CardMvtFragment.newInstance(card);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CountDownAdria.getInstance()
                .cancel();
    }

    @Override
    public void onUserInteraction() {
        CountDownAdria.getInstance()
                .restartTimer();
        super.onUserInteraction();
    }
}
