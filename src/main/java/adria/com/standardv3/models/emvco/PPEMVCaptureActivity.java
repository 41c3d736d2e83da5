/*
 * Shows the QR scanning screen and hands camera, decoding and lifecycle work to a
 * PPEMVCaptureManager, which parses the scanned payment code and finishes this activity with a
 * result. onCreate must set the layout before it looks up the torch views. It must also create the
 * manager before any later lifecycle callback, since each of those forwards to it. Torch state
 * follows the scanner view's listener callbacks, and toggleTorch flips it based on that state.
 */
package adria.com.standardv3.models.emvco;

import adria.com.standardv3.R;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class PPEMVCaptureActivity extends AppCompatActivity implements DecoratedBarcodeView.TorchListener
{
    public CaptureManager capture;
    public DecoratedBarcodeView barcodeScannerView;
    /**
     * Updated only by onTorchOn and onTorchOff, so it reflects what the scanner view reports
     * rather than what was requested.
     */
    public boolean isTorchOn = false;
    public ImageView torchImageView;

    /**
     * Check if the device's camera has a Flashlight.
     *
     * @return true if there is Flashlight, otherwise false.
     */
    private boolean hasTorch()
    {
        return getApplicationContext().getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA_FLASH);
    }

    /**
     * Takes a View so it can serve as a layout click handler.
     */
    public void goBack(View view)
    {
        finish();
    }

    /**
     * Sets the layout of this activity.
     *
     * @return the barcode scanner view of the layout
     */
    public DecoratedBarcodeView initializeContent()
    {
        setContentView(R.layout.activity_ppemv_capture);
        return findViewById(R.id.zxing_barcode_scanner);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        barcodeScannerView = initializeContent();
        barcodeScannerView.setTorchListener(this);
        torchImageView = findViewById(R.id.torch_image);

        // Without a flash, the torch icon and its label are hidden; the label lookup assumes the
        // label exists whenever the icon does.
        if (!hasTorch())
        {
            if (torchImageView != null) {
                torchImageView.setVisibility(View.GONE);
                findViewById(R.id.txt_torch).setVisibility(View.GONE);
            }
        }

        capture = new PPEMVCaptureManager(this, barcodeScannerView);

        // Reads scan options from the launching intent and restores saved state before decoding
        // starts.
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        capture.decode();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The scanner view gets the key first, and only keys it doesn't consume reach the default
        // handling.
        return barcodeScannerView.onKeyDown(keyCode, event)
                || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        capture.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        capture.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }

    @Override
    public void onTorchOff()
    {
        isTorchOn = false;
    }

    @Override
    public void onTorchOn()
    {
        isTorchOn = true;
    }

    public void toggleTorch(View view)
    {
        // Only requests the change; isTorchOn flips when the listener callback arrives.
        if (isTorchOn)
            barcodeScannerView.setTorchOff();
        else
            barcodeScannerView.setTorchOn();
    }
}
