/*
 * Hosts the QR transfer screen in a single content container and passes the account from the
 * launching intent to that fragment. Phones are locked to portrait, while tablets can still
 * rotate.
 */
package adria.com.standardv3.transfertqr.virementqr;

import adria.com.standardv3.R;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.models.responses.Account;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

public class VirementQRActivity extends AppCompatActivity {

  public VirementQRFragment virementQRFragment;

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The scanner is started from the activity, so its result arrives here and is forwarded to the
    // fragment in the container, which parses the scan.
    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
    fragment.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (!getResources().getBoolean(R.bool.is_tablet)) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    setContentView(R.layout.activity_one_fragment);
    Utils.setActionBar(this, getResources().getString(R.string.transfert_qr));

    Bundle bundle = getIntent().getExtras();

    // The launching intent must carry the account under the "ACCOUNT" key, the same key the
    // fragment reads back.
    Account account = bundle.getParcelable("ACCOUNT");

    Fragment virmementQRFrag =
        getSupportFragmentManager().findFragmentById(R.id.content);
    // After recreation the fragment manager has already restored the fragment, so a new one is
    // built only on first creation; replace then attaches whichever one was found.
    if (virmementQRFrag == null) {
      virmementQRFrag = VirementQRFragment.newInstance(account);
    }

    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction.replace(R.id.content, virmementQRFrag);

    transaction.commit();
  }
}
