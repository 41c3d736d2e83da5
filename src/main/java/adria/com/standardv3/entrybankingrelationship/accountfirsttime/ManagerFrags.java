/*
 * Replaces the fragment shown in the activity's fragment_container and records the change on the
 * back stack, so Back restores the previous fragment.
 */
package adria.com.standardv3.entrybankingrelationship.accountfirsttime;

import adria.com.standardv3.R;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

public class ManagerFrags {

    public static void replaceFragment(AppCompatActivity mParentActivity, Fragment fragment) {
        // If the current layout has no fragment_container, nothing happens and no error is raised.
        if (mParentActivity.findViewById(R.id.fragment_container) != null) {
            mParentActivity.getSupportFragmentManager()
                    .beginTransaction()
                    .addToBackStack(fragment.getTag())
                    .replace(R.id.fragment_container, fragment)
                    .commit();
        }
    }
}
