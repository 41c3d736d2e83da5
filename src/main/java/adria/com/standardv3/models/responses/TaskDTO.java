/*
 * Holds the details nested in a Task under the key dto. These are eleven strings covering amount,
 * beneficiary, user, operation, purpose, radical, reference and execution date, each read by Gson
 * from a key of the same name.
 */
package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TaskDTO {
    /**
     * The amount is kept as a String, so any arithmetic or comparison on it needs parsing first,
     * and its format is whatever the JSON held.
     */
    @Expose
    @SerializedName("amount")
    public String amount;
    @Expose
    @SerializedName("beneficiaryName")
    public String beneficiaryName;
    @Expose
    @SerializedName("beneficiaryTelephone")
    public String beneficiaryTelephone;

    public String getAmount() {
        return amount;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public String getBeneficiaryTelephone() {
        return beneficiaryTelephone;
    }

    /**
     * These getters read fields declared further down the class. Declaration order does not affect
     * how Gson maps keys to fields.
     */
    public String getExecutionDate() {
        return executionDate;
    }

    public String getOperation() {
        return operation;
    }

    public String getPurpose() {
        return purpose;
    }

    public String getRadical() {
        return radical;
    }

    public String getReference() {
        return reference;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserTelephone() {
        return userTelephone;
    }

    /**
     * executionDate is a String rather than a date type, so parsing its format is left to the code
     * that reads it.
     */
    @Expose
    @SerializedName("executionDate")
    public String executionDate;
    @Expose
    @SerializedName("operation")
    public String operation;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public void setBeneficiaryTelephone(String beneficiaryTelephone) {
        this.beneficiaryTelephone = beneficiaryTelephone;
    }

    public void setExecutionDate(String executionDate) {
        this.executionDate = executionDate;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public void setRadical(String radical) {
        this.radical = radical;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserTelephone(String userTelephone) {
        this.userTelephone = userTelephone;
    }

    /**
     * Every field is a String with no default, so any key missing from the JSON leaves its field
     * null. Nothing here checks that the user or beneficiary values are all present.
     */
    @Expose
    @SerializedName("purpose")
    public String purpose;
    @Expose
    @SerializedName("radical")
    public String radical;
    @Expose
    @SerializedName("reference")
    public String reference;
    @Expose
    @SerializedName("userAccount")
    public String userAccount;
    @Expose
    @SerializedName("userName")
    public String userName;
    @Expose
    @SerializedName("userTelephone")
    public String userTelephone;
}
