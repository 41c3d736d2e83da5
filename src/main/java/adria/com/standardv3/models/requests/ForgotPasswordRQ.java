/*
 * Carries a user code and a channel on top of BaseRQModel. Neither field has @Expose or
 * @SerializedName, unlike most models in this package.
 */
package adria.com.standardv3.models.requests;

public class ForgotPasswordRQ extends BaseRQModel {

    public String codeUserForm;
    public String canal;

    public String getCanal() {
        return canal;
    }

    public String getCodeUserForm() {
        return codeUserForm;
    }

    public void setCanal(String canal) {
        this.canal = canal;
    }

    public void setCodeUserForm(String codeUserForm) {
        this.codeUserForm = codeUserForm;
    }
}
