/*
 * Adds the success callback, which carries the server's message, to the base view contract.
 */
package adria.com.standardv3.reclamation;

import adria.com.standardv3.common.adriabase.AdriaBaseView;

public interface GestionReclamationView extends AdriaBaseView {
  void onSuccessReclamation(String message);
}
