/*
 * Deletes a favorite contact on the server and reports the result to the bound DetailFavoriteView.
 * deleteContact turns the contact into the same request type used for adding and enqueues the
 * delete call. The callback checks that a view is still bound before each report. Unlike the add
 * flow, there is no mock mode and no message matching.
 */
package adria.com.standardv3.favoritelist;

import adria.com.standardv3.common.adriabase.AdriaBasePresenter;
import adria.com.standardv3.common.exceptions.TechnicalErrorException;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.models.requests.AddFavContactRQ;
import adria.com.standardv3.models.responses.BaseRSModel;
import adria.com.standardv3.models.responses.FavoriteContact;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailFavoritePresenter extends AdriaBasePresenter<DetailFavoriteView> {

    public void deleteContact(final FavoriteContact contact, final int reqId) {
        AddFavContactRQ rq = AddFavContactRQ.fromContact(contact);

            Call<BaseRSModel> rs = ApiManager.getInstance().deleteFavContact(rq);
            rs.enqueue(new Callback<BaseRSModel>() {
                @Override
                public void onResponse(Call<BaseRSModel> call, Response<BaseRSModel> response) {

                    // Success needs a parsed body whose success flag is set. Any other reply,
                    // whatever its status, is reported as a technical error with reqId.
                    if (view != null && response.body() != null && response.body().isSuccess()) {
                        view.onSuccessDeleteFavContact(contact);
                    } else if (view != null ) {
                        view.showErrorMessage(new TechnicalErrorException(), reqId);
                    }
                }


                @Override
                public void onFailure(Call<BaseRSModel> call, Throwable t) {

                    // Network and conversion failures are reported the same way as a failed reply.
                    if (view != null) {
                        view.showErrorMessage(new TechnicalErrorException(), reqId);
                    }
                }
            });
        }
    }
