/*
 * Gson request body for saving a remote enrollment demand, adding telephone, typeOperation, canal
 * and demandId to what BaseRQModel carries. Unlike the subscribe request it has no otp and is not
 * Parcelable.
 */
package adria.com.standardv3.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RemoteEnrollmentSaveRQ extends BaseRQModel {
    @Expose
    @SerializedName("telephone")
    public String telephone ;

    @Expose
    @SerializedName("typeOperation")
    public String typeOperation;

    @Expose
    @SerializedName("canal")
    public String canal ;
    /**
     * Primitive int, so an unset demandId is sent as 0 rather than left out.
     */
    @Expose
    @SerializedName("demandId")
    public int demandId ;

    public String getCanal() {
        return canal;
    }

    public int getDemandId() {
        return demandId;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getTypeOperation() {
        return typeOperation;
    }

    public void setCanal(String canal) {
        this.canal = canal;
    }

    public void setDemandId(int demandId) {
        this.demandId = demandId;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setTypeOperation(String typeOperation) {
        this.typeOperation = typeOperation;
    }
}
