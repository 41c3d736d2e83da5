/*
 * Builds the Retrofit ApiInterface and maps each request model onto one of its endpoints,
 * returning a Call that the caller executes or enqueues. buildHttpClient() must run before any
 * call method, because apiInterface is only assigned there, and any call made before it throws
 * NullPointerException. The client chains the address rewrite, the token header and two cookie
 * interceptors that share one preference key. Most methods pass rq.getHash() as the parameters and
 * token() from UserSession beside it. Session state is split across UserSession's token, the
 * stored cookies and sessionHash; clearSession() resets all three, and getTokenCSRF() followed by
 * setTokenCSRF() opens the next session.
 */
package adria.com.standardv3.common.net;

import adria.com.standardv3.BuildConfig;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.DefaultWalletRS;
import adria.com.standardv3.models.UpdatePasswordRS;
import adria.com.standardv3.models.UserSession;
import adria.com.standardv3.models.requests.AccountMvtRQ;
import adria.com.standardv3.models.requests.AccountRequest;
import adria.com.standardv3.models.requests.AccountSaveRequest;
import adria.com.standardv3.models.requests.AccountsRQ;
import adria.com.standardv3.models.requests.AddFavContactRQ;
import adria.com.standardv3.models.requests.AgenceRQ;
import adria.com.standardv3.models.requests.BaseCancelRQ;
import adria.com.standardv3.models.requests.BaseRQModel;
import adria.com.standardv3.models.requests.BaseRQModelWithoutCSRF;
import adria.com.standardv3.models.requests.BaseSignRQ;
import adria.com.standardv3.models.requests.BeneficiaryRQ;
import adria.com.standardv3.models.requests.BillersRQ;
import adria.com.standardv3.models.requests.CardMvtRQ;
import adria.com.standardv3.models.requests.ChartRQ;
import adria.com.standardv3.models.requests.ConfirmDefWalletRQ;
import adria.com.standardv3.models.requests.ContractsRQ;
import adria.com.standardv3.models.requests.CurrencyRQ;
import adria.com.standardv3.models.requests.DeactivationOppositionRQ;
import adria.com.standardv3.models.requests.DeleteFavRQ;
import adria.com.standardv3.models.requests.DetailFavBillRQ;
import adria.com.standardv3.models.requests.EditRibRQ;
import adria.com.standardv3.models.requests.EncryptPhoneRQ;
import adria.com.standardv3.models.requests.EntretienRQ;
import adria.com.standardv3.models.requests.FavBillsRQ;
import adria.com.standardv3.models.requests.FavModelRQ;
import adria.com.standardv3.models.requests.FavoriteListRQ;
import adria.com.standardv3.models.requests.ForceUpgradeRQ;
import adria.com.standardv3.models.requests.ForgotPasswordRQ;
import adria.com.standardv3.models.requests.FormBillRQ;
import adria.com.standardv3.models.requests.FormRechargeRQ;
import adria.com.standardv3.models.requests.HistoricBillsRQ;
import adria.com.standardv3.models.requests.HistoriqueGabRequest;
import adria.com.standardv3.models.requests.HistoryRQ;
import adria.com.standardv3.models.requests.LoginRQ;
import adria.com.standardv3.models.requests.MoneyTransferSaveRQ;
import adria.com.standardv3.models.requests.MvtPdfRequest;
import adria.com.standardv3.models.requests.NotifyBeanRequest;
import adria.com.standardv3.models.requests.OrderAccountRQ;
import adria.com.standardv3.models.requests.PeriodicitesRequest;
import adria.com.standardv3.models.requests.ReclamationRQ;
import adria.com.standardv3.models.requests.RecupDemandCardRechargeRQ;
import adria.com.standardv3.models.requests.RegisterDefWalletRQ;
import adria.com.standardv3.models.requests.RelevePdfRequest;
import adria.com.standardv3.models.requests.RelevesRequest;
import adria.com.standardv3.models.requests.RemoteEnrollementSubscribRQ;
import adria.com.standardv3.models.requests.ResetPasswordRequest;
import adria.com.standardv3.models.requests.SaveBillRQ;
import adria.com.standardv3.models.requests.SaveCardRechargeRQ;
import adria.com.standardv3.models.requests.SendOtpSmsRQ;
import adria.com.standardv3.models.requests.SoldeAccountRequest;
import adria.com.standardv3.models.requests.StatementPdfRQ;
import adria.com.standardv3.models.requests.SwitchContractRQ;
import adria.com.standardv3.models.requests.TaskRecapRQ;
import adria.com.standardv3.models.requests.TasksRQ;
import adria.com.standardv3.models.requests.TransferP2PSaveRQ;
import adria.com.standardv3.models.requests.TransfersSaveRQ;
import adria.com.standardv3.models.requests.UnpaidChecksRQ;
import adria.com.standardv3.models.requests.UpdatePswdRQ;
import adria.com.standardv3.models.requests.ValidateAccountRequest;
import adria.com.standardv3.models.requests.VilleRQ;
import adria.com.standardv3.models.requests.transfer.DecryptPhoneRQ;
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
import adria.com.standardv3.models.responses.Task;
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

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import timber.log.Timber;

