/*
 * Shows a dialog with no title bar, one OK button and the constructor's title as its message text.
 * The two-argument constructor makes the dialog informational only. The three-argument one keeps a
 * callback, which confirmAction calls with true after dismissing. txtMsg is bound in onCreate, so
 * the text is applied only when the dialog is created.
 */
package adria.com.standardv3.common.dialogs;

import adria.com.standardv3.R;
import adria.com.standardv3.common.interfaces.CallBackDialogConfirm;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class PopupInfos extends Dialog {

    public String title;
    public CallBackDialogConfirm callBackDialogConfirm;
    public boolean simpleclick;

    @BindView(R.id.txt_msg)
    public TextView txtMsg;

    @OnClick(R.id.txt_ok)
    public void confirmAction(){
        this.dismiss();
        // simpleclick is true only with the constructor that takes no callback, so a missing
        // callback is never called.
        if (!simpleclick)
            callBackDialogConfirm.onCallBackDialogConfirm(true);

    }



    public PopupInfos(Context context, CallBackDialogConfirm callBackDialogConfirm, String title) {
        super(context);
        this.title = title;
        this.callBackDialogConfirm = callBackDialogConfirm;
        simpleclick = false;
    }

    public PopupInfos(Context context, String title) {
        super(context);
        this.title = title;
        simpleclick = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_infos);
        ButterKnife.bind(this);
        txtMsg.setText(title);
    }
}
