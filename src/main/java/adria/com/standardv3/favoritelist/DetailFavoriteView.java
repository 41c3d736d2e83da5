/*
 * Callbacks the favorite detail screen receives: contact added, limit reached, and a successful
 * delete or edit, each of the last two carrying the affected contact.
 */
package adria.com.standardv3.favoritelist;

import adria.com.standardv3.common.adriabase.AdriaBaseView;
import adria.com.standardv3.models.responses.FavoriteContact;

public interface DetailFavoriteView extends AdriaBaseView {

    void favoriteAdded();

    void maxFavoriteReached();

    void onSuccessDeleteFavContact(FavoriteContact c);

    void onSuccessEditFavContact(FavoriteContact contact);
}
