/*
 * Callbacks the ATM withdrawal presenter uses to report history lists, empty states, errors and a
 * saved request to the screen.
 */
package adria.com.standardv3.retraitGAB.save;

import adria.com.standardv3.common.adriabase.AdriaBaseView;
import adria.com.standardv3.models.responses.FavoriteContact;
import adria.com.standardv3.models.responses.HistoriqueGab;
import adria.com.standardv3.models.responses.TransferSaveResponse;

import java.util.List;

public interface RetraitGABView extends AdriaBaseView {

    void showFavContacts(List<FavoriteContact> conts);

    void showRetraitGab(List<HistoriqueGab> historiqueGabs);

    void showRetraitGabencours(List<HistoriqueGab> historiqueGabs);

    void showSuccess(TransferSaveResponse body);

    void showEmpty();

    void showEmptyEnCours();

    /**
     * The presenter passes true for failed calls and false when a history list comes back null.
     */
    void showError(boolean isEncours);

}
