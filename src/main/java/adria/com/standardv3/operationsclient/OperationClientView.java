/*
 * Callback contract for the operations screen, which adds delivery of the parsed account array to
 * the base view methods.
 */
package adria.com.standardv3.operationsclient;

import adria.com.standardv3.common.adriabase.AdriaBaseView;

import org.json.JSONArray;

public interface OperationClientView extends AdriaBaseView {

    void showClients(JSONArray jsonArray);

}
