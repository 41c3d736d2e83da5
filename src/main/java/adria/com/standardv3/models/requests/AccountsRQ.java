package adria.com.standardv3.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Account list query that uses the base model without the CSRF token.
 */
public class AccountsRQ extends BaseRQModelWithoutCSRF {

    @SerializedName("type")
    @Expose
    public String type;

    @SerializedName("typeOperation")
    @Expose
    public String typeOperation;


    /**
     * Has no serialization annotations, so getHash leaves this enum field out; only the type and
     * typeOperation strings are meant for the server.
     */
    public AccountOperationType accountOperationType;

    public AccountOperationType getAccountOperationType() {
        return accountOperationType;
    }

    public String getType() {
        return type;
    }

    public String getTypeOperation() {
        return typeOperation;
    }

    /**
     * Passing null throws NullPointerException in the switch, after the field is already set.
     */
    public void setAccountOperationType(AccountOperationType accountOperationType) {
        this.accountOperationType = accountOperationType;
        switch (this.accountOperationType) {
            // typeOperation is cleared here, as on a fresh request, so no earlier value is sent.
            case ACCOUNTOPERATIONTYPEBF:
                this.typeOperation = null;
                this.type = "ALL";
                break;
            case ACCOUNTOPERATIONTYPECLRB:
                this.typeOperation = "CL_RB";
                // Sent as an empty string rather than omitted, since Gson still writes empty
                // strings.
                this.type = "";
                break;
            case ACCOUNTOPERATIONTYPECR:
                this.typeOperation = "CR";
                this.type = "VIREMENT";
                break;
            case ACCOUNTOPERATIONTYPEDB:
                this.typeOperation = "DB";
                this.type = "VIREMENT";
                break;
        }
    }


    public void setType(String type) {
        this.type = type;
    }

    public void setTypeOperation(String typeOperation) {
        this.typeOperation = typeOperation;
    }

    public enum AccountOperationType {
        ACCOUNTOPERATIONTYPECLRB,
        ACCOUNTOPERATIONTYPEDB,
        ACCOUNTOPERATIONTYPECR,
        ACCOUNTOPERATIONTYPEBF
    }
}
