/*
 * Holds the logged-in user's state in one process-wide object reached through getInstance.
 * setUserSession copies identity, roles, contracts, encrypted phone and merchant data from a
 * LoginResponse, and the remaining fields keep whatever earlier setters stored. Several getters
 * substitute defaults for unset values. The QR phone getters let the Utils forced-format switches
 * override the values stored at login. The contract helpers read the contratAbonnements list to
 * pick the current contract and to decide default-wallet, two-wallet and merchant status.
 */
package adria.com.standardv3.models;

import adria.com.standardv3.common.utils.AESUtil;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.models.responses.ContratAbonnement;
import adria.com.standardv3.models.responses.LoginResponse;
import adria.com.standardv3.models.responses.MerchantInfo;
import adria.com.standardv3.models.responses.OrangeModelRS;
import adria.com.standardv3.models.responses.RoleMDL;
import adria.com.standardv3.models.responses.transfer.EncryptedPhoneInfo;

import android.support.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserSession implements Serializable
{
    /**
     * Static, so it is not part of the serialized form; getInstance reuses whatever it holds.
     */
    public static UserSession instance;

    public String username;
    public String userId;
    public String dateLastLogin;
    public String telephone;
    /**
     * Null means getPhoneRegex falls back to its built-in pattern; setOrangeModelRS overwrites it.
     */
    public String phoneRegex;
    public int amountMin;
    public String amountRegex;
    public String radical;
    public String token;
    /**
     * Raw stored value; getTimeout multiplies it by 1000 and treats 0 as unset.
     */
    public long timeout;
    /**
     * Authority strings that checkAuthority matches exactly; setUserSession clears and refills
     * this same list object.
     */
    public List<String> roles = new ArrayList<>();
    public String intitule;
    public String nbrOfConnections;
    public OrangeModelRS orangeModelRS;
    public SignatureMethodModel signatureMethodModel;
    public boolean qrWithAESEncryptedPhone;
    public EncryptedPhoneInfo encryptedPhoneInfo;
    /**
     * Order matters here: the first element alone drives the default-wallet helpers.
     * setUserSession replaces this list with the response's list, which may be null.
     */
    public List<ContratAbonnement> contratAbonnements = new ArrayList<>();
    public MerchantInfo merchantInfo;
    public String verifyTypeWallet;

    /**
     * Creates the session only when the public instance field is null, so every caller shares one
     * object until that field is reassigned.
     */
    public static UserSession getInstance()
    {
        if (instance == null)
            instance = new UserSession();
        return instance;
    }

    public boolean checkAuthority(String auth)
    {
        // An exact, case-sensitive List.contains match, true only for an authority string already
        // stored, for example by setUserSession.
        return roles.contains(auth);
    }

    public String getDateLastLogin()
    {
        // Never returns null: an unset value becomes an empty string.
        return dateLastLogin == null ? "" : dateLastLogin;
    }

    public void setDateLastLogin(String dateLastLogin)
    {
        this.dateLastLogin = dateLastLogin;
    }

    public String getTelephone()
    {
        return telephone;
    }

    public void setTelephone(String telephone)
    {
        this.telephone = telephone;
    }

    public String getPhoneRegex()
    {
        // Used until setOrangeModelRS supplies a server pattern; it accepts a 0, 00212 or +212
        // prefix followed by nine digits, the first of them non-zero.
        return phoneRegex == null ? "^(0|00212|\\+212){1}[1-9]{1}\\d{8}$" : phoneRegex;
    }

    public void setPhoneRegex(String phoneRegex)
    {
        this.phoneRegex = phoneRegex;
    }

    public int getAmountMin()
    {
        return amountMin;
    }

    public void setAmountMin(int amountMin)
    {
        this.amountMin = amountMin;
    }

    public String getAmountRegex()
    {
        return amountRegex;
    }

    public void setAmountRegex(String amountRegex)
    {
        this.amountRegex = amountRegex;
    }

    public String getRadical()
    {
        return Utils.checkNotNull(radical);
    }

    public void setRadical(String radical)
    {
        this.radical = radical;
    }

    public String getToken()
    {
        return Utils.checkNotNull(token);
    }

    public void setToken(String token)
    {
        this.token = token;
    }

    public long getTimeout()
    {
        // Unset (0) yields 240000; any other value is scaled by 1000, so 300 becomes 300000.
        if (timeout == 0)
            return 240000;
        else return (timeout * 1000);
    }

    public void setTimeout(long timeout)
    {
        this.timeout = timeout;
    }

    public List<String> getRoles()
    {
        return roles;
    }

    public void setRoles(List<String> roles)
    {
        this.roles = roles;
    }

    public String getIntitule()
    {
        return intitule;
    }

    public void setIntitule(String intitule)
    {
        this.intitule = intitule;
    }

    public String getNbrOfConnections()
    {
        return nbrOfConnections;
    }

    public void setNbrOfConnections(String nbrOfConnections)
    {
        this.nbrOfConnections = nbrOfConnections;
    }

    public OrangeModelRS getOrangeModelRS()
    {
        return orangeModelRS;
    }

    public void setOrangeModelRS(OrangeModelRS orangeModelRS)
    {
        this.orangeModelRS = orangeModelRS;
        // Replaces any earlier phone pattern with the model's, so a null model throws here; if the
        // model's pattern is null, getPhoneRegex goes back to its default.
        this.phoneRegex = orangeModelRS.getTelephoneRegex();
    }

    public SignatureMethodModel getSignatureMethodModel()
    {
        return signatureMethodModel;
    }

    public void setSignatureMethodModel(SignatureMethodModel signatureMethodModel)
    {
        this.signatureMethodModel = signatureMethodModel;
    }

    public boolean isQrWithAESEncryptedPhone()
    {
        // With the forced format switch on, the stored flag is ignored and only the forced value
        // ENCRYPTED gives true.
        if (Utils.ENABLE_FORCED_QR_FORMAT)
            return Utils.FORCED_QR_FORMAT == Utils.QRForcedFormat.ENCRYPTED;
        else
            return qrWithAESEncryptedPhone;
    }

    public void setQrWithAESEncryptedPhone(boolean qrWithAESEncryptedPhone)
    {
        this.qrWithAESEncryptedPhone = qrWithAESEncryptedPhone;
    }

    public EncryptedPhoneInfo getEncryptedPhone()
    {
        // In forced-encrypted mode a new info object is built on every call from the current
        // telephone, with a fixed IV label and key index 0; otherwise the value stored at login is
        // returned, which can be null.
        if (Utils.ENABLE_FORCED_QR_FORMAT && Utils.FORCED_QR_FORMAT == Utils.QRForcedFormat.ENCRYPTED)
        {
            EncryptedPhoneInfo info = new EncryptedPhoneInfo();
            info.setCipher(AESUtil.encrypt(this.telephone));
            info.setIv("encryptionIntVec");
            info.setKeyIndex("0");

            return info;
        } else
            return encryptedPhoneInfo;
    }

    public void setEncryptedPhone(EncryptedPhoneInfo encryptedPhoneInfo)
    {
        this.encryptedPhoneInfo = encryptedPhoneInfo;
    }

    public void setMerchantInfo(MerchantInfo merchantInfo)
    {
        this.merchantInfo = merchantInfo;
    }

    public MerchantInfo getMerchantInfo()
    {
        // A null merchant yields a fresh empty MerchantInfo that is not stored, so changes made to
        // it are lost on the next call.
        return merchantInfo == null ? new MerchantInfo() : merchantInfo;
    }

    public String getUsername()
    {
        return username;
    }

    public void setUsername(String username)
    {
        this.username = username;
    }

    public String getUserId()
    {
        return userId;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    public List<ContratAbonnement> getContratAbonnements()
    {
        // Returns the live list, not a copy; it can be null after setUserSession.
        return contratAbonnements;
    }

    public String getVerifyTypeWallet()
    {
        return verifyTypeWallet;
    }

    public boolean isDefaultWallet()
    {
        List<ContratAbonnement> contratAbonnements = this.getContratAbonnements();
        // Only the first contract's flag counts; a null or empty list gives false.
        if (contratAbonnements != null && contratAbonnements.size() > 0) {
            return contratAbonnements.get(0).isDefaultContract();
        }else{
            return false;
        }
    }

    public void unregisteredDefWallet()
    {
        List<ContratAbonnement> contratAbonnements = this.getContratAbonnements();
        if (contratAbonnements != null && contratAbonnements.size() > 0) {
            // Clears the flag on the shared contract object itself, so isDefaultWallet returns
            // false afterwards.
            contratAbonnements.get(0).setDefaultContract(false);
        }
    }

    public void setVerifyTypeWallet(String verifyTypeWallet)
    {
        this.verifyTypeWallet = verifyTypeWallet;
    }

    public void setContratAbonnements(List<ContratAbonnement> contratAbonnements)
    {
        this.contratAbonnements = contratAbonnements;
    }

    @Nullable
    public ContratAbonnement getCurrentContract()
    {
        List<ContratAbonnement> contractList = this.getContratAbonnements();
        if (contractList == null)
            return null;

        // Picks the first attached contract in list order; the result is null when the list is
        // null or no contract is attached.
        for (ContratAbonnement contratAbonnement : contractList)
            if (contratAbonnement.isAttached())
                return contratAbonnement;

        return null;
    }

    public boolean hasTowWallets()
    {
        List<ContratAbonnement> contratAbonnements = getContratAbonnements();
        // Requires exactly two contracts; a list with one or three gives false.
        if (contratAbonnements == null || contratAbonnements.size() != 2)
            return false;

        ContratAbonnement firstContract = contratAbonnements.get(0);
        ContratAbonnement secondContract = contratAbonnements.get(1);

        // Two contracts of the same kind don't count: labels starting "P" and "P", or "E" and "E",
        // give false, while "P" with "E" gives true, as does any pair not sharing one of these
        // first letters.
        if (firstContract.getTypeClientLib().startsWith("P") && secondContract.getTypeClientLib().startsWith("P"))
            return false;

        if (firstContract.getTypeClientLib().startsWith("E") && secondContract.getTypeClientLib().startsWith("E"))
            return false;

        return true;
    }

    public boolean isMerchant()
    {
        // The global switch overrides any contract data.
        if(Utils.DISABLE_MERCHANT_MODE)
            return false;
        
        ContratAbonnement currentContract = getCurrentContract();
        if (currentContract == null)
            return false;

        // Any attached contract whose type label doesn't start with "P" counts as a merchant, for
        // example one starting with "E".
        return !currentContract.getTypeClientLib().startsWith("P");
    }

    public void setUserSession(LoginResponse r)
    {
        this.setRadical(r.getRadical());
        this.setIntitule(r.getIntitule());
        this.setTelephone(r.getTelephone());
        this.setSignatureMethodModel(r.getSignatureMethods());
        this.setUsername(r.getUserName());
        this.setUserId(r.getUserId());

        // Cleared in place rather than replaced, so a list obtained earlier from getRoles shows
        // the new roles; a null authority list leaves it empty.
        this.roles.clear();
        if (r.getAuthorities() != null)
        {
            for (RoleMDL role : r.getAuthorities())
                this.roles.add(role.getAuthority());
        }

        // Assigned directly without null checks. Token, timeout, phone pattern, last-login date
        // and the other fields not set here keep their previous values.
        this.contratAbonnements = r.getContratAbonnements();
        this.encryptedPhoneInfo = r.getEncryptedPhoneInfo();
        this.merchantInfo = r.getMerchant();
    }
}
