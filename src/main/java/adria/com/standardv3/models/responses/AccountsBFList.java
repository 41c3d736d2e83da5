/*
 * Gson wrapper whose single field takes the JSON "beneficiaireList" array as AccountBF entries; it
 * stays null when that key is absent.
 */
package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AccountsBFList {

    @SerializedName("beneficiaireList")
    @Expose
    public ArrayList<AccountBF> accounts;

    public ArrayList<AccountBF> getAccounts() {
        return accounts;
    }

    public void setAccounts(ArrayList<AccountBF> accounts) {
        this.accounts = accounts;
    }
}
