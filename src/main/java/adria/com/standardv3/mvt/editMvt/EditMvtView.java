/*
 * Callbacks the presenter drives to show progress, messages and the downloaded PDF stream.
 */
package adria.com.standardv3.mvt.editMvt;

import adria.com.standardv3.common.adriabase.AdriaBaseView;

import java.io.InputStream;

public interface EditMvtView extends AdriaBaseView {

    void displayPDF(InputStream body);

    void showLoading(String message);

    void showSuccess(String message);
}
