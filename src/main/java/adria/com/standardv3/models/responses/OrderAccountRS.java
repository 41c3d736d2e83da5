/*
 * A response holding a list of OrderAccount read from the JSON key compteOrderList, on top of
 * whatever BaseRSModel declares. The list is null if the key is absent.
 */
package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderAccountRS extends BaseRSModel {

    @Expose
    @SerializedName("compteOrderList")
    public List<OrderAccount> compteOrderList;

    public List<OrderAccount> getCompteOrderList() {
        return compteOrderList;
    }

    public void setCompteOrderList(List<OrderAccount> compteOrderList) {
        this.compteOrderList = compteOrderList;
    }
}
