/*
 * Shows a title-less dialog built from the first-connection layout, which cannot be cancelled and
 * whose one bound action, the non-default-wallet button, closes it. The view fields are filled by
 * ButterKnife.bind inside onCreate, so they stay null until the dialog is first shown.
 */
package adria.com.standardv3.firstconnection.interoperability;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.ButtonAdria;
import adria.com.standardv3.common.ui.DialogLoadingAdria;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class FirstConnectionsDialog extends Dialog {
    @BindView(R.id.viewQuestion)
    public ViewGroup viewQuestion;
    @BindView(R.id.btnNonDefaultWallet)
    public ButtonAdria btnNonDefaultWallet;

    public DialogLoadingAdria progressDialog;

    public FirstConnectionsDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Builds and shows in one call; onCreate runs on this first show, which inflates the layout
     * and binds the views.
     */
    public static void showWith(Context context) {
        new FirstConnectionsDialog(context).show();
    }

    @OnClick(R.id.btnNonDefaultWallet)
    public void onBtnNonDefaultWalletClicked() {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_first_connection);
        ButterKnife.bind(this);
        // Back presses and outside touches no longer close the dialog, so the button is the way
        // out.
        setCancelable(false);
        progressDialog = new DialogLoadingAdria(getContext(),
                R.style.AppCompatAlertDialogStyle);


    }

}
