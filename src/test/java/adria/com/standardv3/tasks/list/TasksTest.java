/*
 * Holds helpers that other tests import, plus one test of the tasks list. The helpers read the
 * bank server's demands, counting or finding those awaiting signature by owner and operation. They
 * also drive the sign fragment: ask for the SMS, type the code on the virtual keyboard, and sign.
 * Others find RecyclerView rows after forcing a layout. The test checks that the home counter
 * matches the pending count, opens the TP2P task from the drawer, signs it with the SMS code, and
 * expects its status to become Traite and the counter to drop by one.
 */
package adria.com.standardv3.tasks.list;

import adria.com.standardv3.AppDriver;
import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseSignFragment;
import adria.com.standardv3.home.MainActivity;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bankserver.Store;

import static adria.com.standardv3.AppDriver.SERVER;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** The pending operations to sign, their counter on the home screen, and signing one. */
@RunWith(RobolectricTestRunner.class)
public class TasksTest {

    /**
     * Counts every demand of the login whose status is EnCoursSignature; this is the figure the
     * home counter is compared with.
     */
    static int pending(String login) {
        int n = 0;
        for (Store.Demand d : SERVER.store().demands.values())
            if (d.owner.equals(login) && "EnCoursSignature".equals(d.statut)) n++;
        return n;
    }

    /**
     * Returns the first match in the map's iteration order, or null when the customer has no
     * demand of that operation awaiting signature.
     */
    static Store.Demand pendingOf(String login, String operation) {
        for (Store.Demand d : SERVER.store().demands.values())
            if (d.owner.equals(login) && operation.equals(d.operation) && "EnCoursSignature".equals(d.statut)) return d;
        return null;
    }

    /** Types the code on the sign dialog's virtual keyboard. */
    public static void typeCode(BaseSignFragment sign, String code) {
        // For each digit the first key whose label equals it is tapped; a digit with no matching
        // key is skipped without error.
        for (char digit : code.toCharArray())
            for (Button key : sign.adriaKeyboard.keys)
                if (key.getText().toString().equals(String.valueOf(digit))) {
                    tap(key);
                    break;
                }
    }

    /** Taps the view, then lets the main looper run (ButterKnife ignores a second tap until it has). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The last demand of that kind the customer made. */
    public static Store.Demand latest(String login, String operation) {
        // last keeps being overwritten, so the result is the final match in the map's iteration
        // order, or null if none match.
        Store.Demand last = null;
        for (Store.Demand d : SERVER.store().demands.values())
            if (d.owner.equals(login) && operation.equals(d.operation)) last = d;
        return last;
    }

    /** On the sign dialog the save step opened: asks for the SMS, which opens the code entry. */
    public static BaseSignFragment askSms(FragmentManager fm, String phone) throws Exception {
        AppDriver.waitUntil(() -> fm.findFragmentByTag("transaction_sign_fragment") != null);
        BaseSignFragment sign = (BaseSignFragment) fm.findFragmentByTag("transaction_sign_fragment");
        // The code from before the request is kept so the assertion below proves the server issued
        // a new code.
        String oldCode = SERVER.store().lastOtp(phone);
        tap(sign.btnSendSms);
        AppDriver.waitUntil(() -> sign.passwordContainer.getVisibility() == View.VISIBLE);
        assertNotEquals(oldCode, SERVER.store().lastOtp(phone));
        return sign;
    }

    /** Asks for the SMS, types the code it brings and signs. */
    public static BaseSignFragment signBySms(FragmentManager fm, String phone) throws Exception {
        BaseSignFragment sign = askSms(fm, phone);
        typeCode(sign, SERVER.store().lastOtp(phone));
        // Returns right after the sign tap without waiting for the result; callers wait on
        // whatever outcome they expect.
        tap(sign.signBtn);
        return sign;
    }

    /** How many rows of the laid-out list show the text. */
    public static int rowCount(RecyclerView list, String text) {
        // A RecyclerView creates child rows only once it is laid out, so only the rows that fit in
        // the forced size are counted.
        layOut(list);
        int n = 0;
        for (int i = 0; i < list.getChildCount(); i++)
            if (AppDriver.shows(list.getChildAt(i), text)) n++;
        return n;
    }

    static void layOut(RecyclerView list) {
        // A fixed 1080 by 20000 pixel size, both EXACTLY, lets a long list lay out many rows as
        // children; rows beyond 20000 pixels are not created.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    /** Lays the list out as a screen would and returns its row that shows the text. */
    public static View rowShowing(RecyclerView list, String text) {
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++)
            if (AppDriver.shows(list.getChildAt(i), text)) return list.getChildAt(i);
        // Throwing instead of returning null makes a missing row fail the test with the text that
        // was searched for.
        throw new AssertionError("no row shows " + text);
    }

    @Test
    public void theCounterShowsThePendingTasksAndSigningOneRemovesIt() throws Exception {
        MainActivity main = AppDriver.signedIn("demo", "123456");
        TextView count = main.findViewById(R.id.count);
        int before = pending("demo");
        // The counter must show the server's count as text; for example, 3 pending demands must
        // show "3".
        AppDriver.waitUntil(() -> count.getText().toString().equals(String.valueOf(before)));

        tap(main.findViewById(R.id.adria_drawer_menu_mes_taches));
        AppDriver.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof TasksFragment);
        TasksFragment tasks = (TasksFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_content);
        RecyclerView list = tasks.getView().findViewById(R.id.list);
        Store.Demand p2p = pendingOf("demo", "TP2P");
        AppDriver.waitUntil(() -> AppDriver.shows(list, p2p.purpose));

        tap(rowShowing(list, p2p.purpose).findViewById(R.id.card_view));
        AppDriver.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("transaction_sign_fragment") != null);
        BaseSignFragment sign = (BaseSignFragment) main.getSupportFragmentManager().findFragmentByTag("transaction_sign_fragment");

        String oldCode = SERVER.store().lastOtp("0661234567");
        // On this dialog the first tap on the sign button requests the SMS, whereas askSms taps
        // the send-SMS button instead.
        tap(sign.signBtn); // asks for the SMS
        AppDriver.waitUntil(() -> sign.passwordContainer.isShown());
        assertNotEquals(oldCode, SERVER.store().lastOtp("0661234567"));
        typeCode(sign, SERVER.store().lastOtp("0661234567"));
        tap(sign.signBtn);

        // p2p is the server's own demand object, so its status is read live until the server marks
        // it Traite.
        AppDriver.waitUntil(() -> "Traite".equals(p2p.statut));
        AppDriver.waitUntil(() -> count.getText().toString().equals(String.valueOf(before - 1)));
        assertEquals(before - 1, pending("demo"));
    }
}