/**
 * Single entry point to the bank's server: builds the HTTP client and the Retrofit ApiInterface,
 * and turns each request model into the ApiInterface call it matches (field or query map from
 * getHash(), {controller} path from getController(), CSRF header from the session token).
 *
 * The server address is read once per buildHttpClient() from the Java system property
 * "adria.base_url" (for example -Dadria.base_url=http://127.0.0.1:8089/Client/), else
 * BuildConfig.BASE_URL. When the property is set, every request, absolute URLs in ApiInterface
 * included, is sent to its scheme, host and port; the request's path is kept.
 */
public class ApiManager {

    /** Java system property that overrides BuildConfig.BASE_URL. */
    public static final String BASE_URL_PROPERTY = "adria.base_url";
    /** Preference key under which ReceivedCookiesInterceptor stores the Set-Cookie headers. */
    public static final String PREF_COOKIES = "PREF_COOKIES";
    /**
     * Name of the raw resource holding the bank's certificate for pinning. The tree holds no such
     * certificate, so until one is added under res/raw the default trust store is used.
     */
    public static final String PINNED_CERTIFICATE = "certificate";
    /** Remote enrolment is offered to individual customers, whose contract types start with P. */
    public static final String SEGMENT_PARTICULIER = "P";

    /**
     * Created lazily by getInstance(); every caller shares this one object and therefore its
     * apiInterface, Gson and session hash.
     */
    private static ApiManager instance;

    /**
     * Null until buildHttpClient() runs; each rebuild replaces it, and Calls created before a
     * rebuild stay bound to the previous client.
     */
    private ApiInterface apiInterface;
    /**
     * Built on the first getGson() call; the same instance feeds the Retrofit converter, so
     * request bodies and parsed responses both follow its exclusion rule.
     */
    private Gson gson;
    /**
     * Held only in memory on this singleton: it starts false in every process and changes only
     * through setEnabledOpposition.
     */
    private boolean enabledOpposition;
    /** Sent as the "hash" of the CSRF token request; one per session, renewed by clearSession. */
    private String sessionHash;

    /**
     * synchronized so that two threads racing on the first call cannot create two managers, each
     * with its own client and session hash.
     */
    public static synchronized ApiManager getInstance() {
        if (instance == null)
            instance = new ApiManager();
        return instance;
    }

    /**
     * The shared Gson. Fields marked @Exclude (the {controller} of the bill requests) stay on the
     * client side and are never written into a JSON body.
     */
    public Gson getGson() {
        // Built once and reused; buildHttpClient() also goes through here, so the converter and
        // any direct user of getGson() share the same rule.
        if (gson == null) {
            gson = new GsonBuilder()
                    .setExclusionStrategies(new ExclusionStrategy() {
                        @Override
                        public boolean shouldSkipField(FieldAttributes f) {
                            // A field is skipped exactly when it carries the Exclude annotation;
                            // every other field is serialised and deserialised as usual.
                            return f.getAnnotation(Exclude.class) != null;
                        }

                        @Override
                        public boolean shouldSkipClass(Class<?> clazz) {
                            // No whole class is excluded; skipping happens only field by field.
                            return false;
                        }
                    })
                    .create();
        }
        return gson;
    }

