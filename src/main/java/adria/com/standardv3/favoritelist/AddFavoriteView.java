/*
 * Callbacks the add-favorite presenter uses to report success, the favorites limit being reached,
 * or a rejected add.
 */
package adria.com.standardv3.favoritelist;

import adria.com.standardv3.common.adriabase.AdriaBaseView;
import adria.com.standardv3.models.responses.FavoriteContact;

public interface AddFavoriteView extends AdriaBaseView {

    void onSuccessAddFavoriteContact(FavoriteContact contact);

    void maxFavoriteReached();

    void onFailureAddFavoriteContact();
}
