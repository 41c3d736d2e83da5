package adria.com.standardv3.opposition.wallet.save;

import adria.com.standardv3.common.adriabase.BaseSaveView;
import adria.com.standardv3.models.requests.OppositionWalletRQ;

/**
 * View contract for the wallet opposition save flow, using OppositionWalletRQ as the request type.
 */
public interface WalletOppositionView extends BaseSaveView<OppositionWalletRQ> {}
