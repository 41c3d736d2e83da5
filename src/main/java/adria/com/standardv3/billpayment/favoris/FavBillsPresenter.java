/*
 * Fetches the favourite bill or telecom recharge list, the detail of one favourite, and deletes
 * favourites through ApiManager's asynchronous Retrofit calls, parsing each raw body as JSON and
 * passing it to the attached view. The mock methods instead load JSON from local files after a
 * one-second delay. The state shared by all callbacks is the inherited `view` field, checked
 * before each use because responses can arrive after the view has gone. Failures reach the view
 * through showErrorMessage carrying the caller's reqId, so the view can tell which request failed.
 */
package adria.com.standardv3.billpayment.favoris;

import adria.com.standardv3.billpayment.MenuPayFacFragment;
import adria.com.standardv3.common.adriabase.AdriaBasePresenter;
import adria.com.standardv3.common.exceptions.EmptyListException;
import adria.com.standardv3.common.exceptions.TechnicalErrorException;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.requests.DeleteFavRQ;
import adria.com.standardv3.models.requests.DetailFavBillRQ;
import adria.com.standardv3.models.requests.FavBillsRQ;

import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavBillsPresenter extends AdriaBasePresenter<FavBillsView> {

	public void getMockFavBills(final String path) {
		// new Handler() binds to the calling thread's Looper, so this must be called from a thread
		// that has one (normally the main thread). The runnable runs there after 1000 ms.
		new Handler().postDelayed(() -> {
			try {
				InputStream is = AdriaApp.getInstance().getAssets().open(path);
				byte[] buffer = new byte[is.available()];
				is.read(buffer);
				is.close();
				String json = new String(buffer, "UTF-8");
				JSONArray object = new JSONArray(json);
				if (view != null) {
					view.showFavBills(object);
				}

			} catch (IOException | JSONException e) {
				// Read or parse errors are only printed, so the view gets no callback at all in
				// that case.
				e.printStackTrace();
			}
		}, 1000);
	}

	public void loadFavBills(MenuPayFacFragment.TypePayment type, final int reqId) {
		FavBillsRQ drq = new FavBillsRQ();
		// FACTURE selects "paiementFacture"; any other payment type, including null, selects
		// "rechargeTelecom".
		drq.setController(type == MenuPayFacFragment.TypePayment.FACTURE ? "paiementFacture" : "rechargeTelecom");

		ApiManager.getInstance().getFavBills(drq).enqueue(new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				if (response.isSuccessful() && view != null) {
					try {
						String string = null;
						string = response.body().string();
						JSONArray responseJsonObject = new JSONArray(string);
						// An empty array goes to the view as an EmptyListException rather than to
						// showFavBills, letting the view show an empty-list message instead of an
						// empty list.
						if (responseJsonObject.length() == 0) { // empty list
							view.showErrorMessage(new EmptyListException(), reqId);
						} else {
							view.showFavBills(responseJsonObject);
						}
					} catch (IOException | JSONException e) {
						// Unreadable bodies and non-array JSON both end up here as a technical
						// error.
						view.showErrorMessage(new TechnicalErrorException(), reqId);
					}
				} else if (view != null) {
					// Non-2xx HTTP status codes are reported the same way as parse failures.
					view.showErrorMessage(new TechnicalErrorException(), reqId);
				} else if (response.body() != null) {
					response.body().close();
				}
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				if (view != null) {
					// Reached on network errors or when the call could not be executed, with no
					// HTTP response at all.
					view.showErrorMessage(new TechnicalErrorException(), reqId);
				}
			}
		});
	}

	public void getDetailBill(MenuPayFacFragment.TypePayment type, String id, final int reqId) {
		DetailFavBillRQ drq = new DetailFavBillRQ();
		drq.setId(id);
		drq.setController(type == MenuPayFacFragment.TypePayment.FACTURE ? "paiementFacture" : "rechargeTelecom");

		ApiManager.getInstance().getDetailFavBill(drq).enqueue(new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				if (response.isSuccessful() && view != null) {
					try {
						String string = null;
						string = response.body().string();
						// The detail endpoint is expected to return a single object, so an array
						// body fails parsing and becomes a technical error.
						JSONObject responseJsonObject = new JSONObject(string);
						view.showDetailBill(responseJsonObject);
					} catch (IOException | JSONException e) {
						view.showErrorMessage(new TechnicalErrorException(), reqId);
					}
				} else if (view != null) {
					view.showErrorMessage(new TechnicalErrorException(), reqId);
				} else if (response.body() != null) {
					response.body().close();
				}
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				if (view != null) {
					view.showErrorMessage(new TechnicalErrorException(), reqId);
				}
			}
		});
	}

	/**
	 * Unlike the other calls, the request object is built by the caller, not here.
	 */
	public void deleteFav(DeleteFavRQ rq, final int reqId) {
		ApiManager.getInstance().deleteFavBill(rq).enqueue(new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				if (response.isSuccessful() && view != null) {
					try {
						String string = response.body().string();
						JSONObject responseJsonObject = new JSONObject(string);
						// optBoolean returns false when "success" is missing or not a boolean, so
						// a body like {} is treated as a failed deletion and passed to
						// showErrorDeleteFav.
						if (responseJsonObject.optBoolean("success")) {
							view.showSuccessDeleteFav(responseJsonObject);
						} else {
							view.showErrorDeleteFav(responseJsonObject);
						}

					} catch (IOException | JSONException e) {
						view.showErrorMessage(new TechnicalErrorException(), reqId);
					}
				} else if (view != null) {
					view.showErrorMessage(new TechnicalErrorException(), reqId);
				} else if (response.body() != null) {
					response.body().close();
				}
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				if (view != null) {
					view.showErrorMessage(new TechnicalErrorException(), reqId);
				}
			}
		});
	}

	public void getMockDetailBill(String fileName) {
		new Handler().postDelayed(() -> {
			try {
				// As with the list mock, a read or parse error is only printed and the view is
				// never notified.
				JSONObject object = Utils.readJSONObjectFromFile(fileName);
				if (view != null) {
					view.showDetailBill(object);
				}

			} catch (IOException | JSONException e) {
				e.printStackTrace();
			}
		}, 1000);
	}
}
