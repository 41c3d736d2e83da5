/*
 * Hosts the client-operations screen: phones (not tablets) are locked to portrait, the
 * single-fragment layout and action bar title are set, and an OperationClientFragment is placed in
 * the content container.
 */
package adria.com.standardv3.operationsclient;

import adria.com.standardv3.R;
import adria.com.standardv3.common.utils.Utils;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

public class OperationClientActivity extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!getResources().getBoolean(R.bool.is_tablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_one_fragment);

        Utils.setActionBar(this, getResources().getString(R.string.operations_clients));

        // After a configuration change the fragment manager restores the earlier fragment, so a
        // new one is only made when none is found; the replace below runs in both cases.
        Fragment  fragment= getSupportFragmentManager().findFragmentById(R.id.content);
        if (fragment == null) {
            fragment = OperationClientFragment.newInstance();

        }
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();



    }
}
