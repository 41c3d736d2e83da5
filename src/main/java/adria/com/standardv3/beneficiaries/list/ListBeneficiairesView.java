/*
 * Callbacks the beneficiary list presenter calls: a full list after the first load, new data after
 * a refresh, and refresh errors.
 */
package adria.com.standardv3.beneficiaries.list;

import adria.com.standardv3.common.adriabase.AdriaBaseView;
import adria.com.standardv3.models.responses.AccountsBFList;

public interface ListBeneficiairesView extends AdriaBaseView {

    void displayListBeneficiaires(AccountsBFList accountsBFList);

    void displayRefreshedBeneficiaries(AccountsBFList beneficiaires);

    void showErrorRefresh(String message);

}
