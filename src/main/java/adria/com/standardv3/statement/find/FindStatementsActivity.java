/*
 * Shows a single FindStatementsFragment for the Account passed in the "ACCOUNT" extra, under a
 * custom toolbar titled with R.string.releves. It also ties the CountDownAdria timer to this
 * screen: every user interaction restarts it and destroying the activity cancels it.
 */
package adria.com.standardv3.statement.find;

import adria.com.standardv3.R;
import adria.com.standardv3.common.services.CountDownAdria;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.responses.Account;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

public class FindStatementsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The is_tablet resource decides the lock: only non-tablet devices are forced to portrait,
        // and tablets keep free rotation.
        if (!getResources().getBoolean(R.bool.is_tablet))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Runs before setContentView and dereferences getSupportActionBar() directly, so the theme
        // must supply a support action bar by this point.
        setActionBar(getResources().getString(R.string.releves));
        setContentView(R.layout.activity_one_fragment);
        AdriaApp.getInstance()
                .setCurrentActivity(this);

        // getExtras() is dereferenced without a check, so callers must start this activity with
        // extras; the Parcelable is forwarded to the fragment as is, even if it is null.
        Account account = getIntent().getExtras()
                .getParcelable("ACCOUNT");

        ButterKnife.bind(this);

        // After recreation the fragment manager has already restored the fragment in R.id.content,
        // so a new one is built only when none is found.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
        if (fragment == null) fragment = FindStatementsFragment.newInstance(account);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment)
                .commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown when the screen goes away so it does not keep running for a
        // destroyed activity.
        CountDownAdria.getInstance()
                .cancel();
    }

    @Override
    public void onUserInteraction() {
        CountDownAdria.getInstance()
                .restartTimer();
        super.onUserInteraction();
    }

    /**
     * The default title is hidden and replaced by the inflated toolbar_adria view, whose
     * R.id.title text view receives the given title.
     */
    public void setActionBar(String title) {
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        LayoutInflater inflator = LayoutInflater.from(this);
        View mCustomView = inflator.inflate(R.layout.toolbar_adria, null);

        TextViewAdria mTitleTextView = mCustomView.findViewById(R.id.title);
        mTitleTextView.setText(title);
        getSupportActionBar().setCustomView(mCustomView);
    }

}
