/*
 * Request to add an account along with a phone number. It overrides getJsonElement to build the
 * JSON by hand as an object with an account member and a telephoneNumber property, instead of
 * relying on field reflection.
 */
package adria.com.standardv3.models.requests.multisupport;

import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.models.requests.BaseRQModel;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Contains the currents parameters to be sent for adding a new account to the multi support
 */

public class AddNewAccountRQ extends BaseRQModel {

    @SerializedName("account")
    @Expose
    public GRCAccount account;
    @SerializedName("telephoneNumber")
    @Expose
    public String telephoneNumber;

    public GRCAccount getAccount() {
        return account;
    }

    @Override
    public JsonElement getJsonElement() {

        JsonObject jsonObject = new JsonObject();

        // Add account
        JsonElement jsonElement = ApiManager.getInstance().getGson().toJsonTree(account);
        jsonObject.add("account", jsonElement);

        // Add phone number
        jsonObject.addProperty("telephoneNumber", telephoneNumber);

        return jsonObject;
    }

    public String getTelephoneNumber() {
        return telephoneNumber;
    }

    public void setAccount(GRCAccount account) {
        this.account = account;
    }

    public void setTelephoneNumber(String telephoneNumber) {
        this.telephoneNumber = telephoneNumber;
    }

}
