/*
 * Callbacks the presenter uses to reach the P2P sign screen: cancel confirmation plus the four
 * favourite-contact outcomes, each carrying the sign response to show afterwards.
 */
package adria.com.standardv3.transfertp2p.sign;

import adria.com.standardv3.common.adriabase.BaseSignView;
import adria.com.standardv3.models.responses.BaseSignResponse;
import adria.com.standardv3.models.responses.FavoriteContact;

public interface SignTransfertp2pView extends BaseSignView {
    void showCancelRequest();
    void onSuccessAddFavoriteContact(FavoriteContact contact, BaseSignResponse response);

    void onFailureAddFavoriteContact(BaseSignResponse response);

    void onErrorAddContactToFav(BaseSignResponse response);

    void onMaxFavoriteReached(BaseSignResponse response);
}