    /**
     * Builds the OkHttp client and the Retrofit ApiInterface against the configured server. Called
     * by AdriaApp.onCreate; calling it again rebuilds both with the current setting.
     */
    public void buildHttpClient() {
        // Read at every build, so setting the property and calling buildHttpClient() again
        // redirects later calls without restarting the app.
        String baseUrl = System.getProperty(BASE_URL_PROPERTY);
        // A blank or whitespace-only property counts as unset and falls back to the build-time
        // address.
        boolean overridden = baseUrl != null && !baseUrl.trim().isEmpty();
        baseUrl = overridden ? baseUrl.trim() : BuildConfig.BASE_URL;
        // Retrofit rejects a base URL whose path does not end in a slash, and relative endpoint
        // paths would otherwise replace its last segment; a trimmed address ending in Client
        // becomes Client/.
        if (!baseUrl.endsWith("/"))
            baseUrl = baseUrl + "/";
        // HttpUrl.parse returns null for text without an http or https scheme, such as a bare host
        // and port. That case is rejected here before any client is built, so apiInterface keeps
        // its previous value.
        HttpUrl server = HttpUrl.parse(baseUrl);
        if (server == null)
            throw new IllegalArgumentException("Invalid server address: " + baseUrl);

        // The cookie interceptors keep this context to reach the default shared preferences on
        // every request.
        Context context = AdriaApp.getInstance();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Added first because application interceptors run in the order they are added, so the
        // token and cookie interceptors already see the rewritten URL; it is left out entirely
        // when the build-time address is used.
        if (overridden)
            builder.addInterceptor(new ServerAddressInterceptor(server));
        builder.addInterceptor(new AddTokenHeaderInterceptor());
        // Sending and storing cookies go through the same PREF_COOKIES key, so a cookie stored
        // from one response goes out with the next request.
        builder.addInterceptor(new AddCookiesInterceptor(context));
        builder.addInterceptor(new ReceivedCookiesInterceptor(context));

        // Pinning is attempted only for https servers; an http override, such as a local test
        // server, skips this block and connects without it.
        if (BuildConfig.useSSLPinning && server.isHttps()) {
            // getIdentifier returns 0 when no raw resource of that name exists, which detects a
            // missing certificate without throwing.
            int certificate = context.getResources().getIdentifier(PINNED_CERTIFICATE, "raw", context.getPackageName());
            SSLSocketFactory socketFactory = certificate == 0 ? null : CertificateUtils.getSslSocketFactory(certificate);
            X509TrustManager trustManager = certificate == 0 ? null : CertificateUtils.getTrustManager(certificate);
            // sslSocketFactory needs both parts; if either is null, the client keeps the
            // platform's default trust and only the warning is logged.
            if (socketFactory != null && trustManager != null)
                builder.sslSocketFactory(socketFactory, trustManager);
            else
                Timber.w("No pinned certificate (res/raw/%s): %s is trusted through the system CAs", PINNED_CERTIFICATE, server.host());
        }

        // The parsed, slash-terminated server is the base for relative paths; the client carries
        // the interceptors and any pinned socket factory.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(server)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create(getGson()))
                .build();
        // Only after this assignment do later calls use the new client; a failure earlier in the
        // method leaves the old one in place.
        apiInterface = retrofit.create(ApiInterface.class);
    }

    /**
     * Ends the local session: the CSRF token, the stored cookies and the session hash are dropped,
     * so the next call opens a new session on the server.
     */
    public void clearSession() {
        // Stored as an empty string, not null, until setTokenCSRF stores a fresh token.
        UserSession.getInstance().setToken("");
        // Dropping the hash makes the next getTokenCSRF() draw a new random one, so the token
        // endpoint sees a new identifier.
        sessionHash = null;
        Context context = AdriaApp.getInstance();
        // apply() writes to disk in the background, but the in-memory preferences change at once,
        // so the next request's AddCookiesInterceptor already finds no cookies.
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove(PREF_COOKIES).apply();
    }

    /**
     * Keeps a freshly fetched CSRF token as the one sent in the X-CSRF-TOKEN header.
     */
    public void setTokenCSRF(String token) {
        // Stores into UserSession, the same place token() reads, so every call built after this
        // carries the new token.
        UserSession.getInstance().setToken(token);
    }

    public boolean isEnabledOpposition() {
        return enabledOpposition;
    }

    /**
     * Plain setter with no side effect; nothing here persists the value across process restarts.
     */
    public void setEnabledOpposition(boolean enabledOpposition) {
        this.enabledOpposition = enabledOpposition;
    }

    /**
     * The CSRF token of the current server session. No caller supplies the "hash" parameter and
     * nothing in the app derives one, so a random number drawn once per session identifies this
     * client's session to the token endpoint.
     */
    public Call<TokenModelResponse> getTokenCSRF() {
        // Drawn at most once per session. Masking with Long.MAX_VALUE clears the sign bit, so the
        // decimal text never starts with a minus: a draw of -5 becomes 9223372036854775803.
        if (sessionHash == null)
            sessionHash = String.valueOf(new SecureRandom().nextLong() & Long.MAX_VALUE);
        // The same hash goes with every token request until clearSession(), so repeated token
        // requests within one session share one identifier.
        return apiInterface.getCsrfToken(sessionHash);
    }

    public Call<LogoutRS> logout() {
        return apiInterface.logout();
    }

    /**
     * Read at each call rather than cached in this class, so a token stored by setTokenCSRF
     * applies to every Call built afterwards.
     */
    private static String token() {
        return UserSession.getInstance().getToken();
    }

    /*************************************** LOGIN / CONFIG ***************************************/

    public Call<LoginResponse> login(LoginRQ rq) {
        // The credentials travel in rq.getHash() with the current token beside them: whatever
        // setTokenCSRF last stored, or what clearSession left.
        return apiInterface.login(rq.getHash(), token());
    }

    public Call<ForceUpgradeResponse> forceUpgradeResponseCall(ForceUpgradeRQ rq) {
        // Only the request's bank code is sent, not its full hash.
        return apiInterface.forceUpgrade(rq.getCodeBanque());
    }

