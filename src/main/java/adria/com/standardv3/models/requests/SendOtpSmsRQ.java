/*
 * Identifies a demand for which an SMS one-time code is requested: its id, reference, task id and
 * operation type. All four are strings set through the setters, added to what BaseRQModel carries.
 */
package adria.com.standardv3.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendOtpSmsRQ extends BaseRQModel {


    /**
     * demandId and demandRef are set separately, and nothing here ties them to the same demand.
     */
    @SerializedName("demandId")
    @Expose
    public String demandId;
    @SerializedName("demandRef")
    @Expose
    public String demandRef;
    @SerializedName("taskId")
    @Expose
    public String taskId;
    @SerializedName("typeOperation")
    @Expose
    public String typeOperation;

    public String getDemandId() {
        return this.demandId;
    }

    public String getDemandRef() {
        return this.demandRef;
    }

    public String getTaskId() {
        return this.taskId;
    }

    public String getTypeOperation() {
        return this.typeOperation;
    }

    public void setDemandId(String demandId) {
        this.demandId = demandId;
    }

    public void setDemandRef(String demandRef) {
        this.demandRef = demandRef;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTypeOperation(String typeOperation) {
        this.typeOperation = typeOperation;
    }
}
