/*
 * Lets the presenter hand a loaded page of statements to the screen.
 */
package adria.com.standardv3.statement.list;

import adria.com.standardv3.common.adriabase.AdriaBaseView;
import adria.com.standardv3.models.responses.RelevesListResponse;

public interface StatementsView extends AdriaBaseView {

    void showData(RelevesListResponse response);
}
