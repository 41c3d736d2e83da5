/*
 * Callbacks through which the presenter hands loaded agency and city lists to the screen.
 */
package adria.com.standardv3.localisation;

import adria.com.standardv3.common.adriabase.AdriaBaseView;
import adria.com.standardv3.models.responses.Agence;
import adria.com.standardv3.models.responses.Ville;

import java.util.List;

public interface LocalisationAgenceGabView extends AdriaBaseView {
    void showAgence(List<Agence> listAgences);
    void showVille(List<Ville> listVille);
}
