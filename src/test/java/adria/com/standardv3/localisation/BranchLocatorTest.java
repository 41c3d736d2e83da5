/*
 * Grants the location permission and feeds a GPS fix to the LocationManager before opening the
 * locator from the drawer, so the map can place the device. The test then checks the markers and
 * the city spinner against the store's branches and cities. It opens a branch's DialogDetailAgence
 * through onMarkerClick and reads the share Intent it starts.
 */
package adria.com.standardv3.localisation;

import adria.com.standardv3.AppDriver;
import adria.com.standardv3.R;
import adria.com.standardv3.home.MainActivity;
import adria.com.standardv3.localisation.dialog.DialogDetailAgence;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static adria.com.standardv3.AppDriver.SERVER;
import static adria.com.standardv3.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The branch / ATM locator — the bank's cities, branch markers and the device's position on the map, a branch's details and sharing. */
@RunWith(RobolectricTestRunner.class)
public class BranchLocatorTest {

    @Test
    public void theDrawerOpensTheMapWithTheBanksCitiesAndBranchesAndTheDevicePositionAndABranchShowsItsDetails() throws Exception {
        MainActivity main = AppDriver.signedIn("demo", "123456");
        // Permission and position are set before the screen opens, so they are in place when it
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(34.0132);
        here.setLongitude(-6.8326);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(here);
        main.findViewById(R.id.adria_drawer_menu_agences).performClick();
        LocalisationAgenceGabActivity screen = AppDriver.next(LocalisationAgenceGabActivity.class);
        LocalisationAgenceGabFragment map = (LocalisationAgenceGabFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content);

        // The bank's branches of the first region and the device's position are on the map.
        long region1 = SERVER.store().branches.stream().filter(b -> b.get("region").getAsInt() == 1).count();
        // One marker per such branch plus one for the device; the spinner's items must also be
        // loaded.
        waitUntil(() -> map.mMap.getMarkers().size() == region1 + 1 && map.spinnerNomVille.items != null);
        assertEquals(SERVER.store().cities.size(), map.spinnerNomVille.items.size());
        assertEquals("Rabat", map.spinnerNomVille.items.get(0).getValue());
        // The device marker is the one without a tag; branch markers carry one.
        Marker me = map.mMap.getMarkers().stream().filter(m -> m.getTag() == null).findFirst().get();
        // The device marker sits on the simulated fix, within 1e-9 degrees.
        assertEquals(34.0132, me.getPosition().latitude, 1e-9);
        assertEquals(-6.8326, me.getPosition().longitude, 1e-9);

        // The first tagged marker is expected to be the branch checked below.
        Marker hassan = map.mMap.getMarkers().stream().filter(m -> m.getTag() != null).findFirst().get();
        // Called directly on the fragment, as a marker click on the map would.
        map.onMarkerClick(hassan);
        DialogDetailAgence details = (DialogDetailAgence) ShadowDialog.getLatestDialog();
        assertEquals("Agence Rabat Hassan", details.txtLibelle.getText().toString());
        assertEquals("Rabat", details.txtVille.getText().toString());
        assertEquals("3, avenue Allal Ben Abdellah", details.txtAdresse.getText().toString());
        assertEquals("0537100101", details.txtPhoneCall.getText().toString());

        details.findViewById(R.id.img_share).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The share button starts a chooser; the actual share Intent travels inside it as
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The center pair differs from the device's fix, so the shared position is not the
        // device's.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("center=34.0209,-6.8416"));
    }
}
