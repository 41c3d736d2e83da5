/*
 * Hosts the localisation fragment in the content container and locks portrait orientation on
 * devices whose is_tablet resource is false. A fragment already attached to the container, for
 * example after the activity is recreated, is reused instead of creating a new one.
 */
package adria.com.standardv3.localisation;

import adria.com.standardv3.R;
import adria.com.standardv3.common.utils.Utils;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

public class LocalisationAgenceGabActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!getResources().getBoolean(R.bool.is_tablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.activity_agences);
        Utils.setActionBar(this, getResources().getString(R.string.title_localisation));

        // Look up the existing fragment before creating one, so a recreated activity keeps its
        // restored fragment rather than stacking a second instance.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);

        if (fragment == null) {
            fragment = LocalisationAgenceGabFragment.newInstance();
        }

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content, fragment)
                .commit();
    }
}
