/*
 * One agency entry from the JSON list held by AgenceRS, with address, name, phone, city, region
 * number, a list of type strings and coordinates. lat and lon arrive as strings, so any code
 * needing numbers must parse them first, e.g. Double.parseDouble("33.57").
 */
package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Agence {

    @SerializedName("adresse")
    @Expose
    public String adresse;
    /**
     * Text, not a number; Double.parseDouble throws NumberFormatException on an empty or malformed
     * value.
     */
    @SerializedName("lat")
    @Expose
    public String lat;
    @SerializedName("libAgence")
    @Expose
    public String libAgence;
    @SerializedName("lon")
    @Expose
    public String lon;
    /**
     * Primitive int, so 0 when region is missing from the JSON.
     */
    @SerializedName("region")
    @Expose
    public int region;
    @SerializedName("tel")
    @Expose
    public String tel;
    /**
     * The explicit null only restates the default; it stays null when the JSON lacks "type", so
     * check for null before iterating.
     */
    @SerializedName("type")
    @Expose
    public List<String> type = null;
    @SerializedName("ville")
    @Expose
    public String ville;

    public String getAdresse() {
        return adresse;
    }

    public void setAdresse(String adresse) {
        this.adresse = adresse;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLibAgence() {
        return libAgence;
    }

    public void setLibAgence(String libAgence) {
        this.libAgence = libAgence;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public int getRegion() {
        return region;
    }

    public void setRegion(int region) {
        this.region = region;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public List<String> getType() {
        return type;
    }

    public void setType(List<String> type) {
        this.type = type;
    }

    public String getVille() {
        return ville;
    }

    public void setVille(String ville) {
        this.ville = ville;
    }

}
