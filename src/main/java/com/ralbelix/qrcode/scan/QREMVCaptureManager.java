/*
 * Turns a decoded QR text into the extras returned to the scanning caller. returnResult parses the
 * text as EMV push-payment data and validates it. buildQrResult then checks the data against the
 * qrType set through setQrTypeToScan and copies phone, amount, merchant and additional data into a
 * QRResult. getPhoneNumber supplies the phone according to the getFORMAT_DE_CHIFFEREMENT value. In
 * both handled outcomes the activity's result is set and the activity is finished.
 */
package com.ralbelix.qrcode.scan;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import com.ralbelix.qrcode.emvco.PushPaymentBuilder;
import com.ralbelix.qrcode.emvco.data.AdditionalDataEMV;
import com.ralbelix.qrcode.emvco.data.MerchantAccountInformationTemplateData;
import com.ralbelix.qrcode.emvco.data.PushPaymentDataEMV;
import com.ralbelix.qrcode.emvco.data.UnreservedTemplate01Data;
import com.ralbelix.qrcode.emvco.exceptions.FormatException;
import com.ralbelix.qrcode.emvco.parser.ParserEMV;
import com.ralbelix.qrcode.scan.model.QRResult;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.io.UnsupportedEncodingException;

public class QREMVCaptureManager extends CaptureManager {

    /**
     * Stays null unless setQrTypeToScan is called; a null type skips both the PAYMENT and the
     * TRANSFER check in buildQrResult.
     */
    public PushPaymentBuilder.QRType qrType;
    public Activity activity;

    public QREMVCaptureManager(Activity activity, DecoratedBarcodeView barcodeView) {
        super(activity, barcodeView);
        this.activity = activity;
    }

    /**
     * Checks run in order: unsupported operation type, mismatch with qrType, then missing phone.
     * The first failure returns an invalid QRResult with an error code and a localized message,
     * and the other fields are filled only when all checks pass.
     */
    public final QRResult buildQrResult(PushPaymentDataEMV pushPaymentEMV, String qrString) {
        QRResult qrResult = new QRResult();

        UnreservedTemplate01Data unreservedTemplate01Data = pushPaymentEMV.getUnreservedTemplate01Data();
        String typeOperation = unreservedTemplate01Data.getTYPE_OPERATION();

        // Only operation types "0", "1" and "3" are accepted at all.
        if (!(typeOperation.equals("0")
                || typeOperation.equals("1")
                || typeOperation.equals("3")
        )) {
            qrResult.setValid(false);
            qrResult.setError(QRResult.QRError.UNSUPPORTED_OPERATION_TYPE);
            qrResult.setErrorMessage(activity.getString(R.string.error_message_unsupported_qr));
            return qrResult;
        }

        // A PAYMENT scan accepts "1" or "3" and a TRANSFER scan accepts only "0"; for example, a
        // type "0" code scanned as PAYMENT returns QR_NOT_FOR_PAYMENT.
        if (qrType == PushPaymentBuilder.QRType.PAYMENT
                && !(
                typeOperation.equals("1")
                        || typeOperation.equals("3")
        )) {

            qrResult.setValid(false);
            qrResult.setError(QRResult.QRError.QR_NOT_FOR_PAYMENT);
            qrResult.setErrorMessage(activity.getString(R.string.error_message_hint_scan_payment_qr));
            return qrResult;
        } else if (qrType == PushPaymentBuilder.QRType.TRANSFER
                && !typeOperation.equals("0")) {

            qrResult.setValid(false);
            qrResult.setError(QRResult.QRError.QR_NOT_FOR_TRANSFER);
            qrResult.setErrorMessage(activity.getString(R.string.error_message_hint_scan_transfer_qr));
            return qrResult;
        }

        MerchantAccountInformationTemplateData merchantAccountInformationTemplate01Data = pushPaymentEMV.getMerchantAccountInformationTemplate01Data();
        AdditionalDataEMV additionalData = pushPaymentEMV.getAdditionalData();

        String phone = getPhoneNumber(merchantAccountInformationTemplate01Data);
        if (TextUtils.isEmpty(phone)) {
            qrResult.setValid(false);
            qrResult.setError(QRResult.QRError.UNABLE_TO_GET_PHONE);
            qrResult.setErrorMessage(activity.getString(R.string.error_message_unable_to_get_phone_nummber_from_qr));
            return qrResult;
        }

        String phoneObfuscated = "";
        // With format "1" the masked phone is taken from the payload itself; otherwise it is built
        // here from the decoded phone.
        boolean phoneAESEncrypted = "1".equals(merchantAccountInformationTemplate01Data.getFORMAT_DE_CHIFFEREMENT());
        if (phoneAESEncrypted) {
            phoneObfuscated = merchantAccountInformationTemplate01Data.getREFFERENCE_ENTITE_PAYEE_MASQUEE();

        } else if (!TextUtils.isEmpty(phone) && phone.length() >= 10) {

            // Keeps the first and last four characters, so "1234567890" becomes "1234######7890";
            // a phone shorter than 10 characters leaves the masked value empty.
            phoneObfuscated = phone.substring(0, 4)
                    + "######"
                    + phone.substring(phone.length() - 4);
        }

        String purpose = "";
        if (additionalData != null && !TextUtils.isEmpty(additionalData.getPurpose())) {
            purpose = additionalData.getPurpose();
        }

        String merchantName = pushPaymentEMV.getMerchantName();
        String merchantCity = pushPaymentEMV.getMerchantCity();
        String mcc = pushPaymentEMV.getMerchantCategoryCode();
        double amount = 0;
        if (pushPaymentEMV.getTransactionAmount() != null) {
            amount = pushPaymentEMV.getTransactionAmount().doubleValue();
        }

        qrResult.setValid(true);
        // With format "1" the value goes only into the encrypted phone field, and the plain phone
        // field is not set.
        if (phoneAESEncrypted) {
            qrResult.setPhoneAESEncrypted(true);
            qrResult.setEncryptedPhone(phone);
        } else {
            qrResult.setPhone(phone);
        }
        qrResult.setPhoneObfuscated(phoneObfuscated);
        qrResult.setPurpose(purpose);
        qrResult.setAmount(amount);
        qrResult.setDynamicQR(pushPaymentEMV.isDynamic());
        qrResult.setMerchantName(merchantName);
        qrResult.setMerchantCity(merchantCity);
        qrResult.setMcc(mcc);
        qrResult.setDateGeneratedQR(unreservedTemplate01Data.getDATE_HEURE_GENERATION_80_02());
        qrResult.setQrString(qrString);

        // Reference and delivery ids are set only when additional data exists; otherwise they keep
        // QRResult's defaults.
        if (additionalData != null) {
            qrResult.setReferenceId(additionalData.getBillNumber());
            qrResult.setDeliveryManId(additionalData.getMobileNumber());
        }

        return qrResult;
    }

