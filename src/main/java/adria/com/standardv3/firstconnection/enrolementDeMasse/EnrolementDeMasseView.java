/*
 * Screen contract: the presenter calls documentSaved after the upload succeeds.
 */
package adria.com.standardv3.firstconnection.enrolementDeMasse;

import adria.com.standardv3.common.adriabase.AdriaBaseView;

public interface EnrolementDeMasseView extends AdriaBaseView {
    public void documentSaved();
}
