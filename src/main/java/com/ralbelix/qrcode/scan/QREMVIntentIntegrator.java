/*
 * Configures the scan intent so it opens QREMVCaptureActivity by default, is limited to QR codes,
 * and can carry the wanted QR type in a custom bundle. Its key constants name the extras that the
 * capture activity and capture manager read and write.
 */
package com.ralbelix.qrcode.scan;

import android.app.Activity;
import android.os.Bundle;

import com.ralbelix.qrcode.emvco.PushPaymentBuilder;
import com.google.zxing.integration.android.IntentIntegrator;

import java.util.Collection;

public class QREMVIntentIntegrator extends IntentIntegrator {

    public static final String QR_RESULT = "qr-result";
    public static final String PUSH_PAYMENT_DATA = "PUSH_PAYMENT_DATA";
    public static final String CUSTOM_BUNDLE = "custom_bundle";
    public static final String QR_TYPE = "qr_type";
    public static final String PARSE_ERROR = "PARSE_ERROR";

    public Bundle customBundle;

    public QREMVIntentIntegrator(Activity activity) {
        super(activity);

        // allow only QR products
        super.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE_TYPES);
    }

    public Bundle getCustomBundle() {
        return customBundle == null ? new Bundle() : customBundle;
    }

    public QREMVIntentIntegrator withQR(PushPaymentBuilder.QRType qrType) {
        // The bundle stored under CUSTOM_BUNDLE is read by the capture activity to choose the QR
        // type.
        Bundle bundle = getCustomBundle();
        bundle.putSerializable(QR_TYPE, qrType);

        addExtra(CUSTOM_BUNDLE, bundle);
        return this;
    }

    @Override
    public Class<?> getDefaultCaptureActivity() {
        return QREMVCaptureActivity.class;
    }

    @Override
    public IntentIntegrator setDesiredBarcodeFormats(Collection<String> desiredBarcodeFormats) {
        // remove the ability to overwrite allowed products
        // only allow QR code
        return this;
    }
}
