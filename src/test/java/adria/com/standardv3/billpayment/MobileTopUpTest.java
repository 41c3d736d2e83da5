/*
 * Drives a full mobile top-up with Robolectric: sign in, open the bill-payment menu from a
 * dashboard cell, and pick the biller. It then picks an amount from a dialog list, enters the
 * phone, chooses the debited account and signs with the SMS code. Shared BillPaymentTest helpers
 * move from screen to screen. The test keeps the server store's account object, reading its
 * balance before the flow and again after it.
 */
package adria.com.standardv3.billpayment;

import adria.com.standardv3.AppDriver;
import adria.com.standardv3.R;
import adria.com.standardv3.billpayment.form.FormPaymentActivity;
import adria.com.standardv3.common.enums.AccountMenuEnum;
import adria.com.standardv3.home.MainActivity;

import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import bankserver.Store;

import static adria.com.standardv3.AppDriver.SERVER;
import static adria.com.standardv3.AppDriver.shows;
import static adria.com.standardv3.AppDriver.waitUntil;
import static adria.com.standardv3.billpayment.BillPaymentTest.chooseAccount;
import static adria.com.standardv3.billpayment.BillPaymentTest.chooseBiller;
import static adria.com.standardv3.billpayment.BillPaymentTest.fillForm;
import static adria.com.standardv3.billpayment.BillPaymentTest.root;
import static adria.com.standardv3.billpayment.BillPaymentTest.settle;
import static adria.com.standardv3.billpayment.BillPaymentTest.signWithSmsCode;
import static adria.com.standardv3.billpayment.BillPaymentTest.tap;
import static adria.com.standardv3.billpayment.BillPaymentTest.tapDashboardCell;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Top up a Maroc Telecom mobile from the dashboard's "Recharge mobile" cell, signed with the SMS code. */
@RunWith(RobolectricTestRunner.class)
public class MobileTopUpTest {

    @Test
    public void topsUpAPhoneWithFiftyDirhams() throws Exception {
        MainActivity main = AppDriver.signedIn("demo", "123456");
        // The first server account is both the one chosen on the detail screen and the one checked
        // at the end, so the same Store.Account object is kept and its balance field read again
        // later.
        Store.Account debited = SERVER.store().customers.get("demo").accounts().get(0);
        BigDecimal before = debited.balance;

        MenuBillPaymentActivity menu = tapDashboardCell(main, AccountMenuEnum.RECHARGE_MOBILE, MenuBillPaymentActivity.class);
        FormPaymentActivity form = chooseBiller(menu, "Recharges téléphoniques", "Maroc Telecom");
        form.formContainerLayout.findViewWithTag("montant").performClick();
        ListView amounts = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The list item at position 2 is picked; the later checks for a 50 DH line and a 50 debit
        // are what tie that position to the amount.
        amounts.performItemClick(amounts.getAdapter().getView(2, null, amounts), 2, 2);
        DetailPaymentActivity detail = fillForm(form, "0612345678");

        // Polls, settling pending work each round, until the detail screen lists the prepared
        // top-up line; the tap below needs that line to be on screen.
        waitUntil(() -> { settle(); return shows(root(detail), "Recharge Jawal 50 DH au 0612345678"); });
        tap(root(detail), "Recharge Jawal 50 DH au 0612345678");
        chooseAccount(detail, debited.identifiantInterne);
        detail.findViewById(R.id.btn_enregistrer).performClick();

        signWithSmsCode(detail);
        waitUntil(() -> { settle(); return shows(root(detail), "Traité"); });

        // compareTo rather than equals, because BigDecimal.equals also compares scale: a 1000.00
        // balance minus 50 gives 950.00, which matches 950 only through compareTo.
        assertEquals(0, before.subtract(new BigDecimal("50")).compareTo(debited.balance));
        assertTrue(shows(root(detail), "50.00"));
    }
}
