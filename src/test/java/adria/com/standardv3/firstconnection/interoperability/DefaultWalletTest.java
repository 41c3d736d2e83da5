/*
 * Drives the dashboard's default-wallet switch and the sign-in prompt end to end against the bank
 * store behind AppDriver.SERVER, checking both the screens and the customer's defaultWallet value
 * in the store. The static helpers build on each other: tap idles the main looper before each
 * click, shown polls for the dialog a tap opened, and undo and askCode combine the two into the
 * two switch flows. Each test changes a customer's defaultWallet and puts back "01" in finally,
 * even when an assertion fails.
 */
package adria.com.standardv3.firstconnection.interoperability;

import adria.com.standardv3.AppDriver;
import adria.com.standardv3.R;
import adria.com.standardv3.common.dialogs.PopupInfos;
import adria.com.standardv3.common.ui.DashboardAccountView;
import adria.com.standardv3.dashboard.newDashboard.DashboardTest;
import adria.com.standardv3.home.MainActivity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import bankserver.Store;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Make this wallet the default receiving wallet (interoperability), or undo it. */
@RunWith(RobolectricTestRunner.class)
public class DefaultWalletTest {

    /** The showing dialog of this type (the newest one). */
    static <T extends Dialog> T shown(Class<T> type) throws Exception {
        // One-element array so the lambda, which can only capture effectively final locals, can
        // hand the match out; the loop keeps overwriting it, so the last showing dialog of the
        // type in the list wins.
        Object[] found = new Object[1];
        AppDriver.waitUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (type.isInstance(d) && d.isShowing()) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** Taps like a user: after the previous tap is done (ButterKnife ignores taps until the looper runs). */
    static void tap(View view) {
        // Runs queued main-looper work first, so the effects of the previous tap are done before
        // this click is delivered.
        shadowOf(getMainLooper()).idle();
        view.performClick();
    }

    static void typeCode(List<EditText> boxes, String code) {
        // Each box gets the character at its own index: with 6 boxes and "482913", box 0 gets "4"
        // and box 5 gets "3". The code must be at least as long as the list or substring throws;
        // extra characters are ignored.
        for (int i = 0; i < boxes.size(); i++) {
            boxes.get(i).setText(code.substring(i, i + 1));
        }
    }

    /** Taps the page's switch of a default wallet, confirms the undo, and waits for its success screen. */
    static UndoInteroDialog undo(DashboardAccountView page) throws Exception {
        tap(page.findViewById(R.id.btnSwitchDefWallet));
        UndoInteroDialog undo = shown(UndoInteroDialog.class);
        tap(undo.findViewById(R.id.btnContinue));
        // The undo only counts as finished once the success view is visible; callers check the
        // store only after this returns.
        AppDriver.waitUntil(() -> undo.viewSuccessDefaultWallet.getVisibility() == View.VISIBLE);
        return undo;
    }

    /** Taps the page's switch of a wallet that is not the default, says yes, and waits until the SMS code is asked. */
    static InteroperabilityDialog askCode(DashboardAccountView page) throws Exception {
        tap(page.findViewById(R.id.btnSwitchDefWallet));
        InteroperabilityDialog dialog = shown(InteroperabilityDialog.class);
        tap(dialog.btnYesDefaultWallet);
        // A non-null registerDefWalletRS means the register call has answered, so a code is ready
        // to be read from the store.
        AppDriver.waitUntil(() -> dialog.registerDefWalletRS != null);
        return dialog;
    }

    @Test
    public void theDashboardUndoesTheDefaultWalletThenSetsItAgainWithTheSmsCode() throws Exception {
        Store.Customer demo = AppDriver.SERVER.store().customers.get("demo");
        try {
            MainActivity main = AppDriver.signedIn("demo", "123456");
            DashboardAccountView page = DashboardTest.page(main, demo.accounts().get(0).identifiantInterne);
            // Precondition: demo starts as the default wallet, so the switch must be checked
            // before undoing.
            AppDriver.waitUntil(() -> page.switchDefWallet.isChecked());

            UndoInteroDialog undo = undo(page);
            // After the undo the store holds "00" for the customer.
            assertEquals("00", demo.defaultWallet);
            tap(undo.findViewById(R.id.btnOkSuccessDefaultWallet));
            assertFalse(page.switchDefWallet.isChecked());

            // A wrong SMS code is refused and changes nothing.
            InteroperabilityDialog wrong = askCode(page);
            assertEquals(View.VISIBLE, wrong.viewCodeSecret.getVisibility());
            // The code the store last issued for the customer's phone, from which a wrong one is
            // derived.
            String code = AppDriver.SERVER.store().lastOtp(demo.phone);
            // Builds a code that differs only in its first digit, incremented modulo 10: "482913"
            // becomes "582913" and "982913" becomes "082913".
            typeCode(wrong.secretCodeEditTexts, (char) ('0' + (code.charAt(0) - '0' + 1) % 10) + code.substring(1));
            tap(wrong.btnSendCodeSecret);
            // A refused code closes the dialog, so the wait is on it no longer showing.
            AppDriver.waitUntil(() -> !wrong.isShowing());
            assertEquals(main.getString(R.string.message_error_default_wallet), ShadowToast.getTextOfLatestToast());
            assertEquals("00", demo.defaultWallet);
            assertFalse(page.switchDefWallet.isChecked());

            InteroperabilityDialog dialog = askCode(page);
            typeCode(dialog.secretCodeEditTexts, AppDriver.SERVER.store().lastOtp(demo.phone));
            tap(dialog.btnSendCodeSecret);
            AppDriver.waitUntil(() -> dialog.viewSuccessDefaultWallet.getVisibility() == View.VISIBLE);
            // Setting the wallet again stores "01".
            assertEquals("01", demo.defaultWallet);
            tap(dialog.btnOkSuccessDefaultWallet);
            assertTrue(page.switchDefWallet.isChecked());
        } finally {
            // Puts back the state the first wait relies on, whatever point the test stopped at.
            demo.defaultWallet = "01";
        }
    }

    @Test
    public void closingTheUndoneScreenWithBackIsReportedAndAnEmptyCodeLeavesNoSpinner() throws Exception {
        Store.Customer demo = AppDriver.SERVER.store().customers.get("demo");
        try {
            MainActivity main = AppDriver.signedIn("demo", "123456");
            DashboardAccountView page = DashboardTest.page(main, demo.accounts().get(0).identifiantInterne);
            AppDriver.waitUntil(() -> page.switchDefWallet.isChecked());
            UndoInteroDialog undo = undo(page);
            // Back instead of the OK button on the success screen must still leave the switch
            // unchecked.
            undo.onBackPressed();
            shadowOf(getMainLooper()).idle();
            assertFalse(page.switchDefWallet.isChecked());

            InteroperabilityDialog dialog = askCode(page);
            // Sending with no digits typed shows the required-fields toast and must not leave the
            // progress dialog showing.
            tap(dialog.btnSendCodeSecret);
            assertEquals(main.getString(R.string.tous_les_champs_obligatoires), ShadowToast.getTextOfLatestToast());
            assertFalse(dialog.progressDialog.isShowing());
        } finally {
            demo.defaultWallet = "01";
        }
    }

    @Test
    public void aWalletThatIsNotTheDefaultIsAskedForTheCodeAtSignInAndTheMenuThenSaysItIsTheDefault() throws Exception {
        Store.Customer salma = AppDriver.SERVER.store().customers.get("salma");
        // Set before signing in, so the sign-in itself opens InteroperabilitySwitchDialog instead
        // of waiting for a tap on the switch.
        salma.defaultWallet = "00";
        try {
            MainActivity main = AppDriver.signedIn("salma", "246810");
            InteroperabilitySwitchDialog dialog = shown(InteroperabilitySwitchDialog.class);
            AppDriver.waitUntil(() -> dialog.registerDefWalletRS != null);
            assertEquals(View.VISIBLE, dialog.viewCodeSecret.getVisibility());
            typeCode(dialog.secretCodeEditTexts, AppDriver.SERVER.store().lastOtp(salma.phone));
            tap(dialog.btnSendCodeSecret);
            AppDriver.waitUntil(() -> dialog.viewSuccessDefaultWallet.getVisibility() == View.VISIBLE);
            assertEquals("01", salma.defaultWallet);
            tap(dialog.btnOkSuccessDefaultWallet);
            assertFalse(dialog.isShowing());

            // Once the wallet is set, the drawer entry answers with a PopupInfos saying it already
            // is the default.
            tap(main.findViewById(R.id.adria_drawer_menu_wallet_par_defaut));
            PopupInfos popup = shown(PopupInfos.class);
            assertEquals(main.getString(R.string.defini_deja_par_par_defaut), popup.txtMsg.getText().toString());
        } finally {
            salma.defaultWallet = "01";
        }
    }
}
