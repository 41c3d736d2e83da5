/*
 * View contract for the account-settings screen, adding a callback that receives the loaded,
 * non-empty account list.
 */
package adria.com.standardv3.accountsetting;

import adria.com.standardv3.common.adriabase.AdriaBaseView;
import adria.com.standardv3.models.responses.OrderAccount;

import java.util.List;

public interface ReglageCompteView extends AdriaBaseView{

    void showOrderCompte(List<OrderAccount> orderAccountList);
}
