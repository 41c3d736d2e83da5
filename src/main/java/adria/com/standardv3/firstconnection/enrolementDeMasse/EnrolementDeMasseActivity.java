/*
 * Hosts the mass-enrolment fragment in a layout without a toolbar, passing it the login response,
 * first-attempt token and isCovid flag from the launching intent. Leaving through back or the home
 * button starts a logout in the background, which clears the session whether it succeeds or fails.
 * Each user interaction restarts the shared countdown, and destroying the activity cancels it.
 * Activity results are handed to the fragment in R.id.content, where the picked images are
 * handled.
 */
package adria.com.standardv3.firstconnection.enrolementDeMasse;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseActivity;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.common.services.CountDownAdria;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.responses.LogoutRS;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;

import butterknife.ButterKnife;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnrolementDeMasseActivity extends BaseActivity {

    @Override

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the result on so the fragment's own onActivityResult receives the images picked
        // for request codes 200 and 201.
        getSupportFragmentManager().findFragmentById(R.id.content).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Logs out in the background, clearing the session whichever callback fires. The default
        // back handling then runs without waiting for the answer.
        ApiManager.getInstance().logout().enqueue(new Callback<LogoutRS>() {
            @Override public void onResponse(Call<LogoutRS> call, Response<LogoutRS> response) { ApiManager.getInstance().clearSession(); }
            @Override public void onFailure(Call<LogoutRS> call, Throwable t) { ApiManager.getInstance().clearSession(); }
        });
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Phones are held in portrait, while tablets can still rotate.
        if (!getResources().getBoolean(R.bool.is_tablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// lock screen orientation
        }
        setContentView(R.layout.activity_no_toolbar);

        AdriaApp.getInstance().setCurrentActivity(this);
        ButterKnife.bind(this);
        if (!getResources().getBoolean(R.bool.is_tablet)) {
            getSupportActionBar();
        }

        Bundle extras = getIntent().getExtras();
        Bundle bundleTitle = getIntent().getExtras();
        Bundle extras1 = getIntent().getExtras();

        Bundle bundle = getIntent().getExtras();
        //noinspection ConstantConditions
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null && bundleTitle != null) {
            String tokenFirstAttempt = extras.getString("tokenFirstAttempt");
            // The login data, token and isCovid flag go into the fragment's arguments, so they
            // outlive a recreation.
            EnrolementDeMasseFragment fragment = EnrolementDeMasseFragment.newInstance(bundle.getParcelable("loginResponse"), tokenFirstAttempt, bundle.getBoolean("isCovid"));
            String title = bundleTitle.getString("title");
            if (fragment == null)
                fragment = EnrolementDeMasseFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the shared countdown once this screen is destroyed.
        CountDownAdria.getInstance().cancel();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's home item follows the same logout path as the back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onUserInteraction() {
        // Every touch or key event restarts the shared countdown.
        CountDownAdria.getInstance().restartTimer();
        super.onUserInteraction();
    }
}
