/*
 * Password-change dialog that switches between form, loading, success and error panels, with each
 * state change leaving exactly one panel visible. onSend validates the three fields in order. If
 * all pass, it shows the loading panel and sends an UpdatePswdRQ through ApiManager. A server
 * reply clears the fields and then either returns to the form with a toast or shows success and
 * later dismisses and goes to login. A transport failure shows the error panel, and onClickReload
 * resets everything to the form.
 */
package adria.com.standardv3.common.dialogs;

import adria.com.standardv3.R;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.common.services.ActivitySwitcherHelper;
import adria.com.standardv3.common.ui.EditTextAdria;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.models.UpdatePasswordRS;
import adria.com.standardv3.models.requests.UpdatePswdRQ;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdatePasswordDialog extends Dialog{

    @BindView(R.id.edit_old_pswd)
    public EditTextAdria editTextOldPassword;

    @BindView(R.id.edit_new_pswd)
    public EditTextAdria editTextNewPassword;

    @BindView(R.id.edit_new_pswd_confirm)
    public EditTextAdria editTextConfirmPassword;

    //to navigate between views
    @BindView(R.id.linear_form)
    public LinearLayout linearForm;
    @BindView(R.id.loading_view)
    public LinearLayout loadingView;
    @BindView(R.id.linear_success)
    public LinearLayout linearSuccess;
    @BindView(R.id.linear_error)
    public LinearLayout linearError;

    public UpdatePasswordDialog(@NonNull Context context) {
        super(context);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_update_password);
        ButterKnife.bind(this);
        // Back presses and outside taps are disabled, so this class closes the dialog only through
        // the cancel, ok and exit views or the success timer.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        //by default
        linearForm.setVisibility(View.VISIBLE);
        // Starting state: only the form panel is visible.
        loadingView.setVisibility(View.INVISIBLE);
        linearSuccess.setVisibility(View.INVISIBLE);
        linearError.setVisibility(View.INVISIBLE);
    }


    @OnClick(R.id.txt_send)
    public void onSend() {

        // The checks stop at the first failure, so one field at most shows an error per tap.
        // matches("") is true only for empty text.
        if(editTextOldPassword.getText().toString().matches("")){
            editTextOldPassword.setError("Merci de remplir ce champs");
            return;
        }
        if(editTextNewPassword.getText().toString().matches("")){
            editTextNewPassword.setError("Merci de remplir ce champs");
            return ;
        }
        // A new password of 5 characters is rejected here, and one of 6 moves on to the match
        // check.
        if(editTextNewPassword.getText().toString().length()<6){
            editTextNewPassword.setError("Le Mot de passe doit contenir au moins 6 caractères numériques");
            return ;
        }

        // The confirmation must equal the new password exactly, case and spaces included.
        if(!editTextConfirmPassword.getText().toString().equals(editTextNewPassword.getText().toString())){
            editTextConfirmPassword.setError("Les deux mots de passe ne sont pas identiques");
            return ;
        }
        linearForm.setVisibility(View.INVISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        linearSuccess.setVisibility(View.INVISIBLE);
        linearError.setVisibility(View.INVISIBLE);

        UpdatePswdRQ rq = new UpdatePswdRQ();
        // The channel is the fixed value "1". The old password goes in password, and the new and
        // confirmation values go in pass1 and pass2.
        rq.setCanal("1");
        rq.setPassword(editTextOldPassword.getText().toString());
        rq.setPass1(editTextNewPassword.getText().toString());
        rq.setPass2(editTextConfirmPassword.getText().toString());

        sendRequest(rq);
    }

    @OnClick(R.id.txt_cancel)
    public void onCancel() {
        this.dismiss();
    }

    /**
     * The ok, exit and cancel handlers all just dismiss, with no callback or navigation.
     */
    @OnClick(R.id.btn_ok)
    public void onClickOk(){
        this.dismiss();
    }

    @OnClick(R.id.btn_exit)
    public void onClickExit(){
        this.dismiss();
    }

    @OnClick(R.id.img_reload)
    public void onClickReload(){
        // Clears all three fields and restores the onCreate panel state, so the form can be filled
        // and sent again.
        editTextOldPassword.setText("");
        editTextNewPassword.setText("");
        editTextConfirmPassword.setText("");

        //go to first view
        linearForm.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.INVISIBLE);
        linearSuccess.setVisibility(View.INVISIBLE);
        linearError.setVisibility(View.INVISIBLE);
    }

    public void sendRequest(UpdatePswdRQ rq){
        // The keyboard is hidden before the asynchronous call. The panels change later, inside the
        // callback.
        Utils.hideKeyboardDialog(this);
        ApiManager.getInstance().updatePasswordCall(rq).enqueue(new Callback<UpdatePasswordRS>() {
            @Override
            public void onFailure(Call<UpdatePasswordRS> call, Throwable t) {

                // On a transport failure the fields stay filled and only the error panel is shown.
                linearForm.setVisibility(View.INVISIBLE);
                loadingView.setVisibility(View.INVISIBLE);
                linearSuccess.setVisibility(View.INVISIBLE);


                linearError.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(Call<UpdatePasswordRS> call, Response<UpdatePasswordRS> response) {
                //clear fields
                editTextOldPassword.setText("");
                editTextNewPassword.setText("");
                editTextConfirmPassword.setText("");

                // A successful HTTP code with a null body is treated as a failure.
                if(!response.isSuccessful() || response.body() == null || !response.body().isSuccess()){
                    // A rejected change goes straight back to the form, unlike a transport
                    // failure, and gives the reason in a toast.
                    linearForm.setVisibility(View.VISIBLE);
                    loadingView.setVisibility(View.INVISIBLE);
                    linearSuccess.setVisibility(View.INVISIBLE);
                    linearError.setVisibility(View.INVISIBLE);


                    // The server message is used when present, and the technical_error string
                    // otherwise. Each | becomes a line break, so "A|B" shows as two lines.
                    String errorMsg = "";
                    if (response.body() != null && response.body().getMsg() != null)
                        errorMsg = response.body().getMsg();
                    else
                        errorMsg = getContext().getResources().getString(R.string.technical_error);

                    if (errorMsg != null)
                        errorMsg = errorMsg.replaceAll("\\|", "\n");
                    else
                        errorMsg = "";

                    Toast.makeText(getContext(), errorMsg, Toast.LENGTH_LONG).show();
                }
                else{

                    linearForm.setVisibility(View.INVISIBLE);
                    loadingView.setVisibility(View.INVISIBLE);


                    // The success panel appears at once, while navigation to login happens
                    // 3000 ms later.
                    linearSuccess.setVisibility(View.VISIBLE);
                    linearError.setVisibility(View.INVISIBLE);

                    // The Handler posts to the looper of the thread running this callback. The
                    // runnable dismisses first and then calls ActivitySwitcherHelper.goToLogin.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismiss();
                            //render back to login
                            ActivitySwitcherHelper.goToLogin();
                        }
                    }, 3000);

                }

            }
        });

    }
}
