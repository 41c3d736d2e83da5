/*
 * Extends BaseSaveResponse with two strings, read from the JSON keys CONTEXTPATH and urlred.
 */
package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveCardOppositionRS extends BaseSaveResponse {

    /**
     * The key is all upper case, so without this annotation the lowercase field name would not
     * match it.
     */
    @Expose
    @SerializedName("CONTEXTPATH")
    public String contextpath;
    @Expose
    @SerializedName("urlred")
    public String urlred;

    public String getContextpath() {
        return contextpath;
    }

    public String getUrlred() {
        return urlred;
    }

    public void setContextpath(String contextpath) {
        this.contextpath = contextpath;
    }

    public void setUrlred(String urlred) {
        this.urlred = urlred;
    }
}
