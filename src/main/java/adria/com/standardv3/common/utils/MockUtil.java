/*
 * Supplies canned data for running the app without a server: a one-account list, success responses
 * for cancel, sign, beneficiary, checkbook and transfer saves, a set of ten role authorities and a
 * login response built from them. mockLogin ties these together by storing the mocked login
 * response, amount and phone patterns and a timeout in the UserSession singleton before opening
 * the main activity. isMockMode returns false, so callers that branch on it take the non-mock
 * path.
 */
package adria.com.standardv3.common.utils;

import adria.com.standardv3.common.services.ActivitySwitcherHelper;
import adria.com.standardv3.models.SignatureMethodModel;
import adria.com.standardv3.models.UserSession;
import adria.com.standardv3.models.responses.Account;
import adria.com.standardv3.models.responses.AccountsList;
import adria.com.standardv3.models.responses.BaseCancelRS;
import adria.com.standardv3.models.responses.BaseSignResponse;
import adria.com.standardv3.models.responses.BeneficiaireSaveResponse;
import adria.com.standardv3.models.responses.EmittedResponse;
import adria.com.standardv3.models.responses.ForceUpgradeResponse;
import adria.com.standardv3.models.responses.LoginResponse;
import adria.com.standardv3.models.responses.ResetPasswordResponse;
import adria.com.standardv3.models.responses.RoleMDL;
import adria.com.standardv3.models.responses.SaveCheckbookRS;
import adria.com.standardv3.models.responses.TransferSaveResponse;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MockUtil {
    /**
     * Differs from MockData.getAccountsCR: a single account, currency "Dh", and the unformatted
     * identifier set too; the list from Collections.singletonList cannot grow or shrink.
     */
    public static AccountsList getAccountsCR() {
        Account acc1 = new Account();

        acc1.setIdAccount("1");
        acc1.setAgence("CASA");
        acc1.setDevise("Dh");
        acc1.setIntitule("Account CR 1");
        acc1.setIdentifiantInterne("111111");
        acc1.setIdentifiantInterne_NOT_FORMATTED("111111");
        acc1.setSoldeComptable("100000");
        acc1.setSoldeIndisponible("100000");
        acc1.setSoldeTempsReel("100000");

        List<Account> arrayList = Collections.singletonList(acc1);

        AccountsList accountsList = new AccountsList();
        accountsList.setAccounts(arrayList);

        return accountsList;
    }

    /**
     * Like the other save and sign responses here, only the success flag is set to true; every
     * other field keeps whatever the constructor gives it.
     */
    public static BaseCancelRS getBaseCancelResponse() {
        BaseCancelRS baseCancelRS = new BaseCancelRS();
        baseCancelRS.setSuccess(true);
        return baseCancelRS;
    }

    public static BaseSignResponse getBaseSignResponse() {
        BaseSignResponse baseSignResponse = new BaseSignResponse();
        baseSignResponse.setSuccess(true);

        return baseSignResponse;
    }

    public static BeneficiaireSaveResponse getBeneficiarySaveResponse() {
        BeneficiaireSaveResponse beneficiaireSaveResponse = new BeneficiaireSaveResponse();

        beneficiaireSaveResponse.setSuccess(true);

        return beneficiaireSaveResponse;
    }

    /**
     * Also passes three fixed strings to the constructor before setting the success flag.
     */
    public static SaveCheckbookRS getDemandeChequierSaveResponse() {
        SaveCheckbookRS saveCheckbookRS = new SaveCheckbookRS("account", "hello", "54");
        saveCheckbookRS.setSuccess(true);

        return saveCheckbookRS;
    }
    /**
     * Returns a new mutable list on each call holding ten roles, each with only its authority set;
     * mockedLoginResponse uses it as the mocked user's authorities, so adding or removing an entry
     * here changes what the mocked session carries.
     */
    @NonNull
    public static List<RoleMDL> getSGRoles() {

        List<RoleMDL> roles = new ArrayList<>();
        RoleMDL role1 = new RoleMDL();
        role1.setAuthority("ROLE_SITUATION_COMPTES");
        RoleMDL role2 = new RoleMDL();
        role2.setAuthority("ROLE_RELEVE_COMPTE");
        RoleMDL role3 = new RoleMDL();
        role3.setAuthority("ROLE_REPORTING");
        RoleMDL role4 = new RoleMDL();
        role4.setAuthority("ROLE_TASK_CONSULTATION");
        RoleMDL role5 = new RoleMDL();
        role5.setAuthority("ROLE_CHANGE_PASSWORD");
        RoleMDL role6 = new RoleMDL();
        role6.setAuthority("ROLE_TRANSFERT_P2P");
        RoleMDL role7 = new RoleMDL();
        role7.setAuthority("ROLE_RETRAIT_GAB");
        RoleMDL role8 = new RoleMDL();
        role8.setAuthority("ROLE_OPPOSITION_WALLET");
        RoleMDL role9 = new RoleMDL();
        role9.setAuthority("ROLE_ACCUEIL");
        RoleMDL role10 = new RoleMDL();
        role10.setAuthority("ROLE_DB_AUTH");
        roles.add(role1);
        roles.add(role2);
        roles.add(role3);
        roles.add(role4);
        roles.add(role5);
        roles.add(role6);
        roles.add(role7);
        roles.add(role8);
        roles.add(role9);
        roles.add(role10);
        return roles;
    }

    public static TransferSaveResponse getTransferSaveResponse() {
        TransferSaveResponse transferSaveResponse = new TransferSaveResponse();
        transferSaveResponse.setSuccess(true);

        return transferSaveResponse;
    }

    /**
     * Answers with success, a "success" message and a fixed telephone number.
     */
    public static ResetPasswordResponse mockFirstConnectionRS() {
        ResetPasswordResponse firstConnectionRS = new ResetPasswordResponse();
        firstConnectionRS.setSuccess(true);
        firstConnectionRS.setMsg("success");
        firstConnectionRS.setTelephone("0611223344");
        return firstConnectionRS;
    }

    /**
     * All session values are set before goToMainActivity is called, so they are in place when
     * navigation starts. DataManager.getAllAccounts runs first and its return value is not kept.
     */
    public static void mockLogin() {
        DataManager.getInstance().getAllAccounts();
        UserSession.getInstance().setUserSession(mockedLoginResponse());
        // The amount pattern accepts digits with an optional comma decimal part, such as "12",
        // "12,50" or "0,5"; a dot as separator or a trailing comma such as "12," is rejected.
        UserSession.getInstance().setAmountRegex("^(0\\,[0-9]+|[0-9]+(\\,[0-9]+)?)$");
        UserSession.getInstance().setTimeout(10000L);
        // The phone pattern takes a prefix of 0, 00212 or +212, then a digit from 1 to 9, then
        // exactly eight digits: "0612345678" matches as "0", "6", "12345678", while "0012345678"
        // fails because the digit after the prefix is 0.
        UserSession.getInstance().setPhoneRegex("^(0|00212|\\+212){1}[1-9]{1}\\d{8}$");
        ActivitySwitcherHelper.goToMainActivity();
    }


    /**
     * Hard-wired to false.
     */
    public static boolean isMockMode() {
        return false;
    }

    public static ForceUpgradeResponse mockedForceUpgradeResponse(){
        ForceUpgradeResponse forceUpgradeResponse = new ForceUpgradeResponse();
        forceUpgradeResponse.setLastVersionAndroidForceUpgrade("1.9");
        return forceUpgradeResponse;
    }

    /**
     * The signature methods for the three operations are all "OTPSMS", and the authorities come
     * from getSGRoles.
     */
    public static LoginResponse mockedLoginResponse(){
        LoginResponse loginResponse = new LoginResponse();
        loginResponse.setIntitule("Demo");
        loginResponse.setRadical("002709");
        loginResponse.setTelephone("+212600000000");
        loginResponse.setUserName("User 1");
        loginResponse.setAuthorities(getSGRoles());
        SignatureMethodModel signatureMethodModel = new SignatureMethodModel();
        signatureMethodModel.setOw("OTPSMS");
        signatureMethodModel.setRgab("OTPSMS");
        signatureMethodModel.setTp2p("OTPSMS");
        loginResponse.setSignatureMethods(signatureMethodModel);
        return loginResponse;
    }

    /**
     * Round-trips the count through an EmittedResponse and returns the int, always 5.
     */
    public static int mockedemittedResponse(){
        EmittedResponse emittedResponse = new EmittedResponse();
        emittedResponse.setEmittedOperationsCount(5);
        return emittedResponse.getEmittedOperationsCount();
    }
}
