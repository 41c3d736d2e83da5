/*
 * Sends a request to add a contact to the favorites and reports the outcome to the bound view.
 * addFavorite builds the request from the contact, then either schedules a delayed simulated
 * result in mock mode or enqueues the API call. Both paths check the view field, which comes from
 * the base presenter, for null before every report. A server reply is mapped to one of four
 * outcomes: success, favorites limit reached, duplicate phone number, or a generic technical error
 * tagged with the caller's request id.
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

public class AddFavoritePresenter extends AdriaBasePresenter<AddFavoriteView> {

    /**
     * Simulates the add after 4000 ms on the thread whose looper created the Handler. nextInt(10)
     * gives 0 to 9, so 1 run in 10 shows an error, 1 in 10 reports the limit reached, and the
     * other 8 in 10 report success with an empty contact.
     */
    private void mockAddContact() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The view may have been unbound during the delay, and then the result is dropped.
                if (view == null)
                    return;
                Random r = new Random();
                int mockResult = r.nextInt(10);
                if (mockResult == 0){
                    view.showError("");
                } else if (mockResult == 1) {
                    view.maxFavoriteReached();
                } else {
                    view.onSuccessAddFavoriteContact(new FavoriteContact());
                }
            }
        }, 4000);
    }

    public void addFavorite(final FavoriteContact contact, final int reqId) {
        AddFavContactRQ rq = AddFavContactRQ.fromContact(contact);

        if (MockUtil.isMockMode()) {
            mockAddContact();
        } else {
            // Retrofit's enqueue runs the call asynchronously and, on Android, delivers the
            // callbacks on the main thread.
            Call<BaseRSModel> rs = ApiManager.getInstance().addFavorite(rq);
            rs.enqueue(new Callback<BaseRSModel>() {
                @Override
                public void onResponse(Call<BaseRSModel> call, Response<BaseRSModel> response) {

                    // Success needs an HTTP 2xx status, a parsed body and the body's own success
                    // flag. A 2xx reply whose flag is false falls through to the message checks
                    // below.
                    if (view != null && response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                        view.onSuccessAddFavoriteContact(contact);
                    } else if (view != null && response.body() != null && "max d\u00e9pass\u00e9".equals(response.body().getMessage())) {
                        // Chosen only when the body's message equals this exact text, so the match
                        // is case and accent sensitive. Any other wording from the server lands in
                        // the generic error instead.
                        view.maxFavoriteReached();
                    }
                    else if (view != null && response.body() != null && "Ce num\u00e9ro de t\u00e9l\u00e9phone existe d\u00e9ja !".equals(response.body().getMessage())) {
                        // Exact match on the server's duplicate-number message, reported as a
                        // plain failure with no details.
                        view.onFailureAddFavoriteContact();
                    }
                    else if (view != null) {
                        // Any other reply, including a non-2xx status with no parsed body, ends as
                        // a technical error carrying reqId so the view can tell which request
                        // failed.
                        view.showErrorMessage(new TechnicalErrorException(), reqId);
                    }
                }

                @Override
                public void onFailure(Call<BaseRSModel> call, Throwable t) {
                    if (view != null) {
                        // Network and conversion failures land here and are reported the same way
                        // as an unrecognised reply.
                        view.showErrorMessage(new TechnicalErrorException(), reqId);
                    }
                }
            });
        }
    }
}