    public Call<GlobalConfigRS> getGlobalConfig() {
        // Takes no request model: the bank code comes from the build configuration.
        return apiInterface.getGlobalConfig(BuildConfig.CODE_BANQUE);
    }

    public Call<UserDetailsRS> getUserInfos() {
        return apiInterface.getUserInfos();
    }

    public Call<UpdatePasswordRS> updatePasswordCall(UpdatePswdRQ rq) {
        return apiInterface.updatePassword(rq.getHash(), token());
    }

    public Call<ForgotPasswordRS> forgotPasswordCall(ForgotPasswordRQ rq) {
        return apiInterface.forgotPassword(rq.getHash(), token());
    }

    public Call<ResetPasswordResponse> resetPasswordAccount(ResetPasswordRequest rq) {
        return apiInterface.resetPasswordAccount(rq.getHash(), token());
    }

    public Call<ResetPasswordResponse> resetPasswordContract(ResetPasswordRequest rq) {
        return apiInterface.resetPasswordContract(rq.getHash(), token());
    }

    public Call<ResponseBody> saveFireBaseID(String firebaseId) {
        // The id is passed as given, with no request model and no token argument.
        return apiInterface.setFirebaseId(firebaseId);
    }

    public Call<ContractsRS> getContractList(ContractsRQ rq) {
        // Sent without a token argument, unlike switchContract below.
        return apiInterface.getContractList(rq.getHash());
    }

    public Call<ResponseBody> switchContract(SwitchContractRQ rq) {
        return apiInterface.switchContract(rq.getHash(), token());
    }

    /*************************************** ACCOUNTS ***************************************/

    public Call<SoldeAccountResponse> geSoldeAccount(SoldeAccountRequest rq) {
        return apiInterface.getSoldeAccount(rq.getHash(), token());
    }

    public Call<SoldeAccountResponse> refreshAccountBalance(SoldeAccountRequest rq) {
        // Same request model as geSoldeAccount, but this endpoint gets no token argument.
        return apiInterface.refreshAccountBalance(rq.getHash());
    }

    public Call<AccountsList> getAccountsCR(AccountsRQ rq) {
        return apiInterface.getAccountCR(rq.getHash(), token());
    }

    public Call<AccountsList> getAccountsDB(AccountsRQ rq) {
        return apiInterface.getAccountDB(rq.getHash(), token());
    }

    public Call<AccountsList> getAccountsCLRB(AccountsRQ rq) {
        // Unlike the CR, DB and BF account lists, this one passes no token.
        return apiInterface.getAccountCLRB(rq.getHash());
    }

    public Call<AccountsBFList> getAccountsBF(AccountsRQ rq) {
        return apiInterface.getAccountBF(rq.getHash(), token());
    }

    public Call<AccountsBFList> getAccountBenefMAD(TasksRQ rq) {
        // Takes a TasksRQ rather than an AccountsRQ; its hash supplies the parameters.
        return apiInterface.getAccountBenefMAD(rq.getHash(), token());
    }

    public Call<ChartResponse> getAccountChart(ChartRQ rq) {
        // Only the reference is sent, not the request's hash.
        return apiInterface.getAccountChart(rq.getReference());
    }

    public Call<OrderAccountRS> getAccountOrder(OrderAccountRQ rq) {
        return apiInterface.getAccountOrder(rq.getHash());
    }

    public Call<AccountMvtRS> getMvt(AccountMvtRQ rq) {
        return apiInterface.getAccountMvt(rq.getHash(), token());
    }

    public Call<ResponseBody> getMvtPdf(MvtPdfRequest rq) {
        // The body comes back as a raw ResponseBody with no Gson conversion, for the caller to
        // read as a file.
        return apiInterface.getMvtPdf(rq.getHash());
    }

    public Call<CardMvtRS> getCardMvt(CardMvtRQ rq) {
        return apiInterface.getCardMvt(rq.getHash());
    }

    public Call<RelevesListResponse> getReleves(RelevesRequest rq) {
        return apiInterface.getReleves(rq.getHash());
    }

    public Call<ResponseBody> getRelevesPdf(StatementPdfRQ rq) {
        return apiInterface.getRelevesPdf(rq.getHash());
    }

    public Call<EditRibResponse> sendEmail(RelevePdfRequest rq) {
        // Returns EditRibResponse, the same model as editRib, and sends the statement request with
        // the token.
        return apiInterface.sendEmail(rq.getHash(), token());
    }

    public Call<EditRibResponse> editRib(EditRibRQ rq) {
        return apiInterface.editRib(rq.getHash(), token());
    }

    /** url is the full address of the report, built by the caller. */
    public Call<ResponseBody> createPdfFile(BaseRQModel rq, String url) {
        // Used when the caller already has the report's full address; the hash and token go with
        // it.
        return apiInterface.createPDF(rq.getHash(), url, token());
    }

