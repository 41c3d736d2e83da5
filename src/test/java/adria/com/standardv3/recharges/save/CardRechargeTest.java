/*
 * Exercises the prepaid card recharge screen, which open() builds directly through Robolectric
 * after signing in, with a Card made from the server's record. debited() maps the account chosen
 * in the screen's spinner back to the server account, so balances and saved fields can be
 * compared. The first test recharges immediately, confirms on the recap screen and checks that
 * both the card and the account moved by the same amount. The second test fills a permanent
 * recharge with periodicity and dates and inspects the saved demand's fields. The helpers choose
 * and pickDate open a list dialog or date picker behind a button, pick a row or day, and settle
 * the looper.
 */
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

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.math.BigDecimal;
import java.util.Calendar;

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
        Store.Card serverCard = SERVER.store().customers.get("demo").contracts.get(0).cards.get(0);
        // Balances are captured before the recharge and later compared with compareTo, because
        // BigDecimal.equals also compares scale (300 and 300.00 are not equal under equals).
        BigDecimal cardBefore = serverCard.prepaidBalance;
        CardRechargeActivity form = open();
        CardRechargeFragment fragment = (CardRechargeFragment) form.getSupportFragmentManager().findFragmentById(R.id.content);
        // The account is the one the spinner selects by default. It is resolved on the server so
        // its balance can be read after the recharge.
        Store.Account debited = debited(fragment);
        BigDecimal accountBefore = debited.balance;

        choose(form, R.id.recharge_type_btn, "Immédiat");
        fragment.amountEt.setText("300");
        fragment.purposeEt.setText("Voyage");
        form.findViewById(R.id.save_btn).performClick();
        // Saving starts RecupDemandActivity. The wait only peeks, so next() below can still take
        // that Intent.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        RecupDemandActivity recap = next(RecupDemandActivity.class);
        recap.findViewById(R.id.btn_confirmer_signer).performClick();
        // Confirming reveals the signature section. settle then lets the recap's amount text
        // render before it is searched.
        waitUntil(() -> recap.findViewById(R.id.linear_signature).isShown());
        settle();
        assertTrue(shows(root(recap), "300,00 MAD"));
        recap.findViewById(R.id.btn_valider).performClick();
        // Validating finishes the recap screen, so the balances are checked only after the server
        // has handled the recharge.
        waitUntil(() -> recap.isFinishing());

        // For example, a card at 1000 must now hold 1300 and an account at 5000 must hold 4700;
        // compareTo returning 0 means equal value whatever the scale.
        assertEquals(0, cardBefore.add(new BigDecimal("300")).compareTo(serverCard.prepaidBalance));
        assertEquals(0, accountBefore.subtract(new BigDecimal("300")).compareTo(debited.balance));
    }

    @Test
    public void aPermanentRechargeSendsThePeriodicityAndTheChosenAccountsProductAndCurrency() throws Exception {
        CardRechargeActivity form = open();
        CardRechargeFragment fragment = (CardRechargeFragment) form.getSupportFragmentManager().findFragmentById(R.id.content);
        Store.Account debited = debited(fragment);
        choose(form, R.id.recharge_type_btn, "Permanent");
        form.findViewById(R.id.periodicity_btn).performClick();
        // Clicking the button the first time loads the periodicities. choose clicks it again once
        // they are loaded and then picks the row.
        waitUntil(() -> fragment.isPeridicitiesLoaded);
        choose(form, R.id.periodicity_btn, "Trimestrielle");
        // The day is set three days ahead and then moved forward past a weekend. For example, a
        // Thursday plus 3 falls on Sunday, and the loop moves it to Monday.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 3);
        while (day.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || day.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)
            day.add(Calendar.DAY_OF_MONTH, 1);
        pickDate(form, R.id.execution_date_btn, day);
        pickDate(form, R.id.start_date_btn, day);
        // The same Calendar is mutated, so the end date is exactly one year after the execution
        // and start dates picked above.
        day.add(Calendar.YEAR, 1);
        pickDate(form, R.id.end_date_btn, day);
        fragment.amountEt.setText("200");
        fragment.purposeEt.setText("Mensuel");
        form.findViewById(R.id.save_btn).performClick();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        // Keeps the last demand with the recharge controller, in the order values() returns them.
        // If there is none, saved stays null and the next line fails.
        Store.Demand saved = null;
        for (Store.Demand d : SERVER.store().demands.values())
            if (d.controller.equals("demandeRecharge")) saved = d;
        // The quarterly choice must reach the server as periodicity "T". The product and currency
        // must be those of the account selected in the spinner.
        assertEquals("T", saved.fields.get("periodicite").getAsString());
        assertEquals(debited.codeProduit, saved.fields.get("codeProduitCompte").getAsString());
        assertEquals(debited.deviseCode, saved.fields.get("deviseCompte").getAsString());
    }

    /** Signs demo in and opens the recharge of his prepaid card, as the card page would. */
    private static CardRechargeActivity open() throws Exception {
        AppDriver.signedIn("demo", "123456");
        Store.Card serverCard = SERVER.store().customers.get("demo").contracts.get(0).cards.get(0);
        Card card = new Card();
        // The number is passed without spaces, and the validity gets a leading "01/" day before
        // the server's value.
        card.numero = serverCard.numero.replace(" ", "");
        card.nomDetenteur = serverCard.holderLast;
        card.dateValidite = "01/" + serverCard.dateValidite;
        card.numeroCompte = serverCard.numeroCompte;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardRechargeActivity.class).putExtra("CARD", card);
        // setup() runs the activity through create, start and resume, so its fragment is attached
        // before the test looks it up.
        return Robolectric.buildActivity(CardRechargeActivity.class, intent).setup().get();
    }

    /**
     * Compares each server account's identifiantInterne with the second value of the spinner's
     * selected item, and returns null when none matches.
     */
    private static Store.Account debited(CardRechargeFragment fragment) {
        for (Store.Account a : SERVER.store().customers.get("demo").accounts())
            if (a.identifiantInterne.equals(fragment.spinnerAccounts.getSelectedItem().getSecondValue())) return a;
        return null;
    }

    /** Opens the list behind the button and validates the row that shows the label. */
    private static void choose(CardRechargeActivity form, int button, String label) {
        form.findViewById(button).performClick();
        // The dialog is taken right after the click. settle lets its rows bind before the row
        // showing the label is tapped and validated.
        Dialog list = ShadowDialog.getLatestDialog();
        settle();
        tap(list.getWindow().getDecorView(), label);
        list.findViewById(R.id.txt_validate).performClick();
        settle();
    }

    /** Opens the date picker behind the button and confirms the day. */
    private static void pickDate(CardRechargeActivity form, int button, Calendar day) {
        form.findViewById(button).performClick();
        // The date picker is a framework fragment, not a support one. Running pending transactions
        // makes it findable by its tag at once.
        form.getFragmentManager().executePendingTransactions();
        DatePickerDialog picker = (DatePickerDialog) form.getFragmentManager().findFragmentByTag("Datepickerdialog");
        // The day is set as if tapped in the calendar; Calendar's zero-based month is passed as
        // is. The picker's OK button then confirms it to the screen.
        picker.onDayOfMonthSelected(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        settle();
    }
}
