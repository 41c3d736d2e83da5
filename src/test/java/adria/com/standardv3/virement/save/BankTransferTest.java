/*
 * Drives the agent panel's transfer flow against the test server. openTransfers signs in, looks
 * the customer up by phone and opens the transfer list, and openForm taps a credit account or
 * beneficiary row. Then fill, or the test's own steps, chooses the type, enters amount and purpose
 * and saves before signBySms signs. An immediate transfer is executed and moves the money between
 * the two own accounts. A deferred transfer and a standing order are stored as signed, with their
 * date or periodicity, and leave the debit balance untouched.
 */
package adria.com.standardv3.virement.save;

import adria.com.standardv3.AppDriver;
import adria.com.standardv3.R;
import adria.com.standardv3.common.sign.SignSuccessFragment;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.MainActivity;
import adria.com.standardv3.moneytransfert.dialog.DialogList;
import adria.com.standardv3.operationsclient.OperationClientActivity;
import adria.com.standardv3.operationsclient.OperationClientFragment;
import adria.com.standardv3.virement.save.form.FormVirementActivity;
import adria.com.standardv3.virement.save.form.FormVirementFragment;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;

import bankserver.Store;

import static adria.com.standardv3.AppDriver.waitUntil;
import static adria.com.standardv3.emvqrcode.transferemvqrcode.SendMoneyByQRTest.balance;
import static adria.com.standardv3.tasks.list.TasksTest.latest;
import static adria.com.standardv3.tasks.list.TasksTest.rowCount;
import static adria.com.standardv3.tasks.list.TasksTest.rowShowing;
import static adria.com.standardv3.tasks.list.TasksTest.signBySms;
import static adria.com.standardv3.tasks.list.TasksTest.tap;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A bank transfer (virement) from the agent panel's "Virements": pick the credit account,
 * the type, the amount and purpose, then sign with the SMS code.
 */
@RunWith(RobolectricTestRunner.class)
public class BankTransferTest {

    /**
     * Account ids of the customer's current and savings accounts. Every test checks its debit on
     * CHEQUE, and the immediate transfer checks its credit on EPARGNE.
     */
    static final String CHEQUE = "004471230543325588", EPARGNE = "004471230543325601";

    @Test
    public void anImmediateTransferToAnOwnAccountMovesTheMoney() throws Exception {
        VirementActivity list = openTransfers();
        BigDecimal chequeBefore = balance("demo", CHEQUE), epargneBefore = balance("demo", EPARGNE);
        FormVirementActivity form = openForm(list, "Compte Epargne");

        fill(form, R.string.immediat, "300", "Epargne");
        signBySms(form.getSupportFragmentManager(), "0661234567");
        // Waiting for the success fragment makes sure the server has handled the signed demand
        // before the store is read.
        waitUntil(() -> form.getSupportFragmentManager().findFragmentByTag("transaction_sign_success_fragment") instanceof SignSuccessFragment);

        Store.Demand done = latest("demo", "VCC");
        // An immediate transfer is executed at once, so its demand is Traite and both balances
        // have moved by 300.
        assertEquals("Traite", done.statut);
        assertEquals(chequeBefore.subtract(new BigDecimal("300")), balance("demo", CHEQUE));
        assertEquals(epargneBefore.add(new BigDecimal("300")), balance("demo", EPARGNE));
    }

    @Test
    public void aDeferredTransferToABeneficiaryWaitsForItsDate() throws Exception {
        VirementActivity list = openTransfers();
        BigDecimal chequeBefore = balance("demo", CHEQUE);
        FormVirementActivity form = openForm(list, "Karim Benali");

        FormVirementFragment fragment = (FormVirementFragment) form.getSupportFragmentManager().findFragmentById(R.id.content);
        tap(form.findViewById(R.id.transfers_type_btn));
        choose(form.getString(R.string.differe));
        // The execution date must be a working day at least two days ahead, as weekdayInTwoDays
        // computes.
        Calendar day = weekdayInTwoDays();
        // The date picker can't open here: the build leaves out its AAR's font asset (Roboto-Medium),
        // so the date goes on the button as the picker's listener puts it.
        fragment.executionDateBtn.setText(Utils.getDateString(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)));
        ((EditText) form.findViewById(R.id.amount_et)).setText("1200");
        ((EditText) form.findViewById(R.id.purpose_et)).setText("Loyer");
        tap(form.findViewById(R.id.save_btn));
        signBySms(form.getSupportFragmentManager(), "0661234567");
        waitUntil(() -> form.getSupportFragmentManager().findFragmentByTag("transaction_sign_success_fragment") instanceof SignSuccessFragment);

