/*
 * Loads two reference lists for a remote enrollment form (identity document types and commercial
 * offers) and sends the enrollment subscription requests, reporting each result to the bound view.
 * Each public method enqueues an asynchronous Retrofit call from the ApiManager singleton and
 * returns at once; results arrive in the callbacks. The list callbacks fill the public list fields
 * and pass those same list objects to the view. subscribeClient runs a two-step chain: it fetches
 * a CSRF token, stores it in the UserSession singleton, and only then calls
 * authorizeSubscribeRemoteEnrollement. subscribeRemoteEnrollment sends its request directly,
 * without the token step.
 */
package adria.com.standardv3.enrolementadistance;

import adria.com.standardv3.common.adriabase.AdriaBasePresenter;
import adria.com.standardv3.common.exceptions.TechnicalErrorException;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.models.UserSession;
import adria.com.standardv3.models.requests.RemoteEnrollementSubscribRQ;
import adria.com.standardv3.models.responses.OffreCommerciale;
import adria.com.standardv3.models.responses.OffreCommercialeList;
import adria.com.standardv3.models.responses.RemoteEnrollementSubscribeRS;
import adria.com.standardv3.models.responses.TokenModelResponse;
import adria.com.standardv3.models.responses.TypePiecesIdentites;
import adria.com.standardv3.models.responses.TypePiecesIdentitesList;

