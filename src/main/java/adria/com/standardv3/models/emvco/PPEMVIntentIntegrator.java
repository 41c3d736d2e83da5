/*
 * Starts scans in PPEMVCaptureActivity with the barcode formats fixed to QR codes.
 */
package adria.com.standardv3.models.emvco;

import android.app.Activity;

import com.google.zxing.integration.android.IntentIntegrator;

import java.util.Collection;

public class PPEMVIntentIntegrator extends IntentIntegrator {

    public static final String TAG = "PPEMVIntentIntegrator";

    public PPEMVIntentIntegrator(Activity activity) {
        super(activity);
        // Calls the parent's setter directly, since this class's override discards every request.
        super.setDesiredBarcodeFormats(QR_CODE_TYPES);
    }

    @Override
    public Class<?> getDefaultCaptureActivity() {
        return PPEMVCaptureActivity.class;
    }

    @Override
    public IntentIntegrator setDesiredBarcodeFormats(Collection<String> desiredBarcodeFormats) {
        // Formats stay fixed to QR codes; the request is ignored.
        return this;
    }
}
