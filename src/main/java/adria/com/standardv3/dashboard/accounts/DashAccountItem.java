/*
 * Pager item wrapping one Account; isCard returns false here and is overridden by DashCardItem,
 * which the adapter uses to choose the page type.
 */
package adria.com.standardv3.dashboard.accounts;

import adria.com.standardv3.models.responses.Account;

public class DashAccountItem {
    public Account account;

    public boolean isCard() {
        return false;
    }

    public DashAccountItem() {
    }

    public Account getAccount() {
        return account;
    }

    public DashAccountItem(Account account) {
        this.account = account;
    }
}
