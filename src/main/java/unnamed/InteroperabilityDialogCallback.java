package unnamed;

import adria.com.standardv3.firstconnection.interoperability.InteroperabilitySwitchDialog;

/**
 * Listener of the default-wallet switch dialog opened from the main menu; the menu shows nothing
 * that depends on the outcome (as with the UndoInteroDialog opened beside it).
 */
public class InteroperabilityDialogCallback {

    public static InteroperabilitySwitchDialog.InteroperabilityDialogListener callback = isDefaultWallet -> { };
}
