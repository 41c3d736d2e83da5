package adria.com.standardv3.common.services;

import adria.com.standardv3.emvqrcode.generatoremvqrcode.GeneratorEMVQRCodeActivity;
import adria.com.standardv3.emvqrcode.payercommercant.PayerCommercantActivity;
import adria.com.standardv3.emvqrcode.transferemvqrcode.TransferEMVQRCodeActivity;
import adria.com.standardv3.firstconnection.FirstConnectionActivity;
import adria.com.standardv3.firstconnection.enrolementDeMasse.EnrolementDeMasseActivity;
import adria.com.standardv3.firstconnection.enrolementDeMasse.compteRendu.CompteRenduActivity;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.home.MainActivity;
import adria.com.standardv3.login.LoginActivity;
import adria.com.standardv3.models.responses.Account;
import adria.com.standardv3.models.responses.LoginResponse;
import adria.com.standardv3.pdfviewer.PDFViewerActivity;
import adria.com.standardv3.transferorange.save.TransferOrangeActivity;
import adria.com.standardv3.transfertp2p.save.MoneyTransfertP2PActivity;

import android.content.Context;
import android.content.Intent;

import com.ralbelix.qrcode.emvco.PushPaymentBuilder.QRType;

/**
 * Opens the screens that several places of the app lead to. Each goTo starts its Activity from the
 * current activity that AdriaApp tracks (from the application in a new task when there is none),
 * with the extras that the target Activity reads.
 */
public class ActivitySwitcherHelper {

    /**
     * Login, after logout or session expiry: the screens of the ended session are cleared.
     */
    public static void goToLogin() {
        start(intent(LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /**
     * The main screen after login; back does not lead to the login screens again.
     */
    public static void goToMainActivity() {
        start(intent(MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    public static void goToFirstConnectionActivity(String tokenFirstAttempt) {
        start(intent(FirstConnectionActivity.class).putExtra("tokenFirstAttempt", tokenFirstAttempt));
    }

    /**
     * token is the device's Firebase token, which the first connection screen reads as "Token".
     */
    public static void goToFirstConnectionActivity(String tokenFirstAttempt, String token) {
        start(intent(FirstConnectionActivity.class)
                .putExtra("tokenFirstAttempt", tokenFirstAttempt)
                .putExtra("Token", token));
    }

    public static void goToFirstConnectionActivity(String tokenFirstAttempt, boolean isMassEnrolled) {
        start(intent(FirstConnectionActivity.class)
                .putExtra("tokenFirstAttempt", tokenFirstAttempt)
                .putExtra("isMassEnrolled", isMassEnrolled));
    }

    public static void goToCompteRenduActivity(String rib, String tokenFirstAttempt, boolean isMassEnrolled, String telephone) {
        start(intent(CompteRenduActivity.class)
                .putExtra("rib", rib)
                .putExtra("tokenFirstAttempt", tokenFirstAttempt)
                .putExtra("isMassEnrolled", isMassEnrolled)
                .putExtra("telephone", telephone));
    }

    /**
     * The terms and mass-enrolment screen for a login that must accept them first;
     * showMultiTrouble asks for the full form with the identity documents (the Covid case).
     */
    public static void goToTermsAndConditions(LoginResponse loginResponse, boolean showMultiTrouble) {
        start(intent(EnrolementDeMasseActivity.class)
                .putExtra("loginResponse", loginResponse)
                .putExtra("tokenFirstAttempt", loginResponse.getTokenFirstAttempt())
                .putExtra("isCovid", showMultiTrouble));
    }

    public static void goToPDFViewerActivity(byte[] pdf, String fileName) {
        start(intent(PDFViewerActivity.class)
                .putExtra("RIB_BYTES", pdf)
                .putExtra("FILE_NAME", fileName));
    }

    public static void goToGenerateQRCode(Account account) {
        start(intent(GeneratorEMVQRCodeActivity.class)
                .putExtra("ACCOUNT", account)
                .putExtra("qr-type", QRType.TRANSFER));
    }

    public static void goToGenerateQRMerchant(Account account) {
        start(intent(GeneratorEMVQRCodeActivity.class)
                .putExtra("ACCOUNT", account)
                .putExtra("qr-type", QRType.PAYMENT));
    }

    public static void goToPayerCommercant(Account account) {
        start(intent(PayerCommercantActivity.class).putExtra("ACCOUNT", account));
    }

    public static void goToScanQRCode(Account account) {
        start(intent(TransferEMVQRCodeActivity.class).putExtra("ACCOUNT", account));
    }

    public static void goToTransferP2P(Account account) {
        start(intent(MoneyTransfertP2PActivity.class).putExtra("ACCOUNT", account));
    }

    public static void goToTrasferOrangeActivity(Account account) {
        start(intent(TransferOrangeActivity.class).putExtra("ACCOUNT", account));
    }

    private static Context context() {
        Context current = AdriaApp.getInstance().getCurrentActivity();
        return current != null ? current : AdriaApp.getInstance();
    }

    private static Intent intent(Class<?> target) {
        return new Intent(context(), target);
    }

    private static void start(Intent intent) {
        Context context = context();
        if (AdriaApp.getInstance().getCurrentActivity() == null)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
