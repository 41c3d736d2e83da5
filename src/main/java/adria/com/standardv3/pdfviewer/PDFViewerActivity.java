package adria.com.standardv3.pdfviewer;

import adria.com.standardv3.R;
import adria.com.standardv3.common.services.CountDownAdria;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.AdriaApp;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import butterknife.ButterKnife;

/**
 * Screen that shows one PDF in a single fragment; it keeps the inactivity countdown alive while
 * the user interacts.
 */
public class PDFViewerActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     *Méthode  OnCreate   de l'activité d'affichage d'un fichier PDF
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Phones are locked to portrait; tablets keep free rotation, as decided by the is_tablet
        // resource.
        if (!getResources().getBoolean(R.bool.is_tablet)) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        /* Définition du layout */
        setContentView(R.layout.activity_one_fragment);

        /* Récupération de l'instance de l'application */
        AdriaApp.getInstance().setCurrentActivity(this);

        /*Récuperation des données passées de l'activity sous forme d'extras*/
        Bundle bundle = getIntent().getExtras();
        // The extras bundle must be present, or this call throws a NullPointerException; bytes and
        // name may each be null.
        byte[] bytes = bundle.getByteArray("RIB_BYTES");
        String fileName = bundle.getString("FILE_NAME");
        // When the extra is absent, download stays allowed.
        boolean downloadable = bundle.getBoolean("downloadable", true);

        /*Setting the action bar*/
        Utils.setActionBar(this, fileName);

        /*Binding the views*/
        ButterKnife.bind(this);

        /* Récupération du fragment existant */
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);

        /* Instancition du fragment  */
        if (fragment == null) {
            // A fragment restored by the framework keeps its old arguments, but its downloadable
            // flag is a plain field, so after recreation it falls back to true.
            fragment = PDFViewerFragment.newInstance(bytes, fileName, downloadable);
        }

        /* Affichage du fragement dans le container content */
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     *Méthode onOptionsItemSelected pour la gestion de la toolBar précisament l'action  back
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow goes through the same path as the system back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        // Returning false lets other menu handlers see the item.
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission results are forwarded to the hosted fragment; this throws if the container
        // holds no fragment.
        getSupportFragmentManager().findFragmentById(R.id.content).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     *Méthode onUserInteraction qui est appele à chaque interaction de l'utilisateur, elle re-initialise le compteur d'inactivité
     */
    @Override
    public void onUserInteraction(){
        // Every touch or key restarts the shared inactivity timer before normal handling.
        CountDownAdria.getInstance().restartTimer();
        super.onUserInteraction();
    }
}
