/*
 * Loads the favorite contact list for a bound FavoriteListView and sends each outcome to one of
 * the view's loading, list, empty or error states. getFavoriteList always shows loading first. It
 * then either posts a delayed mock runnable or enqueues a Retrofit call, whose callback picks the
 * state from the HTTP result and the list in the body. The list from the last successful response
 * is kept in conts, which getMotifByTag and getfavoriteContacts read, so they only see data after
 * a response has arrived. The network callbacks check that a view is still bound, because they can
 * arrive after the fragment has unbound.
 */
package adria.com.standardv3.favoritelist;

import adria.com.standardv3.common.adriabase.AdriaBasePresenter;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.common.utils.MockUtil;
import adria.com.standardv3.models.requests.FavoriteListRQ;
import adria.com.standardv3.models.responses.FavoriteContact;
import adria.com.standardv3.models.responses.FavoriteContactsRS;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.MockListRunnable;

public class FavoriteListPresenter extends AdriaBasePresenter<FavoriteListView> {

    /**
     * Created lazily on first access by getFavoriteListPresenterInstance; the constructor is
     * public, so other instances can still exist beside this one.
     */
    public static FavoriteListPresenter instance;
    public static FavoriteListPresenter getFavoriteListPresenterInstance() {
        if (instance == null)
            instance = new FavoriteListPresenter();
        return instance;
    }

    /**
     * Returns the first element of the static favoriteContacts list, or null when that list is
     * empty.
     */
    public static FavoriteContact getFavoriteliste() {
        return favoriteContacts.size() > 0 ? favoriteContacts.get(0) : null;
    }

    /**
     * Null until a successful response arrives while a view is bound; it then holds whatever list
     * the body carried, including an empty list or null.
     */
    public List<FavoriteContact> conts;
    /**
     * Static, so one list is shared by every presenter instance.
     */
    public static List<FavoriteContact> favoriteContacts = new ArrayList<>();

    private void showMockList() {
        // A Handler built with no argument uses the calling thread's looper, so the runnable,
        // which receives this presenter, runs on that thread 2000 ms later.
        new Handler().postDelayed(new MockListRunnable(this), 2000);
    }

    // Mock mode: randomly shows an error, an empty list or eight generated contacts
    public void loadRandomContacts() {

        // nextInt(10) yields 0 to 9: 0 gives a non-fatal error, 1 gives the empty state, and 2 to
        // 9 give the list, so error and empty each come up one time in ten.
        int rand = new Random().nextInt(10);
        if (view == null)
            return;

        if (rand == 0) {
            view.showError(false);
            return;
        }
        if (rand == 1) {
            view.showEmpty();
            return;
        }

        FavoriteContactsRS contactsRS = new FavoriteContactsRS();
        List<FavoriteContact> contacts = new ArrayList<>();
        // Produces "Name 0" to "Name 7", each with the fixed phone prefix plus its index (index 3
        // ends in 3), wrapped in a response object so it passes through the same getter as real
        // data.
        for (int i = 0; i < 8; i++) {
            FavoriteContact favoriteContact = new FavoriteContact();
            favoriteContact.setFullName("Name " + i );
            favoriteContact.setPhone("067788991" + i);
            contacts.add(favoriteContact);
        }
        contactsRS.setFavoriteContacts(contacts);
        if (view != null) {
            view.showFavContacts(contactsRS.getFavoriteContacts());
        }
    }

    public FavoriteListPresenter() {
    }


    /**
     * Each call builds and returns a new list of four fixed contacts, "Name 0" to "Name 3", using
     * the same phone pattern as the mock list.
     */
    public List<FavoriteContact> getFavoriteContact() {

        int rand = new Random().nextInt(10);

        List<FavoriteContact> contacts1 = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            FavoriteContact favoriteContact1 = new FavoriteContact();
            favoriteContact1.setFullName("Name " + i);
            favoriteContact1.setPhone("067788991" + i);
            contacts1.add(favoriteContact1);
        }
        return contacts1;
    }


    public void getFavoriteList(FavoriteListRQ favoriteListRQ) {

        // Runs before the mode check so that both the mock path and the network path start from
        // the loading state; a view must be bound here.
        view.showLoading();

        if (MockUtil.isMockMode()) {
            // Populate view with mock data
            showMockList();
        } else {

            ApiManager.getInstance().getFavoriteList(favoriteListRQ).enqueue(new Callback<FavoriteContactsRS>() {
                @Override
                public void onResponse(Call<FavoriteContactsRS> call, Response<FavoriteContactsRS> response) {
                    // A successful status with a bound view picks the state from the list:
                    // non-empty shows the contacts, empty shows showEmpty, and null shows a
                    // non-fatal error. A failing status or a transport failure gives a fatal error
                    // instead.
                    if (response.isSuccessful() && view != null) {

                        List<FavoriteContact> contacts = response.body() != null ? response.body().getFavoriteContacts() : null;
                        // Replaces the previous list even when the new one is empty or null.
                        conts = contacts;
                        if (contacts != null && contacts.size() > 0) {
                            view.showFavContacts(contacts);
                        } else if (contacts != null) {
                            view.showEmpty();
                        } else {
                            view.showError(false);
                        }


                    } else {

                        if (view != null) {
                            view.showError(true);
                        }
                    }
                }

                @Override
                public void onFailure(Call<FavoriteContactsRS> call, Throwable t) {
                    if (view != null) {
                        view.showError(true);
                    }
                }
            });
        }
    }

    /**
     * Linear scan that returns the first contact whose phone equals tag exactly, or null; conts
     * must already be set by a successful response.
     */
    public  FavoriteContact getMotifByTag(String tag) {
        for (FavoriteContact m : conts) {
            if (m.getPhone().equals(tag))
                return m;
        }
        return null;
    }

    public List<FavoriteContact> getfavoriteContacts() {
        return conts;
    }
}
