/*
 * Request body that Gson serializes under the keys shown; fromContact copies a FavoriteContact
 * field by field into a new instance.
 */
package adria.com.standardv3.models.requests;

import adria.com.standardv3.models.responses.FavoriteContact;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Favourite contact sent to add, edit or delete it; the keys are those of FavoriteContact.
 */
public class AddFavContactRQ extends BaseRQModel {

    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("nom")
    @Expose
    public String nom;
    @SerializedName("prenom")
    @Expose
    public String prenom;
    @SerializedName("fullName")
    @Expose
    public String fullName;
    /**
     * The Java name differs from the JSON key, so this value is sent as numeroTel.
     */
    @SerializedName("numeroTel")
    @Expose
    public String phone;

    /**
     * Reads through the getters, so null fields in contact stay null here; a null contact throws
     * NullPointerException.
     */
    public static AddFavContactRQ fromContact(FavoriteContact contact) {
        AddFavContactRQ rq = new AddFavContactRQ();
        rq.id = contact.getId();
        rq.nom = contact.getNom();
        rq.prenom = contact.getPrenom();
        rq.fullName = contact.getFullName();
        rq.phone = contact.getPhone();
        return rq;
    }
}