    /** id fills the {id} segment of the transfer report path. */
    public Call<ResponseBody> createPdfFileForPrint(String id, BaseRQModel rq) {
        return apiInterface.createPDFPrint(id, rq.getHash(), token());
    }

    public Call<UnpaidCheckResponse> getUnpaidLCN(UnpaidChecksRQ rq) {
        return apiInterface.getUnpaidLCN(rq.getHash());
    }

    public Call<UnpaidCheckResponse> getUnpaidChecks(UnpaidChecksRQ rq) {
        return apiInterface.getUnpaidChecks(rq.getHash());
    }

    public Call<VilleRS> getListVille(VilleRQ rq) {
        return apiInterface.getListVille(rq.getHash(), token());
    }

    public Call<AgenceRS> getListAgence(AgenceRQ rq) {
        return apiInterface.getListAgence(rq.getHash(), token());
    }

    /*************************************** HISTORY ***************************************/

    public Call<HistoriqueListResponse> getHistoriqueBF(HistoryRQ rq) {
        return apiInterface.getHistoriqueBF(rq.getHash());
    }

    public Call<HistoriqueListResponse> getHistoriqueCC(HistoryRQ rq) {
        return apiInterface.getHistoriqueCC(rq.getHash());
    }

    public Call<HistoriqueGabResponse> gethistoriquegab(HistoriqueGabRequest rq) {
        return apiInterface.gethistoriquegab(rq.getHash());
    }

    public Call<EmittedResponse> getemitted() {
        // Neither parameters nor a token are sent.
        return apiInterface.getemitted();
    }

    /*************************************** TRANSFERS ***************************************/

    public Call<TransferSaveResponse> saveNormalCCTransfers(TransfersSaveRQ rq) {
        // The four save methods for normal and permanent transfers take the same TransfersSaveRQ
        // and differ only in the endpoint called.
        return apiInterface.saveNormalCCTransfers(rq.getHash(), token());
    }

    public Call<TransferSaveResponse> saveNormalBFTransfers(TransfersSaveRQ rq) {
        return apiInterface.saveNormalBFTransfers(rq.getHash(), token());
    }

    public Call<TransferSaveResponse> savePermanentBFTransfers(TransfersSaveRQ rq) {
        return apiInterface.savePermanentBFTransfers(rq.getHash(), token());
    }

    public Call<TransferSaveResponse> savePermanentCCTransfers(TransfersSaveRQ rq) {
        return apiInterface.savePermanentCCTransfers(rq.getHash(), token());
    }

    public Call<TransferSaveResponse> saveNormalMoneyTransfer(MoneyTransferSaveRQ rq) {
        return apiInterface.saveNormalMoneyTransfer(rq.getHash(), token());
    }

    public Call<TransferSaveResponse> saveTransferP2P(TransferP2PSaveRQ rq) {
        return apiInterface.saveTransferP2P(rq.getHash(), token());
    }

    public Call<TransferSaveResponse> saveRetraitGAB(TransferP2PSaveRQ rq) {
        // The withdrawal reuses TransferP2PSaveRQ from the P2P transfer; only the endpoint
        // differs.
        return apiInterface.saveRetraitGAB(rq.getHash(), token());
    }

    public Call<RetraitGABConfigRS> getRetraitGABConfig() {
        // A fresh BaseRQModelWithoutCSRF supplies the default parameters, so the caller passes
        // nothing, and no token is sent.
        return apiInterface.getRetraitGABConfig(new BaseRQModelWithoutCSRF().getHash());
    }

    public Call<PeriodicityRS> getPeriodicites(PeriodicitesRequest rq) {
        return apiInterface.getPeriodicites(rq.getHash(), token());
    }

    public Call<OrangeModelRS> getProvider(BaseRQModelWithoutCSRF rq) {
        return apiInterface.getProvider(rq.getHash());
    }

    public Call<BeneficiaryRS> getNameBeneficiary(BeneficiaryRQ rq) {
        return apiInterface.getBeneficiaryName(rq.getHash());
    }

    public Call<EncryptedPhoneRS> encryptPhone(EncryptPhoneRQ rq) {
        // Phone encryption and decryption send only the request hash, with no token argument.
        return apiInterface.encryptPhone(rq.getHash());
    }

    public Call<DecryptedPhoneRS> decryptPhone(DecryptPhoneRQ rq) {
        return apiInterface.decryptPhone(rq.getHash());
    }

    /*************************************** DEMANDS: SAVE, SIGN, CANCEL ***************************************/

    /** controller selects the server module of the demand. */
    public <Req extends BaseRQModel> Call<BaseSaveResponse> saveDemand(String controller, Req rq) {
        // Generic over any BaseRQModel, so each demand screen passes its own subclass; its
        // getHash() supplies the parameters and controller fills the path segment.
        return apiInterface.saveDemand(controller, rq.getHash(), token());
    }

