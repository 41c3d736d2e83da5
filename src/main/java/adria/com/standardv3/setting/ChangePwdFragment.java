/*
 * Runs the change-password form. It checks the three fields, sends an update request with
 * Retrofit, and switches between four panels (form, loading, success, error) to show where the
 * request stands. Exactly one panel is visible in each state. On success it logs the session out
 * and sets the static success flag. The host activity and the OK button read that flag to send the
 * user to login, not just close the screen. Reload brings back an empty form after a network
 * failure.
 */
package adria.com.standardv3.setting;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseFragment;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.common.services.ActivitySwitcherHelper;
import adria.com.standardv3.common.ui.EditTextAdria;
import adria.com.standardv3.models.UpdatePasswordRS;
import adria.com.standardv3.models.requests.UpdatePswdRQ;
import adria.com.standardv3.models.responses.LogoutRS;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePwdFragment extends BaseFragment {
    @BindView(R.id.edit_old_pswd) public EditTextAdria editTextOldPassword;
    @BindView(R.id.edit_new_pswd) public EditTextAdria editTextNewPassword;
    @BindView(R.id.edit_new_pswd_confirm) public EditTextAdria editTextConfirmPassword;

    // Layouts Presentation
    @BindView(R.id.linear_form) public LinearLayout linearForm;
    @BindView(R.id.loading_view) public LinearLayout loadingView;
    @BindView(R.id.linear_success) public LinearLayout linearSuccess;
    @BindView(R.id.linear_error) public LinearLayout linearError;


    /**
     * Static so the host activity can read it; it is reset each time a new instance is created.
     */
    public static Boolean success = false;

    /**
     * Resets the shared success flag. Without this, a success from an earlier visit would send the
     * next visit's back button to login.
     */
    public static ChangePwdFragment newInstance() {
        ChangePwdFragment fragment = new ChangePwdFragment();
        success = false;
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.txt_cancel)
    public void onCancel() { getActivity().finish(); }

    @OnClick(R.id.btn_exit)
    public void onClickExit() {
        getActivity().finish();
    }

    @OnClick(R.id.btn_ok)
    public void onClickOk() {
        // OK is on the success panel; after a change it leads to login, otherwise it just closes
        // the screen.
        if (!success) {
            getActivity().finish();
        } else {
            ActivitySwitcherHelper.goToLogin();
        }
    }

    @OnClick(R.id.img_reload)
    public void onClickReload() {
        this.editTextOldPassword.setText("");
        this.editTextNewPassword.setText("");
        this.editTextConfirmPassword.setText("");

        this.linearForm.setVisibility(View.VISIBLE); //0
        this.loadingView.setVisibility(View.INVISIBLE); //4
        this.linearSuccess.setVisibility(View.INVISIBLE); //4
        this.linearError.setVisibility(View.INVISIBLE); //4
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_update_password, container, false);
        ButterKnife.bind(this, view);

        // The starting state shows only the form panel. The other three panels keep their layout
        // space but are not drawn.
        this.linearForm.setVisibility(View.VISIBLE); //0
        this.loadingView.setVisibility(View.INVISIBLE); //4
        this.linearSuccess.setVisibility(View.INVISIBLE); //4
        this.linearError.setVisibility(View.INVISIBLE); //4
        return view;
    }

    @OnClick(R.id.txt_send)
    public void onSend() {
        // matches("") is true only for an empty string, so a value of spaces passes this check.
        // Each failed check marks one field and stops, so errors show one at a time.
        if(this.editTextOldPassword.getText().toString().matches("")) {
            this.editTextOldPassword.setError("Merci de remplir ce champs");
            return;
        }
        if(this.editTextNewPassword.getText().toString().matches("")) {
            this.editTextNewPassword.setError("Merci de remplir ce champs");
            return;
        }
        // The new password and its confirmation must match exactly, including case. For example,
        // "Abc" and "abc" are rejected.
        if(!this.editTextConfirmPassword.getText().toString().equals(this.editTextNewPassword.getText().toString())) {
            this.editTextConfirmPassword.setError("Les deux mots de passe ne sont pas identiques");
            return;
        }

        // Shows only the loading panel while the request is in flight, which also hides the Send
        // button inside the form.
        this.linearForm.setVisibility(View.INVISIBLE); //4
        this.loadingView.setVisibility(View.VISIBLE); //0
        this.linearSuccess.setVisibility(View.INVISIBLE); //4
        this.linearError.setVisibility(View.INVISIBLE); //4

        UpdatePswdRQ req = new UpdatePswdRQ();
        // The request carries the old password plus the new password twice, so the server can
        // check the match again.
        req.setCanal("1");
        req.setPassword(this.editTextOldPassword.getText().toString());
        req.setPass1(this.editTextNewPassword.getText().toString());
        req.setPass2(this.editTextConfirmPassword.getText().toString());

        sendRequest(req);
    }

    public void sendRequest(UpdatePswdRQ req) {
        // Retrofit on Android runs these callbacks on the main thread, so they can change views
        // directly.
        ApiManager.getInstance().updatePasswordCall(req).enqueue(new Callback<UpdatePasswordRS>() {
            @Override
            public void onResponse(Call<UpdatePasswordRS> call, Response<UpdatePasswordRS> response) {
                // The fields are cleared on any HTTP response, whether it succeeds or fails, so a
                // rejected attempt has to be typed in again.
                ChangePwdFragment.this.editTextOldPassword.setText("");
                ChangePwdFragment.this.editTextNewPassword.setText("");
                ChangePwdFragment.this.editTextConfirmPassword.setText("");

                if (response.isSuccessful() && response.body().isSuccess()) {
                    ChangePwdFragment.this.linearForm.setVisibility(View.INVISIBLE); //4
                    ChangePwdFragment.this.loadingView.setVisibility(View.INVISIBLE); //4
                    ChangePwdFragment.this.linearSuccess.setVisibility(View.VISIBLE); //0
                    ChangePwdFragment.this.linearError.setVisibility(View.INVISIBLE); //4

                    // Logout is started before the flag is set. Both happen while the success
                    // panel is showing, and OK then reads the flag as true.
                    logoutSession();
                    ChangePwdFragment.success = true;
                } else {
                    ChangePwdFragment.this.linearForm.setVisibility(View.VISIBLE); //0
                    ChangePwdFragment.this.loadingView.setVisibility(View.INVISIBLE); //4
                    ChangePwdFragment.this.linearSuccess.setVisibility(View.INVISIBLE); //4
                    ChangePwdFragment.this.linearError.setVisibility(View.INVISIBLE); //4
                    // If the fragment is detached, there is no context for the toast. The panels
                    // have already been reset, so it returns with no message.
                    if (getContext() == null) {
                        return;
                    }
                    // Picks the message. A body with msg "Old|New" gives "Old\nNew". A body with a
                    // null msg gives the technical_error string. A null body, as on many non-2xx
                    // responses, gives "Error".
                    String errorMsg = (response.body() != null ?
                            (response.body().getMsg() != null ?
                                    response.body().getMsg() :
                                    getContext().getResources().getString(R.string.technical_error))
                            : "Error");
                    errorMsg = errorMsg != null ? errorMsg.replaceAll("\\|", "\n") : "";
                    Toast.makeText(ChangePwdFragment.this.getContext(), errorMsg, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<UpdatePasswordRS> call, Throwable t) {
                ChangePwdFragment.this.linearForm.setVisibility(View.INVISIBLE); //4
                ChangePwdFragment.this.loadingView.setVisibility(View.INVISIBLE); //4
                ChangePwdFragment.this.linearSuccess.setVisibility(View.INVISIBLE); //4
                ChangePwdFragment.this.linearError.setVisibility(View.VISIBLE); //0
            }
        });
    }

    private void logoutSession(){
        // The local session is cleared on any HTTP response to logout, whether it succeeds or not.
        // A transport failure is ignored and leaves the session in place.
        ApiManager.getInstance().logout().enqueue(new Callback<LogoutRS>() {
            @Override
            public void onResponse(Call<LogoutRS> call, Response<LogoutRS> response) {
                ApiManager.getInstance().clearSession();
            }
            @Override
            public void onFailure(Call<LogoutRS> call, Throwable t) {
            }
        });
    }

    @Override
    public String getTitle () { return ""; }
}
