/*
 * Callback that receives the AccountMenuEnum entry chosen from the account menu.
 */
package adria.com.standardv3.common.interfaces;

import adria.com.standardv3.common.enums.AccountMenuEnum;

public interface OnHandleClickMenuAccount {
    void onHandleClickMenuAccount(AccountMenuEnum accountMenuEnum);
}
