/*
 * Hosts the account operations screen. It locks non-tablet devices to portrait, reads the selected
 * Account from the ACCOUNT extra and sets the action bar title. It then places an
 * OperationFragment for that account in the content container.
 */
package adria.com.standardv3.operations;

import adria.com.standardv3.R;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.models.responses.Account;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

public class OperationActivity extends AppCompatActivity {

  public Account selectedAccount;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if(!getResources().getBoolean(R.bool.is_tablet)){
      //Set the activity to be in Portrait/Vertical mode only
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    setContentView(R.layout.activity_one_fragment);
    // With no extras, selectedAccount stays null and the fragment is built with a null account.
    if (getIntent().getExtras() != null) {
      selectedAccount =
          getIntent().getExtras().getParcelable("ACCOUNT");
    }
    Utils.setActionBar(this,getResources().getString(R.string.operations_sur_compte));
    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
    // After recreation the fragment manager has already restored the existing fragment, so a new
    // one is built only when none is found.
    if(fragment == null){
      fragment = OperationFragment.newInstance(selectedAccount);
    }

    getSupportFragmentManager().beginTransaction()
        .replace(R.id.content,fragment)
        .commit();

  }
}
