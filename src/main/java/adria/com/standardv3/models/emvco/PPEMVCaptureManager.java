/*
 * Replaces the capture manager's result step so that a scanned code is parsed as EMV push-payment
 * data before the scanning activity closes, with success or failure reported through the activity
 * result.
 */
package adria.com.standardv3.models.emvco;

import android.app.Activity;
import android.content.Intent;

import com.ralbelix.qrcode.emvco.data.PushPaymentDataEMV;
import com.ralbelix.qrcode.emvco.exceptions.FormatException;
import com.ralbelix.qrcode.emvco.parser.ParserEMV;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class PPEMVCaptureManager extends CaptureManager
{
    public Activity activity;

    public PPEMVCaptureManager(Activity activity, DecoratedBarcodeView barcodeView)
    {
        super(activity, barcodeView);
        this.activity = activity;
    }

    @Override
    public void returnResult(BarcodeResult rawResult)
    {
        String content = rawResult.getText();
        PushPaymentDataEMV ppd = null;
        try {
            // Parsing skips tag checks and validate applies them afterwards, so ppd is non-null in
            // the catch only when parsing succeeded and validation failed.
            ppd = ParserEMV.parseWithoutTagValidation(content);
            ppd.validate();
            Intent intent = CaptureManager.resultIntent(rawResult, null);
            intent.putExtra(PPEMVIntents.PUSH_PAYMENT_DATA, ppd);
            activity.setResult(Activity.RESULT_OK, intent);
        } catch (FormatException e) {
            // A failure returns RESULT_CANCELED with the exception and any partial data; only
            // FormatException is caught here.
            Intent intent = new Intent("com.google.zxing.client.android.SCAN");
            intent.putExtra(PPEMVIntents.PARSE_ERROR, e);
            if (ppd != null)
                intent.putExtra(PPEMVIntents.PUSH_PAYMENT_DATA, ppd);
            activity.setResult(Activity.RESULT_CANCELED, intent);
        }
        activity.finish();
    }
}
