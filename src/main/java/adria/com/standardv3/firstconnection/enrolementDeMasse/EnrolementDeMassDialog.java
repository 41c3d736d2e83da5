/*
 * Shows a confirm dialog that the user cannot cancel, with two buttons. Cancel only dismisses it.
 * OK starts a logout in the background and at once routes to the login screen. ButterKnife binds
 * both buttons and their click methods in onCreate, so the views exist only once the dialog has
 * been shown.
 */
package adria.com.standardv3.firstconnection.enrolementDeMasse;

import adria.com.standardv3.R;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.common.services.ActivitySwitcherHelper;
import adria.com.standardv3.common.ui.ButtonAdria;
import adria.com.standardv3.common.ui.DialogLoadingAdria;
import adria.com.standardv3.models.responses.LogoutRS;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnrolementDeMassDialog extends Dialog {

    @BindView(R.id.btn_annuler)
    public ButtonAdria bntAnnuler;
    @BindView(R.id.btn_ok)
    public ButtonAdria btnOk;

    public DialogLoadingAdria progressDialog;

    /**
     * Builds a new dialog on every call. Showing it runs onCreate, which inflates the layout and
     * binds the buttons.
     */
    public static void showWith_(Context context) {

        new EnrolementDeMassDialog(context).show();
    }

    public EnrolementDeMassDialog(@NonNull Context context) {
        super(context);

    }

    @OnClick(R.id.btn_annuler)
    public void onCancelButtonClicked() {
        dismiss();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_enrolement_de_masse);

        ButterKnife.bind(this);
        // Back presses and taps outside no longer close the dialog, so the user has to pick one of
        // the two buttons.
        setCancelable(false);

        progressDialog = new DialogLoadingAdria(getContext(), R.style.AppCompatAlertDialogStyle);
    }

    @OnClick(R.id.btn_ok)
    public void onOkButtonClicked() {
        // The session is cleared in both callbacks, so local session state is dropped whether the
        // server answers or the call fails.
        ApiManager.getInstance().logout().enqueue(new Callback<LogoutRS>() {
            @Override public void onResponse(Call<LogoutRS> call, Response<LogoutRS> response) { ApiManager.getInstance().clearSession(); }
            @Override public void onFailure(Call<LogoutRS> call, Throwable t) { ApiManager.getInstance().clearSession(); }
        });
        // This runs at once and does not wait for either callback.
        ActivitySwitcherHelper.goToLogin();

    }


}
