/*
 * Holds the fields read from one scanned QR code, along with whether it is valid and which error
 * it hit, in a mutable object that Android can pass between components through a Parcel.
 * writeToParcel and the Parcel constructor handle the same fields in the same order, and CREATOR
 * rebuilds an instance through that constructor. Adding or moving a field means changing both
 * methods the same way, or every value read after it goes to the wrong field.
 */
package com.ralbelix.qrcode.scan.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

public class QRResult implements Parcelable {

    public String phone;
    public String encryptedPhone;
    public boolean phoneAESEncrypted;
    public String phoneObfuscated;

    public String purpose;
    public double amount;
    public boolean dynamicQR;

    public String merchantName;
    public String merchantCity;
    public String mcc;
    public String referenceId;

    public String deliveryManId;
    public boolean mfcj;

    public String dateGeneratedQR;

    public String qrString;

    public boolean valid;
    public String errorMessage;
    /**
     * writeToParcel calls name() on this, so it must be non-null whenever the object is parcelled.
     * setError keeps it non-null, and the initializer covers objects that never call setError.
     */
    public QRError error = QRResult.QRError.NO_ERROR;

    /**
     * Leaves every String null, every boolean false, amount at 0.0 and error at NO_ERROR. So a new
     * result reports valid as false until setValid(true) is called.
     */
    public QRResult() {

    }

    public double getAmount() {
        return amount;
    }

    public String getDateGeneratedQR() {
        return dateGeneratedQR;
    }

    public String getDeliveryManId() {
        return deliveryManId;
    }


    public String getEncryptedPhone() {
        return encryptedPhone;
    }

    public QRError getError() {
        return error;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getMcc() {
        return mcc;
    }

    public String getMerchantCity() {
        return merchantCity;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneObfuscated() {
        return phoneObfuscated;
    }

    public String getPurpose() {
        return purpose;
    }

    public String getQrString() {
        return qrString;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public boolean isDynamicQR() {
        return dynamicQR;
    }

    public boolean isMfcj() {
        return mfcj;
    }

    public boolean isPhoneAESEncrypted() {
        return phoneAESEncrypted;
    }

    public boolean isValid() {
        return valid;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setDateGeneratedQR(String dateGeneratedQR) {
        this.dateGeneratedQR = dateGeneratedQR;
    }

    public void setDeliveryManId(String deliveryManId) {
        this.deliveryManId = deliveryManId;
    }

    public void setDynamicQR(boolean dynamicQR) {
        this.dynamicQR = dynamicQR;
    }

    public void setEncryptedPhone(String encryptedPhone) {
        this.encryptedPhone = encryptedPhone;
    }

    public void setError(QRError error) {
        // A null argument becomes NO_ERROR. For example, setError(null) followed by getError()
        // returns NO_ERROR, not null.
        this.error = error == null ? QRResult.QRError.NO_ERROR : error;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public void setMerchantCity(String merchantCity) {
        this.merchantCity = merchantCity;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMfcj(boolean mfcj) {
        this.mfcj = mfcj;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneAESEncrypted(boolean phoneAESEncrypted) {
        this.phoneAESEncrypted = phoneAESEncrypted;
    }

    public void setPhoneObfuscated(String phoneObfuscated) {
        this.phoneObfuscated = phoneObfuscated;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public void setQrString(String qrString) {
        this.qrString = qrString;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order they are declared. The constructor below must read them
        // back in exactly this sequence, since a Parcel holds no field names.
        dest.writeString(this.phone);
        dest.writeString(this.encryptedPhone);
        // Each boolean is stored as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (this.phoneAESEncrypted ? 1 : 0));
        dest.writeString(this.phoneObfuscated);
        dest.writeString(this.purpose);
        dest.writeDouble(this.amount);
        dest.writeByte((byte) (this.dynamicQR ? 1 : 0));
        dest.writeString(this.merchantName);
        dest.writeString(this.merchantCity);
        dest.writeString(this.mcc);
        dest.writeString(this.referenceId);
        dest.writeString(this.deliveryManId);
        dest.writeByte((byte) (this.mfcj ? 1 : 0));
        dest.writeString(this.dateGeneratedQR);
        dest.writeString(this.qrString);
        dest.writeByte((byte) (this.valid ? 1 : 0));
        dest.writeString(this.errorMessage);
        // Stores the enum by its constant name rather than its ordinal. Reordering QRError
        // constants is therefore harmless, but renaming one breaks parcels written before the
        // rename.
        dest.writeString(this.error.name());
    }

    /**
     * Mirrors the write order in writeToParcel step for step. Any non-zero byte is read back as
     * true.
     */
    public QRResult(Parcel in) {
        this.phone = in.readString();
        this.encryptedPhone = in.readString();
        this.phoneAESEncrypted = in.readByte() != 0;
        this.phoneObfuscated = in.readString();
        this.purpose = in.readString();
        this.amount = in.readDouble();
        this.dynamicQR = in.readByte() != 0;
        this.merchantName = in.readString();
        this.merchantCity = in.readString();
        this.mcc = in.readString();
        this.referenceId = in.readString();
        this.deliveryManId = in.readString();
        this.mfcj = in.readByte() != 0;
        this.dateGeneratedQR = in.readString();
        this.qrString = in.readString();
        this.valid = in.readByte() != 0;
        this.errorMessage = in.readString();
        // valueOf throws IllegalArgumentException for a name that is not a QRError constant. In
        // that case the catch leaves error at its initializer, NO_ERROR.
        try {
            this.error = QRResult.QRError.valueOf(in.readString());
        } catch (IllegalArgumentException e) {
            Log.d("", "QRResult: ");
        }
    }

    /**
     * Android looks up this static field by name to unmarshal the class. createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array whose slots are all null.
     */
    public static final Creator<QRResult> CREATOR = new Creator<QRResult>() {
        @Override
        public QRResult createFromParcel(Parcel source) {
            return new QRResult(source);
        }

        @Override
        public QRResult[] newArray(int size) {
            return new QRResult[size];
        }
    };

    /**
     * NO_ERROR is the default state. Each other constant names a reason the scan was rejected, and
     * errorMessage can carry text alongside it.
     */
    public enum QRError {
        FORMAT_EMV_INVALID,
        UNSUPPORTED_OPERATION_TYPE,
        QR_NOT_FOR_PAYMENT,
        QR_NOT_FOR_TRANSFER,
        UNABLE_TO_GET_PHONE,
        NO_ERROR
    }
}
