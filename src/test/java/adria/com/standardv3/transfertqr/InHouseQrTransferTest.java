package adria.com.standardv3.transfertqr;

import adria.com.standardv3.AppDriver;
import adria.com.standardv3.R;
import adria.com.standardv3.common.sign.SignSuccessFragment;
import adria.com.standardv3.common.utils.DataManager;
import adria.com.standardv3.models.AccountCodeQR;
import adria.com.standardv3.models.responses.Account;
import adria.com.standardv3.transfertqr.adriaqrcode.QrCodeAdriaActivity;
import adria.com.standardv3.transfertqr.sign.SignTransferFragment;
import adria.com.standardv3.transfertqr.virementqr.VirementQRActivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.client.android.Intents;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.math.BigDecimal;
import java.util.Collections;

import static adria.com.standardv3.AppDriver.waitUntil;
import static adria.com.standardv3.emvqrcode.transferemvqrcode.SendMoneyByQRTest.balance;
import static adria.com.standardv3.tasks.list.TasksTest.latest;
import static adria.com.standardv3.tasks.list.TasksTest.signBySms;
import static adria.com.standardv3.tasks.list.TasksTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The in-house ("Adria") QR: Salma generates a QR to receive 250 on her account,
 * demo scans it, sends the transfer and signs it with the SMS code; and the other way round, a QR
 * without amount paid with the amount the payer types. Nothing in the app opens these screens (only
 * the unused dialogs QrTypeDialog, DialogCashIn, QRScanDialog and DialogCashOut do), so each is
 * started by Intent with the signed-in customer's account, as those dialogs would.
 */
@RunWith(RobolectricTestRunner.class)
public class InHouseQrTransferTest {

    @Test
    public void aQrGeneratedToReceiveIsScannedAndPaid() throws Exception {
        AppDriver.signedIn("salma", "246810");
        QrCodeAdriaActivity receive = open(QrCodeAdriaActivity.class);
        tap(receive.findViewById(R.id.radio_oui));
        EditText amount = receive.findViewById(R.id.edit_montant);
        amount.requestFocus();
        shadowOf(receive).setCurrentFocus(amount); // the field the user typed in (Robolectric keeps its own)
        amount.setText("250");
        tap(receive.findViewById(R.id.btn_generate_qr));
        ImageView image = receive.findViewById(R.id.image_scanned);
        assertEquals(View.VISIBLE, receive.findViewById(R.id.rel_image).getVisibility());
        String payload = decode(((BitmapDrawable) image.getDrawable()).getBitmap());
        assertEquals(Long.valueOf(250), AccountCodeQR.fromJson(payload).getMontant());

        AppDriver.signedIn("demo", "123456");
        BigDecimal demoBefore = balance("demo", "004471230543325588");
        BigDecimal salmaBefore = balance("salma", null);
        VirementQRActivity pay = open(VirementQRActivity.class);
        tap(pay.findViewById(R.id.image_scan));
        scan(pay, payload);
        assertTrue(AppDriver.shows(pay.findViewById(R.id.linear_info), "004471230461175908"));
        tap(pay.findViewById(R.id.txt_transfert));
        signBySms(pay.getSupportFragmentManager(), "0661234567");
        waitUntil(() -> pay.getSupportFragmentManager().findFragmentByTag("transaction_sign_success_fragment") instanceof SignSuccessFragment);

        assertEquals("Traite", latest("demo", "VBF").statut);
        assertEquals(demoBefore.subtract(new BigDecimal("250")), balance("demo", "004471230543325588"));
        assertEquals(salmaBefore.add(new BigDecimal("250")), balance("salma", null));
    }

    @Test
    public void aQrWithoutAmountIsPaidWithTheAmountTypedToACustomerWhoIsNoBeneficiary() throws Exception {
        AppDriver.signedIn("demo", "123456");
        QrCodeAdriaActivity receive = open(QrCodeAdriaActivity.class); // "Non" (no amount) is checked
        shadowOf(receive).setCurrentFocus(receive.findViewById(R.id.btn_generate_qr));
        tap(receive.findViewById(R.id.btn_generate_qr));
        String payload = decode(((BitmapDrawable) ((ImageView) receive.findViewById(R.id.image_scanned)).getDrawable()).getBitmap());

        AppDriver.signedIn("salma", "246810");
        BigDecimal demoBefore = balance("demo", "004471230543325588");
        BigDecimal salmaBefore = balance("salma", null);
        VirementQRActivity pay = open(VirementQRActivity.class);
        tap(pay.findViewById(R.id.image_scan));
        scan(pay, payload);
        tap(pay.findViewById(R.id.img_edit));
        ((EditText) pay.findViewById(R.id.edit_montant)).setText("300");
        tap(pay.findViewById(R.id.txt_transfert));
        SignTransferFragment sign = (SignTransferFragment) signBySms(pay.getSupportFragmentManager(), "0662345678");
        assertEquals("300", sign.amountV.getText().toString());
        waitUntil(() -> pay.getSupportFragmentManager().findFragmentByTag("transaction_sign_success_fragment") instanceof SignSuccessFragment);

        assertEquals(salmaBefore.subtract(new BigDecimal("300")), balance("salma", null));
        assertEquals(demoBefore.add(new BigDecimal("300")), balance("demo", "004471230543325588"));
    }

    /** Starts the screen with the signed-in customer's first account, as the dialogs that name it do. */
    static <T extends Activity> T open(Class<T> screen) throws Exception {
        waitUntil(() -> DataManager.getInstance().getAccountsDB() != null && !DataManager.getInstance().getAccountsDB().isEmpty());
        Account account = DataManager.getInstance().getAccountsDB().get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("ACCOUNT", account);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Reads the QR image back as a phone's camera would (the reader is told it sees the bare code). */
    static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText();
    }

    /** Answers the zxing scanner the screen started with the payload it read. */
    static void scan(Activity screen, String payload) {
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("the scanner was not started", started);
        Intent data = new Intent(Intents.Scan.ACTION).putExtra(Intents.Scan.RESULT, payload);
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, data);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
