/*
 * Signs in, starts the bank-cheque order screen by Intent with the demo customer's first account,
 * and fills in beneficiary, amount and reason. It then saves, signs with the SMS code through the
 * TasksTest helpers, and checks the result. The latest "DCB" demand in the server store must be
 * processed and name the beneficiary. The success fragment's message must quote its reference. The
 * total balance across all the customer's accounts must have dropped by exactly the amount.
 */
package adria.com.standardv3.bankcheck.save;

import adria.com.standardv3.AppDriver;
import adria.com.standardv3.R;
import adria.com.standardv3.checkbook.save.CheckbookOrderTest;
import adria.com.standardv3.common.sign.SignSuccessFragment;
import adria.com.standardv3.home.MainActivity;
import adria.com.standardv3.tasks.list.TasksTest;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import bankserver.Store;

import static adria.com.standardv3.AppDriver.SERVER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A bank-cheque order, saved then signed with the SMS code, debits the account. Nothing in
 * the app opens this screen (only the orphan OperationFragment / DialogOperation do), so it is
 * started by Intent with the customer's account, as those would.
 */
@RunWith(RobolectricTestRunner.class)
public class BankChequeOrderTest {

    /**
     * Adds the balances of every account the customer holds. Comparing this sum before and after
     * means the check does not depend on which account the order debited.
     */
    static BigDecimal total(String login) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Store.Account a : SERVER.store().customers.get(login).accounts()) sum = sum.add(a.balance);
        return sum;
    }

    @Test
    public void aBankChequeOrderIsSignedAndDebitsTheAccount() throws Exception {
        MainActivity main = AppDriver.signedIn("demo", "123456");
        Intent intent = new Intent(main, OrderBankCheckActivity.class);
        intent.putExtra("ACCOUNT", CheckbookOrderTest.firstAccount("demo"));
        main.startActivity(intent);
        OrderBankCheckActivity screen = AppDriver.next(OrderBankCheckActivity.class);
        // Read once the screen is open and before saving, so the difference covers only this
        // order.
        BigDecimal before = total("demo");

        ((EditText) screen.findViewById(R.id.edit_compte_a_crediter)).setText("Riad Immobilier SARL");
        ((EditText) screen.findViewById(R.id.edit_ammount)).setText("2500");
        ((EditText) screen.findViewById(R.id.edit_motif)).setText("Avance loyer");
        TasksTest.tap(screen.findViewById(R.id.btn_save));

        TasksTest.signBySms(screen.getSupportFragmentManager(), "0661234567");
        AppDriver.waitUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("transaction_sign_success_fragment") instanceof SignSuccessFragment);
        Store.Demand order = TasksTest.latest("demo", "DCB");
        assertEquals("Traite", order.statut);
        assertEquals("Riad Immobilier SARL", order.beneficiaryName);
        SignSuccessFragment success = (SignSuccessFragment) screen.getSupportFragmentManager().findFragmentByTag("transaction_sign_success_fragment");
        assertTrue(success.messageTV.getText().toString().contains(order.reference));
        // compareTo is used because BigDecimal.equals also compares scale. For example, a total of
        // 10000.00 minus 2500 gives 7500.00, which equals 7500 by compareTo (result 0) but not by
        // equals.
        assertEquals(0, before.subtract(new BigDecimal("2500")).compareTo(total("demo")));
    }
}
