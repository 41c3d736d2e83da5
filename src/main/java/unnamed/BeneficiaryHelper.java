package unnamed;

import adria.com.standardv3.transfertqr.virementqr.VirementQRFragment;

/**
 * Beneficiary-name callbacks of the QR transfer screen. That screen names the beneficiary by the
 * scanned account and has no name field, lookup indicator or save button to update, so both
 * results leave it as it is.
 */
public class BeneficiaryHelper {

    public static void onErrorFetch(VirementQRFragment fragment) {
    }

    public static void onSet(VirementQRFragment fragment, String beneficiaryName) {
    }
}