    public Call<BaseSignResponse> signDemand(String controller, BaseSignRQ rq) {
        // Sign and cancel each come in a demand and a transfer variant that take the same request
        // type and differ only in the endpoint.
        return apiInterface.signDemand(controller, rq.getHash(), token());
    }

    public Call<BaseSignResponse> signTransfer(String controller, BaseSignRQ rq) {
        return apiInterface.signTransfer(controller, rq.getHash(), token());
    }

    public Call<BaseCancelRS> cancelDemand(String controller, BaseCancelRQ rq) {
        return apiInterface.cancelDemand(controller, rq.getHash(), token());
    }

    public Call<BaseCancelRS> cancelTransfer(String controller, BaseCancelRQ rq) {
        return apiInterface.cancelTransfer(controller, rq.getHash(), token());
    }

    public Call<BaseRSModel> sendOtpSMS(String controller, SendOtpSmsRQ rq) {
        // controller fills the same path segment as in signDemand and cancelDemand.
        return apiInterface.sendOtpSMS(controller, rq.getHash(), token());
    }

    public Call<TasksRS> getTaskList(TasksRQ rq) {
        return apiInterface.getTaskList(rq.getHash());
    }

    /** The recap is fetched by the ids in rq; the task itself is only paired with it by the caller. */
    public Call<TaskRecapRS> getTaskRecap(Task task, TaskRecapRQ rq) {
        return apiInterface.getTaskRecap(rq.getHash());
    }

    public Call<ResponseBody> getTaskRecapBP(String id) {
        // Only the id and the token are passed.
        return apiInterface.getTaskRecapBP(id, token());
    }

    public Call<TypesChequiersList> getTypesChequier() {
        return apiInterface.getTypesChequiers();
    }

    public Call<DeviseListResponse> getListDevises(CurrencyRQ rq) {
        return apiInterface.getListDevises(rq.getHash(), token());
    }

    public Call<MotifOppositionListRS> getMotifsCardOpposition() {
        // Both lists of opposition reasons are fetched without parameters or a token.
        return apiInterface.getMotifsCardOpposition();
    }

    public Call<MotifOppositionWalletRS> getMotifsWalletOpposition() {
        return apiInterface.getMotifsWalletOpposition();
    }

    public Call<BaseRSModel> deactivateAbonne(DeactivationOppositionRQ rq) {
        return apiInterface.deactivateAbonnee(rq.getHash(), token());
    }

    public Call<BaseRSModel> gestionReclamation(ReclamationRQ rq) {
        return apiInterface.gestionReclamation(rq.getHash(), token());
    }

    /*************************************** CARD RECHARGE ***************************************/

    public Call<RechargeCardShowRS> showDemandRechargeCard(String id) {
        // Fetches one recharge demand by its id; no request model is involved.
        return apiInterface.showDemandCardRecharge(id, token());
    }

    public Call<SaveCardRechargeRS> saveDemandRechargeCard(SaveCardRechargeRQ rq) {
        return apiInterface.saveDemandCardRecharge(rq.getHash(), token());
    }

    public Call<RecupDemandCardRechargeRS> signDemandRechargeCard(RecupDemandCardRechargeRQ rq) {
        // Signing takes a RecupDemandCardRechargeRQ, not the SaveCardRechargeRQ of the save step.
        return apiInterface.signDemandCardRecharge(rq.getHash(), token());
    }

    /*************************************** BILL PAYMENT / PHONE REFILL ***************************************/

    public Call<BillersCategoriesRS> loadBillersCategories() {
        // Categories load without parameters; every later bill call takes its controller from its
        // own request.
        return apiInterface.loadBillersCategories();
    }

    public Call<ResponseBody> getBillersList(BillersRQ rq) {
        // The bill requests carry their own controller, read here for the path; getGson() keeps
        // that field out of any JSON body.
        return apiInterface.getBillersList(rq.getController(), rq.getHash());
    }

    public Call<ResponseBody> getBillerForm(FormBillRQ rq) {
        return apiInterface.getBillerForm(rq.getController(), rq.getHash());
    }

    public Call<ResponseBody> getDetailBill(FavModelRQ rq) {
        // Here the request object itself is the body, not its hash, so the Exclude rule in
        // getGson() keeps its controller out of the JSON.
        return apiInterface.getDetailBill(rq.getController(), rq, token());
    }

    public Call<ResponseBody> getFavBills(FavBillsRQ rq) {
        // Only the controller is sent; there are no parameters.
        return apiInterface.getFavBills(rq.getController());
    }

    public Call<ResponseBody> getDetailFavBill(DetailFavBillRQ rq) {
        return apiInterface.getDetailFavBill(rq.getController(), rq.getHash());
    }

    public Call<ResponseBody> deleteFavBill(DeleteFavRQ rq) {
        return apiInterface.deleteFavBill(rq.getController(), rq.getHash());
    }

