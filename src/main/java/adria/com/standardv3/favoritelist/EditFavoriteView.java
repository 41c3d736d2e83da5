/*
 * Callbacks the edit-favorite presenter makes to its screen: added or max-reached from the mock
 * edit path, and success results for delete and edit.
 */
package adria.com.standardv3.favoritelist;

import adria.com.standardv3.common.adriabase.AdriaBaseView;
import adria.com.standardv3.models.responses.FavoriteContact;

public interface EditFavoriteView extends AdriaBaseView {

    void favoriteAdded();
    void maxFavoriteReached();
    void onSuccessDeleteFavContact(FavoriteContact deletedContact);
    void onSuccessEditFavContact(FavoriteContact favoriteContact);
}
