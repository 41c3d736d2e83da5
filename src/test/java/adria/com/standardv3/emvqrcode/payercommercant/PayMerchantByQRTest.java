/*
 * Pays a merchant by scanning a static payment QR whose phone is ciphered by the bank's own
 * encrypt service, so the app has to decrypt it. Because the QR carries no amount, the test types
 * one before signing. It reuses SendMoneyByQRTest's helpers to tap, feed the scan result and sign
 * by SMS. It then compares both customers' server balances before and after the payment.
 */
package adria.com.standardv3.emvqrcode.payercommercant;

import adria.com.standardv3.AppDriver;
import adria.com.standardv3.R;
import adria.com.standardv3.home.MainActivity;
import adria.com.standardv3.models.responses.Account;

import com.ralbelix.qrcode.emvco.PushPaymentBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import static adria.com.standardv3.AppDriver.waitUntil;
import static adria.com.standardv3.emvqrcode.transferemvqrcode.SendMoneyByQRTest.balance;
import static adria.com.standardv3.emvqrcode.transferemvqrcode.SendMoneyByQRTest.bank;
import static adria.com.standardv3.emvqrcode.transferemvqrcode.SendMoneyByQRTest.scan;
import static adria.com.standardv3.emvqrcode.transferemvqrcode.SendMoneyByQRTest.signWithSms;
import static adria.com.standardv3.emvqrcode.transferemvqrcode.SendMoneyByQRTest.tap;
import static adria.com.standardv3.emvqrcode.transferemvqrcode.SendMoneyByQRTest.tapCell;
import static org.junit.Assert.assertEquals;

/** "Payer un commerçant", scan the shop's static payment QR, type the amount, sign; the merchant is paid. */
@RunWith(RobolectricTestRunner.class)
public class PayMerchantByQRTest {

    @Test
    public void scanningTheShopsQrAndSigningPaysTheMerchant() throws Exception {
        MainActivity main = AppDriver.signedIn("demo", "123456");
        Account account = tapCell(main, main.getString(R.string.pay_commercant));
        PayerCommercantActivity screen = AppDriver.next(PayerCommercantActivity.class);
        // Balances are read from the server store before any payment; for the merchant, a null
        // number means its first account.
        BigDecimal demoBefore = balance("demo", account.getIdentifiantInterne());
        BigDecimal shopBefore = balance("commercant", null);

        tap(screen.findViewById(R.id.image_scan));
        tap(screen.findViewById(R.id.image_scan_));
        // Has the bank encrypt the merchant phone, so the QR carries a cipher the app can decrypt
        // with key index 1.
        String cipher = bank("security/encrypt", "strToEncrypt", "0663456789").getAsJsonObject("encryptedString").get("cipher").getAsString();
        scan(screen, new PushPaymentBuilder().withQRType(PushPaymentBuilder.QRType.PAYMENT).setPhone("0663456789")
                .withQREncryptionFormat(PushPaymentBuilder.QREncryptionFormat.AES).setEncryptedPhone(cipher).setAesKeyIndex("1").withStaticQR()
                .setMerchantName("Tazi Market").setMerchantCity("Marrakech").setMcc("5411").generateQRCodeString());
        PayerCommercantFragment pay = (PayerCommercantFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content);
        // Waits for the app to finish resolving the phone from the scanned cipher before checking
        // it.
        waitUntil(() -> pay.qrResult.getPhone() != null);
        assertEquals("0663456789", pay.qrResult.getPhone());
        // A static QR has no amount, so the amount field is opened for editing and 75 is typed.
        tap(pay.imgEdit);
        pay.editMontant1.setText("75");
        tap(screen.findViewById(R.id.txt_transfert_1));
        signWithSms(screen, "0661234567");

        // BigDecimal.equals also compares scale, so these checks need the store to keep the
        // balance's scale after the payment.
        assertEquals(demoBefore.subtract(new BigDecimal("75")), balance("demo", account.getIdentifiantInterne()));
        assertEquals(shopBefore.add(new BigDecimal("75")), balance("commercant", null));
    }
}
