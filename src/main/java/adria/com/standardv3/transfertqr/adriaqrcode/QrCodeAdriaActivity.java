/*
 * Hosts the QR fragment in a single content container for the account passed in the "ACCOUNT"
 * intent extra. It locks phones, but not tablets, to portrait and titles the action bar with the
 * appel_fonds string.
 */
package adria.com.standardv3.transfertqr.adriaqrcode;

import adria.com.standardv3.R;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.models.responses.Account;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

public class QrCodeAdriaActivity extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Par défaut en mode portrait sur les téléphones.
        if (!getResources().getBoolean(R.bool.is_tablet))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_one_fragment);
        Utils.setActionBar(this, this.getResources().getString(R.string.appel_fonds));


        // Assumes the intent carries extras; the account itself may be absent and is passed on
        // unchanged.
        Account account = getIntent().getExtras().getParcelable("ACCOUNT");

        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(R.id.content);

        // After a recreation the fragment manager already holds the fragment in the container, so
        // it is reused; only a fresh start builds one from the extra.
        if (fragment == null) {
            fragment = AdriaQrCodeFragment.newInstance(account);
        }
        fm.beginTransaction().replace(R.id.content, fragment).commit();

    }

}
