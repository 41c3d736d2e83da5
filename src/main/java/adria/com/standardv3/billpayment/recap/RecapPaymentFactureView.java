/*
 * Lets the presenter pass downloaded PDF bytes to the screen.
 */
package adria.com.standardv3.billpayment.recap;

import adria.com.standardv3.common.adriabase.AdriaBaseView;

public interface RecapPaymentFactureView extends AdriaBaseView {

    void showPDF(byte[] param);
}
