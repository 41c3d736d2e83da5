/*
 * Declares the Retrofit contract through which the app calls its banking backend: each method maps
 * one HTTP request (verb, path, parameters, headers) to a typed response, and Retrofit generates
 * the implementation from the annotations. Calling a method only builds a Call; nothing is sent
 * until the caller executes or enqueues it, and a Call can run only once, so repeat requests need
 * clone() or a fresh call. Most state-changing routes are form-encoded POSTs that take a field map
 * plus the CSRF token as the X-CSRF-TOKEN header, while reads are mostly GETs driven by query
 * maps. Several routes take a controller path segment, so the same save, signer and
 * abandonnerPhaseSignature endpoints serve many request types.
 */
package adria.com.standardv3.common.net;

import adria.com.standardv3.models.DefaultWalletRS;
import adria.com.standardv3.models.UpdatePasswordRS;
import adria.com.standardv3.models.UserSession;
import adria.com.standardv3.models.requests.AccountSaveRequest;
import adria.com.standardv3.models.requests.ConfirmDefWalletRQ;
import adria.com.standardv3.models.requests.FavModelRQ;
import adria.com.standardv3.models.requests.NotifyBeanRequest;
import adria.com.standardv3.models.requests.RegisterDefWalletRQ;
import adria.com.standardv3.models.requests.RemoteEnrollementSubscribRQ;
import adria.com.standardv3.models.requests.SaveBillRQ;
import adria.com.standardv3.models.requests.ValidateAccountRequest;
import adria.com.standardv3.models.responses.AccountCreationResponse;
import adria.com.standardv3.models.responses.AccountMvtRS;
import adria.com.standardv3.models.responses.AccountSaveResponse;
import adria.com.standardv3.models.responses.AccountsBFList;
import adria.com.standardv3.models.responses.AccountsList;
import adria.com.standardv3.models.responses.AgenceRS;
import adria.com.standardv3.models.responses.BaseCancelRS;
import adria.com.standardv3.models.responses.BaseRSModel;
import adria.com.standardv3.models.responses.BaseSaveResponse;
import adria.com.standardv3.models.responses.BaseSignResponse;
import adria.com.standardv3.models.responses.BeneficiaryRS;
import adria.com.standardv3.models.responses.BillersCategoriesRS;
import adria.com.standardv3.models.responses.CardMvtRS;
import adria.com.standardv3.models.responses.CardRS;
import adria.com.standardv3.models.responses.ChartResponse;
import adria.com.standardv3.models.responses.ContractsRS;
import adria.com.standardv3.models.responses.CreancierRS;
import adria.com.standardv3.models.responses.DeviseListResponse;
import adria.com.standardv3.models.responses.EditRibResponse;
import adria.com.standardv3.models.responses.EmittedResponse;
import adria.com.standardv3.models.responses.FavoriteContactsRS;
import adria.com.standardv3.models.responses.ForceUpgradeResponse;
import adria.com.standardv3.models.responses.ForgotPasswordRS;
import adria.com.standardv3.models.responses.GlobalConfigRS;
import adria.com.standardv3.models.responses.HistoriqueGabResponse;
import adria.com.standardv3.models.responses.HistoriqueListResponse;
import adria.com.standardv3.models.responses.KeyboardResponse;
import adria.com.standardv3.models.responses.LoginResponse;
import adria.com.standardv3.models.responses.LogoutRS;
import adria.com.standardv3.models.responses.MobileAgencyDocumentDto;
import adria.com.standardv3.models.responses.MotifOppositionListRS;
import adria.com.standardv3.models.responses.MotifOppositionWalletRS;
import adria.com.standardv3.models.responses.OffreCommercialeList;
import adria.com.standardv3.models.responses.OrangeModelRS;
import adria.com.standardv3.models.responses.OrderAccountRS;
import adria.com.standardv3.models.responses.PeriodicityRS;
import adria.com.standardv3.models.responses.RechargeCardShowRS;
import adria.com.standardv3.models.responses.RecupDemandCardRechargeRS;
import adria.com.standardv3.models.responses.RegisterDefWalletRS;
import adria.com.standardv3.models.responses.RelevesListResponse;
import adria.com.standardv3.models.responses.RemoteEnrollementSubscribeRS;
import adria.com.standardv3.models.responses.ResetPasswordResponse;
import adria.com.standardv3.models.responses.RetraitGABConfigRS;
import adria.com.standardv3.models.responses.SaveCardRechargeRS;
import adria.com.standardv3.models.responses.SoldeAccountResponse;
import adria.com.standardv3.models.responses.TaskRecapRS;
import adria.com.standardv3.models.responses.TasksRS;
import adria.com.standardv3.models.responses.TokenModelResponse;
import adria.com.standardv3.models.responses.TransferSaveResponse;
import adria.com.standardv3.models.responses.TypePiecesIdentitesList;
import adria.com.standardv3.models.responses.TypesChequiersList;
import adria.com.standardv3.models.responses.UnpaidCheckResponse;
import adria.com.standardv3.models.responses.UserDetailsRS;
import adria.com.standardv3.models.responses.ValidateAccountResponse;
import adria.com.standardv3.models.responses.VilleRS;
import adria.com.standardv3.models.responses.transfer.DecryptedPhoneRS;
import adria.com.standardv3.models.responses.transfer.EncryptedPhoneRS;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Paths without a leading slash are appended to the base URL's path, while paths with one replace
 * it; with a base path of /app/, "geo/villes" resolves to /app/geo/villes but
 * "/login/mobile/getForceUpgradeVersion" resolves to /login/mobile/getForceUpgradeVersion on the
 * same host.
 */
