/*
 * Shows StatementsFragment for the extras it receives, with the custom toolbar and up navigation
 * enabled. Each user interaction restarts the CountDownAdria timer; onDestroy only calls super.
 */
package adria.com.standardv3.statement.list;

import adria.com.standardv3.R;
import adria.com.standardv3.common.services.CountDownAdria;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.AdriaApp;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

public class StatementsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (! getResources().getBoolean(R.bool.is_tablet))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Utils.setActionBar(this, getResources().getString(R.string.releves));
        setContentView(R.layout.activity_one_fragment);
        AdriaApp.getInstance().setCurrentActivity(this);

        // The extras Bundle is handed over whole. It carries START_DATE, END_DATE, ACCOUNT and
        // IDENTIFIANT_INTERNE as set by FindStatementsFragment.showNext.
        Bundle args = getIntent().getExtras();

        ButterKnife.bind(this);

        // This runs after Utils.setActionBar and relies on getSupportActionBar() being non-null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Reuses a fragment restored in R.id.content after recreation and builds a new one only
        // when none exists.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
        if (fragment == null) fragment = StatementsFragment.newInstance(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onUserInteraction() {
        CountDownAdria.getInstance().restartTimer();
        super.onUserInteraction();
    }
}
