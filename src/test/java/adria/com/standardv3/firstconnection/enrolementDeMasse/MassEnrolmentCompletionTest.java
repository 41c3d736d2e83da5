/*
 * Tests the screens a mass-enrolled customer passes through before choosing his password:
 * documents and interview for one seeded customer, terms only for another status, and a form that
 * keeps its content when recreated. enrolled() puts extra customers straight into the server's
 * store, and pickPicture answers the gallery picker with a real PNG file. Each flow ends through
 * FirstConnectionTest.choosePassword, after which the store must show the customer active with the
 * chosen password.
 */
package adria.com.standardv3.firstconnection.enrolementDeMasse;

import adria.com.standardv3.AppDriver;
import adria.com.standardv3.R;
import adria.com.standardv3.firstconnection.FirstConnectionActivity;
import adria.com.standardv3.firstconnection.FirstConnectionTest;
import adria.com.standardv3.firstconnection.enrolementDeMasse.compteRendu.CompteRenduActivity;
import adria.com.standardv3.firstconnection.enrolementDeMasse.compteRendu.CompteRenduFragment;
import adria.com.standardv3.login.LoginActivity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import bankserver.Store;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A mass-enrolled (Covid) customer signs in with his temporary password, sends both sides of
 * his identity card, answers the interview, accepts the terms and then chooses his password.
 */
@RunWith(RobolectricTestRunner.class)
public class MassEnrolmentCompletionTest {

    @Test
    public void theEnrolmentIsCompletedWithDocumentsAndInterviewBeforeThePassword() throws Exception {
        LoginActivity login = AppDriver.start();
        AppDriver.signIn(login, "enrole", "222222");
        EnrolementDeMasseActivity enrolment = FirstConnectionTest.started(EnrolementDeMasseActivity.class);
        EnrolementDeMasseFragment form = (EnrolementDeMasseFragment) enrolment.getSupportFragmentManager().findFragmentById(R.id.content);
        // The form is filled from the server's record, so the customer's last name must already be
        // on screen.
        assertTrue(AppDriver.shows(form.getView(), "Ouazzani"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Both sides of the identity card are picked the same way, each with its own file in the
        // cache directory.
        pickPicture(enrolment, form.add_image_recto, "recto.png");
        pickPicture(enrolment, form.add_image_verso, "verso.png");
        form.conditions_eco_checkbox.performClick();
        // The checkbox's effect is posted work, so the looper is drained before the next click
        // relies on it.
        shadowOf(getMainLooper()).idle();
        form.txtSuivant.performClick();

        CompteRenduActivity report = FirstConnectionTest.started(CompteRenduActivity.class);
        CompteRenduFragment interview = (CompteRenduFragment) report.getSupportFragmentManager().findFragmentById(R.id.content);
        // The interview needs a monthly income before it can be confirmed; the honour and terms
        // boxes are ticked next.
        interview.montant_revenu_mensuel.setText("8000");
        interview.honneur_infos_checkbox.performClick();
        interview.checkConditionGenerale.performClick();
        report.findViewById(R.id.txt_confirmer).performClick();

        FirstConnectionActivity first = FirstConnectionTest.started(FirstConnectionActivity.class);
        FirstConnectionTest.choosePassword(first, "778899");
        Store.Customer customer = AppDriver.SERVER.store().customers.get("enrole");
        assertEquals("ACTIF", customer.status);
        assertEquals("778899", customer.password);
    }

    @Test
    public void aMassEnrolledCustomerOnlyAcceptsTheTermsBeforeThePassword() throws Exception {
        // Status "massEnrolled" is the case where the documents section stays hidden and only the
        // terms are accepted.
        Store.Customer customer = enrolled("masse", "246802", "massEnrolled", "0669990002", "Hind", "Masse");
        AppDriver.signIn(AppDriver.start(), "masse", "246802");
        EnrolementDeMasseActivity enrolment = FirstConnectionTest.started(EnrolementDeMasseActivity.class);
        EnrolementDeMasseFragment form = (EnrolementDeMasseFragment) enrolment.getSupportFragmentManager().findFragmentById(R.id.content);
        assertEquals(View.GONE, form.linearPiecesJointes.getVisibility());
        form.checkConditionGenerale.performClick();
        form.txtSuivant.performClick();

        FirstConnectionActivity first = FirstConnectionTest.started(FirstConnectionActivity.class);
        FirstConnectionTest.choosePassword(first, "864200");
        assertEquals("ACTIF", customer.status);
        assertEquals("864200", customer.password);
    }

    @Test
    public void aRecreatedFormKeepsTheCustomerAndTheDocumentsSection() throws Exception {
        // A null first name checks that the form shows the customer from his last name alone.
        enrolled("covid", "135702", "massEnrolledCovid", "0669990003", null, "Bennani");
        AppDriver.signIn(AppDriver.start(), "covid", "135702");
        // The intent that launched the screen is reused to build a second instance under a
        // controller, which is what allows recreate.
        Intent intent = FirstConnectionTest.started(EnrolementDeMasseActivity.class).getIntent();
        ActivityController<EnrolementDeMasseActivity> enrolment = Robolectric.buildActivity(EnrolementDeMasseActivity.class, intent).setup();
        // recreate destroys and rebuilds the activity as a configuration change would, so the form
        // must be read again from the new fragment manager.
        enrolment.recreate();
        EnrolementDeMasseFragment form = (EnrolementDeMasseFragment) enrolment.get().getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue(AppDriver.shows(form.getView(), "Bennani"));
        // After recreation, status "massEnrolledCovid" still shows the documents section along
        // with the last name.
        assertEquals(View.VISIBLE, form.linearPiecesJointes.getVisibility());
    }

    /** A customer the bank enrolled in mass, in the given status, waiting for his first connection. */
    private static Store.Customer enrolled(String login, String password, String status, String phone, String firstName, String lastName) {
        Store.Customer customer = new Store.Customer();
        customer.login = login;
        customer.password = password;
        customer.status = status;
        // The first-attempt token is built from the login, so "masse" gives
        // "premiere-connexion-masse".
        customer.tokenFirstAttempt = "premiere-connexion-" + login;
        customer.phone = phone;
        customer.firstName = firstName;
        customer.lastName = lastName;
        // The map is shared with the running test server, so the put is done while holding the
        // store's monitor.
        synchronized (AppDriver.SERVER.store()) {
            AppDriver.SERVER.store().customers.put(customer.login, customer);
        }
        return customer;
    }

    /** Taps the picture slot and answers the gallery with a small picture. */
    private static void pickPicture(Activity activity, View slot, String name) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        // A 40 by 30 ARGB bitmap is enough for a real PNG; the quality value 100 makes no
        // difference for PNG, which is lossless.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        slot.performClick();
        shadowOf(getMainLooper()).idle();
        // The slot starts a pick for a result; it is answered with a file URI instead of a content
        // URI, so no provider is needed.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }
}
