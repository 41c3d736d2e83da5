package unnamed;

import adria.com.standardv3.firstconnection.interoperability.InteroperabilityDialog;

/**
 * Mock mode: ends the dialog's confirmation with the success view once the simulated delay is over.
 */
public class MockConfirmRunnable implements Runnable {

    private final InteroperabilityDialog dialog;

    public MockConfirmRunnable(InteroperabilityDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.hideProgressAndShowSuccess();
    }
}
