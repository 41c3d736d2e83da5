/*
 * Callbacks that HomePresenter uses to deliver its results. Each one matches one of its requests,
 * and both switch callbacks receive the contract that was requested.
 */
package adria.com.standardv3.home;

import adria.com.standardv3.common.adriabase.AdriaBaseView;
import adria.com.standardv3.models.DefaultWalletRS;
import adria.com.standardv3.models.responses.ContratAbonnement;

import java.util.List;

public interface HomeView extends AdriaBaseView {
    /**
     * Receives the wallet result when VerifyDefaultWallet was called with scenario true; the Menu
     * variant below gets it when scenario is false.
     */
    public void onWalletIsDefault(DefaultWalletRS isDefaultWallet);
    public void onWalletIsDefaultMenu(DefaultWalletRS isDefaultWallet);
    public void showContracts(List<ContratAbonnement> list);
    public void showTasksCount(int total);
    /**
     * Receives the emitted-operations count from getEmittedOperationsCount.
     */
    public void showEmittedOperationsCount(int total);
    public void onContractSwitched(ContratAbonnement contratAbonnement);
    public void onContractSwitchError(ContratAbonnement contratAbonnement, String errorMsg);



}
