/*
 * Request body holding four string fields sent under the keys canal, pass1, pass2 and password,
 * each null until set. The class only stores the values and does not check that pass1 and pass2
 * match or are non-empty, so callers do any such checks.
 */
package adria.com.standardv3.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdatePswdRQ extends BaseRQModel{

    @SerializedName("canal")
    @Expose
    public String canal;
    @SerializedName("pass1")
    @Expose
    public String pass1;
    @SerializedName("pass2")
    @Expose
    public String pass2;
    @SerializedName("password")
    @Expose
    public String password;

    public String getCanal() {
        return canal;
    }

    public String getPass1() {
        return pass1;
    }

    public String getPass2() {
        return pass2;
    }

    public String getPassword() {
        return password;
    }

    public void setCanal(String canal) {
        this.canal = canal;
    }

    public void setPass1(String pass1) {
        this.pass1 = pass1;
    }

    public void setPass2(String pass2) {
        this.pass2 = pass2;
    }

    public void setPassword(String password) {
        this.password = password;
    }


}
