/*
 * Saves a partner money transfer from an account or from a card by driving MoneyTransferActivity
 * directly, then checks the demand the store recorded. savePartnerTransfer fills the form through
 * choose, which picks rows in a DialogList. Saving leads to the sign fragment, whose saveResponse
 * id is the demand's key in the store. The account test then sends the SMS, refuses a wrong code
 * with the balance unchanged, and signs with the right code, which marks the demand done and
 * debits 700.
 */
package adria.com.standardv3.moneytransfert.save;

import adria.com.standardv3.AppDriver;
import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseSignFragment;
import adria.com.standardv3.common.utils.DataManager;
import adria.com.standardv3.models.responses.Account;
import adria.com.standardv3.models.responses.Card;
import adria.com.standardv3.moneytransfert.dialog.DialogList;
import adria.com.standardv3.opposition.card.save.CardOppositionTest;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import bankserver.Store;

import static adria.com.standardv3.AppDriver.SERVER;
import static adria.com.standardv3.AppDriver.waitUntil;
import static adria.com.standardv3.emvqrcode.transferemvqrcode.SendMoneyByQRTest.balance;
import static adria.com.standardv3.tasks.list.TasksTest.rowCount;
import static adria.com.standardv3.tasks.list.TasksTest.rowShowing;
import static adria.com.standardv3.tasks.list.TasksTest.tap;
import static adria.com.standardv3.tasks.list.TasksTest.typeCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * An international money transfer through a partner, to a "mise à disposition"
 * beneficiary. The card page and DialogCashOut that open it are never built, so the screen is
 * started by Intent with the customer's account, as DialogCashOut would. The demand is saved at the
 * bank, a wrong SMS code is refused, and the right one signs it and debits the account.
 */
@RunWith(RobolectricTestRunner.class)
public class PartnerMoneyTransferTest {

    @Test
    public void aPartnerTransferToAMadBeneficiaryIsSignedWithTheSmsCodeAndDebited() throws Exception {
        AppDriver.signedIn("demo", "123456");
        // The accounts cache is filled after sign-in; the Intent below needs its first account.
        waitUntil(() -> DataManager.getInstance().getAccountsDB() != null && !DataManager.getInstance().getAccountsDB().isEmpty());
        Account account = DataManager.getInstance().getAccountsDB().get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoneyTransferActivity.class).putExtra("ACCOUNT", account);
        // setup() takes the activity through create, start and resume so its views exist.
        MoneyTransferActivity screen = Robolectric.buildActivity(MoneyTransferActivity.class, intent).setup().get();

        // Store-side balance, taken before saving so the debit can be checked exactly.
        BigDecimal before = balance("demo", account.getIdentifiantInterne());
        savePartnerTransfer(screen, "700", "Frais de scolarité");

        BaseSignFragment[] sign = new BaseSignFragment[1];
        // Assigns inside the lambda through the array so the fragment found by the wait can be
        // used afterwards.
        waitUntil(() -> (sign[0] = (BaseSignFragment) screen.getSupportFragmentManager().findFragmentByTag("money_transfer_sign_fragment")) != null);
        assertTrue(AppDriver.shows(sign[0].getView(), "700"));
        assertTrue(AppDriver.shows(sign[0].getView(), "Frais de scolarité"));
        // The transfer id from the save response is the demand's key in the store's map.
        Store.Demand demand = SERVER.store().demands.get(Long.valueOf(sign[0].saveResponse.getIdTransfer()));
        assertEquals("demandeTransfertArgent", demand.controller);
        // compareTo ignores scale, so 700 and 700.00 count as equal where equals would not.
        assertEquals(0, new BigDecimal("700").compareTo(demand.amount));

