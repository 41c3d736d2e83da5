/*
 * Gson wrapper for a set of account movements: the JSON "list" array fills mvts and "total" fills
 * total.
 */
package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccountMvtRS {

    /**
     * The Java name differs from the JSON key "list"; only the annotation links them.
     */
    @SerializedName("list")
    @Expose
    public List<AccountMvt> mvts;
    /**
     * Primitive int, so 0 when the key is absent.
     */
    @SerializedName("total")
    @Expose
    public int total;

    public List<AccountMvt> getMvts() {
        return mvts;
    }

    public void setMvts(List<AccountMvt> mvts) {
        this.mvts = mvts;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
