/*
 * Adds to the base view the callback that receives a successful save response.
 */
package adria.com.standardv3.transferorange.save;

import adria.com.standardv3.common.adriabase.AdriaBaseView;
import adria.com.standardv3.models.responses.TransferSaveResponse;

public interface TransferOrangeView extends AdriaBaseView{

    void onSuccessTransfert(TransferSaveResponse transferSaveResponse);
}
