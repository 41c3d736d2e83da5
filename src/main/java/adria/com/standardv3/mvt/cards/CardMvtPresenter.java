/*
 * Loads card movements for the request built by the fragment and routes each outcome to the bound
 * CardMvtView. getInstance lazily creates one shared presenter. fetchMvt drives the first load,
 * from the loading state to the list, empty or error screen. fetchMoreMvt loads later pages and
 * reports every problem through showLoadMoreError. Every callback branch checks view for null
 * before using it, since answers arrive after the request is enqueued.
 */
package adria.com.standardv3.mvt.cards;

import adria.com.standardv3.common.adriabase.AdriaBasePresenter;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.models.requests.CardMvtRQ;
import adria.com.standardv3.models.responses.CardMvt;
import adria.com.standardv3.models.responses.CardMvtRS;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CardMvtPresenter extends AdriaBasePresenter<CardMvtView> {

    public static CardMvtPresenter instance;

    /**
     * Creates the instance on the first call; later calls return the same object.
     */
    public static CardMvtPresenter getInstance() {
        if (instance == null) {
            instance = new CardMvtPresenter();
        }
        return instance;
    }

    /**
     * The page to fetch comes from cardMvtRQ, which the fragment advances after each successful
     * delivery.
     */
    public void fetchMoreMvt(CardMvtRQ cardMvtRQ) {

        Call<CardMvtRS> mvts = ApiManager.getInstance().getCardMvt(cardMvtRQ);
        mvts.enqueue(
                new Callback<CardMvtRS>() {

                    @Override
                    public void onResponse(Call<CardMvtRS> call, Response<CardMvtRS> response) {

                        if (response.isSuccessful() && view != null) {
                            CardMvtRS mor = response.body();
                            List<CardMvt> mvts = mor.getMvts();
                            // On a later page, an empty or missing list is reported as a load-more
                            // error, not as the end of data, so the footer stays for another try.
                            if (mvts != null && mvts.size() > 0) {
                                view.showMoreMvts(mvts, mor.getTotal());
                            } else {
                                view.showLoadMoreError();
                            }
                        } else {
                            if (view != null) {
                                view.showLoadMoreError();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CardMvtRS> call, Throwable t) {
                        if (view != null) {
                            view.showLoadMoreError();
                        }
                    }
                }
        );
    }


    public void fetchMvt(CardMvtRQ cardMvtRQ) {
        // A view must already be bound, since showLoading is called synchronously before the
        // request is enqueued.
        view.showLoading();

        Call<CardMvtRS> mvts = ApiManager.getInstance().getCardMvt(cardMvtRQ);
        mvts.enqueue(
                new Callback<CardMvtRS>() {

                    @Override
                    public void onResponse(Call<CardMvtRS> call, Response<CardMvtRS> response) {
                        if (response.isSuccessful() && view != null) {
                            CardMvtRS mor = response.body();
                            List<CardMvt> mvts = mor.getMvts();
                            // Chooses among three outcomes: a non-empty list goes to showMvts with
                            // the total, an empty list to showEmpty, and a null list to
                            // showError(false), with no retry offered.
                            if (mvts != null && mvts.size() > 0) {
                                view.showMvts(mvts, mor.getTotal());
                            } else if (mvts != null && mvts.size() == 0) {
                                view.showEmpty();
                            } else {
                                view.showError(false);
                            }
                        } else {
                            if (view != null) {
                                // An unsuccessful HTTP response is treated as retryable.
                                view.showError(true);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CardMvtRS> call, Throwable t) {
                        if (view != null) {
                            // A network failure is also treated as retryable.
                            view.showError(true);
                        }
                    }
                }
        );
    }
}