    /** The bill goes as the JSON body; the agent, version and channel of the base request as queries. */
    public Call<ResponseBody> saveBillPaymentDemand(SaveBillRQ rq) {
        BaseRQModel base = new BaseRQModel();
        // A fresh BaseRQModel supplies the default agent, app version and channel; rq is the body,
        // with its controller excluded by getGson().
        return apiInterface.saveBillPaymentDemand(rq.getController(), rq, base.agent, base.versionApp, base.getCanal_(), token());
    }

    public Call<ResponseBody> signBillPaymentDemand(BaseSignRQ rq) {
        return apiInterface.signBillPaymentDemand(rq.getController(), rq.getHash(), token());
    }

    public Call<ResponseBody> cancelBillPaymentDemand(BaseCancelRQ rq) {
        return apiInterface.cancelBillPaymentDemand(rq.getController(), rq.getHash(), token());
    }

    public Call<ResponseBody> getBillPaymentHistoric(HistoricBillsRQ rq) {
        return apiInterface.getBillPaymentHistoric(rq.getController(), rq.getHash());
    }

    public Call<ResponseBody> loadRecuBillPayment(String id) {
        // Only the id is sent, with no token.
        return apiInterface.loadRecuBillPayment(id);
    }

    public Call<JsonObject> getFormRecharge(FormRechargeRQ rq) {
        // Kept as a raw JsonObject, since the form has no dedicated model; the caller reads its
        // fields.
        return apiInterface.getFormRecharge(rq.getHash());
    }

    public Call<List<CreancierRS>> getListCreanciers(BaseRQModelWithoutCSRF rq) {
        // The response is a bare JSON array that Gson converts into a list of CreancierRS.
        return apiInterface.getListCreanciers(rq.getHash());
    }

    /*************************************** FAVOURITES ***************************************/

    public Call<FavoriteContactsRS> getFavoriteList(FavoriteListRQ rq) {
        // Listing favourites sends no token; add, edit and delete below do.
        return apiInterface.getFavoriteList(rq.getHash());
    }

    public Call<BaseRSModel> addFavorite(AddFavContactRQ rq) {
        // Add, edit and delete all take AddFavContactRQ and differ only in the endpoint.
        return apiInterface.addFavorite(rq.getHash(), token());
    }

    public Call<BaseRSModel> editFavContact(AddFavContactRQ rq) {
        return apiInterface.editFavContact(rq.getHash(), token());
    }

    public Call<BaseRSModel> deleteFavContact(AddFavContactRQ rq) {
        return apiInterface.deleteFavContact(rq.getHash(), token());
    }

    /*************************************** DEFAULT WALLET ***************************************/

    /** Checks the default wallet of the given phone number. */
    public Call<DefaultWalletRS> isDefaultWallet(String telephone) {
        // Only the phone number is sent, with no token.
        return apiInterface.VerifyDefaultWallet(telephone);
    }

    public Call<RegisterDefWalletRS> registerDefaultWallet(RegisterDefWalletRQ rq) {
        // The request object is the body, so Gson serialises all of its fields; the token is the
        // only other argument.
        return apiInterface.registerDefaultWallet(rq, token());
    }

    public Call<BaseRSModel> confirmDefaultWallet(ConfirmDefWalletRQ rq) {
        return apiInterface.confirmDefaultWallet(rq, token());
    }

    public Call<BaseRSModel> unregisterDefaultWallet() {
        // Takes no arguments; the token is the only value passed.
        return apiInterface.unregisterDefaultWallet(token());
    }

    /*************************************** ENROLMENT / REGISTRATION ***************************************/

    public Call<TypePiecesIdentitesList> getTypePieceIdentites() {
        return apiInterface.getTypePieceIdentites();
    }

    public Call<OffreCommercialeList> getOffreCommerciale() {
        // Always asks for the offers of the individual segment.
        return apiInterface.getOffreCommerciale(SEGMENT_PARTICULIER);
    }

    /** The base request fields go as queries, the subscription as the JSON body. */
    public Call<RemoteEnrollementSubscribeRS> authorizeSubscribeRemoteEnrollement(RemoteEnrollementSubscribRQ rq) {
        BaseRQModel base = new BaseRQModel();
        // Each field of a fresh BaseRQModel is passed separately, including its own _csrf value,
        // while the token is passed as well; rq itself is the body.
        return apiInterface.authorizeSubscribeRemoteEnrollement(rq, base.agent, base.get_csrf(), base.versionApp, base.getCanal_(),
                base.versionOS, base.codeBanque, base.getCodeLangue(), base.codePays, token());
    }

    public Call<RemoteEnrollementSubscribeRS> subscribeRemoteEnrollement(RemoteEnrollementSubscribRQ rq) {
        BaseRQModel base = new BaseRQModel();
        // Same arguments as the authorize step; the two differ only in the endpoint.
        return apiInterface.subscribeRemoteEnrollement(rq, base.agent, base.get_csrf(), base.versionApp, base.getCanal_(),
                base.versionOS, base.codeBanque, base.getCodeLangue(), base.codePays, token());
    }

