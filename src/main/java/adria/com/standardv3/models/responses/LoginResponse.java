/*
 * Carries the server's reply to a login. Gson fills the public fields from the JSON keys named in
 * @SerializedName: tokens, error details, user identity and profile data, roles, contracts and
 * related objects. The getters and setters read and write those fields directly. As a Parcelable
 * it can be passed between Android components, but the parcel holds only the twenty String fields.
 * The five list and object fields are not written, so an instance rebuilt through CREATOR has them
 * null.
 */
package adria.com.standardv3.models.responses;

import adria.com.standardv3.models.SignatureMethodModel;
import adria.com.standardv3.models.responses.transfer.EncryptedPhoneInfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginResponse extends BaseRSModel implements Parcelable {

    /**
     * tokenFirstAttempt and token are read from separate keys, and this class does not derive one
     * from the other.
     */
    @SerializedName("tokenFirstAttempt")
    @Expose
    public String tokenFirstAttempt;

    @SerializedName("signatureMethods")
    @Expose
    public SignatureMethodModel signatureMethods;

    /**
     * authorities and signatureMethods are filled by Gson but are left out of the parcel.
     */
    @SerializedName("authorities")
    @Expose
    public List<RoleMDL> authorities;
    /**
     * The field is named token, but Gson reads it from the JSON key csrfToken; getToken and
     * setToken act on that value.
     */
    @SerializedName("csrfToken")
    @Expose
    public String token;
    /**
     * errorCode and errorMsg arrive in the same object as the user data. This class does not check
     * them, and a reply that carries them may leave the other fields null.
     */
    @SerializedName("errorCode")
    @Expose
    public String errorCode;
    @SerializedName("errorMsg")
    @Expose
    public String errorMsg;
    @SerializedName("username")
    @Expose
    public String userName;
    @SerializedName("radical")
    @Expose
    public String radical;
    @SerializedName("userId")
    @Expose
    public String userId;
    @SerializedName("telephone")
    @Expose
    public String telephone;
    @SerializedName("intitule")
    @Expose
    public String intitule;
    @SerializedName("firstName")
    @Expose
    public String firstName;
    @SerializedName("lastName")
    @Expose
    public String lastName;
    @SerializedName("birthDate")
    @Expose
    public String birthDate;

    @SerializedName("email")
    @Expose
    public String email;
    /**
     * Gender, City and Rib start with a capital letter in Java but map to the lowercase keys
     * gender, city and rib.
     */
    @SerializedName("gender")
    @Expose
    public String Gender;
    @SerializedName("city")
    @Expose
    public String City;
    @SerializedName("commercialOffer")
    @Expose
    public String commercialOffer;
    @SerializedName("identityCardNumber")
    @Expose
    public String identityCardNumber;
    @SerializedName("rib")
    @Expose
    public String Rib;
    @SerializedName("phoneNumber")
    @Expose
    public String phoneNumber;
    @SerializedName("identityCardType")
    @Expose
    public String identityCardType;
    /**
     * contratAbonnements comes from the key contracts, merchant from relationCommerciale and
     * encryptedPhoneInfo from encryptedPhone; none of these three is parcelled.
     */
    @SerializedName("contracts")
    @Expose
    public List<ContratAbonnement> contratAbonnements;
    @SerializedName("relationCommerciale")
    @Expose
    public MerchantInfo merchant;

    @SerializedName("encryptedPhone")
    @Expose
    public EncryptedPhoneInfo encryptedPhoneInfo;

    /**
     * Getters return the stored references directly, so a returned list is the very list this
     * object holds, and changes made to it show here.
     */
    public List<RoleMDL> getAuthorities() {
        return authorities;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getCity() {
        return City;
    }

    public String getCommercialOffer() {
        return commercialOffer;
    }

    public List<ContratAbonnement> getContratAbonnements() {
        return contratAbonnements;
    }

    public String getEmail() {
        return email;
    }

    public EncryptedPhoneInfo getEncryptedPhoneInfo() {
        return encryptedPhoneInfo;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return Gender;
    }

    public String getIdentityCardNumber() {
        return identityCardNumber;
    }

    public String getIdentityCardType() {
        return identityCardType;
    }

    public String getIntitule() {
        return intitule;
    }

    public String getLastName() {
        return lastName;
    }

    public MerchantInfo getMerchant() {
        return merchant;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getRadical() {
        return radical;
    }

    public String getRib() {
        return Rib;
    }

    public SignatureMethodModel getSignatureMethods() {
        return signatureMethods;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getToken() {
        return token;
    }

    public String getTokenFirstAttempt() {
        return tokenFirstAttempt;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Setters store the given reference as it is, with no copy or validation.
     */
    public void setAuthorities(List<RoleMDL> authorities) {
        this.authorities = authorities;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    /**
     * The parameter city differs in case from the field City, so the unqualified assignment sets
     * the field. setGender and setRib rely on the same difference.
     */
    public void setCity(String city) {
        City = city;
    }

    public void setCommercialOffer(String commercialOffer) {
        this.commercialOffer = commercialOffer;
    }

    public void setContratAbonnements(List<ContratAbonnement> contratAbonnements) {
        this.contratAbonnements = contratAbonnements;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEncryptedPhoneInfo(EncryptedPhoneInfo encryptedPhoneInfo) {
        this.encryptedPhoneInfo = encryptedPhoneInfo;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public void setIdentityCardNumber(String identityCardNumber) {
        this.identityCardNumber = identityCardNumber;
    }

    public void setIdentityCardType(String identityCardType) {
        this.identityCardType = identityCardType;
    }

    public void setIntitule(String intitule) {
        this.intitule = intitule;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMerchant(MerchantInfo merchant) {
        this.merchant = merchant;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setRadical(String radical) {
        this.radical = radical;
    }

    public void setRib(String rib) {
        Rib = rib;
    }

    public void setSignatureMethods(SignatureMethodModel signatureMethods) {
        this.signatureMethods = signatureMethods;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTokenFirstAttempt(String tokenFirstAttempt) {
        this.tokenFirstAttempt = tokenFirstAttempt;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    // Parcelling part
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel format. The constructor must read the same twenty strings in
        // the same sequence, and errorMsg comes before errorCode here.
        dest.writeString(this.token);
        dest.writeString(this.userName);
        dest.writeString(this.radical);
        dest.writeString(this.userId);
        dest.writeString(this.telephone);
        dest.writeString(this.intitule);
        dest.writeString(this.errorMsg);
        dest.writeString(this.errorCode);
        dest.writeString(this.tokenFirstAttempt);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.birthDate);

        // A new String field must be appended both here and in the constructor at the matching
        // position. If either list shifts, every later field reads the wrong value.
        dest.writeString(this.email);
        dest.writeString(this.Gender);
        dest.writeString(this.City);
        dest.writeString(this.commercialOffer);
        dest.writeString(this.identityCardNumber);
        dest.writeString(this.Rib);
        dest.writeString(this.phoneNumber);
        dest.writeString(this.identityCardType);
    }

    public LoginResponse() {
    }

    /**
     * Fields not read here keep their default of null: authorities, signatureMethods,
     * contratAbonnements, merchant and encryptedPhoneInfo.
     */
    public LoginResponse(Parcel in) {
        this.token = in.readString();
        this.userName = in.readString();
        this.radical = in.readString();
        this.userId = in.readString();
        this.telephone = in.readString();
        this.intitule = in.readString();
        this.errorMsg = in.readString();
        this.errorCode = in.readString();
        this.tokenFirstAttempt = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.birthDate = in.readString();

        this.email = in.readString();
        this.Gender = in.readString();
        this.City = in.readString();
        this.commercialOffer = in.readString();
        this.identityCardNumber = in.readString();
        this.Rib = in.readString();
        this.phoneNumber = in.readString();
        this.identityCardType = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild instances. createFromParcel hands the parcel to the Parcel
     * constructor, and newArray returns an array of the given size filled with nulls.
     */
    public static final Creator<LoginResponse> CREATOR = new Creator<LoginResponse>() {
        @Override
        public LoginResponse createFromParcel(Parcel source) {
            return new LoginResponse(source);
        }

        @Override
        public LoginResponse[] newArray(int size) {
            return new LoginResponse[size];
        }
    };
}
