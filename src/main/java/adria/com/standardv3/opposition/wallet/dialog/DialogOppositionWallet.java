/*
 * A non-cancelable dialog that shows a message with its pipe markers stripped. Either of its two
 * buttons dismisses it and sends the user to the login screen. Back presses and touches outside
 * are ignored, so the buttons are the only way out.
 */
package adria.com.standardv3.opposition.wallet.dialog;

import adria.com.standardv3.R;
import adria.com.standardv3.common.services.ActivitySwitcherHelper;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class DialogOppositionWallet extends Dialog {



    @BindView(R.id.txt_counter)
    public TextViewAdria txtCounter;
    @BindView(R.id.txt_message)
    public TextViewAdria txtMessage;

    public Handler handler;
    public boolean isRunning;
    public final int INTERVALLE = 1000;// 1 seconde

    public String message;

    /**
     * Strips every "..|" first and then every remaining "|": "A..|B|" becomes "AB|" and then "AB",
     * whereas the reverse order would leave "A..B". A null message throws NullPointerException.
     */
    public DialogOppositionWallet(@NonNull Context context, String message) {
        super(context);
        this.message = message.replace("..|", "");
        this.message = this.message.replace("|", "");
    }

    @OnClick(R.id.close_btn)
    public void onClose() {
        this.dismiss();
        ActivitySwitcherHelper.goToLogin();
    }

    @OnClick(R.id.btn_ok)
    public void onOK() {
        this.dismiss();
        ActivitySwitcherHelper.goToLogin();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_opposition_wallet);
        // Binding must follow setContentView, since the views are looked up in the window's decor
        // view and a missing one makes the binding throw.
        ButterKnife.bind(this);

        setCanceledOnTouchOutside(false);
        setCancelable(false);
        txtMessage.setText(this.message);
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
