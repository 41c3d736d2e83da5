/*
 * View contract for a keyboard that receives its key layout through showKeys.
 */
package adria.com.standardv3.common.adapters;

import adria.com.standardv3.common.adriabase.AdriaBaseView;
import adria.com.standardv3.models.responses.KeyboardResponse;

public interface KeyboardView extends AdriaBaseView {
    void showKeys(KeyboardResponse keyboardResponse);
}
