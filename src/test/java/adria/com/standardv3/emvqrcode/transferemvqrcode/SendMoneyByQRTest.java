/*
 * Tests sending money by scanning another customer's EMV transfer QR, and holds helpers that the
 * other QR tests reuse. tapCell finds and taps a cell on the first dashboard page, and tap clicks
 * and drains the main looper. scan answers the scanner activity the app launched for result with a
 * built payload. signWithSms opens the signature dialog, types the code the server store last
 * sent, and waits for the success fragment. balance reads balances straight from the server store,
 * and bank calls the server's HTTP services.
 */
package adria.com.standardv3.emvqrcode.transferemvqrcode;

import adria.com.standardv3.AppDriver;
import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseSignFragment;
import adria.com.standardv3.common.ui.AdriaMenuDashView;
import adria.com.standardv3.common.ui.DashboardAccountView;
import adria.com.standardv3.home.MainActivity;
import adria.com.standardv3.models.responses.Account;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.ralbelix.qrcode.emvco.PushPaymentBuilder;
import com.ralbelix.qrcode.scan.QREMVCaptureActivity;
import com.ralbelix.qrcode.scan.QREMVCaptureManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import bankserver.Store;

import static adria.com.standardv3.AppDriver.SERVER;
import static adria.com.standardv3.AppDriver.find;
import static adria.com.standardv3.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** "Envoyer" on the dashboard, scan another customer's EMV transfer QR, sign with the SMS code. */
@RunWith(RobolectricTestRunner.class)
public class SendMoneyByQRTest {

    @Test
    public void scanningSalmasQrAndSigningMovesTheMoney() throws Exception {
        MainActivity main = AppDriver.signedIn("demo", "123456");
        // The first dashboard page's account is the one debited, so its number is used for the
        // before and after balance.
        Account account = tapCell(main, main.getString(R.string.envoyer));
        TransferEMVQRCodeActivity screen = AppDriver.next(TransferEMVQRCodeActivity.class);
        BigDecimal demoBefore = balance("demo", account.getIdentifiantInterne());
        // The recipient's balance is read from its first account, since no number is given.
        BigDecimal salmaBefore = balance("salma", null);

        // Both scan buttons are tapped; scan() below then requires the capture activity to have
        // been started for result.
        tap(screen.findViewById(R.id.image_scan));
        tap(screen.findViewById(R.id.image_scan_));
        // A dynamic transfer QR with amount 250, a purpose and the phone in plain (NON) form.
        String qr = new PushPaymentBuilder().withQRType(PushPaymentBuilder.QRType.TRANSFER)
                .withQREncryptionFormat(PushPaymentBuilder.QREncryptionFormat.NON).setPhone("0662345678")
                .withDynamicQR().setAmount(250).setPurpose("Loyer").generateQRCodeString();
        scan(screen, qr);
        // The result panel prints the amount as the double 250.0.
        assertTrue(AppDriver.shows(screen.findViewById(R.id.scan_qr_code_result), "250.0"));

        tap(screen.findViewById(R.id.txt_transfert_1));
        signWithSms(screen, "0661234567");

        assertEquals(demoBefore.subtract(new BigDecimal("250")), balance("demo", account.getIdentifiantInterne()));
        assertEquals(salmaBefore.add(new BigDecimal("250")), balance("salma", null));
    }

    @Test
    public void aRejectedRescanKeepsTheScannedTransfer() throws Exception {
        MainActivity main = AppDriver.signedIn("demo", "123456");
        TransferEMVQRCodeActivity screen = openScanner(main);
        BigDecimal salmaBefore = balance("salma", null);
        scan(screen, new PushPaymentBuilder().withQRType(PushPaymentBuilder.QRType.TRANSFER)
                .withQREncryptionFormat(PushPaymentBuilder.QREncryptionFormat.NON).setPhone("0662345678")
                .withDynamicQR().setAmount(250).setPurpose("Loyer").generateQRCodeString());
        // image_reload starts a new scan; the payment QR fed next is not a transfer, so the screen
        // keeps the first scan and the signed transfer still pays 250 to the first recipient.
        tap(screen.findViewById(R.id.image_reload));
        scan(screen, new PushPaymentBuilder().withQRType(PushPaymentBuilder.QRType.PAYMENT)
                .withQREncryptionFormat(PushPaymentBuilder.QREncryptionFormat.NON).setPhone("0663456789").withStaticQR()
                .setMerchantName("Tazi Market").setMerchantCity("Marrakech").setMcc("5411").generateQRCodeString());

        tap(screen.findViewById(R.id.txt_transfert_1));
        signWithSms(screen, "0661234567");
        assertEquals(salmaBefore.add(new BigDecimal("250")), balance("salma", null));
    }

