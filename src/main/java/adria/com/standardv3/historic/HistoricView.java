/*
 * Extends the base view with the callback through which HistoricPresenter delivers a fetched
 * transfer list.
 */
package adria.com.standardv3.historic;

import adria.com.standardv3.common.adriabase.AdriaBaseView;
import adria.com.standardv3.models.responses.HistoricRS;

import java.util.List;

public interface HistoricView extends AdriaBaseView {
    void showData(List<HistoricRS> historics);
}
