/*
 * Carries an id, an otpSMS string and a nested TransactionInstance, which Gson reads from JSON
 * keys of the same names.
 */
package adria.com.standardv3.models.responses;

import adria.com.standardv3.models.TransactionInstance;
import adria.com.standardv3.models.requests.BaseRQModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * It inherits from BaseRQModel, so any fields that class declares are part of this object too.
 */
public class RechargeCardShowRS extends BaseRQModel {

    @Expose
    @SerializedName("id")
    public String id;
    @Expose
    @SerializedName("otpSMS")
    public String otpSMS;
    @Expose
    @SerializedName("transactionInstance")
    public TransactionInstance transactionInstance;

    public String getId() {
        return id;
    }

    public String getOtpSMS() {
        return otpSMS;
    }

    public TransactionInstance getTransactionInstance() {
        return transactionInstance;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOtpSMS(String otpSMS) {
        this.otpSMS = otpSMS;
    }

    public void setTransactionInstance(TransactionInstance transactionInstance) {
        this.transactionInstance = transactionInstance;
    }
}
