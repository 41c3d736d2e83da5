/*
 * Wraps one CardMvt as an MvtItem. Like the account wrapper, getType always returns NORMAL_VIEW,
 * so both use the same view type.
 */
package adria.com.standardv3.models;

import adria.com.standardv3.models.responses.CardMvt;

public class CardMvtItem extends MvtItem {
    public CardMvt mvt;
    public CardMvtItem(CardMvt mvTItem) {
        mvt = mvTItem;
    }
    public CardMvt getMvt() {
        return mvt;
    }
    public void setMvt(CardMvt mvt) {
        this.mvt = mvt;
    }
    @Override
    public int getType() {
        return MvtItem.NORMAL_VIEW;
    }
}
