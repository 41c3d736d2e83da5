/*
 * Request naming one item by id, built on the base fields without the CSRF token.
 */
package adria.com.standardv3.models.requests;

import adria.com.standardv3.common.net.Exclude;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteFavRQ extends BaseRQModelWithoutCSRF {

    @SerializedName("id")
    @Expose
    public String id;
    @Exclude
    public String controller;

    public String getController() {
        return controller;
    }

    public String getId() {
        return id;
    }

    public void setController(String controller) {
        this.controller = controller;
    }

    public void setId(String id) {
        this.id = id;
    }
}
