package adria.com.standardv3.recharges.save;

import adria.com.standardv3.AppDriver;
import adria.com.standardv3.R;
import adria.com.standardv3.models.responses.Card;
import adria.com.standardv3.recharges.recup.RecupDemandActivity;

import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import bankserver.Store;

import static adria.com.standardv3.AppDriver.SERVER;
import static adria.com.standardv3.AppDriver.next;
import static adria.com.standardv3.AppDriver.shows;
import static adria.com.standardv3.AppDriver.waitUntil;
import static adria.com.standardv3.billpayment.BillPaymentTest.root;
import static adria.com.standardv3.billpayment.BillPaymentTest.settle;
import static adria.com.standardv3.billpayment.BillPaymentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Request an immediate recharge of the prepaid card, confirm it with the code shown, and the card is
 * credited from the chosen account. No dashboard page shows cards (nothing loads them), so the screen is
 * started by Intent after signing in, with the customer's card as the card page would pass it.
 */
@RunWith(RobolectricTestRunner.class)
public class CardRechargeTest {

    @Test
    public void rechargesThePrepaidCardFromTheFirstAccount() throws Exception {
        AppDriver.signedIn("demo", "123456");
        Store.Customer demo = SERVER.store().customers.get("demo");
        Store.Card serverCard = demo.contracts.get(0).cards.get(0);
        Card card = new Card();
        card.numero = serverCard.numero.replace(" ", "");
        card.nomDetenteur = serverCard.holderLast;
        card.dateValidite = "01/" + serverCard.dateValidite;
        card.numeroCompte = serverCard.numeroCompte;
        BigDecimal cardBefore = serverCard.prepaidBalance;

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardRechargeActivity.class).putExtra("CARD", card);
        CardRechargeActivity form = Robolectric.buildActivity(CardRechargeActivity.class, intent).setup().get();
        CardRechargeFragment fragment = (CardRechargeFragment) form.getSupportFragmentManager().findFragmentById(R.id.content);
        Store.Account debited = null;
        for (Store.Account a : demo.accounts())
            if (a.identifiantInterne.equals(fragment.spinnerAccounts.getSelectedItem().getSecondValue())) debited = a;
        BigDecimal accountBefore = debited.balance;

        form.findViewById(R.id.recharge_type_btn).performClick();
        Dialog types = ShadowDialog.getLatestDialog();
        settle();
        tap(types.getWindow().getDecorView(), "Immédiat");
        types.findViewById(R.id.txt_validate).performClick();
        settle();
        fragment.amountEt.setText("300");
        fragment.purposeEt.setText("Voyage");
        form.findViewById(R.id.save_btn).performClick();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        RecupDemandActivity recap = next(RecupDemandActivity.class);
        recap.findViewById(R.id.btn_confirmer_signer).performClick();
        waitUntil(() -> recap.findViewById(R.id.linear_signature).isShown());
        settle();
        assertTrue(shows(root(recap), "300,00 MAD"));
        recap.findViewById(R.id.btn_valider).performClick();
        waitUntil(() -> recap.isFinishing());

        assertEquals(0, cardBefore.add(new BigDecimal("300")).compareTo(serverCard.prepaidBalance));
        assertEquals(0, accountBefore.subtract(new BigDecimal("300")).compareTo(debited.balance));
    }
}
