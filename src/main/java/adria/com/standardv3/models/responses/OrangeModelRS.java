/*
 * Carries validation settings and a provider: two regular expressions kept as text plus a nested
 * ProviderRS. Gson reads all three under keys that match the field names.
 */
package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrangeModelRS {

    /**
     * The pattern is stored as an uncompiled string. A caller must compile it, for example with
     * java.util.regex.Pattern, and must handle null when the key is missing.
     */
    @Expose
    @SerializedName("amountRegex")
    public String amountRegex;
    @Expose
    @SerializedName("provider")
    public ProviderRS provider;
    /**
     * This is handled the same way as amountRegex: raw text, null when absent.
     */
    @Expose
    @SerializedName("telephoneRegex")
    public String telephoneRegex;

    /**
     * @return The amountRegex
     */
    public String getAmountRegex() {
        return amountRegex;
    }

    /**
     * @return The provider
     */
    public ProviderRS getProvider() {
        return provider;
    }

    /**
     * @return The telephoneRegex
     */
    public String getTelephoneRegex() {
        return telephoneRegex;
    }

    /**
     * @param amountRegex The amountRegex
     */
    public void setAmountRegex(String amountRegex) {
        this.amountRegex = amountRegex;
    }

    /**
     * @param provider The provider
     */
    public void setProvider(ProviderRS provider) {
        this.provider = provider;
    }

    /**
     * @param telephoneRegex The telephoneRegex
     */
    public void setTelephoneRegex(String telephoneRegex) {
        this.telephoneRegex = telephoneRegex;
    }
}
