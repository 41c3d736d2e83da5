/*
 * Loads the periodicity list whenever a view binds and submits card recharge save requests,
 * reporting results to the bound CardRechargeView. The periodicity call retries itself on failure,
 * up to MAX_RETRY attempts in total, and keeps the list for later getPeriodicites calls. The save
 * call is kept in currentRequest so cancelCurrentRequest can abort it.
 */
package adria.com.standardv3.recharges.save;

import adria.com.standardv3.common.adriabase.BaseSavePresenter;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.models.requests.PeriodicitesRequest;
import adria.com.standardv3.models.requests.SaveCardRechargeRQ;
import adria.com.standardv3.models.responses.PeriodiciteResponse;
import adria.com.standardv3.models.responses.PeriodicityRS;
import adria.com.standardv3.models.responses.SaveCardRechargeRS;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CardRechargePresenter extends BaseSavePresenter<CardRechargeView> {
  public List<PeriodiciteResponse> periodicites;
  /**
   * Holds only the latest save call; the periodicity request is never stored here, so
   * cancelCurrentRequest cannot stop it.
   */
  public Call currentRequest;
  public int MAX_RETRY = 3;
  /**
   * Counts down across every periodicity attempt, including those started by later bind calls,
   * since it is set only when the presenter is created.
   */
  public int remainedRetryPeriodicity = MAX_RETRY;

  public void cancelCurrentRequest() {
    if (currentRequest != null) {
      currentRequest.cancel();
    }
  }

  public List<PeriodiciteResponse> getPeriodicites() {
    return periodicites;
  }

  public void getPeriodicitesList() {
    PeriodicitesRequest periodicitesRequest = new PeriodicitesRequest();
    ApiManager
        .getInstance().getPeriodicites(periodicitesRequest).enqueue(new Callback<PeriodicityRS>() {
      @Override
      public void onResponse(Call<PeriodicityRS> call, Response<PeriodicityRS> response) {
        // A missing or empty list is treated like a failed call and goes to the retry branch.
        if (response.isSuccessful()
            && response.body().getPriodicites() != null
            && response.body().getPriodicites().size() > 0) {
          // With no view attached, the received list is dropped and no retry follows.
          if (CardRechargePresenter.this.view != null) {
            periodicites = response.body().getPriodicites();
            view.setPeriodicitiesLoaded(true);
          }
        } else {
          if (CardRechargePresenter.this.view != null) {
            // retry until the remaining attempts are used up
            remainedRetryPeriodicity -= 1;
            view.setPeriodicitiesLoaded(false);
            // With MAX_RETRY at 3, the first failure leaves 2 and retries, the second leaves 1 and
            // retries, and the third leaves 0 and stops, for three attempts in all.
            if (remainedRetryPeriodicity > 0) {
              getPeriodicitesList();
            }
          }
        }
      }

      @Override
      public void onFailure(Call<PeriodicityRS> call, Throwable t) {
        if (CardRechargePresenter.this.view != null) {
          remainedRetryPeriodicity -= 1;
          view.setPeriodicitiesLoaded(false);
          if (remainedRetryPeriodicity > 0) {
            getPeriodicitesList();
          }
        }
      }
    });
  }

  public void saveCardRecharge(final SaveCardRechargeRQ request) {
    // Loading is shown before the call is enqueued, and the original request is passed back with
    // the response body to onSaveDemand.
    view.showLoading();
    currentRequest = ApiManager.getInstance().saveDemandRechargeCard(request);
    currentRequest.enqueue(new Callback<SaveCardRechargeRS>() {
      @Override
      public void onResponse(Call<SaveCardRechargeRS> call, Response<SaveCardRechargeRS> response) {
        if (CardRechargePresenter.this.view == null) {
          return;
        }
        if (response.isSuccessful()) {
          view.onSaveDemand(response.body(), request);
        } else {
          view.showError("Une erreur est survenu");
        }
      }

      @Override
      public void onFailure(Call<SaveCardRechargeRS> call, Throwable t) {
        if (CardRechargePresenter.this.view == null) {
          return;
        }
        view.showError("Une erreur est survenu");
      }
    });
  }

  @Override
  public void unbind() {
    super.unbind();
  }

  @Override
  public void bind(CardRechargeView view) {
    super.bind(view);
    // Every bind starts a new periodicity load, so the list is fetched again each time a view
    // attaches.
    getPeriodicitesList();
  }
}
