package unnamed;

import adria.com.standardv3.retraitGAB.save.RetraitGABPresenter;

/**
 * Mock mode: shows the presenter's random ATM withdrawal history once the simulated delay is over.
 */
public class MockHistoriqueRunnable implements Runnable {

    private final RetraitGABPresenter presenter;

    public MockHistoriqueRunnable(RetraitGABPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.showRandomHistoriqueGab();
    }
}
