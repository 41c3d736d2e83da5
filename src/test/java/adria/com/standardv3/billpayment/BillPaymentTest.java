package adria.com.standardv3.billpayment;

import adria.com.standardv3.AppDriver;
import adria.com.standardv3.R;
import adria.com.standardv3.billpayment.billers.BillersActivity;
import adria.com.standardv3.billpayment.form.FormPaymentActivity;
import adria.com.standardv3.billpayment.recap.RecapPaymentFactureFragment;
import adria.com.standardv3.common.ui.AdriaKeyboard;
import adria.com.standardv3.common.ui.DashboardAccountView;
import adria.com.standardv3.home.MainActivity;
import adria.com.standardv3.models.AccountMenuGrid;
import adria.com.standardv3.tasks.list.TasksTest;
import adria.com.standardv3.common.enums.AccountMenuEnum;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import bankserver.Store;

import static adria.com.standardv3.AppDriver.SERVER;
import static adria.com.standardv3.AppDriver.find;
import static adria.com.standardv3.AppDriver.next;
import static adria.com.standardv3.AppDriver.shows;
import static adria.com.standardv3.AppDriver.waitUntil;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pay bills from the dashboard's "Factures" cell, through the biller list, form, bills, signature and receipt. */
@RunWith(RobolectricTestRunner.class)
public class BillPaymentTest {

