/*
 * Extends the shared sign presenter with two things: adding the beneficiary to favourites after
 * signing, and cancelling a stored call. addFavorite sends its request asynchronously and maps
 * each reply to exactly one view callback. The original sign response is always passed through so
 * the view can show it afterwards.
 */
package adria.com.standardv3.transfertp2p.sign;

import adria.com.standardv3.common.adriabase.BaseSignPresenter;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.models.requests.AddFavContactRQ;
import adria.com.standardv3.models.responses.BaseRSModel;
import adria.com.standardv3.models.responses.BaseSignResponse;
import adria.com.standardv3.models.responses.FavoriteContact;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignTransfertp2pPresenter extends BaseSignPresenter<SignTransfertp2pView> {

    public Call currentRequest;

    public void addFavorite(final FavoriteContact contact, int rating, final BaseSignResponse response) {
        AddFavContactRQ addFavRQ = AddFavContactRQ.fromContact(contact);
        ApiManager.getInstance()
                .addFavorite(addFavRQ)
                .enqueue(new Callback<BaseRSModel>() {
                    @Override
                    public void onResponse(Call<BaseRSModel> call, Response<BaseRSModel> response1) {
                        // Branches are tried in order: a successful body flagged success, then a
                        // successful reply whose message is max dépassé, then any non-null body
                        // carrying the duplicate phone message regardless of HTTP status. Anything
                        // else is treated as an error, and each branch needs a non-null view, so
                        // replies arriving after unbinding are dropped.
                        if(view!=null && response1.isSuccessful() && response1.body()!=null && response1.body().isSuccess()) {
                            view.onSuccessAddFavoriteContact(contact, response);
                        }else if(view!=null && response1.isSuccessful() && response1.body()!=null && response1.body().getMessage().equals("max dépassé")){
                            view.onMaxFavoriteReached(response);
                        }else if(view!=null && response1.body()!=null && response1.body().getMessage().equals("Ce numéro de téléphone existe déja !")){
                            view.onFailureAddFavoriteContact(response);
                        }else if(view!=null){
                            view.onErrorAddContactToFav(response);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseRSModel> call, Throwable t) {
                        if (view != null) {
                            view.onErrorAddContactToFav(response);
                        }
                    }
                });
    }

    public void cancelCurrentRequest() {
        // Does nothing when no call has been stored.
        if (currentRequest != null) {
            currentRequest.cancel();
        }
    }
}
