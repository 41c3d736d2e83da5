/*
 * Holds configuration read by Gson: a minimum amount, an int array of preset amounts and two
 * regular expressions kept as text. Only the minimum is adjusted when read.
 */
package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RetraitGABConfigRS {

    @Expose
    @SerializedName("amountMinLimit")
    public int amountMinLimit;
    @Expose
    @SerializedName("amountRegex")
    public String amountRegex;
    /**
     * A JSON array such as [100, 200] becomes an int array. The getter hands back that same array,
     * so changes a caller makes to it show up here.
     */
    @Expose
    @SerializedName("amounts")
    public int[] amounts;
    @Expose
    @SerializedName("telephoneRegex")
    public String telephoneRegex;

    // An unset limit (0) falls back to 1
    public int getAmountMinLimit() {
        // Only exactly 0 is replaced: 5 returns 5 and -3 returns -3.
        return amountMinLimit == 0 ? 1 : amountMinLimit;
    }

    public String getAmountRegex() {
        return amountRegex;
    }

    public int[] getAmounts() {
        return amounts;
    }

    public String getTelephoneRegex() {
        return telephoneRegex;
    }

    public void setAmountMinLimit(int amountMinLimit) {
        this.amountMinLimit = amountMinLimit;
    }

    public void setAmountRegex(String amountRegex) {
        this.amountRegex = amountRegex;
    }

    public void setAmounts(int[] amounts) {
        this.amounts = amounts;
    }

    public void setTelephoneRegex(String telephoneRegex) {
        this.telephoneRegex = telephoneRegex;
    }
}
