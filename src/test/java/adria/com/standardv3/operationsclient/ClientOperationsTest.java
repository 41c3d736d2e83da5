/*
 * Drives the agent's client operations panel from the signed-in drawer. The test types a client's
 * phone number and advances the main looper so the panel can look the client up and fill the name
 * and account fields. It then opens the cash-in QR generator and checks that the generator
 * receives the client's account and shows the client's name. The panel's loading and lookup run on
 * main-looper time, so the test advances that clock explicitly instead of polling.
 */
package adria.com.standardv3.operationsclient;

import adria.com.standardv3.AppDriver;
import adria.com.standardv3.R;
import adria.com.standardv3.emvqrcode.generatoremvqrcode.GeneratorEMVQRCodeActivity;
import adria.com.standardv3.home.MainActivity;
import adria.com.standardv3.models.responses.Account;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The agent's client operations panel (drawer "Opérations clients"). */
@RunWith(RobolectricTestRunner.class)
public class ClientOperationsTest {

    @Test
    public void agentFindsAClientByPhoneAndOpensItsCashInQr() throws Exception {
        MainActivity main = AppDriver.signedIn("demo", "123456");
        main.findViewById(R.id.txt_operation_client).performClick();
        OperationClientActivity panel = AppDriver.next(OperationClientActivity.class);
        OperationClientFragment fragment =
                (OperationClientFragment) panel.getSupportFragmentManager().findFragmentById(R.id.content);

        // Two seconds of looper time let the panel finish its startup loading before the spinner
        // container's visibility is checked.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, fragment.linearSpinner.getVisibility());

        // Setting the phone text only starts the lookup. The three seconds of idle time below let
        // the lookup fill the name field and the account spinner.
        fragment.editPhone.setText("0668193634");
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("Youssef El Amrani", fragment.editName.getText().toString());
        assertTrue(AppDriver.shows(fragment.spinnerCompte, "004471230543325588"));

        // The cash-in row starts the QR generator with an isCashIn flag and the client's account
        // as a Parcelable extra; the assertions read both back from that Intent.
        panel.findViewById(R.id.linear_accounts_cash_in).performClick();
        GeneratorEMVQRCodeActivity qr = AppDriver.next(GeneratorEMVQRCodeActivity.class);
        assertTrue(qr.getIntent().getBooleanExtra("isCashIn", false));
        assertEquals("1767045379", ((Account) qr.getIntent().getParcelableExtra("ACCOUNT")).getIdAccount());
        assertTrue(AppDriver.shows(qr.findViewById(R.id.content), "Youssef El Amrani"));
    }
}
