/*
 * Loads the accounts and saves a bill-payment demand over the network, reporting each result back
 * to the attached view. One shared instance is created on the first getInstance call and reused
 * after that. Each request is enqueued, and its callback checks that a view is still attached
 * before calling it; the base presenter's view field is the state these callbacks share.
 * saveMockDemand delivers the same saved-demand callback from a bundled JSON file after a delay.
 */
package adria.com.standardv3.billpayment.demand;

import adria.com.standardv3.common.adriabase.AdriaBasePresenter;
import adria.com.standardv3.common.exceptions.TechnicalErrorException;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.dashboard.accounts.DashAccountItem;
import adria.com.standardv3.models.requests.AccountsRQ;
import adria.com.standardv3.models.requests.SaveBillRQ;
import adria.com.standardv3.models.responses.Account;
import adria.com.standardv3.models.responses.AccountsList;

import android.os.Handler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DemandPaymentFacturePresenter extends AdriaBasePresenter<DemandPaymentFactureView> {

  public static DemandPaymentFacturePresenter instance;
  public Call<AccountsList> accountsListCall;

  public ArrayList<String> ListidentifiantInterne = new ArrayList<>();

  public List<DashAccountItem> dashAccountItems = new ArrayList<>();


  /**
   * Creates the shared instance on the first call and returns that same object on every later
   * call.
   */
  public static DemandPaymentFacturePresenter getInstance() {
    if (instance == null) {
      instance = new DemandPaymentFacturePresenter();

    }
    return instance;
  }

  public void getAccounts(AccountsRQ accounts) {
    // A new list is set before each request and each response fills its own list, so results from earlier calls never add up.
    ListidentifiantInterne = new ArrayList<>();
    accountsListCall = ApiManager.getInstance().getAccountsCLRB(accounts);
    accountsListCall.enqueue(new Callback<AccountsList>() {
      @Override
      public void onFailure(Call<AccountsList> call, Throwable t) {
        // A cancelled call also lands here; it is skipped so that cancelling the request shows no
        // error.
        if (!call.isCanceled() && view != null) {
          view.showErrorMessage(new TechnicalErrorException(), 0);
        }
      }

      @Override
      public void onResponse(Call<AccountsList> call, Response<AccountsList> response) {
        // A response with an unsuccessful status reaches neither branch below, so the view is told
        // nothing about it.
        if (response.isSuccessful()) {
          AccountsList accountsList = response.body();
          // A null body, a missing list or an empty list counts as an error, e.g. a response with
          // zero accounts shows the technical error.
          if (accountsList != null && accountsList.getAccounts() != null && accountsList.getAccounts().size() > 0) {
            ArrayList<String> identifiants = new ArrayList<>();
            for (Account acc : accountsList.getAccounts()) {
              identifiants.add(acc.getIdentifiantInterne());
            }
            ListidentifiantInterne = identifiants;
            // The view gets a list object of its own that later requests do not clear or refill.
            if (view != null) {
              view.getIdentifiantInterne(identifiants);
            }
          } else if (view != null) {
            view.showErrorMessage(new TechnicalErrorException(), 0);
          }
        }
      }
    });
  }


  public void saveDemand(SaveBillRQ saveBillRQ) {
    ApiManager.getInstance().saveBillPaymentDemand(saveBillRQ).enqueue(new Callback<ResponseBody>() {

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (view != null) {
          view.showErrorMessage(new TechnicalErrorException(), 0);
        }
      }

      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful() && view != null) {
          try {
            // The body is read fully as a string and then parsed; a read failure or text that is
            // not a JSON object ends in the error message.
            String result = response.body().string();
            JSONObject jsonObject = new JSONObject(result);
            view.onDemandSaved(jsonObject);
          } catch (IOException | JSONException e) {
            view.showErrorMessage(new TechnicalErrorException(), 0);
            return;
          }
        } else if (view != null) {
          view.showErrorMessage(new TechnicalErrorException(), 0);
        } else if (response.body() != null) {
          response.body().close();
        }
      }
    });
  }

  public void saveMockDemand(){
    // Called without a null check, so a view must be attached when this starts.
    view.showLoading();
    // The Handler binds to the calling thread's Looper, so this must be called from a thread that
    // has one, such as the main thread; the result arrives 1000 ms later on that thread.
    new Handler().postDelayed(() -> {
      try {
        JSONObject jsonObject = Utils.readJSONObjectFromFile("jsonSave.json");

        if(view != null){
          view.onDemandSaved(jsonObject);
        }
      } catch (IOException | JSONException e) {
        if(view != null){
          view.showErrorMessage(new TechnicalErrorException(), 0);
        }
      }
    }, 1_000);
  }
}
