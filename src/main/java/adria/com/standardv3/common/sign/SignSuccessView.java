/*
 * Callbacks that SignSuccessPresenter needs beyond the base view: a success message and the
 * downloaded PDF bytes.
 */
package adria.com.standardv3.common.sign;

import adria.com.standardv3.common.adriabase.AdriaBaseView;

public interface SignSuccessView extends AdriaBaseView {
    void showSuccess(String msg);

    void displayPDF(byte[] content);
}