public interface ApiInterface {

    /**
     * Interface fields are implicitly public static final, so this reads the session token once,
     * when the interface is first initialized, and later changes to UserSession do not update it;
     * every method here that declares its own String token parameter uses that parameter, which
     * shadows this field.
     */
    String token = UserSession.getInstance().getToken();

    /**
     * The leading slash drops the base URL's path, and a null codeBanque is left out of the query
     * string instead of being sent.
     */
    @GET("/login/mobile/getForceUpgradeVersion")
    Call<ForceUpgradeResponse> forceUpgrade(@Query("codeBanque") String codeBanque);


    /**
     * Each map entry becomes one form field in the body; Retrofit rejects a null key or value in a
     * FieldMap with an IllegalArgumentException, while a null header value just omits the header.
     */
    @FormUrlEncoded
    @POST("login/mobile")
    Call<LoginResponse> login(@FieldMap Map<String, String> fields,@Header("X-CSRF-TOKEN") String token);

    /**
     * Sends the password as the only form field; with encoded=false Retrofit form-encodes the
     * value, so characters such as & or = in it arrive intact.
     */
    @FormUrlEncoded
    @POST("login/mobile")
    Call<LoginResponse> loginNew(@Field(value = "password",encoded = false) String pass,@Header("X-CSRF-TOKEN") String token);

    /**
     * Takes no parameters and no CSRF header, so it can be called before any token is held.
     */
    @GET("register/randomVirtualKeyBoard")
    Call<KeyboardResponse> getKeyboard();

    @GET("ajax/logout")
    Call<LogoutRS> logout();

    /**
     * The path comes entirely from the controller argument at call time, so one method reaches any
     * report route; a relative value resolves against the base URL like the annotated paths, and
     * the raw body is returned for the caller to read and close.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> createPDF(@FieldMap Map<String, String> fields, @Url String controller, @Header("X-CSRF-TOKEN") String token);

    /**
     * The argument named controller fills the {id} segment; path values are URL-encoded, so a
     * slash inside it becomes %2F instead of a new segment, and a null value makes Retrofit throw.
     */
    @FormUrlEncoded
    @POST("reporting/transfertP2P/{id}")
    Call<ResponseBody> createPDFPrint(@Path("id") String controller, @FieldMap Map<String, String> fields, @Header("X-CSRF-TOKEN") String token);

    /**
     * Form POST whose map supplies the lookup fields; the JSON reply is parsed into VilleRS.
     */
    @FormUrlEncoded
    @POST("geo/villes")
    Call<VilleRS> getListVille(@FieldMap Map<String, String> fields, @Header("X-CSRF-TOKEN") String token);

    /**
     * Same form-plus-header shape as getListVille, parsed into AgenceRS.
     */
    @FormUrlEncoded
    @POST("geo/agences")
    Call<AgenceRS> getListAgence(@FieldMap Map<String, String> fields, @Header("X-CSRF-TOKEN") String token);

    /**
     * Host-relative path: it goes to the configured base URL's scheme and host, keeping the
     * /egyptClient/ path that the server serves.
     */
    @FormUrlEncoded
    @POST("/egyptClient/register/RegistrationController")
    Call<AccountCreationResponse> createSecondAccount(@FieldMap Map<String, String> fields, @Header("X-CSRF-TOKEN") String token);

    /**
     * The password fields travel in the form body, not in the URL.
     */
    @FormUrlEncoded
    @POST("contratAbonnement/changePassword")
    Call<UpdatePasswordRS> updatePassword(@FieldMap Map<String, String> fields, @Header("X-CSRF-TOKEN") String token);


    /*****************************************SOLDE********************************************/


