/*
 * Callbacks the presenter needs beyond AdriaBaseView: a success toast, a loading message, and the
 * downloaded PDF bytes.
 */
package adria.com.standardv3.rib;

import adria.com.standardv3.common.adriabase.AdriaBaseView;

public interface EditRibView extends AdriaBaseView {

    void showSuccess(String message);

    void showLoading(String message);

    void displayPDF(byte[] file);
}
