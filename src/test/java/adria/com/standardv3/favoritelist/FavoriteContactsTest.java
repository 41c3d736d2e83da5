/*
 * Tests the favourite contacts of the demo customer: adding, editing and deleting one, listing and
 * opening a contact with a single name, and starting a transfer to a contact's phone. Screens are
 * reached by clicking through the drawer and the list, with TasksTest.tap driving clicks and
 * AppDriver.next taking over each newly started activity. Results are checked against the server's
 * store through favorite(), so a change is proven on the server and not only on screen.
 */
package adria.com.standardv3.favoritelist;

import adria.com.standardv3.AppDriver;
import adria.com.standardv3.R;
import adria.com.standardv3.emvqrcode.transferemvqrcode.TransferEMVQRCodeActivity;
import adria.com.standardv3.home.MainActivity;
import adria.com.standardv3.tasks.list.TasksTest;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import bankserver.Store;

import static adria.com.standardv3.AppDriver.SERVER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Favourite contacts — list, add, edit, delete, and send money to one. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteContactsTest {

    /**
     * Linear search of the customer's favourites by phone; null when none matches, which the
     * delete test uses as proof of removal.
     */
    static Store.Favorite favorite(String login, String phone) {
        for (Store.Favorite f : SERVER.store().customers.get(login).favorites)
            if (f.numeroTel.equals(phone)) return f;
        return null;
    }

    /** Opens the favourites from the drawer (after another screen, so the list is built again). */
    static RecyclerView shownList(MainActivity main) throws Exception {
        TasksTest.tap(main.findViewById(R.id.adria_drawer_menu_mes_taches));
        TasksTest.tap(main.findViewById(R.id.adria_drawer_menu_wallet_favorite_list));
        AppDriver.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof ListFavContactsFragment);
        // Returns the RecyclerView of the fragment now in main_content; each call gives a new
        // list, so callers take a fresh reference after every change.
        return main.getSupportFragmentManager().findFragmentById(R.id.main_content).getView().findViewById(R.id.list);
    }

    @Test
    public void aContactIsAddedEditedAndDeleted() throws Exception {
        MainActivity main = AppDriver.signedIn("demo", "123456");
        RecyclerView list = shownList(main);
        // The list is filled asynchronously, so the test waits for an existing contact to show
        // before using the screen.
        AppDriver.waitUntil(() -> AppDriver.shows(list, "Tazi"));

        // add
        TasksTest.tap(main.findViewById(R.id.fab_add));
        AddFavContactActivity add = AppDriver.next(AddFavContactActivity.class);
        ((EditText) add.findViewById(R.id.edit_phone)).setText("0665432198");
        ((EditText) add.findViewById(R.id.account_name)).setText("Benali Karim");
        TasksTest.tap(add.findViewById(R.id.add_favorite));
        AppDriver.waitUntil(add::isFinishing);
        // The single name field is split: "Benali Karim" stores the first word as nom, and the
        // edit below shows the rest becomes prenom.
        assertEquals("Benali", favorite("demo", "0665432198").nom);
        RecyclerView list2 = shownList(main);
        AppDriver.waitUntil(() -> AppDriver.shows(list2, "Benali"));

        // edit, from the contact's detail
        TasksTest.tap(TasksTest.rowShowing(list2, "Benali"));
        DetailFavContactActivity detail = AppDriver.next(DetailFavContactActivity.class);
        TasksTest.tap(detail.findViewById(R.id.lmodifier));
        EditFavContactActivity edit = AppDriver.next(EditFavContactActivity.class);
        ((EditText) edit.findViewById(R.id.account_name)).setText("Benali Karima");
        TasksTest.tap(edit.findViewById(R.id.add_edit));
        // The edit screen gives nothing back to this test, so it polls the store until the first
        // name reads Karima.
        AppDriver.waitUntil(() -> "Karima".equals(favorite("demo", "0665432198").prenom));

        // delete, from the detail of the edited contact
        RecyclerView list3 = shownList(main);
        AppDriver.waitUntil(() -> AppDriver.shows(list3, "Karima"));
        TasksTest.tap(TasksTest.rowShowing(list3, "Karima"));
        detail = AppDriver.next(DetailFavContactActivity.class);
        TasksTest.tap(detail.findViewById(R.id.lgretirer));
        // Removal asks for confirmation; the positive button confirms, and the detail screen
        // finishing marks completion.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        TasksTest.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        AppDriver.waitUntil(detail::isFinishing);
        assertNull(favorite("demo", "0665432198"));
    }

    @Test
    public void aContactWithOneNameIsListedAndOpens() throws Exception {
        MainActivity main = AppDriver.signedIn("demo", "123456");
        shownList(main);
        TasksTest.tap(main.findViewById(R.id.fab_add));
        AddFavContactActivity add = AppDriver.next(AddFavContactActivity.class);
        ((EditText) add.findViewById(R.id.edit_phone)).setText("0665432199");
        ((EditText) add.findViewById(R.id.account_name)).setText("Karim");
        TasksTest.tap(add.findViewById(R.id.add_favorite));
        AppDriver.waitUntil(add::isFinishing);

        // the empty first name gives no initial, in the list and in the detail
        RecyclerView list = shownList(main);
        AppDriver.waitUntil(() -> AppDriver.shows(list, "Karim"));
        TasksTest.tap(TasksTest.rowShowing(list, "Karim"));
        DetailFavContactActivity detail = AppDriver.next(DetailFavContactActivity.class);
        // Reaching the detail and finding the phone there is the whole check for the one-name
        // contact.
        assertTrue(AppDriver.shows(detail.findViewById(android.R.id.content), "0665432199"));
    }

    @Test
    public void sendMoneyOpensTheTransferForTheContactsPhone() throws Exception {
        MainActivity main = AppDriver.signedIn("demo", "123456");
        RecyclerView list = shownList(main);
        AppDriver.waitUntil(() -> AppDriver.shows(list, "Tazi"));
        TasksTest.tap(TasksTest.rowShowing(list, "Tazi"));
        DetailFavContactActivity detail = AppDriver.next(DetailFavContactActivity.class);
        assertTrue(AppDriver.shows(detail.findViewById(android.R.id.content), "0663456789"));

        TasksTest.tap(detail.findViewById(R.id.envoyer_argent));
        // peekNextStartedActivity reads the started intent without consuming it; the transfer
        // screen is not run, only its intent inspected.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(TransferEMVQRCodeActivity.class.getName(), intent.getComponent().getClassName());
        // The contact's phone travels to the transfer screen as the favoriteContact extra.
        assertEquals("0663456789", intent.getStringExtra("favoriteContact"));
    }
}
