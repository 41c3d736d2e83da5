/*
 * Request for an account's movement list. It holds an account number and paging values, and is
 * sent with every BaseRQModel field, the CSRF token included.
 */
package adria.com.standardv3.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountMvtRQ extends BaseRQModel {
    /**
     * Sent under the key "ncompte". While it is null, Gson leaves it out of getHash.
     */
    @SerializedName("ncompte")
    @Expose
    public String idAccount;

    /**
     * Paging defaults are page 1, max 10 and offset 0. getHash turns them into text, so page 2 is
     * sent as "2".
     */
    @SerializedName("page")
    @Expose
    public int page = 1;
    @SerializedName("max")
    @Expose
    public int max = 10;
    @SerializedName("offset")
    @Expose
    public int offset = 0;

    public String getIdAccount() {
        return idAccount;
    }

    public int getMax() {
        return max;
    }

    public int getOffset() {
        return offset;
    }

    public int getPage() {
        return page;
    }

    public void setIdAccount(String idAccount) {
        this.idAccount = idAccount;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
