/*
 * Covers the statement screens. Two tests start from the dashboard's "Relevés" cell. One checks
 * that the list shows every movement of the selected account, that the PDF action hands a content
 * URI with read permission to a chooser, and that the e-mail form delivers a mail on the server.
 * The other sends to an address with no domain suffix and expects no mail and no success toast. A
 * third test, on a tablet-width configuration, starts the date screen directly and checks that
 * choosing a period starts the statements list activity. tapCell and cell find dashboard cells by
 * their text.
 */
package adria.com.standardv3.statement.filter;

import adria.com.standardv3.AppDriver;
import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.DashboardAccountView;
import adria.com.standardv3.home.MainActivity;
import adria.com.standardv3.models.AdriaItem;
import adria.com.standardv3.models.responses.Account;
import adria.com.standardv3.mvt.account.AccountMovementsTest;
import adria.com.standardv3.statement.find.FindStatementsActivity;
import adria.com.standardv3.statement.list.StatementsActivity;
import adria.com.standardv3.statement.send.SendStatementsFragment;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import bankserver.Store;

import static adria.com.standardv3.AppDriver.SERVER;
import static adria.com.standardv3.AppDriver.find;
import static adria.com.standardv3.AppDriver.shows;
import static adria.com.standardv3.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The statement of the last three months, its PDF in an external viewer, and by e-mail. */
@RunWith(RobolectricTestRunner.class)
public class AccountStatementsTest {

    @Test
    public void statementsListThePeriodOpenThePdfAndGoByEmail() throws Exception {
        FilterStatementsActivity screen = openStatements();
        View content = screen.findViewById(R.id.content);
        Store.Account account = AccountMovementsTest.known(((FilterStatementsFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.content)).selectedAccount);
        // The first movement is taken as the newest, so once its label shows, the list has loaded.
        String newest = account.movements.get(0).libelle;
        waitUntil(() -> shows(content, newest));
        // every movement of the cheque account (all within the last three months) is listed
        FilterStatementsFragment list = (FilterStatementsFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content);
        int rows = 0;
        // Only items of type 0 count as movement rows and items of any other type are skipped, so
        // the count must equal the number of stored movements.
        for (Object item : list.adapter.getItems()) {
            rows += ((AdriaItem) item).getType() == 0 ? 1 : 0;
        }
        assertEquals(account.movements.size(), rows);

        // a phone with its storage mounted, where the user lets the app write
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Mounted storage and the granted write permission are the conditions the PDF action runs
        // under in this test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.findViewById(R.id.action_pdf).performClick();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the view intent as its first initial intent, so that is where the
        // type, URI scheme and grant flag are checked.
        Intent view = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // the viewer reads the app's private copy through its FileProvider, not a file on shared storage
        assertEquals("content", view.getData().getScheme());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The content is read back as text, so both the PDF header and the two movement labels can
        // be searched in it.
        String pdf = AccountMovementsTest.read(view.getData());
        assertTrue(pdf.startsWith("%PDF"));
        assertTrue(pdf.contains(newest) && pdf.contains("PAIEMENT FACTURE MAROC TELECOM"));

        SendStatementsFragment send = openEmailForm(screen);
        send.emailEt.setText("youssef@mail.example");
        send.getView().findViewById(R.id.btn_send).performClick();
        List<JsonObject> mails = SERVER.store().customers.get("demo").mails;
        // Waits until the newest mail goes to the typed address; mails.size() > 0 guards the
        // get(size - 1) call on an empty list.
        waitUntil(() -> mails.size() > 0 && "youssef@mail.example".equals(mails.get(mails.size() - 1).get("to").getAsString()));
        waitUntil(() -> ShadowToast.showedToast(screen.getString(R.string.email_envoye_avec_success)));
    }

    @Test
    public void aRefusedAddressIsReportedAsAnError() throws Exception {
        FilterStatementsActivity screen = openStatements();
        List<JsonObject> mails = SERVER.store().customers.get("demo").mails;
        int before = mails.size();
        SendStatementsFragment send = openEmailForm(screen);
        send.emailEt.setText("youssef@mail");
        send.getView().findViewById(R.id.btn_send).performClick();
        String error = screen.getString(R.string.error_message);
        String sent = screen.getString(R.string.email_envoye_avec_success);
        // Waiting for either toast keeps the test from hanging if the app reports success; in that
        // case the next assertion fails.
        waitUntil(() -> ShadowToast.showedToast(error) || ShadowToast.showedToast(sent));
        assertFalse(ShadowToast.showedToast(screen.getString(R.string.email_envoye_avec_success)));
        // An unchanged mail count means the server recorded nothing for the refused address.
        assertEquals(before, mails.size());
    }

    /**
     * A tablet held upright opens the period's statements from the date screen in their own
     * activity. The home screen has no tablet layout here, so the date screen is started by Intent.
     */
    @Test
    @Config(qualifiers = "sw600dp")
    public void onAnUprightTabletTheChosenPeriodOpensTheStatements() throws Exception {
        // A bare account that carries only a title is passed to the date screen.
        Account account = new Account();
        account.setIntitule("Compte chèque");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindStatementsActivity.class).putExtra("ACCOUNT", account);
        FindStatementsActivity screen = Robolectric.buildActivity(FindStatementsActivity.class, intent).setup().get();
        ((TextView) screen.findViewById(R.id.date_debut_btn)).setText("01/01/2026");
        ((TextView) screen.findViewById(R.id.date_fin_btn)).setText("31/01/2026");
        screen.findViewById(R.id.next_btn).performClick();
        // The next started activity must be the statements list, which this configuration opens in
        // its own activity.
        assertEquals(StatementsActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** Signs in and taps the dashboard's "Relevés" cell. */
    private static FilterStatementsActivity openStatements() throws Exception {
        MainActivity main = AppDriver.signedIn("demo", "123456");
        tapCell(main, "Relevés");
        return AppDriver.next(FilterStatementsActivity.class);
    }

    /** Taps the e-mail action and returns the form it opens. */
    private static SendStatementsFragment openEmailForm(FilterStatementsActivity screen) {
        screen.findViewById(R.id.action_email).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The e-mail form is looked up under this tag on the framework fragment manager, not the
        // support one; the idle above lets its transaction commit first.
        return (SendStatementsFragment) screen.getFragmentManager().findFragmentByTag("transaction_sign_success_fragment");
    }

    /** Taps the cell showing the title in the first account's dashboard grid (the grid gets no height on a small screen). */
    static void tapCell(MainActivity main, String title) throws Exception {
        // The cell may not exist until the dashboard's pager has a page, so the test waits for it
        // before clicking.
        waitUntil(() -> cell(main, title) != null);
        cell(main, title).performClick();
    }

    private static View cell(MainActivity main, String title) {
        ViewPager pager = find(main.findViewById(R.id.main_content), ViewPager.class);
        // Returning null while the pager is missing or has no page keeps tapCell waiting.
        if (pager == null || pager.getChildCount() == 0) {
            return null;
        }
        // Only the pager's first page, the first account, is searched.
        GridView grid = ((DashboardAccountView) pager.getChildAt(0)).gridView;
        for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) {
            // Each cell is built fresh from the adapter rather than read from the grid's children,
            // because an unmeasured grid has no children to search.
            View cell = grid.getAdapter().getView(i, null, grid);
            if (shows(cell, title)) {
                return cell;
            }
        }
        return null;
    }
}
