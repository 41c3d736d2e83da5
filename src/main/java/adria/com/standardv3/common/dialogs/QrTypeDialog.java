/*
 * Bottom sheet that lets the user pick which kind of QR code to generate for the account it holds.
 * onCreate sets the layout, disables cancelling by back press or outside touch, and sends clicks
 * on the internal, external and cancel views to onClick. The internal choice opens
 * QrCodeAdriaActivity and the external choice opens GeneratorEMVQRCodeActivity. Both pass the
 * account in the extras under "ACCOUNT", and the sheet then dismisses itself.
 */
package adria.com.standardv3.common.dialogs;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.emvqrcode.generatoremvqrcode.GeneratorEMVQRCodeActivity;
import adria.com.standardv3.models.responses.Account;
import adria.com.standardv3.transfertqr.adriaqrcode.QrCodeAdriaActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.view.Window;

public class QrTypeDialog extends BottomSheetDialog implements View.OnClickListener {

    public Activity activity;
    public TextViewAdria txtTitle;
    public String title;
    public String message;
    public Account account;

    /**
     * The activity, not the dialog context, is what starts the next screen.
     */
    public QrTypeDialog(Context context, Activity a, Account mAccount) {
        super(context);
        this.activity = a;
        this.account = mAccount;
    }


    public void goAdriaQR(){
        Intent intent = new Intent(activity, QrCodeAdriaActivity.class);
        Bundle b = new Bundle();
        b.putParcelable("ACCOUNT", account);
        intent.putExtras(b);
        activity.startActivity(intent);
    }

    public void goMasterCardQR(){
        Intent intent = new Intent(activity, GeneratorEMVQRCodeActivity.class);
        Bundle b = new Bundle();
        b.putParcelable("ACCOUNT", account);
        intent.putExtras(b);
        activity.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_qr_type);
        setCanceledOnTouchOutside(false);
        // Both flags are false, so only a choice or the cancel view can close the sheet.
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
        // Ids other than the three routed views fall through to default and do nothing.
        switch (v.getId()) {
            case R.id.txt_qr_interne:
                goAdriaQR();
                // Navigation starts first, then the sheet closes. The cancel case closes it
                // without starting anything.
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
