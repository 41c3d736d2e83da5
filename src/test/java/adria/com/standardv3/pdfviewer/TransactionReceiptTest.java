/*
 * Sends a P2P transfer from the dashboard's first account to another customer, found by phone
 * number, and signs it by SMS on the signature fragment's own keypad. The test then calls the
 * success fragment's print handler directly, which opens PDFViewerActivity. Tapping that viewer's
 * download action writes the receipt under external storage, and the test reads the file back. It
 * checks the file is a PDF holding the transfer reference and the beneficiary's name. The helpers
 * signBySms and tap drive the shared signature flow and drain the main looper after each click.
 */
package adria.com.standardv3.pdfviewer;

import adria.com.standardv3.AppDriver;
import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseSignFragment;
import adria.com.standardv3.home.MainActivity;
import adria.com.standardv3.mvt.account.AccountMovementsTest;
import adria.com.standardv3.transfertp2p.edit.SignSuccessEditFragment;
import adria.com.standardv3.transfertp2p.save.MoneyTransfertP2PActivity;
import adria.com.standardv3.transfertp2p.save.MoneyTransfertP2PFragment;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import static adria.com.standardv3.AppDriver.SERVER;
import static adria.com.standardv3.AppDriver.waitUntil;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The receipt of a signed transfer in the app's PDF viewer, saved on the phone. The P2P
 * screen has no dashboard cell, so it is started by Intent with the dashboard's account; the
 * success dialog keeps its print button hidden (SignSuccessEditFragment.onCreateView), so the test
 * runs the button's handler.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionReceiptTest {

    @Test
    public void theSignedTransfersReceiptIsShownAndSaved() throws Exception {
        MainActivity main = AppDriver.signedIn("demo", "123456");
        main.startActivity(new Intent(main, MoneyTransfertP2PActivity.class)
                .putExtra("ACCOUNT", AccountMovementsTest.dashboardAccount(main)));
        MoneyTransfertP2PActivity transfer = AppDriver.next(MoneyTransfertP2PActivity.class);
        MoneyTransfertP2PFragment form = (MoneyTransfertP2PFragment) transfer.getSupportFragmentManager().findFragmentById(R.id.content);
        // The beneficiary name is filled by a lookup on this phone number. The looper is advanced
        // and then polled until the expected name appears.
        form.editTelephoneBeneficiaire.setText("0662345678");
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitUntil(() -> form.editNomBeneficiaire.getText().toString().equals("Salma Bennani"));
        form.editMontant.setText("25");
        form.editMotif.setText("Livre");
        // tap drains the main looper, so the signature fragment the save button opens is committed
        // before signBySms looks for it.
        tap(transfer.findViewById(R.id.save_btn));
        FragmentManager fm = transfer.getSupportFragmentManager();
        signBySms(fm, "0661234567");
        waitUntil(() -> fm.findFragmentByTag("transaction_sign_success_fragment") instanceof SignSuccessEditFragment);
        SignSuccessEditFragment success = (SignSuccessEditFragment) fm.findFragmentByTag("transaction_sign_success_fragment");
        // The reference is read before printing so the PDF text can be matched against it
        // afterwards.
        String reference = success.getReference();

        // a phone with its storage mounted, where the user lets the app write
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        success.printTransaction();
        // peekNextStartedActivity leaves the started Intent queued, so AppDriver.next below can
        // still build the viewer from it.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        PDFViewerActivity viewer = AppDriver.next(PDFViewerActivity.class);

        viewer.findViewById(R.id.action_download).performClick();
        // The expected file is tmp/Transfert_p2p.pdf under the external storage root. The toast is
        // checked with the same path, so both checks fail if the receipt is written anywhere else.
        File saved = new File(Environment.getExternalStorageDirectory(), "tmp/Transfert_p2p.pdf");
        assertTrue(ShadowToast.showedToast(viewer.getString(R.string.fichier_telecharge, saved.getPath())));
        // ISO-8859-1 maps each byte to exactly one char, so binary PDF content decodes without
        // loss. The header and the plain-text strings can then be searched.
        String pdf = new String(Files.readAllBytes(saved.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF"));
        assertTrue(pdf.contains(reference) && pdf.contains("Salma Bennani"));
    }

    /** On the signature dialog: asks for the SMS, types the code it brings, signs. */
    static void signBySms(FragmentManager fm, String phone) throws Exception {
        // The fragment's view must also exist, because the signature button and keypad fields are
        // tapped right after.
        waitUntil(() -> fm.findFragmentByTag("transaction_sign_fragment") != null
                && fm.findFragmentByTag("transaction_sign_fragment").getView() != null);
        BaseSignFragment sign = (BaseSignFragment) fm.findFragmentByTag("transaction_sign_fragment");
        // The same button is tapped twice: once here to request the code, and again at the end to
        // sign once the code is typed.
        tap(sign.signBtn); // "demander le SMS"
        waitUntil(() -> sign.passwordContainer.getVisibility() == View.VISIBLE);
        // Each digit of the last code the server sent to the phone is clicked on the first keypad
        // key whose label matches. One second of idle time follows each click so delayed key
        // handling runs. A digit with no matching key is skipped without error.
        for (char digit : SERVER.store().lastOtp(phone).toCharArray()) {
            for (Button key : sign.adriaKeyboard.keys) {
                if (key.getText().toString().equals(String.valueOf(digit))) {
                    key.performClick();
                    shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
                    break;
                }
            }
        }
        tap(sign.signBtn);
    }

    /**
     * Clicking and then idling runs whatever the click posted to the main looper for now,
     * including listeners and fragment transactions, before the caller continues.
     */
    static void tap(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }
}
