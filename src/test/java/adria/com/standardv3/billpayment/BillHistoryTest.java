/*
 * Signs in, opens the bill menu from the dashboard's "Factures" cell, and opens the payment
 * history. It waits until the history shows the paid Lydec bill, then checks that its amount and
 * processed status are displayed as well.
 */
package adria.com.standardv3.billpayment;

import adria.com.standardv3.AppDriver;
import adria.com.standardv3.R;
import adria.com.standardv3.billpayment.historic.HistoriquePaymentFactureActivity;
import adria.com.standardv3.common.enums.AccountMenuEnum;
import adria.com.standardv3.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static adria.com.standardv3.AppDriver.next;
import static adria.com.standardv3.AppDriver.shows;
import static adria.com.standardv3.AppDriver.waitUntil;
import static adria.com.standardv3.billpayment.BillPaymentTest.root;
import static adria.com.standardv3.billpayment.BillPaymentTest.settle;
import static adria.com.standardv3.billpayment.BillPaymentTest.tapDashboardCell;
import static org.junit.Assert.assertTrue;

/** The bill-payment history lists the payments the server has carried out. */
@RunWith(RobolectricTestRunner.class)
public class BillHistoryTest {

    @Test
    public void listsThePaidLydecBill() throws Exception {
        MainActivity main = AppDriver.signedIn("demo", "123456");
        MenuBillPaymentActivity menu = tapDashboardCell(main, AccountMenuEnum.FACTURES, MenuBillPaymentActivity.class);

        menu.findViewById(R.id.txt_historique).performClick();
        HistoriquePaymentFactureActivity history = next(HistoriquePaymentFactureActivity.class);
        // The wait ends on the biller's name alone. The amount is then looked for with a comma as
        // the decimal separator, "412,75", exactly as the screen renders it.
        waitUntil(() -> { settle(); return shows(root(history), "Lydec"); });

        assertTrue(shows(root(history), "412,75"));
        assertTrue(shows(root(history), "Traité"));
    }
}
