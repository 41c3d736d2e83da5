package adria.com.standardv3.recharges.recup;

import adria.com.standardv3.R;
import adria.com.standardv3.common.services.CountDownAdria;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.AdriaApp;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

/**
 * Hosts the screen for one card recharge request; all intent extras are passed on unchanged as
 * fragment arguments.
 */
public class RecupDemandActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Phones are locked to portrait; tablets keep free rotation.
        if (!getResources().getBoolean(R.bool.is_tablet)) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        /* Récupération de l'instance de l'application */
        AdriaApp.getInstance().setCurrentActivity(this);

        setContentView(R.layout.activity_one_fragment);

        /*Setting the action bar*/
        Utils.setActionBar(this, this.getResources().getString(R.string.recup_demande_recharge_de_carte));

        /*Récuperation des données*/
        Bundle intentExtras = getIntent().getExtras();

        /* Récupération du fragment existant */
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);

        /* Instancition du fragment  */
        if (fragment == null) {
            // Extras may be null, which leaves the fragment with no arguments and makes its reads
            // in onCreateView fail.
            fragment = RecupDemandFragment.newInstance();
            // This replaces the empty bundle set by newInstance.
            fragment.setArguments(intentExtras);
        }

        /* Affichage du fragement dans le container content */
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Méthode onUserInteraction qui est appele à chaque interaction de l'utilisateur, elle re-initialise le compteur d'inactivité
     */
    @Override
    public void onUserInteraction() {
        // Each interaction restarts the shared inactivity timer.
        CountDownAdria.getInstance().restartTimer();
        super.onUserInteraction();
    }
}
