/*
 * View contract; entreienOk signals that the report submission succeeded.
 */
package adria.com.standardv3.firstconnection.enrolementDeMasse.compteRendu;

import adria.com.standardv3.common.adriabase.AdriaBaseView;

public interface CompteRenduView extends AdriaBaseView {

    void entreienOk();
}