    @Test
    public void paysTheUnpaidLydecBillsOfAContract() throws Exception {
        MainActivity main = AppDriver.signedIn("demo", "123456");
        Store.Account debited = SERVER.store().customers.get("demo").accounts().get(1);
        BigDecimal before = debited.balance;

        Activity menu = tapDashboardCell(main, AccountMenuEnum.FACTURES, MenuBillPaymentActivity.class);
        Activity form = chooseBiller(menu, "Eau et électricité", "Lydec");
        Activity detail = fillForm(form, "123456789");

        waitUntil(() -> shows(root(detail), "Facture eau avril"));
        detail.findViewById(R.id.btn_select_all_bills).performClick();
        chooseAccount(detail, debited.identifiantInterne);
        detail.findViewById(R.id.btn_enregistrer).performClick();

        waitUntil(() -> detail.findViewById(R.id.signer_btn) != null);
        assertEquals(debited.identifiantInterne, ((TextView) detail.findViewById(R.id.txt_numero_compte)).getText().toString());
        signWithSmsCode(detail);
        waitUntil(() -> detail.findViewById(R.id.imprimer_recu) != null && detail.findViewById(R.id.imprimer_recu).isShown());
        assertEquals(debited.identifiantInterne, ((TextView) detail.findViewById(R.id.txt_numero_compte)).getText().toString());

        assertEquals(0, before.subtract(new BigDecimal("800.05")).compareTo(debited.balance));
        assertTrue(shows(root(detail), "Traité"));
        assertTrue(shows(root(detail), "800.05"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The static folder keeps the cache folder of the first test of this JVM; each Robolectric test has its own.
        RecapPaymentFactureFragment.pathPdfDir = RuntimeEnvironment.getApplication().getCacheDir() + "/tmp";
        detail.findViewById(R.id.imprimer_recu).performClick();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // the viewer reads the app's private copy through its FileProvider, not a file on shared storage
        Intent view = (Intent) share.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals("content", view.getData().getScheme());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        File receipt = new File(RecapPaymentFactureFragment.pathPdfDir, "Reçu de paiement-facture.pdf");
        assertTrue(new String(Files.readAllBytes(receipt.toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF"));

        // the network fails on a second download, which answers once the user has left the screen
        int port = SERVER.port();
        SERVER.stop();
        try {
            detail.findViewById(R.id.imprimer_recu).performClick();
            FragmentManager fm = ((DetailPaymentActivity) detail).getSupportFragmentManager();
            fm.beginTransaction().remove(((DetailPaymentActivity) detail).recapPaymentFactureFragment).commitNow();
            waitUntil(() -> ShadowToast.showedToast(main.getString(R.string.probleme_techniques)));
        } finally {
            SERVER.start(port);
        }
    }

    @Test
    public void aCancelTheBankRefusesLeavesTheSignatureStepUsable() throws Exception {
        DetailPaymentActivity detail = fillForm(amendis(AppDriver.signedIn("demo", "123456")), "987654");
        toSignatureStep(detail);
        // The demand was signed meanwhile from another channel, so the bank refuses to abandon it.
        TasksTest.latest("demo", "DPF").statut = "Traite";
        detail.findViewById(R.id.abandonner_btn).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        waitUntil(() -> "Cette demande a déjà été traitée.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail.signaturePaymentFactureFragment.dialog.isShowing());
    }

    @Test
    public void leavingBeforeTheSmsIsAnsweredDoesNotCrash() throws Exception {
        FormPaymentActivity form = amendis(AppDriver.signedIn("demo", "123456"));
        form.editTexts.get(0).setText("987654");
        form.findViewById(R.id.btn_valider).performClick();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ActivityController<DetailPaymentActivity> screen = Robolectric.buildActivity(DetailPaymentActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        DetailPaymentActivity detail = screen.get();
        toSignatureStep(detail);
        // The customer asks for the SMS again and leaves the screen before the answer.
        detail.findViewById(R.id.btn_re_send_sms).performClick();
        screen.pause().stop().destroy();
        long answered = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > answered);
    }

    /**
     * On a tablet turned to landscape, a biller tapped in the biller list opens its form. The home
     * screen has no tablet layout here, so the list is started by Intent once signed in.
     */
    @Test
    @Config(qualifiers = "sw600dp-land")
    public void onALandscapeTabletABillerOpensItsForm() throws Exception {
        AppDriver.signIn(AppDriver.start(), "demo", "123456");
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BillersActivity.class)
                .putExtra(MenuPayFacFragment.EXTRA_TYPE_PAYMENT, MenuPayFacFragment.TypePayment.FACTURE);
        BillersActivity billers = Robolectric.buildActivity(BillersActivity.class, intent).setup().get();
        waitUntil(() -> { settle(); return shows(root(billers), "Eau et électricité"); });
        tap(root(billers), "Eau et électricité");
        settle();
        tap(root(billers), "Lydec");
        FormPaymentActivity form = next(FormPaymentActivity.class);
        waitUntil(() -> !form.editTexts.isEmpty());
    }

    // ------------------------------------------------------------------ steps shared with the other bill jobs

    public static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    public static void settle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** The form of the Amendis bills, which no test here pays. */
    private static FormPaymentActivity amendis(MainActivity main) throws Exception {
        return chooseBiller(tapDashboardCell(main, AccountMenuEnum.FACTURES, MenuBillPaymentActivity.class), "Eau et électricité", "Amendis");
    }

    /** Saves the demand for all the bills shown, from the second account, and waits for the signature step. */
    private static void toSignatureStep(Activity detail) throws Exception {
        waitUntil(() -> shows(root(detail), "Facture électricité avril"));
        detail.findViewById(R.id.btn_select_all_bills).performClick();
        chooseAccount(detail, SERVER.store().customers.get("demo").accounts().get(1).identifiantInterne);
        detail.findViewById(R.id.btn_enregistrer).performClick();
        waitUntil(() -> detail.findViewById(R.id.signer_btn) != null);
    }

    /** Taps the cell of the first account page on the dashboard and returns the screen it opens. */
    public static <T extends Activity> T tapDashboardCell(MainActivity main, AccountMenuEnum cell, Class<T> opens) throws Exception {
        DashboardAccountView page = find(root(main), DashboardAccountView.class);
        assertNotNull("no account page on the dashboard", page);
        waitUntil(() -> page.gridView.getAdapter() != null && page.gridView.getAdapter().getCount() > 0);
        GridView grid = page.gridView;
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((AccountMenuGrid) grid.getAdapter().getItem(i)).getId() == cell) {
                grid.getAdapter().getView(i, null, grid).performClick();
                return next(opens);
            }
        }
        throw new AssertionError("no cell " + cell);
    }

    /** From the bill menu: list of billers, open the category, then the biller, whose one kind of bill opens at once; returns the form. */
    public static FormPaymentActivity chooseBiller(Activity menu, String category, String biller) throws Exception {
        menu.findViewById(R.id.txt_list_facturies).performClick();
        BillersActivity billers = next(BillersActivity.class);
        waitUntil(() -> { settle(); return shows(root(billers), category); });
        tap(root(billers), category);
        settle();
        tap(root(billers), biller);
        FormPaymentActivity form = next(FormPaymentActivity.class);
        waitUntil(() -> !form.editTexts.isEmpty());
        return form;
    }

    /** Types the reference in the form's first field and validates; returns the payment steps screen. */
    public static DetailPaymentActivity fillForm(Activity form, String reference) throws Exception {
        ((FormPaymentActivity) form).editTexts.get(0).setText(reference);
        form.findViewById(R.id.btn_valider).performClick();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next(DetailPaymentActivity.class);
    }

    /** Picks the account to debit in the "N° de compte" list. */
    public static void chooseAccount(Activity detail, String number) throws Exception {
        waitUntil(() -> ((TextView) detail.findViewById(R.id.num_compte)).getText().length() == 0);
        detail.findViewById(R.id.num_compte).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (String.valueOf(list.getAdapter().getItem(i)).equals(number)) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                settle();
                return;
            }
        }
        throw new AssertionError("account " + number + " not offered");
    }

    /** Types the code the server sent by SMS on the signature step's keyboard and signs. */
    public static void signWithSmsCode(Activity detail) throws Exception {
        String phone = SERVER.store().customers.get("demo").phone;
        waitUntil(() -> SERVER.store().lastOtp(phone) != null && detail.findViewById(R.id.signer_btn) != null);
        settle();
        String code = SERVER.store().lastOtp(phone);
        AdriaKeyboard keyboard = find(root(detail), AdriaKeyboard.class);
        for (char digit : code.toCharArray()) {
            for (Button key : keyboard.keys) {
                if (key.getText().toString().equals(String.valueOf(digit))) {
                    key.performClick();
                    shadowOf(getMainLooper()).idle();
                    break;
                }
            }
        }
        detail.findViewById(R.id.signer_btn).performClick();
    }

    /** Clicks the visible view showing the text, or its nearest clickable parent. */
    public static void tap(View root, String text) {
        View v = visibleWithText(root, text);
        assertNotNull("nothing shows " + text, v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    public static View visibleWithText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = visibleWithText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
