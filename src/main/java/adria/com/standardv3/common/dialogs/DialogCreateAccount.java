/*
 * Dialog that lets the user choose between a first-time account registration and a registration
 * for an already opened account, or cancel. When it is created, it starts a background request for
 * a CSRF token and stores the result in UserSession, which lets the registration screens that
 * follow find a token. A choice starts the matching registration activity from the stored activity
 * and then dismisses the dialog. The dialog cannot be closed by back or an outside tap, so one of
 * its three buttons must be used.
 */
package adria.com.standardv3.common.dialogs;

import adria.com.standardv3.R;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.entrybankingrelationship.accountfirsttime.AccountFirstRegistrationActivity;
import adria.com.standardv3.entrybankingrelationship.accountsecondtime.AccountRegistrationActivity;
import adria.com.standardv3.models.UserSession;
import adria.com.standardv3.models.responses.TokenModelResponse;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DialogCreateAccount extends Dialog implements View.OnClickListener {

    public Activity activity;

    public DialogCreateAccount(@NonNull Context context, Activity activity) {
        super(context);
        this.activity = activity ;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_create_account);
        // The token request is asynchronous and runs while the user reads the dialog. A choice
        // made before it completes opens the next screen without the new token stored.
        getTokenCSRF();
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        TextViewAdria txtCancelAction = findViewById(R.id.txt_cancel);
        TextViewAdria txtGoToFirstAccount = findViewById(R.id.txt_new_account);
        TextViewAdria txtGoToOpenedAccount = findViewById(R.id.txt_another_account);

        txtCancelAction.setOnClickListener(this);
        txtGoToFirstAccount.setOnClickListener(this);
        txtGoToOpenedAccount.setOnClickListener(this);

    }

    /**
     * Go to first registration account
     */
    public void goToFirstRegisterAccount(){

        // The stored activity, not the dialog's context, starts the screen, so the new activity is
        // launched on that activity's task.
        Intent intent = new Intent(activity,AccountFirstRegistrationActivity.class);
        activity.startActivity(intent);

    }

    /**
     * Go to second registration account
     */
    public void goToRegisterAccount(){

        Intent intent = new Intent(activity,AccountRegistrationActivity.class);
        activity.startActivity(intent);
    }


    @Override
    public void onClick(View owner) {

        int id = owner.getId();

        // Cancel only dismisses the dialog. The token fetched in onCreate stays in UserSession.
        if (id == R.id.txt_cancel)
            this.dismiss();
        else if (id == R.id.txt_new_account){

                // The activity is started first and the dialog is dismissed afterwards, so the
                // dialog stays visible until the launch request has been made.
                goToFirstRegisterAccount();
                this.dismiss();

        }else if (id == R.id.txt_another_account  ){

            goToRegisterAccount();
            this.dismiss();
        }


    }


    public void getTokenCSRF() {
        ApiManager.getInstance().getTokenCSRF().enqueue(new Callback<TokenModelResponse>() {
            @Override
            public void onResponse(Call<TokenModelResponse> call, Response<TokenModelResponse> response) {
                // On a successful status the body is assumed non-null. Any other status leaves the
                // session token unchanged.
                if (response.isSuccessful()) {

                    TokenModelResponse rs = response.body();
                    UserSession.getInstance().setToken(rs.getCsrfToken());
                }

            }

            @Override
            public void onFailure(Call<TokenModelResponse> call, Throwable t) {

            }
        });

    }


}
