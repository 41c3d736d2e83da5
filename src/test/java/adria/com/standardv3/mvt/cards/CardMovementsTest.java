package adria.com.standardv3.mvt.cards;

import adria.com.standardv3.AppDriver;
import adria.com.standardv3.R;
import adria.com.standardv3.home.MainActivity;
import adria.com.standardv3.models.AdriaItem;
import adria.com.standardv3.models.responses.Card;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bankserver.Store;

import static adria.com.standardv3.AppDriver.SERVER;
import static adria.com.standardv3.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;

/**
 * A card's movements. The dashboard builds no card page (nothing asks the server for the
 * cards), so AdriaCardView's "mouvements" link is never shown; the test starts the screen by Intent
 * with the customer's card as the server describes it (carte/carteOfAccount).
 */
@RunWith(RobolectricTestRunner.class)
public class CardMovementsTest {

    @Test
    public void theCardsMovementsAreListed() throws Exception {
        MainActivity main = AppDriver.signedIn("demo", "123456");
        Store.Card known = SERVER.store().customers.get("demo").currentContract.cards.get(0);
        Card card = new Card();
        card.setNumero(known.numero);
        card.setNumeroCompte(known.numeroCompte);
        card.setTypeCarte(known.type);
        card.setPrenomDetenteur(known.holderFirst);
        card.setNomDetenteur(known.holderLast);
        card.setDateCreation(known.dateCreation);
        card.setDateValidite(known.dateValidite);
        card.setMontant(known.plafond.toPlainString());
        card.setMontantCarte(known.prepaidBalance);
        main.startActivity(new Intent(main, CardMvtActivity.class).putExtra("CARD", card));
        CardMvtActivity screen = AppDriver.next(CardMvtActivity.class);
        CardMvtFragment list = (CardMvtFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content);
        waitUntil(() -> list.recyclerView.getVisibility() == View.VISIBLE);
        // the rows below the card may lie off a small screen: read what the list holds
        assertEquals("PAIEMENT TPE MARJANE CALIFORNIE", list.cardMvts.get(0).getLibelleOperation());
        int rows = 0;
        for (Object item : list.accountMvtAdapter.getItems()) {
            rows += ((AdriaItem) item).getType() == 0 ? 1 : 0;
        }
        assertEquals(known.movements.size(), rows);
    }
}