        tap(sign[0].btnSendSms);
        waitUntil(() -> sign[0].passwordContainer.getVisibility() == View.VISIBLE);
        // The code the store last sent to the customer's phone.
        String code = SERVER.store().lastOtp("0661234567");
        // Any code other than the real one: "000000", or "111111" when "000000" is the real code.
        typeCode(sign[0], "000000".equals(code) ? "111111" : "000000");
        tap(sign[0].signBtn);
        // String.valueOf turns a missing toast into "null", so the wait keeps polling instead of
        // throwing.
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("incorrect"));
        // A refused signature must leave the balance untouched.
        assertEquals(before, balance("demo", account.getIdentifiantInterne()));

        // Clears the wrong digits before the right code is typed.
        sign[0].adriaPasswordField.setPassword("");
        typeCode(sign[0], code);
        tap(sign[0].signBtn);
        waitUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("transaction_sign_success_fragment") != null);
        // Signing marks the demand "Traite" and debits 700: a 5000.00 balance becomes 4300.00.
        assertEquals("Traite", demand.statut);
        assertEquals(before.subtract(new BigDecimal("700")), balance("demo", account.getIdentifiantInterne()));
    }

    @Test
    public void aPartnerTransferFromACardIsSavedAtTheBank() throws Exception {
        AppDriver.signedIn("demo", "123456");
        // The customer's first card of the first contract, turned into the app's Card model.
        Card card = CardOppositionTest.cardOf(SERVER.store().customers.get("demo").contracts.get(0).cards.get(0));
        // Card extras in place of the ACCOUNT extra used in the other test.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoneyTransferActivity.class).putExtra("CARD", card).putExtra("is_card", true);
        MoneyTransferActivity screen = Robolectric.buildActivity(MoneyTransferActivity.class, intent).setup().get();

        savePartnerTransfer(screen, "300", "Loyer");

        BaseSignFragment[] sign = new BaseSignFragment[1];
        waitUntil(() -> (sign[0] = (BaseSignFragment) screen.getSupportFragmentManager().findFragmentByTag("money_transfer_sign_fragment")) != null);
        assertTrue(AppDriver.shows(sign[0].getView(), "300"));
        Store.Demand demand = SERVER.store().demands.get(Long.valueOf(sign[0].saveResponse.getIdTransfer()));
        assertEquals(0, new BigDecimal("300").compareTo(demand.amount));
    }

    /** An immediate Western Union transfer to Fatima Zahra Idrissi with the amount and purpose, saved. */
    private static void savePartnerTransfer(MoneyTransferActivity screen, String amount, String purpose) throws Exception {
        ((CompoundButton) screen.findViewById(R.id.radio_choice_partner)).setChecked(true);
        // Opens a DialogList of partners; choose then picks the Western Union entry.
        tap(screen.findViewById(R.id.txt_partner_name));
        choose(screen.getString(R.string.partner_westernunion));
        assertEquals(screen.getString(R.string.partner_westernunion), ((TextView) screen.findViewById(R.id.txt_partner_name)).getText().toString());

        RecyclerView beneficiaries = screen.findViewById(R.id.recyclerView);
        // The beneficiary list loads after the partner is chosen; exactly one row must match the
        // name.
        waitUntil(() -> rowCount(beneficiaries, "Fatima Zahra Idrissi") == 1);
        tap(rowShowing(beneficiaries, "Fatima Zahra Idrissi"));
        tap(screen.findViewById(R.id.transfers_type_btn));
        // Transfer type immediate, chosen through the same DialogList flow.
        choose(screen.getString(R.string.immediat));
        ((EditText) screen.findViewById(R.id.amount_et)).setText(amount);
        ((EditText) screen.findViewById(R.id.purpose_et)).setText(purpose);
        // Saving sends the form; callers then wait for the sign fragment.
        tap(screen.findViewById(R.id.save_btn));
    }

    /** Checks the row showing the text in the open DialogList, then validates. */
    static void choose(String text) throws Exception {
        // The latest dialog must be a DialogList; the wait gives the preceding tap time to show
        // it.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogList);
        DialogList dialog = (DialogList) ShadowDialog.getLatestDialog();
        // The click target is the row's relative_line view, not the row itself.
        tap(rowShowing(dialog.findViewById(R.id.recyclerView), text).findViewById(R.id.relative_line));
        tap(dialog.findViewById(R.id.txt_validate));
    }
}
