/*
 * Pays an Amendis bill with "add to favourites" ticked, so that one favourite named "Maison
 * Tanger" is saved in the server store. The test then opens the favourites list from the bill
 * menu, taps the favourite, and expects the payment screen listing its unpaid April electricity
 * bill. Finally it deletes the favourite through the confirmation dialog and waits until the store
 * and the screen both no longer have it. The bill helpers come from BillPaymentTest.
 */
package adria.com.standardv3.billpayment;

import adria.com.standardv3.AppDriver;
import adria.com.standardv3.R;
import adria.com.standardv3.billpayment.favoris.FavoBillsActivity;
import adria.com.standardv3.billpayment.form.FormPaymentActivity;
import adria.com.standardv3.common.enums.AccountMenuEnum;
import adria.com.standardv3.home.MainActivity;


import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static adria.com.standardv3.AppDriver.SERVER;
import static adria.com.standardv3.AppDriver.next;
import static adria.com.standardv3.AppDriver.shows;
import static adria.com.standardv3.AppDriver.waitUntil;
import static adria.com.standardv3.billpayment.BillPaymentTest.chooseBiller;
import static adria.com.standardv3.billpayment.BillPaymentTest.fillForm;
import static adria.com.standardv3.billpayment.BillPaymentTest.root;
import static adria.com.standardv3.billpayment.BillPaymentTest.settle;
import static adria.com.standardv3.billpayment.BillPaymentTest.tap;
import static adria.com.standardv3.billpayment.BillPaymentTest.tapDashboardCell;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A bill saved as favourite from the form is listed, opens its unpaid bills, and can be deleted. */
@RunWith(RobolectricTestRunner.class)
public class BillFavouritesTest {

    @Test
    public void savedBillOpensItsUnpaidBillsThenIsDeleted() throws Exception {
        MainActivity main = AppDriver.signedIn("demo", "123456");
        // This is the store's own list, not a copy, so the size and emptiness checks below see
        // what the server did without reading it again.
        List<JsonObject> saved = SERVER.store().customers.get("demo").billFavorites;
        MenuBillPaymentActivity menu = tapDashboardCell(main, AccountMenuEnum.FACTURES, MenuBillPaymentActivity.class);

        FormPaymentActivity form = chooseBiller(menu, "Eau et électricité", "Amendis");
        form.checkBoxAddToFov.setChecked(true);
        form.editFavoris.setText("Maison Tanger");
        // fillForm returns the payment-steps screen, which is closed at once, since only the
        // favourite saved on submission matters here. That submission is what makes the store list
        // grow from 0 to 1.
        fillForm(form, "987654").finish();
        assertEquals(1, saved.size());

        menu.findViewById(R.id.txt_favoris).performClick();
        FavoBillsActivity favourites = next(FavoBillsActivity.class);
        // settle runs the main looper for 300 ms inside each check, so server answers reach the
        // views between attempts.
        waitUntil(() -> { settle(); return shows(root(favourites), "Maison Tanger"); });
        tap(root(favourites), "Maison Tanger");
        // Waiting for a started activity makes sure the tap has produced its Intent before next
        // builds the detail screen.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        DetailPaymentActivity detail = next(DetailPaymentActivity.class);
        waitUntil(() -> { settle(); return shows(root(detail), "Facture électricité avril"); });

        favourites.findViewById(R.id.btn_action_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // The store is checked first to confirm the server deleted the entry. Only then is the
        // screen checked, since the list refreshes after that answer.
        waitUntil(() -> { settle(); return saved.isEmpty(); });
        waitUntil(() -> { settle(); return !shows(root(favourites), "Maison Tanger"); });
    }
}