    /**
     * Put the barcode into the intent.
     */
    @Override
    public void returnResult(BarcodeResult rawResult) {
        // Parsing and validation both throw FormatException. If parsing fails the data stays null,
        // while if validation fails the parsed data is still attached to the error intent.
        String s = rawResult.getText();
        PushPaymentDataEMV pushPaymentDataEMV = null;

        try {
            // Parsing without tag validation
            pushPaymentDataEMV = ParserEMV.parseWithoutTagValidation(s);

            // Checking and validating
            pushPaymentDataEMV.validate();

            // A result built here can still be invalid, for example after a type mismatch, yet it
            // is returned with RESULT_OK, so callers must check the QRResult's validity flag.
            Intent intent = resultIntent(rawResult, null);
            QRResult qrResult = buildQrResult(pushPaymentDataEMV, s);

            intent.putExtra(QREMVIntentIntegrator.PUSH_PAYMENT_DATA, pushPaymentDataEMV);
            intent.putExtra(QREMVIntentIntegrator.QR_RESULT, qrResult);
            activity.setResult(Activity.RESULT_OK, intent);
        } catch (FormatException formatException) {

            // The error intent carries the exception, a FORMAT_EMV_INVALID QRResult holding the
            // raw text, and RESULT_CANCELED.
            Intent intent = new Intent("com.google.zxing.client.android.SCAN");
            intent.putExtra(QREMVIntentIntegrator.PARSE_ERROR, formatException);

            if (pushPaymentDataEMV != null) {
                intent.putExtra(QREMVIntentIntegrator.PUSH_PAYMENT_DATA, pushPaymentDataEMV);
            }

            QRResult qrResult = new QRResult();
            qrResult.setValid(false);
            qrResult.setError(QRResult.QRError.FORMAT_EMV_INVALID);
            qrResult.setErrorMessage(activity.getString(R.string.error_message_invalid_format_qr));
            qrResult.setQrString(s);

            intent.putExtra(QREMVIntentIntegrator.QR_RESULT, qrResult);
            activity.setResult(Activity.RESULT_CANCELED, intent);
        }

        // Runs after either branch, so each scan closes the screen with a single result.
        activity.finish();
    }

    /**
     * Set the type of QR to scan.
     */
    public void setQrTypeToScan(PushPaymentBuilder.QRType qrTypeToScan) {
        this.qrType = qrTypeToScan;
    }

    /**
     * Format "0" Base64-decodes the payee reference as UTF-8 and normalizes it, and format "1"
     * returns the reference unchanged. Any other format, null data, an empty decode or a decoding
     * error returns "".
     */
    public final String getPhoneNumber(final MerchantAccountInformationTemplateData accountInformationTemplate01Data) {

        String phone = "";
        if (accountInformationTemplate01Data != null) {

            final String encryptFormat = accountInformationTemplate01Data.getFORMAT_DE_CHIFFEREMENT();
            if ("0".equals(encryptFormat)) {
                try {
                    byte[] data = Base64.decode(accountInformationTemplate01Data.getREFFERENCE_ENTITE_PAYEE(), Base64.DEFAULT);

                    String text = new String(data, "UTF-8");

                    if (!text.isEmpty()) {
                        phone = PushPaymentBuilder.normalizedPhone(text);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    // Invalid Base64 raises IllegalArgumentException, which is only logged, so the
                    // empty phone makes buildQrResult report UNABLE_TO_GET_PHONE.
                    e.printStackTrace();
                }
            } else if ("1".equals(encryptFormat)) {
                phone = accountInformationTemplate01Data.getREFFERENCE_ENTITE_PAYEE();
            }
        }

        return phone;
    }
}
