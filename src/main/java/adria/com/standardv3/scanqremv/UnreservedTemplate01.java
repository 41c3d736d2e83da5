/*
 * Holds the display number and identifier of the unreserved template of a payment record and turns
 * them into JSON with Gson, using the public field names as keys.
 */
package adria.com.standardv3.scanqremv;

import com.google.gson.Gson;

public class UnreservedTemplate01 {
    public String displayPayeeMsisdn;
    public String globallyUniqueIdentifier;

    /**
     * Each call builds a new Gson instance. A field left null is left out of the output, so an
     * empty object gives "{}".
     */
    public String getDataString () {
        return new Gson().toJson(this);
    }

    public String getDisplayPayeeMsisdn () { return displayPayeeMsisdn; }
    public String getGloballyUniqueIdentifier () { return globallyUniqueIdentifier; }
    public void setDisplayPayeeMsisdn (String displayPayeeMsisdn) { this.displayPayeeMsisdn = displayPayeeMsisdn; }
    public void setGloballyUniqueIdentifier (String globallyUniqueIdentifier) { this.globallyUniqueIdentifier = globallyUniqueIdentifier; }
}
