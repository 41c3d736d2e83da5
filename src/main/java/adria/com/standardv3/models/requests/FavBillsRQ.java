/*
 * Adds only a controller field, which has no @Expose, so getHash sends just the base fields.
 */
package adria.com.standardv3.models.requests;

import adria.com.standardv3.common.net.Exclude;

public class FavBillsRQ extends BaseRQModelWithoutCSRF {

    @Exclude
    public String controller;

    public String getController() {
        return controller;
    }

    public void setController(String controller) {
        this.controller = controller;
    }
}
