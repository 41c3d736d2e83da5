/*
 * Callbacks the presenter uses beyond the base view: a success notice and the raw PDF bytes.
 */
package adria.com.standardv3.transfertp2p.edit;

import adria.com.standardv3.common.adriabase.AdriaBaseView;

public interface SignSuccessEditView extends AdriaBaseView {

    void showSuccess(String success);

    void displayPDF(byte []bytes);
}
