/*
 * Carries three strings that Gson maps to the JSON keys iv, keyIndex and strToDecrypt. getHash
 * reduces two of them to a string map, and iv never enters that map.
 */
package adria.com.standardv3.models.requests.transfer;

import adria.com.standardv3.models.requests.BaseRQModelWithoutCSRF;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class DecryptPhoneRQ extends BaseRQModelWithoutCSRF {

    @Expose
    @SerializedName("iv")
    public String iv;
    @Expose
    @SerializedName("keyIndex")
    public String keyIndex;
    @Expose
    @SerializedName("strToDecrypt")
    public String strToDecrypt;

    @Override
    public Map<String,String> getHash(){
        // A new map is built on every call, so a caller can change the result without touching
        // this request.
        Map<String,String> result = new HashMap<>();
        // strToDecrypt is stored as it is, even when null, because HashMap accepts null values.
        result.put("strToDecrypt", strToDecrypt);
        // Null and the empty string both become "0", but only in the map. The keyIndex field
        // itself is left as it was, so getKeyIndex can still return null.
        if(keyIndex == null || keyIndex.isEmpty()){
            result.put("keyIndex","0");
        }
        else {
            result.put("keyIndex", keyIndex);
        }
        return result;
    }

    public String getIv() {
        return iv;
    }

    public String getKeyIndex() {
        return keyIndex;
    }

    public String getStrToDecrypt() {
        return strToDecrypt;
    }

    public void setIv(String iv) {
        this.iv = iv;
    }

    public void setKeyIndex(String keyIndex) {
        this.keyIndex = keyIndex;
    }

    public void setStrToDecrypt(String strToDecrypt) {
        this.strToDecrypt = strToDecrypt;
    }
}
