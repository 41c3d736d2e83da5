/*
 * Hosts the first-connection screen. It registers itself as the app's current activity, keeps
 * phones in portrait and sets the titled action bar and layout. It then places a
 * FirstConnectionFragment, built from the launching intent's extras, into the content container.
 */
package adria.com.standardv3.firstconnection;

import adria.com.standardv3.R;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.AdriaApp;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

public class FirstConnectionActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdriaApp.getInstance().setCurrentActivity(this);
        if (!getResources().getBoolean(R.bool.is_tablet))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Utils.setActionBar(this, getResources().getString(R.string.first_connection));
        setContentView(R.layout.activity_one_fragment);
        ButterKnife.bind(this);

        // After recreation the fragment manager has already restored the fragment here, so it is
        // reused rather than rebuilt from the extras.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
        if (fragment == null)
            fragment = FirstConnectionFragment.newInstance(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
    }

}
