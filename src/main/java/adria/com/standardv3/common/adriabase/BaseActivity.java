/*
 * Activity base that chooses the app theme by user role and handles an expired session.
 * onSessionExpired shows a centered alert and, at the same time, starts a server logout whose
 * callback clears the local session. The alert's OK button resets the expired flag, removes stored
 * accounts and opens the login screen.
 */
package adria.com.standardv3.common.adriabase;

import adria.com.standardv3.R;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.common.services.ActivitySwitcherHelper;
import adria.com.standardv3.dashboard.newDashboard.NewDashboardPresenter;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.UserSession;
import adria.com.standardv3.models.responses.LogoutRS;

import android.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.widget.TextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base Activity, to implement common functionality
 * Activities should extend this class
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Merchant sessions get AppThemeGreenLight; every other user gets AppTheme.
     */
    public static int getBaseTheme() {
        return  !UserSession.getInstance().isMerchant() ? R.style.AppTheme : R.style.AppThemeGreenLight;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void onSessionExpired(){

        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogCustom));
        builder.setMessage(R.string.message_session_expired);
        builder.setPositiveButton(R.string.ok, (di, which) -> {
                AdriaApp.getInstance().setSessionExpired(false);
                NewDashboardPresenter.removeAccounts();
                ApiManager.getInstance().logout();
                ActivitySwitcherHelper.goToLogin();

        });

        AlertDialog dialog = builder.show();
        // The message view exists only once builder.show() has built the dialog, so the centering
        // has to come after show.
        TextView messageText = dialog.findViewById(android.R.id.message);
        messageText.setGravity(Gravity.CENTER);


        // clearSession runs in both callbacks, so the local session is dropped whether the server
        // logout succeeds or fails.
        ApiManager.getInstance().logout().enqueue(new Callback<LogoutRS>() {
            @Override
            public void onResponse(Call<LogoutRS> call, Response<LogoutRS> response) {
                ApiManager.getInstance().clearSession();
            }

            @Override
            public void onFailure(Call<LogoutRS> call, Throwable t) {
                ApiManager.getInstance().clearSession();
            }
        });

    }


}
