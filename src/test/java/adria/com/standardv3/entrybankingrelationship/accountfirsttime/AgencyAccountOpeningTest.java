/*
 * Tests the account opening an agent signed in as demo starts from the home drawer: pack choice,
 * client identity, identity-card attachment, OTP signature and password reset, plus a refusal that
 * keeps the agent on the form. Every step is a fragment placed in R.id.fragment_container of a
 * single AccountFirstRegistrationActivity, so the tests read the current step through step() and
 * wait for its class to change. Gallery, registered under the "gallery.test" authority, answers
 * the picture pick with the path of a temporary file. The closing assertions read the customer
 * record straight from the test server's store.
 */
package adria.com.standardv3.entrybankingrelationship.accountfirsttime;

import adria.com.standardv3.AppDriver;
import adria.com.standardv3.R;
import adria.com.standardv3.entrybankingrelationship.accountfirsttime.attachments.AttachmentFragment;
import adria.com.standardv3.entrybankingrelationship.accountfirsttime.registerNew.RegisterAccountFragment;
import adria.com.standardv3.entrybankingrelationship.accountfirsttime.resetPassword.ResetPasswordFragment;
import adria.com.standardv3.entrybankingrelationship.accountfirsttime.signature.SignatureFragment;
import adria.com.standardv3.home.MainActivity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import bankserver.Store;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An agent opens an account for a new client (drawer "Enrôler un client"). */
@RunWith(RobolectricTestRunner.class)
public class AgencyAccountOpeningTest {

    /** The phone's gallery: a picked photo (of the client's identity card) is a file on the device. */
    public static class Gallery extends ContentProvider {
        /**
         * Only query does real work; the other provider operations return fixed values because the
         * flow only reads the picked image.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }

        @Override
        public Cursor query(Uri uri, String[] projection, String s, String[] a, String o) {
            try {
                // A new temporary file is made on every query, so each pick yields a file that
                // exists on disk.
                File photo = File.createTempFile("cin", ".jpg");
                try (FileOutputStream out = new FileOutputStream(photo)) {
                    out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
                }
                // The single column is MediaStore's DATA column, which holds a file path, so the
                // app resolving the URI gets the temporary file's absolute path rather than a
                // stream.
                MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
                cursor.addRow(new Object[]{photo.getAbsolutePath()});
                return cursor;
            } catch (IOException e) {
                // query cannot declare IOException, so a write failure is rethrown unchecked and
                // fails the test.
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Returns whichever fragment is the current step; the answer changes as the flow advances, so
     * callers call it again instead of keeping the result.
     */
    private static Fragment step(AccountFirstRegistrationActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void agentOpensAnAccountForANewClient() throws Exception {
        // Registers Gallery for the authority used in the picked URI further down; without it the
        // content URI would not resolve.
        Robolectric.setupContentProvider(Gallery.class, "gallery.test");
        MainActivity main = AppDriver.signedIn("demo", "123456");
        main.findViewById(R.id.txt_enroler_client).performClick();
        AccountFirstRegistrationActivity opening = AppDriver.next(AccountFirstRegistrationActivity.class);

        // Pack, then the client's identity.
        opening.findViewById(R.id.tv_formule_2).performClick();
        // The pack click replaces the container's fragment through posted work, so the looper is
        // drained before the form is cast and filled.
        shadowOf(getMainLooper()).idle();
        RegisterAccountFragment form = (RegisterAccountFragment) step(opening);
        form.tvName.setText("Alaoui");
        form.tvFirsname.setText("Nadia");
        form.tvPhone.setText("0698765432");
        form.tvEmail.setText("nadia.alaoui@mail.example");
        form.tvNumeroPiece.setText("AB987654");
        form.getView().findViewById(R.id.btn_valider).performClick();
        // The server answer comes back asynchronously, and the form is only replaced by the
        // attachment step after it.
        AppDriver.waitUntil(() -> step(opening) instanceof AttachmentFragment);

        // A photo of the identity card, picked in the gallery.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        step(opening).getView().findViewById(R.id.txt_add_attachment).performClick();
        shadowOf(getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_photo).performClick();
        // The photo choice starts a picker for a result; the test takes that recorded intent and
        // answers it itself with RESULT_OK and the gallery URI.
        ShadowActivity.IntentForResult pick = shadowOf(opening).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(opening).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://gallery.test/images/cin.jpg")));
        // Once the result is handled, the attachment is listed under the label CIN_1.
        assertTrue(AppDriver.shows(step(opening).getView(), "CIN_1"));
        shadowOf(getMainLooper()).idle();
        step(opening).getView().findViewById(R.id.btn_next).performClick();
        AppDriver.waitUntil(() -> step(opening) instanceof SignatureFragment);

        // The client signs with the code sent to his phone.
        SignatureFragment signature = (SignatureFragment) step(opening);
        // The signature step shows the typed last name in upper case.
        assertTrue(AppDriver.shows(signature.getView(), "ALAOUI"));
        signature.btnSignature.performClick();
        AppDriver.waitUntil(() -> signature.linearSignature.getVisibility() == View.VISIBLE);
        // The OTP field is filled with the last code the server produced for the client's phone.
        assertEquals(AppDriver.SERVER.store().lastOtp("0698765432"), signature.tvOtpSms.getText().toString());
        signature.getView().findViewById(R.id.btn_valider).performClick();
        AppDriver.waitUntil(() -> step(opening) instanceof ResetPasswordFragment);

        // His own password replaces the temporary one.
        ResetPasswordFragment password = (ResetPasswordFragment) step(opening);
        // The new client is found by email because the test does not know the key the store used;
        // if several match, the last one wins.
        Store.Customer client = null;
        for (Store.Customer c : AppDriver.SERVER.store().customers.values()) {
            if ("nadia.alaoui@mail.example".equals(c.email)) client = c;
        }
        assertNotNull(client);
        // The old-password field is pre-filled with the temporary password the server stored.
        assertEquals(client.password, password.txtAncienPassword.getText().toString());
        password.editNewPassword.setText("482915");
        password.editConfirmPassword.setText("482915");
        password.getView().findViewById(R.id.btn_valider).performClick();
        // The activity finishing marks the end of the flow; only then are the status and the new
        // password checked in the store.
        AppDriver.waitUntil(opening::isFinishing);
        assertEquals("ACTIF", client.status);
        assertEquals("482915", client.password);
    }

    @Test
    public void aPhoneThatAlreadyHasAWalletIsRefused() throws Exception {
        MainActivity main = AppDriver.signedIn("demo", "123456");
        main.findViewById(R.id.txt_enroler_client).performClick();
        AccountFirstRegistrationActivity opening = AppDriver.next(AccountFirstRegistrationActivity.class);
        // Pack 1 this time, and no identity number is typed before validating.
        opening.findViewById(R.id.tv_formule_1).performClick();
        shadowOf(getMainLooper()).idle();
        RegisterAccountFragment form = (RegisterAccountFragment) step(opening);
        form.tvName.setText("El Amrani");
        form.tvFirsname.setText("Youssef");
        form.tvPhone.setText("0661234567");
        form.tvEmail.setText("youssef.elamrani@mail.example");
        form.getView().findViewById(R.id.btn_valider).performClick();

        // The refusal is found as text anywhere in the window, and the flow must still be on the
        // form step.
        AppDriver.waitUntil(() -> AppDriver.shows(opening.getWindow().getDecorView(), "déjà associé à un wallet"));
        assertTrue(step(opening) instanceof RegisterAccountFragment);
    }
}
