/*
 * Hosts the QR scanning screen. It inflates the layout holding the barcode view and reads the
 * requested QR type from the launching intent's custom bundle. It then hands that type to a
 * QREMVCaptureManager, which decodes the scan and returns the result. Every lifecycle, permission
 * and state-saving callback is forwarded to that manager. The torch button flips the torch based
 * on the state reported by the torch listener callbacks.
 */
package com.ralbelix.qrcode.scan;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.ralbelix.qrcode.emvco.PushPaymentBuilder;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class QREMVCaptureActivity extends AppCompatActivity implements DecoratedBarcodeView.TorchListener {

    public CaptureManager captureManager;
    public DecoratedBarcodeView barcodeView;
    public ImageView torchImage;
    /**
     * Defaults to TRANSFER, which is kept when the intent carries no custom bundle.
     */
    public PushPaymentBuilder.QRType qrType = PushPaymentBuilder.QRType.TRANSFER;
    /**
     * Updated only by onTorchOn and onTorchOff, so toggleTorch follows the torch state reported by
     * the barcode view rather than counting its own button presses.
     */
    public boolean torchOn = false;

    public void goBack(View view) {
        this.finish();
    }

    public final boolean hasTorch() {
        return getApplicationContext().getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA_FLASH);
    }

    public DecoratedBarcodeView initializeContent() {
        // The layout must be set before findViewById, otherwise the lookup returns null and
        // onCreate fails at setTorchListener.
        setContentView(R.layout.activity_qr_capture);

        return findViewById(R.id.zxing_barcode_scanner);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        barcodeView = initializeContent();
        barcodeView.setTorchListener(this);
        torchImage = findViewById(R.id.torch_image);

        // The torch image and its label are hidden when the device reports no camera flash.
        if (!hasTorch()) {
            if (torchImage != null) {
                torchImage.setVisibility(View.GONE);
                findViewById(R.id.txt_torch).setVisibility(View.GONE);
            }
        }

        if(getIntent().getExtras() != null && getIntent().hasExtra(QREMVIntentIntegrator.CUSTOM_BUNDLE)) {
            Bundle bundle = getIntent().getExtras().getBundle(QREMVIntentIntegrator.CUSTOM_BUNDLE);

            // A custom bundle without a qr_type entry yields null here, not TRANSFER; the TRANSFER
            // fallback applies only when the bundle itself is missing.
            qrType = bundle != null ? (PushPaymentBuilder.QRType) bundle.getSerializable(QREMVIntentIntegrator.QR_TYPE) : PushPaymentBuilder.QRType.TRANSFER;
        }

        // The type must be set on the manager before initializeFromIntent and decode start
        // scanning, because returnResult filters codes by it.
        captureManager = new QREMVCaptureManager(this, barcodeView);
        ((QREMVCaptureManager) captureManager).setQrTypeToScan(qrType);

        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        captureManager.decode();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view gets the first chance at the key, and only keys it does not handle
        // reach the default handling.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public void onTorchOff() {
        torchOn = false;
    }

    @Override
    public void onTorchOn() {
        torchOn = true;
    }

    /*****
     * FOR TORCH
     */
    public void toggleTorch(View vw) {
        if (torchOn) {
            barcodeView.setTorchOff();
        } else {
            barcodeView.setTorchOn();
        }
    }
}
