/*
 * Drives the remote enrolment flow under Robolectric, from the login screen through the form's two
 * sections and recap to the confirmation popup, then checks the customer that the test bank server
 * recorded. Each UI action goes through tap or choose, which click and then drain the main looper,
 * so posted work and dialogs are in place before the next step. The server record is read through
 * AppDriver.SERVER once the success dialog shows, and the flow ends back on the login screen.
 */
package adria.com.standardv3.enrolementadistance;

import adria.com.standardv3.AppDriver;
import adria.com.standardv3.R;
import adria.com.standardv3.firstconnection.FirstConnectionTest;
import adria.com.standardv3.login.LoginActivity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import bankserver.Store;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** "activer le service" on the login screen opens a wallet for a bank customer. */
@RunWith(RobolectricTestRunner.class)
public class RemoteEnrolmentTest {

    @Test
    public void aBankCustomerOpensAWalletFromTheLoginScreen() throws Exception {
        LoginActivity login = AppDriver.start();
        tap(login.findViewById(R.id.btn_enable_service));
        EnrolementADistanceActivity activity = FirstConnectionTest.started(EnrolementADistanceActivity.class);
        EnrolementADistanceFragment form = (EnrolementADistanceFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        // The offer and identity-document lists arrive asynchronously, and choose later opens
        // them, so the test waits until both lists are non-null.
        AppDriver.waitUntil(() -> form.listLibelleOffre != null && form.listLibellePiece != null);

        form.txtBeneficiaryName.setText("Alaoui");
        form.txtBeneficiaryPrenom.setText("Imane");
        tap(form.sexefemme);
        tap(form.editdate);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 4 is May; that is why the recap below must
        // show 17/05/1992.
        picker.updateDate(1992, 4, 17);
        tap(picker.getButton(DatePickerDialog.BUTTON_POSITIVE));
        form.editLieuDeNaissance.setText("Rabat");
        form.editTelephone.setText("0667001122");
        form.editAdressemail.setText("imane.alaoui@mail.example");
        tap(form.checkConditionGenerale);
        tap(form.txt_suivant);
        // The client section only becomes visible once the first section is accepted, so this
        // proves the first-step fields passed.
        assertEquals(View.VISIBLE, form.showclient.getVisibility());

        choose(form.offre, 0);
        choose(form.numCompte, 0);
        form.textNumeroDeLaPiece.setText("AB123456");
        form.TextNumeroDeCompte.setText("022780000123456789012345");
        tap(form.txtEnvoyer);
        assertTrue(AppDriver.shows(form.recapView, "17/05/1992"));

        tap(form.conditionsCheckBox);
        tap(form.txtVonfirmer);
        AppDriver.waitUntil(() -> AppDriver.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "vient d'être créé"));
        Store.Customer customer = AppDriver.SERVER.store().customers.get("0667001122");
        assertEquals("Imane Alaoui", customer.fullName());
        assertEquals("encoursActivation", customer.status);
        // The stored password must equal the last one-time code the server generated for that
        // phone.
        assertEquals(AppDriver.SERVER.store().lastOtp("0667001122"), customer.password);
        // Advancing the clock one second lets any delayed toast appear, so a count of zero means
        // no error followed the success.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("no error after the success", 0, ShadowToast.shownToastCount());

        Dialog popup = ShadowDialog.getLatestDialog();
        tap(popup.findViewById(R.id.txt_ok));
        FirstConnectionTest.started(LoginActivity.class);
    }

    /**
     * Clicks the button, takes the list dialog it opened and clicks the row at the given index;
     * getChildAt only returns rows that are laid out, so small indexes such as 0 are used.
     */
    private static void choose(View button, int item) {
        tap(button);
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        list.getListView().performItemClick(list.getListView().getChildAt(item), item, item);
        shadowOf(getMainLooper()).idle();
    }

    /**
     * The idle after the click runs the handlers and dialogs the click posted before the caller
     * goes on.
     */
    private static void tap(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }
}
