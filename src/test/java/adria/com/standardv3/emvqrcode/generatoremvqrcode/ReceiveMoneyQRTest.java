/*
 * Generates receive QR codes on GeneratorEMVQRCodeActivity and reads them back from the screen.
 * decode turns the shown bitmap into text with a ZXing QR reader and parses it as EMV push-payment
 * data. phone then recovers the payee phone from the reference field, calling the bank's decrypt
 * service when the format asks for it. One test covers a customer QR with amount and purpose, and
 * the other a merchant payment QR with shop name, city and category code. Phones on both sides go
 * through normalizedPhone so they are compared in the same form.
 */
package adria.com.standardv3.emvqrcode.generatoremvqrcode;

import adria.com.standardv3.AppDriver;
import adria.com.standardv3.R;
import adria.com.standardv3.home.MainActivity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ralbelix.qrcode.emvco.PushPaymentBuilder;
import com.ralbelix.qrcode.emvco.data.PushPaymentDataEMV;
import com.ralbelix.qrcode.emvco.parser.ParserEMV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import static adria.com.standardv3.emvqrcode.transferemvqrcode.SendMoneyByQRTest.bank;
import static adria.com.standardv3.emvqrcode.transferemvqrcode.SendMoneyByQRTest.tap;
import static adria.com.standardv3.emvqrcode.transferemvqrcode.SendMoneyByQRTest.tapCell;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** "Recevoir" draws a QR code that carries the customer's own phone (and amount, purpose or shop). */
@RunWith(RobolectricTestRunner.class)
public class ReceiveMoneyQRTest {

    @Test
    public void aCustomerGetsAQrOfHisPhoneAmountAndPurpose() throws Exception {
        MainActivity main = AppDriver.signedIn("demo", "123456");
        tapCell(main, main.getString(R.string.recevoir));
        GeneratorEMVQRCodeActivity screen = AppDriver.next(GeneratorEMVQRCodeActivity.class);
        GeneratorEMVQRCodeFragment form = (GeneratorEMVQRCodeFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content);
        // Amount and purpose typed here must both come back out of the decoded payload.
        form.editMontant.setText("120");
        form.editMotif.setText("Cadeau");
        tap(form.btn_generate_qr);

        assertEquals(View.VISIBLE, form.relativeImage.getVisibility());
        assertTrue(AppDriver.shows(form.relativeImage, "Cadeau"));
        PushPaymentDataEMV qr = decode(form);
        // The customer QR must carry operation type "0", while the merchant QR below accepts a
        // different set.
        assertEquals("0", qr.getUnreservedTemplate01Data().getTYPE_OPERATION());
        assertEquals(PushPaymentBuilder.normalizedPhone("0661234567"), phone(qr));
        assertEquals(120.0, qr.getTransactionAmount(), 0.001);
        assertEquals("Cadeau", qr.getAdditionalData().getPurpose());
    }

    @Test
    public void aMerchantGetsAPaymentQrOfHisShop() throws Exception {
        MainActivity main = AppDriver.signedIn("commercant", "135790");
        tapCell(main, main.getString(R.string.recevoir_paiement));
        GeneratorEMVQRCodeActivity screen = AppDriver.next(GeneratorEMVQRCodeActivity.class);
        GeneratorEMVQRCodeFragment form = (GeneratorEMVQRCodeFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content);
        // The radio_non choice is made before generating; the assertions below then expect the
        // shop's name, city and category code in the payload.
        screen.findViewById(R.id.radio_non).performClick();
        tap(form.btn_generate_qr);

        PushPaymentDataEMV qr = decode(form);
        // The regex [13] accepts exactly the single characters 1 or 3 as the operation type.
        assertTrue(qr.getUnreservedTemplate01Data().getTYPE_OPERATION().matches("[13]"));
        assertEquals(PushPaymentBuilder.normalizedPhone("0663456789"), phone(qr));
        assertEquals("Tazi Market", qr.getMerchantName());
        assertEquals("Marrakech", qr.getMerchantCity());
        assertEquals("5411", qr.getMerchantCategoryCode());
    }

    /** Reads the QR image the screen shows back into its EMV payload. */
    private static PushPaymentDataEMV decode(GeneratorEMVQRCodeFragment form) throws Exception {
        // Assumes the image view holds a BitmapDrawable; any other drawable makes the cast fail.
        Bitmap bitmap = ((BitmapDrawable) form.imageScanned.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Copies every pixel row by row, with stride equal to the width, into the array the
        // luminance source reads.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        // Parses without tag validation, then validate() runs the checks separately, so an invalid
        // payload fails the test here.
        PushPaymentDataEMV data = ParserEMV.parseWithoutTagValidation(text);
        data.validate();
        return data;
    }

    /** The payee phone as the bank reads it: plain Base64 (format 0) or the bank's AES cipher (format 1). */
    private static String phone(PushPaymentDataEMV qr) throws Exception {
        String reference = qr.getMerchantAccountInformationTemplate01Data().getREFFERENCE_ENTITE_PAYEE();
        // Any format value other than "1", null included, takes the Base64 branch; the MIME
        // decoder tolerates line breaks in the reference.
        String plain = "1".equals(qr.getMerchantAccountInformationTemplate01Data().getFORMAT_DE_CHIFFEREMENT())
                ? bank("security/decrypt", "strToDecrypt", reference).getAsJsonObject("decryptedString").get("data").getAsString()
                : new String(Base64.getMimeDecoder().decode(reference), StandardCharsets.UTF_8);
        return PushPaymentBuilder.normalizedPhone(plain);
    }
}