    @FormUrlEncoded
    @POST("compte/instance")
    Call<SoldeAccountResponse> getSoldeAccount(@FieldMap Map<String, String> fields, @Header("X-CSRF-TOKEN") String token);


    /*****************************************LISTE ACCOUNTS********************************************/


    @FormUrlEncoded
    @POST("compte/comptesPourTransaction")
    Call<AccountsList> getAccountCR(@FieldMap Map<String, String> fields, @Header("X-CSRF-TOKEN") String token);

    /**
     * Unlike getAccountCR, this reads accounts with a GET and query parameters and sends no CSRF
     * header; a null key or value in the map is rejected when the call is built.
     */
    @GET("compte/comptesPourConsultation")
    Call<AccountsList> getAccountCLRB(@QueryMap Map<String, String> params);


    /**
     * Same path, verb and parameter shape as getAccountCR, so the two requests differ only in the
     * fields the caller puts in the map.
     */
    @FormUrlEncoded
    @POST("compte/comptesPourTransaction")
    Call<AccountsList> getAccountDB(@FieldMap Map<String, String> fields, @Header("X-CSRF-TOKEN") String token);


    /*****************************************GLOBAL CONFIG********************************************/


    @GET("config/mobile/{bankCode}")
    Call<GlobalConfigRS> getGlobalConfig(@Path("bankCode") String codeEtablissement);

    /**
     * Query-map GET with no CSRF header; the reply is parsed into OrangeModelRS.
     */
    @GET("transfertP2P/config")
    Call<OrangeModelRS> getProvider(@QueryMap Map<String, String> params);

    /**
     * Every map entry becomes a query parameter on the beneficiary-name lookup.
     */
    @GET("transfertP2P/getBeneficiaryName")
    Call<BeneficiaryRS> getBeneficiaryName(@QueryMap Map<String, String> params);

    /*****************************************USER INFO********************************************/


    @GET("api/user")
    Call<UserDetailsRS> getUserInfos();

    /*****************************************SWITCH CONTRACT********************************************/


    @FormUrlEncoded
    @POST("contratAbonnement/switchContrat")
    Call<ResponseBody> switchContract(@FieldMap Map<String, String> fields, @Header("X-CSRF-TOKEN") String token);


    /**
     * Filters come from the query map; the same HistoriqueListResponse type is used by
     * getHistoriqueCC, so both histories can share parsing.
     */
    @GET("virBeneficiaireMultiDevise/listObject")
    Call<HistoriqueListResponse> getHistoriqueBF(@QueryMap Map<String, String> fields);


    /*****************************************HALF COMPTE/COMPTE********************************************/


    @FormUrlEncoded
    @POST("virCompteCompteMultiDevise/save")
    Call<TransferSaveResponse> saveNormalCCTransfers(@FieldMap Map<String, String> fields, @Header("X-CSRF-TOKEN") String token);


    /*****************************************HALF compte beneficiaire********************************************/


    @FormUrlEncoded
    @POST("virBeneficiaireMultiDevise/save")
    Call<TransferSaveResponse> saveNormalBFTransfers(@FieldMap Map<String, String> fields, @Header("X-CSRF-TOKEN") String token);


    /*****************************************PERMANENT compte beneficiaire********************************************/

    @FormUrlEncoded
    @POST("virPermanentMultiDevise/save")
    Call<TransferSaveResponse> savePermanentBFTransfers(@FieldMap Map<String, String> fields, @Header("X-CSRF-TOKEN") String token);


    /*****************************************PERMANENT compte/compte********************************************/

    @FormUrlEncoded
    @POST("virPermanentCAC/save")
    Call<TransferSaveResponse> savePermanentCCTransfers(@FieldMap Map<String, String> fields, @Header("X-CSRF-TOKEN") String token);


    /*****************************************TRANSFERT Argent********************************************/

    @FormUrlEncoded
    @POST("demandeTransfertArgent/save")
    Call<TransferSaveResponse> saveNormalMoneyTransfer(@FieldMap Map<String, String> fields, @Header("X-CSRF-TOKEN") String token);

    /**
     * Returns TransferSaveResponse like the other transfer save routes, so callers can handle
     * every saved transfer the same way.
     */
    @FormUrlEncoded
    @POST("transfertP2P/save")
    Call<TransferSaveResponse> saveTransferP2P(@FieldMap Map<String, String> fields, @Header("X-CSRF-TOKEN") String token);


    /*****************************************DELAIS ET PERIODICITES********************************************/


    @FormUrlEncoded
    @POST("nomenclatureCodification/getPeriodicites")
    Call<PeriodicityRS> getPeriodicites(@FieldMap Map<String, String> fields, @Header("X-CSRF-TOKEN") String token);


    /*****************************************liste liste beneficiaires********************************************/


