/*
 * Screen contract that the presenter drives: a loading state, empty, error and list states, plus
 * separate notices for a failed refresh and a failed page load.
 */
package adria.com.standardv3.favoritelist;

import adria.com.standardv3.common.adriabase.AdriaBaseView;
import adria.com.standardv3.models.responses.FavoriteContact;

import java.util.List;

public interface FavoriteListView extends AdriaBaseView {

    void showEmpty();

    /**
     * The presenter passes true for a bad HTTP status or a network failure, and false for a
     * missing list.
     */
    void showError(boolean isFatal);

    void showFavContacts(List<FavoriteContact> favoriteContactList);

    void showRefreshTasksError();

    void showLoadMoreError();

}
