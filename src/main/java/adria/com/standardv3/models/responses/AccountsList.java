package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wraps the JSON array "comptes" of the client's accounts; accounts is null if that key is absent.
 */
public class AccountsList {

    @SerializedName("comptes")
    @Expose
    public List<Account> accounts;

    public List<Account> getAccounts() {
        return accounts;
    }

    public void setAccounts(List<Account> accounts) {
        this.accounts = accounts;
    }
}