    @FormUrlEncoded
    @POST("benificiaire/mesBeneficiairesList")
    Call<AccountsBFList> getAccountBF(@FieldMap Map<String, String> fields, @Header("X-CSRF-TOKEN") String token);


    /*****************************************liste liste beneficiaires MAD********************************************/


    @FormUrlEncoded
    @POST("benificiaire/mesBeneficiairesListMAD")
    Call<AccountsBFList> getAccountBenefMAD(@FieldMap Map<String, String> fields, @Header("X-CSRF-TOKEN") String token);


    /*****************************************DEMANDES********************************************/


    @FormUrlEncoded
    @POST("{controller}/save")
    Call<BaseSaveResponse> saveDemand(@Path("controller") String controller, @FieldMap Map<String, String> fields, @Header("X-CSRF-TOKEN") String token);

    /**
     * The controller argument fills the first path segment, so "x" posts to
     * x/abandonnerPhaseSignature; because it is encoded, it must be a single segment name.
     */
    @FormUrlEncoded
    @POST("{controller}/abandonnerPhaseSignature")
    Call<BaseCancelRS> cancelDemand(@Path("controller") String controller, @FieldMap Map<String, String> fields, @Header("X-CSRF-TOKEN") String token);

    /**
     * Builds exactly the same request as cancelDemand; only the method name differs.
     */
    @FormUrlEncoded
    @POST("{controller}/abandonnerPhaseSignature")
    Call<BaseCancelRS> cancelTransfer(@Path("controller") String controller, @FieldMap Map<String, String> fields, @Header("X-CSRF-TOKEN") String token);

    /**
     * Same controller-segment rule as cancelDemand, here posting to {controller}/signer and
     * parsing BaseSignResponse.
     */
    @FormUrlEncoded
    @POST("{controller}/signer")
    Call<BaseSignResponse> signDemand(@Path("controller") String controller, @FieldMap Map<String, String> fields, @Header("X-CSRF-TOKEN") String token);

    /**
     * Builds exactly the same request as signDemand.
     */
    @FormUrlEncoded
    @POST("{controller}/signer")
    Call<BaseSignResponse> signTransfer(@Path("controller") String controller, @FieldMap Map<String, String> fields, @Header("X-CSRF-TOKEN") String token);


    /*****************************************DEMANDE PERIODICITES ET CARTES********************************************/


    @FormUrlEncoded
    @POST("carte/carteOfAccount")
    Call<CardRS> getCards(@FieldMap Map<String, String> fields, @Header("X-CSRF-TOKEN") String token);

    /**
     * Parameterless GET; no CSRF header is needed for this lookup.
     */
    @GET("nomenclatureCodification/getTypesChequier")
    Call<TypesChequiersList> getTypesChequiers();


    /*****************************************REFRESH ACCOUNT CHART********************************************/

    @GET("compte/graphiqueCompte30DaysAgo")
    Call<ChartResponse> getAccountChart(@Query("reference") String reference);

    /*****************************************REFRESH ACCOUNT INFO ********************************************/

    @GET("compte/instance")
    Call<SoldeAccountResponse> refreshAccountBalance(@QueryMap Map<String, String> params);


    /*****************************************DEMANDE OPPOSITION CARTE ********************************************/

    @GET("nomenclatureCodification/getMotifOpposition")
    Call<MotifOppositionListRS> getMotifsCardOpposition();


    /*****************************************DEMANDE OPPOSITION WALLET ********************************************/

    @GET("demandeOppositionWallet/motifs")
    Call<MotifOppositionWalletRS> getMotifsWalletOpposition();


    /*****************************************ENROLLEMENT DE MASSE ********************************************/

    @FormUrlEncoded
    @POST("remoteEnrollment/entretien/{telephone}")
    Call<BaseRSModel> entretienenrolementMasse(@Path("telephone") String telephone, @FieldMap Map<String, String> fields, @Header("X-CSRF-TOKEN") String token);

    /**
     * Each element of files is added as its own part exactly as the caller built it, and each
     * element of id, description and isDeleted becomes a separate part with that name, so the
     * lists are sent as repeated fields that pair up only by position; the fixed query string
     * stays after {telephone} is substituted.
     */
    @Multipart
    @POST("remoteEnrollment/uploadFile/{telephone}?type=multipart%2Fform-data")
    Call<BaseRSModel> enrolementMasseSaveDoc(@Path("telephone") String telephone, @Part List<MultipartBody.Part> files
            , @Part("id") List<RequestBody> id, @Part("description") List<RequestBody> description, @Part("isDeleted") List<RequestBody> isDeleted, @Header("X-CSRF-TOKEN") String token);


