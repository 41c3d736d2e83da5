/*
 * Maps the JSON array under "beneficiaireList" to a list of FavoriteContact for Gson; without that
 * key the list stays null.
 */
package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FavoriteContactsRS {

    @Expose
    @SerializedName("beneficiaireList")
    public List<FavoriteContact> favoriteContacts;

    public FavoriteContactsRS() {
    }

    public List<FavoriteContact> getFavoriteContacts() {
        return favoriteContacts;
    }

    public void setFavoriteContacts(List<FavoriteContact> favoriteContacts) {
        this.favoriteContacts = favoriteContacts;
    }
}
