/*
 * Sends edit and delete requests for a favorite contact as asynchronous Retrofit calls through
 * ApiManager. The contact is first converted with AddFavContactRQ.fromContact. Results go to the
 * bound view field inherited from AdriaBasePresenter, and every callback checks that field for
 * null, so a response that arrives after the view is gone is dropped. In mock mode, editContact
 * skips the network and later reports a random outcome.
 */
package adria.com.standardv3.favoritelist;

import adria.com.standardv3.common.adriabase.AdriaBasePresenter;
import adria.com.standardv3.common.exceptions.TechnicalErrorException;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.common.utils.MockUtil;
import adria.com.standardv3.models.requests.AddFavContactRQ;
import adria.com.standardv3.models.responses.BaseRSModel;
import adria.com.standardv3.models.responses.FavoriteContact;

import android.os.Handler;

import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditFavoritePresenter extends AdriaBasePresenter<EditFavoriteView> {

    @SuppressWarnings("deprecation")
    private void mockEditContact() {
        // The no-argument Handler posts to the calling thread's looper, so this must be called
        // from a thread that has one, such as the main thread.
        new Handler().postDelayed(() -> {
            if (view == null)
                return;
            // nextInt(10) returns 0 to 9. 0 gives an error (1 in 10), 1 gives max reached (1 in
            // 10), and 2 to 9 give added (8 in 10).
            int rd = new Random().nextInt(10);
            if (rd == 0)
                view.showError("");
            else {
                if (rd == 1)
                    view.maxFavoriteReached();
                else
                    view.favoriteAdded();
            }
        }, 4000);
    }
    public void deleteContact(FavoriteContact favoriteContact , int requestId){
        AddFavContactRQ addFavContactRQ = AddFavContactRQ.fromContact(favoriteContact);
        Call<BaseRSModel> deleteContactCall = ApiManager.getInstance().deleteFavContact(addFavContactRQ);
        deleteContactCall.enqueue(new Callback<BaseRSModel>() {
            @Override
            public void onResponse(Call<BaseRSModel> call, Response<BaseRSModel> response) {
                // Retrofit leaves body() null for non-2xx responses, so HTTP errors fall through
                // to the else branch without an explicit isSuccessful check.
                if (view != null && response.body() != null) {
                    if (response.body().isSuccess()) {
                        // The view receives the contact that was sent, not data read from the
                        // response.
                        view.onSuccessDeleteFavContact(favoriteContact);
                    } else {
                        view.showErrorMessage(new TechnicalErrorException(), requestId);

                    }
                } else if(view != null){
                    view.showErrorMessage(new TechnicalErrorException(), requestId);

                }
            }

            @Override
            public void onFailure(Call<BaseRSModel> call, Throwable t) {
                // Network and conversion failures are reported as a TechnicalErrorException; the
                // original throwable is not passed on.
                if (view != null)
                    view.showErrorMessage(new TechnicalErrorException(), requestId);
            }
        });
    }
    public void editContact(FavoriteContact favoriteContact , int requestId) {
        AddFavContactRQ addFavContactRQ = AddFavContactRQ.fromContact(favoriteContact);
        if (MockUtil.isMockMode()) {
            mockEditContact();
        } else {
            ApiManager.getInstance().editFavContact(addFavContactRQ).enqueue(new Callback<BaseRSModel>() {

                @Override
                public void onResponse(Call<BaseRSModel> call, Response<BaseRSModel> response) {
                    // A success requires all three: an HTTP success code, a non-null body and the
                    // body's isSuccess flag.
                    if (view != null && response.isSuccessful() && response.body() != null) {
                        if (response.body().isSuccess()) {
                            view.onSuccessEditFavContact(favoriteContact);
                        } else {
                            view.showErrorMessage(new TechnicalErrorException(), requestId);

                        }
                    } else if ( view != null){
                        view.showErrorMessage(new TechnicalErrorException(), requestId);

                    }
                }

                @Override
                public void onFailure(Call<BaseRSModel> call, Throwable t) {
                    if ( view != null){
                        view.showErrorMessage(new TechnicalErrorException(), requestId);

                    }
                }
            });
        }
    }
}