    /*****************************************VERIFICATION PHASE 2 ********************************************/

    @GET("virCompteCompteMultiDevise/listObject")
    Call<HistoriqueListResponse> getHistoriqueCC(@QueryMap Map<String, String> fields);

    /**
     * Filters come from the query map; the reply is parsed into HistoriqueGabResponse.
     */
    @GET("retraitGAB/listObject")
    Call<HistoriqueGabResponse> gethistoriquegab(@QueryMap Map<String, String> fields);

    /**
     * Takes no parameters; the reply carries the count from retraitGAB/transactions/emitted/count.
     */
    @GET("retraitGAB/transactions/emitted/count")
    Call<EmittedResponse> getemitted();

    /**
     * Shares TransferSaveResponse with the transfer save routes.
     */
    @FormUrlEncoded
    @POST("retraitGAB/save")
    Call<TransferSaveResponse> saveRetraitGAB(@FieldMap Map<String, String> fields, @Header("X-CSRF-TOKEN") String token);

    /**
     * The reply is a bare JSON array, parsed straight into a List of CreancierRS rather than a
     * wrapper object.
     */
    @GET("rechargeTelecom/api/listCreanciers")
    Call<List<CreancierRS>> getListCreanciers(@QueryMap Map<String, String> params);

    /**
     * The controller segment picks which request family the OTP is sent for, following the same
     * encoding rule as saveDemand.
     */
    @FormUrlEncoded
    @POST("{controller}/sendOtp")
    Call<BaseRSModel> sendOtpSMS(@Path("controller") String controller, @FieldMap Map<String, String> fields
            , @Header("X-CSRF-TOKEN") String token);

    /**
     * Query-map GET parsed into RelevesListResponse.
     */
    @GET("releve/list")
    Call<RelevesListResponse> getReleves(@QueryMap Map<String, String> fields);

    /**
     * Query-map GET parsed into CardMvtRS.
     */
    @GET("carte/listObject")
    Call<CardMvtRS> getCardMvt(@QueryMap Map<String, String> fields);

    /**
     * A POST with no body parameter, so Retrofit sends an empty request body; only the id path
     * segment and the header vary.
     */
    @POST("demandeRecharge/showParams/{id}")
    Call<RechargeCardShowRS> showDemandCardRecharge(@Path("id") String id, @Header("X-CSRF-TOKEN") String token);

    /**
     * Fixed-path save for card recharge requests, parsed into its own SaveCardRechargeRS rather
     * than BaseSaveResponse.
     */
    @FormUrlEncoded
    @POST("demandeRecharge/save")
    Call<SaveCardRechargeRS> saveDemandCardRecharge(@FieldMap Map<String, String> fields, @Header("X-CSRF-TOKEN") String token);

    /**
     * Fixed-path counterpart of signDemand for card recharges, parsed into
     * RecupDemandCardRechargeRS.
     */
    @FormUrlEncoded
    @POST("demandeRecharge/signer")
    Call<RecupDemandCardRechargeRS> signDemandCardRecharge(@FieldMap Map<String, String> fields, @Header("X-CSRF-TOKEN") String token);

    /**
     * Movements are fetched by form POST with the CSRF header, unlike the GET-based card
     * movements.
     */
    @FormUrlEncoded
    @POST("mouvement/vosmouvementsObject")
    Call<AccountMvtRS> getAccountMvt(@FieldMap Map<String, String> fields, @Header("X-CSRF-TOKEN") String token);

    /**
     * The report comes back as a raw body; the caller must read its bytes and close it.
     */
    @GET("reporting/vosmouvementsReport")
    Call<ResponseBody> getMvtPdf(@QueryMap Map<String, String> fields);

    /**
     * Not form-encoded, so the map goes into the query string and the POST body is empty.
     */
    @POST("nomenclatureCodification/getDevises")
    Call<DeviseListResponse> getListDevises(@QueryMap Map<String, String> fields, @Header("X-CSRF-TOKEN") String token);

    /**
     * The reply stays raw, so the caller parses the service list itself; a null codeCreancier is
     * dropped from the query.
     */
    @GET("{controller}/api/listCreances")
    Call<ResponseBody> getBillerServicesList(@Path("controller") String controller, @Query("codeCreancier") String codeCreancier);

    /**
     * Same controller-segment pattern, with the map as query parameters and a raw reply.
     */
    @GET("{controller}/api/listCreanciers")
    Call<ResponseBody> getBillersList(@Path("controller") String controller, @QueryMap Map<String, String> fields);

    /**
     * Parameterless GET parsed into BillersCategoriesRS.
     */
    @GET("nomenclatureCodification/getCategorieCreanciers")
    Call<BillersCategoriesRS> loadBillersCategories();

