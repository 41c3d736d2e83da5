package adria.com.standardv3.localisation;

import adria.com.standardv3.AppDriver;
import adria.com.standardv3.R;
import adria.com.standardv3.home.MainActivity;
import adria.com.standardv3.localisation.dialog.DialogDetailAgence;

import android.Manifest;
import android.content.Intent;

import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 44: the branch / ATM locator — cities, branch markers on the map, a branch's details and sharing. */
@RunWith(RobolectricTestRunner.class)
public class BranchLocatorTest {

    @Test
    public void theDrawerOpensTheMapWithTheCitiesAndBranchesAndABranchShowsItsDetails() throws Exception {
        MainActivity main = AppDriver.signedIn("demo", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        main.findViewById(R.id.adria_drawer_menu_agences).performClick();
        LocalisationAgenceGabActivity screen = AppDriver.next(LocalisationAgenceGabActivity.class);
        LocalisationAgenceGabFragment map = (LocalisationAgenceGabFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content);

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(6, map.spinnerNomVille.items.size());
        assertEquals("Casablanca", map.spinnerNomVille.items.get(0).getValue());
        // The branches of the first region are on the map.
        assertEquals(3, map.mMap.getMarkers().size());

        Marker anfa = map.mMap.getMarkers().get(0);
        map.onMarkerClick(anfa);
        DialogDetailAgence details = (DialogDetailAgence) ShadowDialog.getLatestDialog();
        assertEquals("Agence Casablanca Anfa", details.txtLibelle.getText().toString());
        assertEquals("Casablanca", details.txtVille.getText().toString());
        assertEquals("12, boulevard d'Anfa", details.txtAdresse.getText().toString());
        assertEquals("0522000101", details.txtPhoneCall.getText().toString());

        details.findViewById(R.id.img_share).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("center=33.5899,-7.6326"));
    }
}
