package adria.com.standardv3.walletPrincipal;

import adria.com.standardv3.common.adriabase.AdriaBaseView;
import adria.com.standardv3.models.DefaultWalletRS;
import adria.com.standardv3.models.responses.RegisterDefWalletRS;

/**
 * Results the presenter reports back for the default-wallet flow: status check, registration
 * response, confirmation and unregistration, in addition to the base view methods.
 */
public interface WalletPrincipalView extends AdriaBaseView {

    void walletIsDefault(DefaultWalletRS defaultWalletRS);

    void showSuccessSaveDefaultWallet(RegisterDefWalletRS registerDefWalletRS);

    void showSuccessConfirmWallet();

    void showSuccessUnregisterDefaultWallet();
}
