/*
 * View contract extending AdriaBaseView; a presenter hands it SoldeAccountData or reports that
 * loading the solde failed.
 */
package adria.com.standardv3.dashboard.accounts;

import adria.com.standardv3.common.adriabase.AdriaBaseView;
import adria.com.standardv3.models.SoldeAccountData;

public interface AccountViewInterface extends AdriaBaseView {
    void showErrorLoadingSolde();

    void showSoldeData(SoldeAccountData summaryData);
}
