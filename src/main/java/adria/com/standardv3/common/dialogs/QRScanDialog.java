/*
 * Bottom sheet that sends the user to one of two QR screens for the account it was built with.
 * onCreate sets the layout and turns off cancelling. It then routes the internal, external and
 * cancel views to onClick. The internal choice starts VirementQRActivity and the external choice
 * starts TransferEMVQRCodeActivity. Both put the account in the extras under the key "ACCOUNT",
 * and the sheet then dismisses itself.
 */
package adria.com.standardv3.common.dialogs;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.emvqrcode.transferemvqrcode.TransferEMVQRCodeActivity;
import adria.com.standardv3.models.responses.Account;
import adria.com.standardv3.transfertqr.virementqr.VirementQRActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.view.Window;

public class QRScanDialog extends BottomSheetDialog implements View.OnClickListener {

    public Activity activity;
    public TextViewAdria txtTitle;
    public String title;
    public String message;
    public Account account;

    /**
     * The activity is kept apart from the dialog context because it is the one used to build the
     * intents and start the screens.
     */
    public QRScanDialog(Context context, Activity a, Account mAccount) {
        super(context);
        this.activity = a;
        this.account = mAccount;
    }


    public void goAdriaQR(){
        Intent intent = new Intent(activity, VirementQRActivity.class);
        Bundle b = new Bundle();
        b.putParcelable("ACCOUNT", account);
        intent.putExtras(b);
        activity.startActivity(intent);
    }

    public void goMasterCardQR(){
        Intent intent = new Intent(activity, TransferEMVQRCodeActivity.class);
        Bundle b = new Bundle();
        b.putParcelable("ACCOUNT", account);
        intent.putExtras(b);
        activity.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_scan_qr);
        // With both flags false, back presses and outside taps are ignored, so the sheet closes
        // only through a choice or the cancel view.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        TextViewAdria txtQrInterne = findViewById(R.id.txt_qr_interne);
        TextViewAdria txtQrExterne = findViewById(R.id.txt_qr_externe);
        TextViewAdria txtCancel = findViewById(R.id.txt_cancel);
        txtQrInterne.setOnClickListener(this);
        txtQrExterne.setOnClickListener(this);
        txtCancel.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Any other id reaches the default case and leaves the sheet open.
        switch (v.getId()) {
            case R.id.txt_qr_interne:
                goAdriaQR();
                // The target screen is started before the sheet is dismissed. Cancel only
                // dismisses.
                dismiss();
                break;
            case R.id.txt_qr_externe:
                goMasterCardQR();
                dismiss();
                break;
            case R.id.txt_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

}
