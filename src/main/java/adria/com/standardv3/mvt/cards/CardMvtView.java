/*
 * Callbacks the presenter uses for the first page, later pages, the empty state, errors with
 * optional retry, and a failed page load.
 */
package adria.com.standardv3.mvt.cards;

import adria.com.standardv3.common.adriabase.AdriaBaseView;
import adria.com.standardv3.models.responses.CardMvt;

import java.util.List;

public interface CardMvtView extends AdriaBaseView {
    void showMvts(List<CardMvt> mvt, int total);
    void showMoreMvts(List<CardMvt> mvt, int total);
    void showEmpty();
    void showError(boolean canRetry);
    void showLoadMoreError();
}
