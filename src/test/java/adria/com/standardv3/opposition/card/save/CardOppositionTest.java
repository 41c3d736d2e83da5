package adria.com.standardv3.opposition.card.save;

import adria.com.standardv3.AppDriver;
import adria.com.standardv3.R;
import adria.com.standardv3.common.sign.SignSuccessFragment;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.MainActivity;
import adria.com.standardv3.models.responses.Card;
import adria.com.standardv3.moneytransfert.dialog.DialogList;
import adria.com.standardv3.tasks.list.TasksTest;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import bankserver.Store;

import static adria.com.standardv3.AppDriver.SERVER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/**
 * A card opposition (reason, date of loss), signed with the SMS code, puts the card in
 * opposition. The card page that opens it is never built (nothing makes a DashCardItem), so the
 * screen is started by Intent with the customer's card, as AdriaCardView would.
 */
@RunWith(RobolectricTestRunner.class)
public class CardOppositionTest {

    /**
     * Stands for picking today in the date picker the button opens: the build does not package the
     * picker library's own asset (fonts/Roboto-Medium.ttf), so the picker cannot be drawn here. The
     * button shows the date the way the screen's listener writes it.
     */
    public static void pickToday(android.widget.TextView dateButton, String text) {
        dateButton.setText(text);
    }

    /** The customer's card as the app holds it: number, account, holder and validity. */
    public static Card cardOf(Store.Card stored) {
        Card card = new Card();
        card.setNumero(stored.numero);
        card.setNumeroCompte(stored.numeroCompte);
        card.setNomDetenteur(stored.holderLast);
        card.setPrenomDetenteur(stored.holderFirst);
        card.setDateValidite(stored.dateValidite);
        return card;
    }

    /** Checks the row showing the text in the open DialogList, then validates. */
    public static void choose(String text) throws Exception {
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogList);
        DialogList list = (DialogList) ShadowDialog.getLatestDialog();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        TasksTest.tap(TasksTest.rowShowing(rows, text).findViewById(R.id.relative_line));
        TasksTest.tap(list.findViewById(R.id.txt_validate));
    }

    @Test
    public void aCardOppositionIsSignedAndBlocksTheCard() throws Exception {
        MainActivity main = AppDriver.signedIn("demo", "123456");
        Store.Card stored = SERVER.store().customers.get("demo").contracts.get(0).cards.get(0);
        Card card = cardOf(stored);
        Intent intent = new Intent(main, CardOppositionActivity.class);
        intent.putExtra("CARD", card);
        main.startActivity(intent);
        CardOppositionActivity screen = AppDriver.next(CardOppositionActivity.class);

        CardOppositionFragment form = (CardOppositionFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content);
        AppDriver.waitUntil(() -> form.presenter.getMotifs() != null);
        Store.Demand previous = TasksTest.latest("demo", "DOC");
        TasksTest.tap(screen.findViewById(R.id.save_btn)); // nothing chosen yet
        AppDriver.waitUntil(() -> screen.getString(R.string.tous_les_champs_obligatoires).equals(ShadowToast.getTextOfLatestToast()));
        assertSame(previous, TasksTest.latest("demo", "DOC"));
        TasksTest.tap(screen.findViewById(R.id.motif_opposition_btn));
        choose("Vol");
        Calendar today = Calendar.getInstance();
        pickToday(screen.findViewById(R.id.date_vol_pert_btn),
                Utils.getDateString(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)));
        TasksTest.tap(screen.findViewById(R.id.save_btn));

        TasksTest.signBySms(screen.getSupportFragmentManager(), "0661234567");
        AppDriver.waitUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("transaction_sign_success_fragment") instanceof SignSuccessFragment);
        assertEquals("Traite", TasksTest.latest("demo", "DOC").statut);
        assertEquals("Opposee", stored.status);
    }
}