    /**
     * Returns the biller form raw, leaving its structure to the caller.
     */
    @GET("{controller}/api/getForm")
    Call<ResponseBody> getBillerForm(@Path("controller") String controller, @QueryMap Map<String, String> fields);

    /**
     * Fixed-controller variant of getBillerForm that returns a Gson JsonObject tree, so the form's
     * fields need not be known at compile time.
     */
    @GET("rechargeTelecom/api/getForm")
    Call<JsonObject> getFormRecharge(@QueryMap Map<String, String> fields);

    /**
     * The model is serialized as the request body by the Retrofit instance's converter instead of
     * being form-encoded.
     */
    @POST("{controller}/api/create")
    Call<ResponseBody> getDetailBill(@Path("controller") String controller, @Body FavModelRQ model, @Header("X-CSRF-TOKEN") String token);

    /**
     * Only the controller segment varies; the favourites list comes back raw.
     */
    @GET("{controller}/api/listFavoris")
    Call<ResponseBody> getFavBills(@Path("controller") String controller);

    /**
     * Query parameters select the favourite to load; the reply is raw.
     */
    @GET("{controller}/api/payerFavoris")
    Call<ResponseBody> getDetailFavBill(@Path("controller") String controller, @QueryMap Map<String, String> fields);

    /**
     * The request object is the body while agent, version and channel go in the query string; a
     * null for any of them leaves that parameter out.
     */
    @POST("{controller}/api/save")
    Call<ResponseBody> saveBillPaymentDemand(@Path("controller") String controller, @Body SaveBillRQ rq, @Query("_alifAgent") String alifAgent, @Query("version_application") String versionApp, @Query("canal_") String canal, @Header("X-CSRF-TOKEN") String token);

    /**
     * Same request as signDemand, but the raw body is returned instead of BaseSignResponse.
     */
    @FormUrlEncoded
    @POST("{controller}/signer")
    Call<ResponseBody> signBillPaymentDemand(@Path("controller") String controller, @FieldMap Map<String, String> fields, @Header("X-CSRF-TOKEN") String token);

    /**
     * Same request as cancelDemand, but the raw body is returned instead of BaseCancelRS.
     */
    @FormUrlEncoded
    @POST("{controller}/abandonnerPhaseSignature")
    Call<ResponseBody> cancelBillPaymentDemand(@Path("controller") String controller, @FieldMap Map<String, String> fields, @Header("X-CSRF-TOKEN") String token);

    /**
     * History for any controller, returned raw.
     */
    @GET("{controller}/listObject")
    Call<ResponseBody> getBillPaymentHistoric(@Path("controller") String controller, @QueryMap Map<String, String> fields);

    /**
     * The id is passed as a query parameter and the receipt comes back raw, to be read and closed
     * by the caller.
     */
    @GET("reporting/imprimerRecu")
    Call<ResponseBody> loadRecuBillPayment(@Query("id") String id);

    /**
     * Adding, editing and deleting favourite beneficiaries are all form POSTs that return
     * BaseRSModel.
     */
    @FormUrlEncoded
    @POST("benificiaire/ajoutBeneficiaireFavoris")
    Call<BaseRSModel> addFavorite(@FieldMap Map<String, String> fields, @Header("X-CSRF-TOKEN") String token);

    /**
     * Same shape as addFavorite, posted to the edit route.
     */
    @FormUrlEncoded
    @POST("benificiaire/modifBeneficiaireFavoris")
    Call<BaseRSModel> editFavContact(@FieldMap Map<String, String> fields, @Header("X-CSRF-TOKEN") String token);

    /**
     * Same shape as addFavorite, posted to the delete route.
     */
    @FormUrlEncoded
    @POST("benificiaire/deleteBeneficiaireFavoris")
    Call<BaseRSModel> deleteFavContact(@FieldMap Map<String, String> fields, @Header("X-CSRF-TOKEN") String token);

    /**
     * Query-map GET parsed into TasksRS.
     */
    @GET("task/tachesSignatures")
    Call<TasksRS> getTaskList(@QueryMap Map<String, String> params);

    /**
     * Query-map GET parsed into TaskRecapRS.
     */
    @GET("task/recapDemande")
    Call<TaskRecapRS> getTaskRecap(@QueryMap Map<String, String> params);

    /**
     * Body-less POST like showDemandCardRecharge, fixed to the paiementFacture routes and
     * returning the raw body.
     */
    @POST("paiementFacture/showParams/{id}")
    Call<ResponseBody> getTaskRecapBP(@Path("id") String id, @Header("X-CSRF-TOKEN") String token);

