package unnamed;

import adria.com.standardv3.favoritelist.FavoriteListPresenter;

/**
 * Mock mode: shows the presenter's random favourite contacts once the simulated delay is over.
 */
public class MockListRunnable implements Runnable {

    private final FavoriteListPresenter presenter;

    public MockListRunnable(FavoriteListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.loadRandomContacts();
    }
}
