/*
 * Fetches account movements and a movements PDF over Retrofit and passes each outcome to the bound
 * AccountMvtView. One instance is kept in a static field, and getInstance overwrites its account
 * number; createPdf uses that number, while the list fetches take the id as an argument. The
 * asynchronous callbacks check the view for null so responses arriving after unbind are dropped.
 * fetchMvt and createPdf also call the view before enqueuing, so a view must be bound first.
 */
package adria.com.standardv3.mvt.account;

import adria.com.standardv3.common.adriabase.AdriaBasePresenter;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.models.requests.AccountMvtRQ;
import adria.com.standardv3.models.requests.MvtPdfRequest;
import adria.com.standardv3.models.responses.AccountMvt;
import adria.com.standardv3.models.responses.AccountMvtRS;

import java.io.InputStream;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MvtPresenter extends AdriaBasePresenter<AccountMvtView> {


    public static final String TAG = "MouvementPresenter";
    /**
     * Created lazily by getInstance and then shared by every caller.
     */
    public static MvtPresenter instance;
    public String nCompte;

    public MvtPresenter(String nCompte) {
        this.nCompte = nCompte;
    }

    /**
     * The first call creates the instance with nCompte. Later calls reuse it and only replace
     * nCompte, so the last caller's account wins.
     */
    public static MvtPresenter getInstance(String nCompte) {
        if (instance == null)
            instance = new MvtPresenter(nCompte);
        instance.nCompte = nCompte;

        return instance;
    }

    /**
     * A non-empty list goes to showMvts with the server total, and an empty list to showEmpty. A
     * null list gives showError(false), without retry. An HTTP error or transport failure gives
     * showError(true).
     */
    public void fetchMvt(AccountMvtRQ accountMvtRQ, String idAccount) {
        view.showLoading();
        // Writes the id into the caller's request object, which is then sent as is, page included.
        accountMvtRQ.setIdAccount(idAccount);
        ApiManager.getInstance().getMvt(accountMvtRQ).enqueue(new Callback<AccountMvtRS>() {
            @Override
            public void onResponse(Call<AccountMvtRS> call, Response<AccountMvtRS> response) {
                if (response.isSuccessful() && view != null) {
                    AccountMvtRS accountMvtRS = response.body();
                    List<AccountMvt> mvts = accountMvtRS.getMvts();
                    if (mvts != null && mvts.size() > 0) {
                        view.showMvts(mvts, accountMvtRS.getTotal());
                    } else if (mvts != null && mvts.size() == 0) {
                        view.showEmpty();
                    } else
                        view.showError(false);
                } else {
                    if( view != null )
                        view.showError(true);
                }

            }

            @Override
            public void onFailure(Call<AccountMvtRS> call, Throwable t) {
                if( view != null )
                view.showError(true);
            }
        });
    }

    /**
     * Shows no loading state of its own; the footer handles that. An empty or null page, an HTTP
     * error or a failure all end in showLoadMoreError, so the footer returns to its idle state.
     */
    public void fetchMoreMvt(AccountMvtRQ accountMvtRQ, String idAccount) {
        accountMvtRQ.setIdAccount(idAccount);
        ApiManager.getInstance().getMvt(accountMvtRQ).enqueue(new Callback<AccountMvtRS>() {
            @Override
            public void onResponse(Call<AccountMvtRS> call, Response<AccountMvtRS> response) {
                if (response.isSuccessful() && view != null) {
                    AccountMvtRS accountMvtRS = response.body();
                    List<AccountMvt> mvts = accountMvtRS.getMvts();
                    if (mvts != null && mvts.size() > 0) {
                        view.showMoreMvts(mvts, accountMvtRS.getTotal());
                    } else {
                        view.showLoadMoreError();
                    }
                } else {
                    if( view != null )
                        view.showLoadMoreError();
                }

            }

            @Override
            public void onFailure(Call<AccountMvtRS> call, Throwable t) {
                if( view != null )
                    view.showLoadMoreError();
            }
        });
    }



    /**
     * The account number comes from nCompte set by getInstance, not from a parameter.
     */
    public void createPdf() {
        view.showLoading("Edition Mouvements en cours...");
        MvtPdfRequest pdfRequest = new MvtPdfRequest();
        pdfRequest.setnCompte(nCompte);
        pdfRequest.setFormat("pdf");

        ApiManager.getInstance().getMvtPdf(pdfRequest).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                // isSuccessful covers all 2xx codes, so only 200 reaches displayPDF. A 204, for
                // example, falls to the next branch, and any non-2xx status to the last one.
                if (response.isSuccessful() && response.code() == 200 && view != null) {
                    try {
                        InputStream pdf = response.body().byteStream();
                        view.displayPDF(pdf);

                    } catch (Exception e) {
                        e.printStackTrace();
                        view.showError("Une erreur est surevenue");
                    }
                } else
                if ( response.isSuccessful() && response.code() != 200 && view != null) {
                    view.showError("impossible d'afficher le PDF");
                }else{
                    if( view != null )
                        view.showError("Erreur de chargement");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if( view != null )
                view.showError("Erreur de chargement");
            }
        });
    }

    /**
     * Leaves nCompte null.
     */
    public MvtPresenter() {
    }

}
