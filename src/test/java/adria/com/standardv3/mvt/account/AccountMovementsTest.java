package adria.com.standardv3.mvt.account;

import adria.com.standardv3.AppDriver;
import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.DashboardAccountView;
import adria.com.standardv3.home.MainActivity;
import adria.com.standardv3.models.responses.Account;
import adria.com.standardv3.mvt.editMvt.EditMvtActivity;
import adria.com.standardv3.statement.filter.AccountStatementsTest;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import bankserver.Store;

import static adria.com.standardv3.AppDriver.SERVER;
import static adria.com.standardv3.AppDriver.shows;
import static adria.com.standardv3.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An account's movements, page by page, and their PDF in an external viewer. No cell of the
 * phone dashboard opens this screen (DashboardAccountView builds no MOUVEMENTS cell), so the test
 * starts it by Intent with the account the signed-in dashboard shows; the same for the screen that
 * edits the movements as a PDF (EditMvtActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountMovementsTest {

    @Test
    public void movementsArePagedAndExportedAsPdf() throws Exception {
        MainActivity main = AppDriver.signedIn("demo", "123456");
        Account account = dashboardAccount(main);
        main.startActivity(new Intent(main, AccountMvtActivity.class).putExtra("ACCOUNT", account));
        AccountMvtActivity screen = AppDriver.next(AccountMvtActivity.class);
        View content = screen.findViewById(R.id.content);
        String newest = known(account).movements.get(0).libelle;
        waitUntil(() -> shows(content, newest));
        AccountMvtFragment list = (AccountMvtFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content);
        // first page of ten, then a "load more" row when the account holds more
        assertEquals(10, list.accountMvts.size());
        assertTrue(known(account).movements.size() > 10);
        waitUntil(() -> list.accountMvtAdapter.getItems().get(list.accountMvtAdapter.getItemCount() - 1).getType() == 2);

        String pdf = exportPdf(screen);
        assertTrue(pdf.contains("Relev") && pdf.contains(newest));
    }

    @Test
    public void theSecondAccountsPdfIsItsOwn() throws Exception {
        MainActivity main = AppDriver.signedIn("demo", "123456");
        ViewPager pager = AppDriver.find(main.findViewById(R.id.main_content), ViewPager.class);
        for (int page = 0; page < 2; page++) {
            Account account = ((DashboardAccountView) pager.getChildAt(page)).account;
            main.startActivity(new Intent(main, AccountMvtActivity.class).putExtra("ACCOUNT", account));
            AccountMvtActivity screen = AppDriver.next(AccountMvtActivity.class);
            View content = screen.findViewById(R.id.content);
            String newest = known(account).movements.get(0).libelle;
            waitUntil(() -> shows(content, newest));
            if ("CEP".equals(known(account).codeProduit)) {
                String pdf = exportPdf(screen);
                assertTrue(pdf.contains("VERSEMENT EPARGNE"));
                assertFalse(pdf.contains("MAROC TELECOM"));
            }
        }
    }

    @Test
    public void theEditMovementsPdfOpensOnceStorageIsAllowed() throws Exception {
        MainActivity main = AppDriver.signedIn("demo", "123456");
        main.startActivity(new Intent(main, EditMvtActivity.class).putExtra("ACCOUNT", dashboardAccount(main)));
        EditMvtActivity screen = AppDriver.next(EditMvtActivity.class);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        screen.findViewById(R.id.visualiser_btn).performClick();
        // the system asks the user, who allows it, and answers the screen
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/pdf", viewer.getType());
        assertTrue(read(viewer.getData()).startsWith("%PDF"));
    }

    /** Taps the PDF action; returns the text of the file the external viewer is asked to open. */
    private static String exportPdf(AccountMvtActivity screen) throws Exception {
        return openPdf(screen.findViewById(R.id.action_pdf));
    }

    /** Taps the button; returns the text of the PDF file the external viewer is then asked to open. */
    public static String openPdf(View button) throws Exception {
        // a phone with its storage mounted, where the user lets the app write
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        button.performClick();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        // the viewer reads the app's private copy through its FileProvider, not a file on shared storage
        assertEquals("content", viewer.getData().getScheme());
        assertTrue((viewer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        String pdf = read(viewer.getData());
        assertTrue(pdf.startsWith("%PDF"));
        return pdf;
    }

    /**
     * The text of the file behind a content URI that the app hands to a viewer: its path below the
     * FileProvider's root name, in the app's cache (the content resolver opens it here, but closing
     * the provider's file descriptor needs JDK access that the test run does not open).
     */
    public static String read(Uri uri) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), uri.getPath().replaceFirst("^/[^/]+/", ""));
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
    }

    /** The server's record of an account the app shows. */
    public static Store.Account known(Account shown) {
        for (Store.Account a : SERVER.store().customers.get("demo").accounts()) {
            if (a.identifiantInterne.equals(shown.getIdentifiantInterne_NOT_FORMATTED()) || a.id.equals(shown.getIdAccount())) {
                return a;
            }
        }
        throw new AssertionError("unknown account " + shown.getIdAccount());
    }

    /** The account of the dashboard's first page (the one the app opens its screens with). */
    public static Account dashboardAccount(MainActivity main) {
        ViewPager pager = AppDriver.find(main.findViewById(R.id.main_content), ViewPager.class);
        return ((DashboardAccountView) pager.getChildAt(0)).account;
    }
}