    /** telephone fills the {telephone} path segment. */
    public Call<BaseRSModel> entretienEnrolementMasse(String telephone, EntretienRQ rq) {
        return apiInterface.entretienenrolementMasse(telephone, rq.getHash(), token());
    }

    public Call<BaseRSModel> uploadDocsEnrolementMasse(List<MultipartBody.Part> files, String telephone, List<RequestBody> ids,
                                                       List<RequestBody> descriptions, List<RequestBody> isDeleted) {
        // The arguments are reordered for the interface, telephone first; the four lists are
        // passed through unchanged.
        return apiInterface.enrolementMasseSaveDoc(telephone, files, ids, descriptions, isDeleted, token());
    }

    /** Uploads the files of registration idCustomer; each description becomes a text part. */
    public Call<List<MobileAgencyDocumentDto>> uploadAttachments(List<MultipartBody.Part> files, long idCustomer, List<String> descriptions) {
        // descriptions must not be null, since the loop dereferences it; an empty list sends no
        // description parts.
        List<RequestBody> descriptionParts = new ArrayList<>();
        for (String description : descriptions)
            descriptionParts.add(RequestBody.create(MediaType.parse("text/plain"), description));
        // idCustomer goes as decimal text, for example 42 becomes "42"; descriptionParts keep the
        // order of descriptions.
        return apiInterface.uploadAttachmentsAccount(String.valueOf(idCustomer), files, descriptionParts, token());
    }

    public Call<ValidateAccountResponse> validateAccount(ValidateAccountRequest rq) {
        // Validation, save and notify each send their request object as the body, plus the token.
        return apiInterface.validateSaveAccount(rq, token());
    }

    public Call<AccountSaveResponse> saveAccount(AccountSaveRequest rq) {
        return apiInterface.saveAccount(rq, token());
    }

    public Call<AccountSaveResponse> notifyAccount(NotifyBeanRequest rq) {
        return apiInterface.notifySaveAccount(rq, token());
    }

    public Call<AccountCreationResponse> createSecondAccount(AccountRequest rq) {
        // Unlike the other account steps, the second account is sent by its hash, not as a body.
        return apiInterface.createSecondAccount(rq.getHash(), token());
    }

    /**
     * Sends every request to the configured server: scheme, host and port are replaced, the path
     * and query are kept. Absolute URLs of ApiInterface thus reach the same server.
     */
    static class ServerAddressInterceptor implements Interceptor {
        /**
         * Parsed and slash-terminated by buildHttpClient(); only its scheme, host and port are
         * used here.
         */
        private final HttpUrl server;

        ServerAddressInterceptor(HttpUrl server) {
            this.server = server;
        }

        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // With an http server on port 8089, a request to an https URL on another host with
            // path /Client/login becomes http on the configured host at port 8089, with the same
            // path and query; the server's own path is never applied.
            HttpUrl url = request.url().newBuilder()
                    .scheme(server.scheme())
                    .host(server.host())
                    .port(server.port())
                    .build();
            // newBuilder() copies the method, headers and body unchanged; only the URL differs.
            return chain.proceed(request.newBuilder().url(url).build());
        }
    }

    /**
     * Sends back the cookies that ReceivedCookiesInterceptor stored, so that the server sees every
     * request of the session under the same session cookie.
     */
    static class AddCookiesInterceptor implements Interceptor {
        /**
         * Held for the client's lifetime so the default shared preferences can be read on each
         * request.
         */
        private final Context context;

        AddCookiesInterceptor(Context context) {
            this.context = context;
        }

        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            // Read on every request, so cookies stored from the previous response are sent right
            // away.
            Set<String> cookies = PreferenceManager.getDefaultSharedPreferences(context)
                    .getStringSet(PREF_COOKIES, new HashSet<String>());
            // With no stored cookies the request goes out unchanged, without an empty Cookie
            // header.
            if (cookies.isEmpty())
                return chain.proceed(chain.request());
            StringBuilder header = new StringBuilder();
            for (String cookie : cookies) {
                // A stored Set-Cookie header is "name=value; attributes"; only name=value is sent.
                if (header.length() > 0)
                    header.append("; ");
                // "JSESSIONID=abc; Path=/; HttpOnly" yields JSESSIONID=abc; two cookies join as
                // "a=1; b=2" in the set's iteration order, and a cookie without a semicolon is
                // sent whole.
                header.append(cookie.split(";", 2)[0].trim());
            }
            // header() replaces any Cookie header already on the request rather than adding a
            // second one.
            return chain.proceed(chain.request().newBuilder().header("Cookie", header.toString()).build());
        }
    }
}
