/*
 * Pager item for a Card; isCard returns true, and because the no-argument super constructor runs,
 * the inherited account starts null.
 */
package adria.com.standardv3.dashboard.accounts;

import adria.com.standardv3.models.responses.Card;

public class DashCardItem extends DashAccountItem {
    public Card card;
    public DashCardItem(Card card) {
        this.card = card;
    }

    public Card getCard() {
        return card;
    }

    @Override
    public boolean isCard() {
        return true;
    }
}