    /**
     * The Firebase token is sent as a query parameter of a GET; a null value is dropped from the
     * query.
     */
    @GET("rest/api/notification/updateFirebaseID")
    Call<ResponseBody> setFirebaseId(@Query("firebaseId") String firebaseToken);

    /**
     * Query-map GET parsed into OrderAccountRS.
     */
    @GET("userFavorie/vosOrderComptes")
    Call<OrderAccountRS> getAccountOrder(@QueryMap Map<String, String> params);

    /**
     * Query-map GET parsed into RetraitGABConfigRS.
     */
    @GET("retraitGAB/config")
    Call<RetraitGABConfigRS> getRetraitGABConfig(@QueryMap Map<String, String> params);

    /**
     * Form POST with the CSRF header, parsed into the shared BaseRSModel.
     */
    @FormUrlEncoded
    @POST("contratAbonnement/desactivationAbonne")
    Call<BaseRSModel> deactivateAbonnee(@FieldMap Map<String, String> fields, @Header("X-CSRF-TOKEN") String token);

    /**
     * Query-map GET parsed into EncryptedPhoneRS; decryptPhone is the matching route.
     */
    @GET("security/encrypt")
    Call<EncryptedPhoneRS> encryptPhone(@QueryMap Map<String, String> params);

    /**
     * Query-map GET parsed into DecryptedPhoneRS.
     */
    @GET("security/decrypt")
    Call<DecryptedPhoneRS> decryptPhone(@QueryMap Map<String, String> params);

    /**
     * Shares EditRibResponse with editRib, so both replies are parsed the same way.
     */
    @FormUrlEncoded
    @POST("releve/sendReleve")
    Call<EditRibResponse> sendEmail(@FieldMap Map<String, String> fields, @Header("X-CSRF-TOKEN") String token);

    /**
     * Deletion is done with a GET whose query map names the favourite; the reply is raw.
     */
    @GET("{controller}/api/deleteFavoris")
    Call<ResponseBody> deleteFavBill(@Path("controller") String controller, @QueryMap Map<String, String> fields);

    /**
     * The statement file comes back raw, to be read and closed by the caller.
     */
    @GET("reporting/createReleve")
    Call<ResponseBody> getRelevesPdf(@QueryMap Map<String, String> fields);

    /**
     * Form POST with the CSRF header, parsed into EditRibResponse.
     */
    @FormUrlEncoded
    @POST("rib/ajaxx")
    Call<EditRibResponse> editRib(@FieldMap Map<String, String> fields, @Header("X-CSRF-TOKEN") String token);

    /**
     * Form POST parsed into ForgotPasswordRS.
     */
    @FormUrlEncoded
    @POST("contratAbonnement/handleForgotPassword")
    Call<ForgotPasswordRS> forgotPassword(@FieldMap Map<String, String> fields, @Header("X-CSRF-TOKEN") String token);

    /**
     * Shares ResetPasswordResponse with resetPasswordContract, though the two post to different
     * routes.
     */
    @FormUrlEncoded
    @POST("contratAbonnement/verifierMotsDePasse")
    Call<ResetPasswordResponse> resetPasswordAccount(@FieldMap Map<String, String> fields, @Header("X-CSRF-TOKEN") String token);

    /**
     * Form POST to the verifyFirstAttempt route, parsed into ResetPasswordResponse.
     */
    @FormUrlEncoded
    @POST("contratAbonnement/verifyFirstAttempt")
    Call<ResetPasswordResponse> resetPasswordContract(@FieldMap Map<String, String> fields, @Header("X-CSRF-TOKEN") String token);

    /**
     * Unpaid cheques and unpaid effets use the same UnpaidCheckResponse type, differing only by
     * path.
     */
    @GET("impaye/listObjectcheque")
    Call<UnpaidCheckResponse> getUnpaidChecks(@QueryMap Map<String, String> fields);

    /**
     * Same shape as getUnpaidChecks, on the listObjecteffet route.
     */
    @GET("impaye/listObjecteffet")
    Call<UnpaidCheckResponse> getUnpaidLCN(@QueryMap Map<String, String> fields);

    /**
     * The parameter named rq is sent as the telephone query parameter.
     */
    @GET("contratAbonnement/verifyDefaultWallet")
    Call <DefaultWalletRS> VerifyDefaultWallet(@Query( "telephone" ) String  rq);

    /**
     * The request object is serialized as the body by the converter, with the token as header.
     */
    @POST("contratAbonnement/registerWallet")
    Call <RegisterDefWalletRS> registerDefaultWallet(@Body RegisterDefWalletRQ rq, @Header("X-CSRF-TOKEN") String token);

    /**
     * Body-less POST: only the CSRF header varies.
     */
    @POST("contratAbonnement/unregisterWallet")
    Call <BaseRSModel> unregisterDefaultWallet(@Header("X-CSRF-TOKEN") String token);

