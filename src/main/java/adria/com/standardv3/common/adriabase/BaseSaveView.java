/*
 * Callback for a completed save, receiving the server response together with the request that
 * produced it.
 */
package adria.com.standardv3.common.adriabase;

import adria.com.standardv3.models.requests.BaseRQModel;
import adria.com.standardv3.models.responses.BaseSaveResponse;

public interface BaseSaveView<Req extends BaseRQModel> extends AdriaBaseView {
    void onSaveDemand(BaseSaveResponse response, Req request);
}