    @Test
    public void aClearedQrAmountIsRefusedOnSave() throws Exception {
        MainActivity main = AppDriver.signedIn("demo", "123456");
        TransferEMVQRCodeActivity screen = openScanner(main);
        scan(screen, new PushPaymentBuilder().withQRType(PushPaymentBuilder.QRType.TRANSFER)
                .withQREncryptionFormat(PushPaymentBuilder.QREncryptionFormat.NON).setPhone("0662345678")
                .withDynamicQR().setAmount(250).setPurpose("Loyer").generateQRCodeString());
        TransferEMVQRCodeFragment send = (TransferEMVQRCodeFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content);

        tap(screen.findViewById(R.id.img_edit));
        // The amount is cleared after img_edit makes it editable; saving must then put the regex
        // error on the field instead of going on.
        send.editMontant1.setText("");
        tap(send.txtTransfert);

        // String.valueOf turns a null error into "null", so a missing error fails the equality
        // instead of throwing NullPointerException.
        assertEquals(main.getString(R.string.invalid_amount_regex), String.valueOf(send.editMontant1.getError()));
    }

    @Test
    public void theQrSaveStaysOffUntilThePhoneIsDecrypted() throws Exception {
        MainActivity main = AppDriver.signedIn("demo", "123456");
        TransferEMVQRCodeActivity screen = openScanner(main);
        // A phone ciphered under another key: the bank cannot decrypt it.
        scan(screen, new PushPaymentBuilder().withQRType(PushPaymentBuilder.QRType.TRANSFER).setPhone("0662345678")
                .withQREncryptionFormat(PushPaymentBuilder.QREncryptionFormat.AES).setEncryptedPhone("AAAA").setAesKeyIndex("1")
                .withDynamicQR().setAmount(250).setPurpose("Loyer").generateQRCodeString());
        // Polls the whole window until the unreadable-QR message appears; only then is the save
        // button checked.
        waitUntil(() -> AppDriver.shows(screen.getWindow().getDecorView(), "Code QR illisible."));

        assertFalse(screen.findViewById(R.id.txt_transfert_1).isEnabled());
    }

