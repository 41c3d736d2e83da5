/*
 * Confirmation dialog showing a message passed in as title. OK dismisses the dialog and reports
 * true to the callback. The cancel button only dismisses it, so the callback is never told about a
 * cancel and never receives false from this class.
 */
package adria.com.standardv3.common.dialogs;

import adria.com.standardv3.R;
import adria.com.standardv3.common.interfaces.CallBackDialogConfirm;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class DialogConfirm extends Dialog {

    public String title;
    @BindView(R.id.txt_msg)
    public TextViewAdria txtMsg;
    /**
     * Used only by confirmAction, and dereferenced without a null check, so it must be non-null if
     * OK can be pressed.
     */
    public CallBackDialogConfirm callBackDialogConfirm;


    @OnClick(R.id.btn_annuler)
    public void cancelAction() {
        this.dismiss();

    }

    @OnClick(R.id.btn_ok)
    public void confirmAction() {
        this.dismiss();
        // The dialog is dismissed before the callback runs, so the callback may open another
        // dialog without this one overlapping it.
        callBackDialogConfirm.onCallBackDialogConfirm(true);

    }


    public DialogConfirm(@NonNull Context context, CallBackDialogConfirm callBackDialogConfirm, String title) {
        super(context);
        this.title = title;
        this.callBackDialogConfirm = callBackDialogConfirm;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        ButterKnife.bind(this);
        // txtMsg is assigned by ButterKnife.bind, so setting the text must come after that call.
        txtMsg.setText(title);


    }


    /**
     * This finds txt_annuler in the inflated layout, so it only works after onCreate has set the
     * content, that is after show(). Called earlier, the lookup finds nothing and setVisibility
     * fails.
     */
    public void hideCancelBtn() {

        TextViewAdria txtCancelActionNo = findViewById(R.id.txt_annuler);
        txtCancelActionNo.setVisibility(View.GONE);

    }
}
