/*
 * Single-method contract that implementers use to refresh their opposition dialog.
 */
package adria.com.standardv3.dashboard.accounts;

public interface AccountOppositionDialog {

    void refreshOppositionDialog();
}