import android.app.ProgressDialog;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnrolementADistancePresenter extends AdriaBasePresenter<EnrolementADistanceView> {


    /**
     * Labels filled by getTypePieceIdentites; the label at index i and the code at index i of
     * ListCodeePieceIdentite come from the same response item.
     */
    public ArrayList<String> ListLibellePieceIdentite = new ArrayList<>();
    public ArrayList<String> ListCodeePieceIdentite = new ArrayList<>();
    /**
     * Offer labels filled by getOffreCommerciale, in the order the response lists them.
     */
    public ArrayList<String> ListOffreCommerciale = new ArrayList<>();

    public ProgressDialog progressDialog;
    public static final int REQ_TOKEN = 99;
    public static final int  MAX_RETRY_REQ_TOKEN = 4;
    public int numberRetryReqToken = 0;

    /**
     * Both lists are cleared here, so a second call replaces the old entries and the two lists
     * stay lined up.
     */
    public void getTypePieceIdentites() {
        ListLibellePieceIdentite.clear();
        ListCodeePieceIdentite.clear();
        // The lists stay empty while this call is in flight, because they are cleared before it is
        // sent.
        ApiManager.getInstance().getTypePieceIdentites().enqueue(new Callback<TypePiecesIdentitesList>() {
            @Override
            public void onFailure(Call<TypePiecesIdentitesList> call, Throwable t) {
                // A cancelled call shows no error; any other failure sends a
                // TechnicalErrorException with code 0.
                if (!call.isCanceled() && view != null)
                    view.showErrorMessage(new TechnicalErrorException(), 0);
            }

            @Override
            public void onResponse(Call<TypePiecesIdentitesList> call, Response<TypePiecesIdentitesList> response) {
                // A non-2xx response falls through without calling the view, so it gets neither
                // data nor an error.
                if (response.isSuccessful()) {
                    TypePiecesIdentitesList typePiecesIdentitesList = response.body();
                    // A null body, a null type list and an empty type list are all treated as a
                    // technical error. For example, a response with zero types shows the error
                    // instead of passing two empty lists.
                    if (typePiecesIdentitesList != null && typePiecesIdentitesList.getType() != null && typePiecesIdentitesList.getType().size() > 0) {
                        // Each item adds to both lists in the same pass, which keeps the label and
                        // code at the same index.
                        for (TypePiecesIdentites typePiecesIdentites : typePiecesIdentitesList.getType()) {
                            ListLibellePieceIdentite.add(typePiecesIdentites.getLibelle());
                            ListCodeePieceIdentite.add(typePiecesIdentites.getCode());

                        }
                        // The view receives the presenter's own list objects, so a later
                        // getTypePieceIdentites call clears the lists the view is holding.
                        if (view != null)
                            view.getTypePieceIdentites(ListLibellePieceIdentite, ListCodeePieceIdentite);

                    } else if (view != null) {
                        view.showErrorMessage(new TechnicalErrorException(), 0);
                    }
                }
            }
        });
    }

    /**
     * Follows the same pattern as getTypePieceIdentites, but with a single list of offer labels.
     */
    public void getOffreCommerciale() {
        ListOffreCommerciale.clear();
        ApiManager.getInstance().getOffreCommerciale().enqueue(new Callback<OffreCommercialeList>() {
            @Override
            public void onFailure(Call<OffreCommercialeList> call, Throwable t) {
                if (!call.isCanceled() && view != null)
                    view.showErrorMessage(new TechnicalErrorException(), 0);
            }

            @Override
            public void onResponse(Call<OffreCommercialeList> call, Response<OffreCommercialeList> response) {
                if (response.isSuccessful()) {
                    OffreCommercialeList offreCommercialeList = response.body();
                    // A null or empty offer list is reported as a technical error rather than
                    // delivered.
                    if (offreCommercialeList != null && offreCommercialeList.getOffreCommercialeList() != null && offreCommercialeList.getOffreCommercialeList().size() > 0) {
                        for (OffreCommerciale offreCommerciale : offreCommercialeList.getOffreCommercialeList()) {
                            ListOffreCommerciale.add(offreCommerciale.getLibelleOffre());
                        }
                        // As with the identity types, the field itself is handed over, so the next
                        // call clears it in place.
                        if (view != null)
                            view.getOffreCommerciale(ListOffreCommerciale);

                    } else if (view != null) {
                        view.showErrorMessage(new TechnicalErrorException(), 0);
                    }
                }
            }
        });
    }



    /**
     * A network failure is reported with a generic error; an HTTP response reaches the view as it stands.
     */
    public void subscribeRemoteEnrollment(RemoteEnrollementSubscribRQ remoteEnrollementSubscribRQ){

        ApiManager.getInstance().subscribeRemoteEnrollement(remoteEnrollementSubscribRQ).enqueue(new Callback<RemoteEnrollementSubscribeRS>() {
            @Override
            public void onFailure(Call<RemoteEnrollementSubscribeRS> call, Throwable t) {
                // Unlike the list calls, a cancelled call here also shows the generic message.
                if (view != null)
                    view.showError("Une erreur est survenu");
            }

            @Override
            public void onResponse(Call<RemoteEnrollementSubscribeRS> call, Response<RemoteEnrollementSubscribeRS> response) {

                // Success needs all three conditions: a 2xx status, a non-null body and
                // isSuccess() on that body.
                if(response.isSuccessful() && response.body()!=null && response.body().isSuccess()) {
                    view.onRemoteEnrollmentSuccess();
                }else {
                    // A non-2xx response has a null body in Retrofit, so onSubscribeFailed can
                    // receive null.
                    view.onSubscribeFailed(response.body());
                }

            }
        });
    }


    /**
     * Needs no token beforehand, because it fetches one itself before the authorize request.
     */
    public void subscribeClient(RemoteEnrollementSubscribRQ remoteEnrollementSubscribRQ){

        ApiManager.getInstance().getTokenCSRF().enqueue(new Callback<TokenModelResponse>() {
            @Override
            public void onFailure(Call<TokenModelResponse> call, Throwable t) {
                view.showError("Une erreur est survenu");
            }

            @Override
            public void onResponse(Call<TokenModelResponse> call, Response<TokenModelResponse> response) {

                // A non-2xx token response ends the flow with the generic error shown to the user.
                if(response.isSuccessful()){
                    UserSession.getInstance().setToken(response.body().getCsrfToken());
                    // The authorize request is started inside this callback, so it is sent only
                    // after the new token has been stored.
                    authorizeSubscribeRemoteEnrollement(remoteEnrollementSubscribRQ);
                }else if (view != null) {
                    view.showError("Une erreur est survenu");
                }

            }
        });

    }

    /**
     * Can also be called directly; it then runs with whatever token UserSession already holds.
     */
    public void authorizeSubscribeRemoteEnrollement(RemoteEnrollementSubscribRQ remoteEnrollementSubscribRQ){

        ApiManager.getInstance().authorizeSubscribeRemoteEnrollement(remoteEnrollementSubscribRQ).enqueue(new Callback<RemoteEnrollementSubscribeRS>() {
            @Override
            public void onFailure(Call<RemoteEnrollementSubscribeRS> call, Throwable t) {
                view.showError("Une erreur est survenu");
            }

            @Override
            public void onResponse(Call<RemoteEnrollementSubscribeRS> call, Response<RemoteEnrollementSubscribeRS> response) {

                // Uses the same three-part success test as subscribeRemoteEnrollment.
                if(response.isSuccessful() && response.body()!=null && response.body().isSuccess()){

                    // The username in the response body is passed to the view as the outcome of
                    // the subscription.
                    view.onSubscribeSuccess(response.body().getUsername());

                }else {
                    // A non-2xx status, an empty body and a false isSuccess() all lead to the same
                    // message, so the view cannot tell them apart.
                    view.showError("Une erreur est survenu");
                }
            }
        });

    }








}