    @Test
    public void aMerchantsPaymentQrIsRefusedForATransfer() throws Exception {
        MainActivity main = AppDriver.signedIn("demo", "123456");
        TransferEMVQRCodeActivity screen = openScanner(main);
        scan(screen, new PushPaymentBuilder().withQRType(PushPaymentBuilder.QRType.PAYMENT)
                .withQREncryptionFormat(PushPaymentBuilder.QREncryptionFormat.NON).setPhone("0663456789").withStaticQR()
                .setMerchantName("Tazi Market").setMerchantCity("Marrakech").setMcc("5411").generateQRCodeString());

        assertTrue(AppDriver.shows(screen.getWindow().getDecorView(), main.getString(R.string.format_qr_code_invalid)));
        // The result panel stays gone, so nothing from the refused QR is displayed.
        assertEquals(View.GONE, screen.findViewById(R.id.scan_qr_code_result).getVisibility());

        // Five idle minutes: this screen, not only the home screen under it, tells the session expired.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(5));
        boolean told = false;
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            Context c = d.getContext();
            while (c instanceof ContextWrapper && c != screen) c = ((ContextWrapper) c).getBaseContext();
            // The |= keeps told true once any dialog owned by this screen shows the
            // expired-session text.
            told |= c == screen && AppDriver.shows(d.getWindow().getDecorView(), main.getString(R.string.message_session_expired));
        }
        assertTrue(told);
    }

    /** "Envoyer" on the dashboard, then the scan buttons: the transfer screen waiting for its QR. */
    private static TransferEMVQRCodeActivity openScanner(MainActivity main) throws Exception {
        tapCell(main, main.getString(R.string.envoyer));
        TransferEMVQRCodeActivity screen = AppDriver.next(TransferEMVQRCodeActivity.class);
        tap(screen.findViewById(R.id.image_scan));
        tap(screen.findViewById(R.id.image_scan_));
        return screen;
    }

    /** Taps the cell of the first account page's grid that shows the title; gives that page's account. */
    public static Account tapCell(MainActivity main, String title) throws Exception {
        DashboardAccountView page = firstPage(main);
        // Builds each cell through the adapter rather than reading grid children, so every
        // position is checked even before layout.
        for (int i = 0; i < page.gridView.getAdapter().getCount(); i++) {
            AdriaMenuDashView cell = (AdriaMenuDashView) page.gridView.getAdapter().getView(i, null, page.gridView);
            if (cell.txtView.getText().toString().equals(title)) {
                tap(cell);
                // Returns the page's account so callers know which account the opened screen works
                // on.
                return page.account;
            }
        }
        throw new AssertionError("no cell " + title);
    }

    /** The dashboard's first account page, once its grid is built. */
    public static DashboardAccountView firstPage(MainActivity main) throws Exception {
        DashboardAccountView[] page = new DashboardAccountView[1];
        // Assigns inside the condition to keep the found page; it must also have its grid adapter,
        // which tapCell reads.
        waitUntil(() -> (page[0] = find(main.findViewById(R.id.main_content), DashboardAccountView.class)) != null
                && page[0].gridView.getAdapter() != null);
        return page[0];
    }

    /** A tap, then the posted work it leaves (ButterKnife takes one click per frame). */
    public static void tap(View view) {
        // Fails if the view has no click handler, as performClick then returns false; the idle
        // runs whatever the click posted.
        assertTrue(view.performClick());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Answers the scanner the app started, as QREMVCaptureActivity does once it has read the payload. */
    public static void scan(Activity screen, String payload) {
        // Pops started-for-result intents until the capture activity's, skipping any other
        // launches recorded before it.
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        while (started != null && !started.intent.getComponent().getClassName().equals(QREMVCaptureActivity.class.getName())) {
            started = shadowOf(screen).getNextStartedActivityForResult();
        }
        assertNotNull("the scanner was not started", started);
        assertEquals(QREMVCaptureActivity.class.getName(), started.intent.getComponent().getClassName());
        // Creates the capture activity from the app's own intent and has its capture manager
        // return the payload as a QR result.
        QREMVCaptureActivity capture = Robolectric.buildActivity(QREMVCaptureActivity.class, started.intent).create().get();
        ((QREMVCaptureManager) capture.captureManager).returnResult(
                new BarcodeResult(new Result(payload, null, null, BarcodeFormat.QR_CODE), null));
        Intent data = shadowOf(capture).getResultIntent();
        // Delivers the capture's result code and intent back to the screen, then drains the looper
        // so its result handling completes.
        shadowOf(screen).receiveResult(started.intent, shadowOf(capture).getResultCode(), data);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Asks for the SMS, types the code the server sent to the phone, signs and waits for the success dialog. */
    public static void signWithSms(FragmentActivity screen, String phone) throws Exception {
        BaseSignFragment sign = askSms(screen);
        // The code is read after askSms because the SMS is only requested when that helper taps
        // the sign button.
        String code = SERVER.store().lastOtp(phone);
        assertNotNull(code);
        typeAndSign(sign, code);
        // Waits for the success fragment by tag, then requires its class to be
        // SignSuccessEditFragment by simple name.
        waitUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("transaction_sign_success_fragment") != null);
        DialogFragment done = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("transaction_sign_success_fragment");
        assertEquals("SignSuccessEditFragment", done.getClass().getSimpleName());
    }

    /** On the signature dialog the save opened, taps "demand SMS" and waits for the code entry. */
    public static BaseSignFragment askSms(FragmentActivity screen) throws Exception {
        BaseSignFragment[] sign = new BaseSignFragment[1];
        // Waits until the sign fragment is attached under its tag and has its view, since signBtn
        // lives in that view.
        waitUntil(() -> (sign[0] = (BaseSignFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("transaction_sign_fragment")) != null && sign[0].getView() != null);
        tap(sign[0].signBtn);
        // The password container becoming visible marks that the SMS was requested and digits can
        // be typed.
        waitUntil(() -> sign[0].passwordContainer.getVisibility() == View.VISIBLE);
        return sign[0];
    }

    /** Types the code on the dialog's digit keyboard and taps "Signer". */
    public static void typeAndSign(BaseSignFragment sign, String code) {
        for (char digit : code.toCharArray()) {
            // Each digit is matched to the key labelled with it; a digit with no matching key is
            // skipped silently.
            for (Button key : sign.adriaKeyboard.keys) {
                if (key.getText().toString().equals(String.valueOf(digit))) {
                    key.performClick();
                    // Advances the clock a second after each key so each press lands in its own
                    // frame.
                    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
                    break;
                }
            }
        }
        tap(sign.signBtn);
    }

    /** A GET of one of the bank's public services (security/encrypt, security/decrypt), as JSON. */
    public static com.google.gson.JsonObject bank(String service, String param, String value) throws Exception {
        // Only the value is URL-encoded, so a Base64 cipher containing + or / survives the query;
        // service and param are appended as given.
        java.net.URL url = new java.net.URL(SERVER.baseUrl() + service + "?" + param + "=" + java.net.URLEncoder.encode(value, "UTF-8"));
        try (java.io.InputStream in = url.openStream()) {
            // The reply is read as UTF-8 and must be a JSON object, otherwise getAsJsonObject
            // throws.
            return new com.google.gson.JsonParser().parse(new java.io.InputStreamReader(in, "UTF-8")).getAsJsonObject();
        }
    }

    /** The server's balance of the customer's account (the first one when no number is given). */
    public static BigDecimal balance(String login, String number) {
        for (Store.Account a : SERVER.store().customers.get(login).accounts()) {
            // A null number takes the first account; otherwise either the internal number or the
            // id may match, and no match throws AssertionError.
            if (number == null || number.equals(a.identifiantInterne) || number.equals(a.id)) {
                return a.balance;
            }
        }
        throw new AssertionError("no account " + number);
    }
}