        Store.Demand signed = latest("demo", "VBF");
        assertEquals("Signe", signed.statut);
        assertEquals("011780000012300045678901", signed.creditAccount);
        // Both dates are formatted as yyyyMMdd, so only the day is compared and not the time the
        // demand stores.
        assertEquals(new SimpleDateFormat("yyyyMMdd").format(day.getTime()), new SimpleDateFormat("yyyyMMdd").format(signed.executionDate));
        // The debit balance is unchanged because a deferred transfer is only signed (status Signe)
        // until its date.
        assertEquals(chequeBefore, balance("demo", CHEQUE));
    }

    @Test
    public void aStandingOrderToAnOwnAccountKeepsItsPeriodicity() throws Exception {
        VirementActivity list = openTransfers();
        BigDecimal chequeBefore = balance("demo", CHEQUE);
        FormVirementActivity form = openForm(list, "Compte Epargne");

        FormVirementFragment fragment = (FormVirementFragment) form.getSupportFragmentManager().findFragmentById(R.id.content);
        tap(form.findViewById(R.id.transfers_type_btn));
        choose(form.getString(R.string.permanent));
        Calendar day = weekdayInTwoDays();
        // The dates go on their buttons as the pickers' listeners put them (see above).
        String start = Utils.getDateString(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        fragment.executionDateBtn.setText(start);
        fragment.startDateBtn.setText(start);
        // The end date is the start date one year later.
        fragment.endDateBtn.setText(Utils.getDateString(day.get(Calendar.YEAR) + 1, day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)));
        // Opening the periodicity list waits for isPeridicitiesLoaded, so the choice below is made
        // from the loaded list.
        waitUntil(() -> fragment.isPeridicitiesLoaded);
        tap(fragment.periodicityBtn);
        choose("Mensuelle");
        ((EditText) form.findViewById(R.id.amount_et)).setText("500");
        ((EditText) form.findViewById(R.id.purpose_et)).setText("Epargne mensuelle");
        tap(form.findViewById(R.id.save_btn));
        signBySms(form.getSupportFragmentManager(), "0661234567");
        waitUntil(() -> form.getSupportFragmentManager().findFragmentByTag("transaction_sign_success_fragment") instanceof SignSuccessFragment);

        Store.Demand order = latest("demo", "VPC");
        assertEquals("Signe", order.statut);
        // The Mensuelle row chosen above is stored as the code M in the demand's periodicite
        // field.
        assertEquals("M", order.fields.get("periodicite").getAsString());
        assertEquals(chequeBefore, balance("demo", CHEQUE));
    }

    /** Drawer "Opérations clients", the customer found by phone, then "Virements". */
    public static VirementActivity openTransfers() throws Exception {
        MainActivity main = AppDriver.signedIn("demo", "123456");
        main.findViewById(R.id.txt_operation_client).performClick();
        OperationClientActivity panel = AppDriver.next(OperationClientActivity.class);
        OperationClientFragment fragment = (OperationClientFragment) panel.getSupportFragmentManager().findFragmentById(R.id.content);
        // Two seconds of virtual time let the panel's delayed work run before the phone is typed.
        // Three more let the lookup for that number finish before Virements is tapped.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        fragment.editPhone.setText("0668193634");
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        tap(panel.findViewById(R.id.linear_accounts_virements));
        return AppDriver.next(VirementActivity.class);
    }

    /** Taps the credit account's row in the list of targets. */
    public static FormVirementActivity openForm(VirementActivity list, String row) throws Exception {
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Waits until exactly one row shows the label, so the tap below cannot hit a second match
        // or a list that is still loading.
        waitUntil(() -> rowCount(rows, row) == 1);
        tap(rowShowing(rows, row));
        return AppDriver.next(FormVirementActivity.class);
    }

    /** Chooses the type in its list, types amount and purpose, then "Valider". */
    static FormVirementFragment fill(FormVirementActivity form, int type, String amount, String purpose) throws Exception {
        FormVirementFragment fragment = (FormVirementFragment) form.getSupportFragmentManager().findFragmentById(R.id.content);
        tap(form.findViewById(R.id.transfers_type_btn));
        choose(form.getString(type));
        ((EditText) form.findViewById(R.id.amount_et)).setText(amount);
        ((EditText) form.findViewById(R.id.purpose_et)).setText(purpose);
        tap(form.findViewById(R.id.save_btn));
        // Returns the form fragment so a caller can inspect it after the save tap.
        return fragment;
    }

    /** Checks the row showing the text in the open DialogList, then validates. */
    static void choose(String text) throws Exception {
        // The list opens as a dialog. Waiting for the latest dialog to be a DialogList keeps the
        // row lookup off any earlier dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogList);
        DialogList dialog = (DialogList) ShadowDialog.getLatestDialog();
        // The tap goes to the row's relative_line view, and txt_validate then confirms the choice.
        tap(rowShowing(dialog.findViewById(R.id.recyclerView), text).findViewById(R.id.relative_line));
        tap(dialog.findViewById(R.id.txt_validate));
    }

    /** The first weekday from two days ahead: a date the bank takes for a deferred execution. */
    private static Calendar weekdayInTwoDays() {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 2);
        // Skips the weekend. Starting on a Thursday, two days ahead is Saturday, so the loop moves
        // to Sunday and then to Monday.
        while (day.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || day.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)
            day.add(Calendar.DAY_OF_MONTH, 1);
        return day;
    }
}
