package adria.com.standardv3.utils;

import adria.com.standardv3.models.UserSession;
import adria.com.standardv3.models.responses.MerchantInfo;
import adria.com.standardv3.models.responses.transfer.EncryptedPhoneInfo;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.ralbelix.qrcode.emvco.PushPaymentBuilder;
import com.ralbelix.qrcode.emvco.exceptions.FormatException;

import java.util.EnumMap;
import java.util.Map;

/**
 * QR codes that let others pay the user's wallet: the EMV payload of the session's phone (AES
 * cipher when the session asks for it), drawn as a 500x500 QR bitmap.
 */
public class QRGeneratorUtil {

    public static Bitmap generateQRTransfer(boolean isDynamic, double amount, String motif) throws FormatException, WriterException {
        PushPaymentBuilder builder = builder(PushPaymentBuilder.QRType.TRANSFER, isDynamic, amount).setPurpose(motif);
        return encodeAsBitmap(builder.generateQRCodeString());
    }

    /**
     * Payment QR carrying the merchant's name, city and category code from the session.
     */
    public static Bitmap generateQRMerchant(boolean isDynamic, double amount) throws FormatException, WriterException {
        PushPaymentBuilder builder = builder(PushPaymentBuilder.QRType.PAYMENT, isDynamic, amount);
        MerchantInfo merchant = UserSession.getInstance().getMerchantInfo();
        if (merchant != null) {
            builder.setMerchantName(merchant.getName()).setMerchantCity(merchant.getCity()).setMcc(merchant.getMcc());
        }
        return encodeAsBitmap(builder.generateQRCodeString());
    }

    private static PushPaymentBuilder builder(PushPaymentBuilder.QRType type, boolean isDynamic, double amount) {
        UserSession session = UserSession.getInstance();
        PushPaymentBuilder builder = new PushPaymentBuilder().withQRType(type).setPhone(session.getTelephone());
        if (isDynamic) {
            builder.withDynamicQR().setAmount(amount);
        } else {
            builder.withStaticQR();
        }
        if (session.isQrWithAESEncryptedPhone()) {
            EncryptedPhoneInfo encrypted = session.getEncryptedPhone();
            builder.withQREncryptionFormat(PushPaymentBuilder.QREncryptionFormat.AES)
                    .setEncryptedPhone(encrypted.getCipher())
                    .setAesKeyIndex(encrypted.getKeyIndex());
        } else {
            builder.withQREncryptionFormat(PushPaymentBuilder.QREncryptionFormat.NON);
        }
        return builder;
    }

    private static Bitmap encodeAsBitmap(String payload) throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        return new BarcodeEncoder().encodeBitmap(payload, BarcodeFormat.QR_CODE, 500, 500, hints);
    }
}