    /**
     * The request object is serialized as the body, with the token as header.
     */
    @POST("contratAbonnement/setDefaultWallet")
    Call <BaseRSModel> confirmDefaultWallet(@Body ConfirmDefWalletRQ rq, @Header("X-CSRF-TOKEN") String token);

    /**
     * Form POST parsed into the shared BaseRSModel.
     */
    @FormUrlEncoded
    @POST("client/reclamation")
    Call<BaseRSModel> gestionReclamation(@FieldMap Map<String, String> fields, @Header("X-CSRF-TOKEN") String token);

    /**
     * The parameter named filename fills the {id} segment; each description element becomes its
     * own description part paired by position with files, and the reply is a JSON array of
     * MobileAgencyDocumentDto.
     */
    @Multipart
    @POST("mobileAgency/registration/upload/{id}")
    Call<List<MobileAgencyDocumentDto>> uploadAttachmentsAccount(@Path("id") String filename, @Part List<MultipartBody.Part> files
            , @Part("description") List<RequestBody> description,@Header("X-CSRF-TOKEN") String token);

    /**
     * The request object is serialized as the body, with the token as header.
     */
    @POST("mobileAgency/registration/validate")
    Call<ValidateAccountResponse> validateSaveAccount(@Body ValidateAccountRequest rq,@Header("X-CSRF-TOKEN") String token);

    /**
     * The CSRF value can go both as the _csrf query parameter and as the header; any null query
     * argument is left out of the URL.
     */
    @POST("remoteEnrollment/authorizeSuscribe")
    Call<RemoteEnrollementSubscribeRS> authorizeSubscribeRemoteEnrollement(@Body RemoteEnrollementSubscribRQ rq, @Query("_alifAgent") String alifAgent, @Query("_csrf") String csrf,
                                                                           @Query("version_application") String versionApp, @Query("canal_") String canal
            , @Query("version_os") String versionOs, @Query("codeBanque") String codeBanque
            , @Query("codeLangue") String codeLangue, @Query("codePays") String codePays, @Header("X-CSRF-TOKEN") String token);

    /**
     * Takes the same body, query and header parameters as authorizeSubscribeRemoteEnrollement, on
     * the subscribe route.
     */
    @POST("remoteEnrollment/subscribe")
    Call<RemoteEnrollementSubscribeRS> subscribeRemoteEnrollement(@Body RemoteEnrollementSubscribRQ rq, @Query("_alifAgent") String alifAgent, @Query("_csrf") String csrf,
                                                                           @Query("version_application") String versionApp, @Query("canal_") String canal
                                                                                        , @Query("version_os") String versionOs, @Query("codeBanque") String codeBanque
                                                                                        , @Query("codeLangue") String codeLangue, @Query("codePays") String codePays, @Header("X-CSRF-TOKEN") String token);

    /**
     * Parameterless GET parsed into TypePiecesIdentitesList.
     */
    @GET("remoteEnrollment/getTypesPiecesIdentites")
    Call<TypePiecesIdentitesList> getTypePieceIdentites();

    /**
     * The segment is sent as a query parameter and dropped if null.
     */
    @GET("remoteEnrollment/getOffreCommercialeDisponibleBySegment")
    Call<OffreCommercialeList> getOffreCommerciale(@Query("segment") String segment);

    /**
     * A GET with no CSRF header, so it can run before any token is held; the num argument is sent
     * as the hash query parameter.
     */
    @GET("client/entreEnRelationOffline")
    Call<TokenModelResponse> getCsrfToken(@Query("hash") String num);

    /**
     * saveAccount and notifySaveAccount both return AccountSaveResponse, so their replies share
     * parsing.
     */
    @POST("mobileAgency/registration/save")
    Call<AccountSaveResponse> saveAccount(@Body AccountSaveRequest rq, @Header("X-CSRF-TOKEN") String token);

    /**
     * The notify request object is serialized as the body, with the token as header.
     */
    @POST("mobileAgency/registration/notify")
    Call<AccountSaveResponse> notifySaveAccount(@Body NotifyBeanRequest rq, @Header("X-CSRF-TOKEN") String token);

    /**
     * Query-map GET parsed into FavoriteContactsRS.
     */
    @GET("benificiaire/mesBeneficiairesFavoris")
    Call<FavoriteContactsRS> getFavoriteList(@QueryMap Map<String, String> params);

    /**
     * Query-map GET parsed into ContractsRS.
     */
    @GET("contratAbonnement/listRattachementscontracts")
    Call<ContractsRS> getContractList(@QueryMap Map<String, String> params);
}
