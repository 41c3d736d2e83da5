/*
 * Wraps one AccountMvt as an MvtItem list entry. getType always reports NORMAL_VIEW, whatever the
 * movement holds.
 */
package adria.com.standardv3.models;

import adria.com.standardv3.models.responses.AccountMvt;

public class AccountMvtItem extends MvtItem {

    public AccountMvt mvt;

    public AccountMvt getMvt() {
        return mvt;
    }
    public AccountMvtItem(AccountMvt mvTItem) {
        mvt = mvTItem;
    }
    public void setMvt(AccountMvt mvt) {
        this.mvt = mvt;
    }
    @Override
    public int getType() {
        return MvtItem.NORMAL_VIEW;
    }
}
