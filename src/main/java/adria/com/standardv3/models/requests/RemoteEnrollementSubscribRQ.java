/*
 * Request for a remote enrollment subscription step, serialized by Gson for the network and also
 * Parcelable so it can pass between Android components. writeToParcel and the Parcel constructor
 * must handle fields in the same order, and CREATOR rebuilds instances through that constructor.
 */
package adria.com.standardv3.models.requests;

import adria.com.standardv3.models.RemoteEnrollmentData;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RemoteEnrollementSubscribRQ implements Parcelable {
    @Expose
    @SerializedName("remoteEnrollmentData")
    public RemoteEnrollmentData remoteEnrollmentData;
    @Expose
    @SerializedName("typeOperation")
    public String typeOperation;
    @Expose
    @SerializedName("telephone")
    public String telephone;
    @Expose
    @SerializedName("canal")
    public String canal;
    /**
     * Primitive int, so it is 0 until set and is always serialized, never omitted.
     */
    @Expose
    @SerializedName("demandId")
    public int demandId;
    @Expose
    @SerializedName("otp")
    public String otp;

    /**
     * Empty constructor for Gson and for callers that fill the fields through setters.
     */
    public RemoteEnrollementSubscribRQ() {

    }

    public String getCanal() {
        return canal;
    }

    public int getDemandId() {
        return demandId;
    }

    public String getOtp() {
        return otp;
    }

    public RemoteEnrollmentData getRemoteEnrollmentData() {
        return remoteEnrollmentData;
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

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setRemoteEnrollmentData(RemoteEnrollmentData remoteEnrollmentData) {
        this.remoteEnrollmentData = remoteEnrollmentData;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setTypeOperation(String typeOperation) {
        this.typeOperation = typeOperation;
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.typeOperation);
        parcel.writeString(this.telephone);
        parcel.writeString(this.canal);
        parcel.writeInt(this.demandId);
        parcel.writeString(this.otp);
    }

    /**
     * Reads the values written by writeToParcel in the same sequence. A mismatch would shift
     * values into the wrong fields or fail on readInt.
     */
    public RemoteEnrollementSubscribRQ(Parcel parcel) {
        this.typeOperation = parcel.readString();
        this.telephone = parcel.readString();
        this.canal = parcel.readString();
        this.demandId = parcel.readInt();
        this.otp = parcel.readString();
    }

    /**
     * Static factory that Parcelable requires; Android uses it to recreate single instances and
     * typed arrays when unparceling.
     */
    public static final Parcelable.Creator<RemoteEnrollementSubscribRQ> CREATOR = new Parcelable.Creator<RemoteEnrollementSubscribRQ>() {
        @Override
        public RemoteEnrollementSubscribRQ createFromParcel(Parcel parcel) {
            return new RemoteEnrollementSubscribRQ(parcel);
        }

        @Override
        public RemoteEnrollementSubscribRQ[] newArray(int i) {
            return new RemoteEnrollementSubscribRQ[i];
        }
    };
}
