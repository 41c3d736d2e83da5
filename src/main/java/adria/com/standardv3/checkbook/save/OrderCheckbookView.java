/*
 * Adds nothing to BaseSaveView beyond fixing its request type to SaveDemandCheckRQ.
 */
package adria.com.standardv3.checkbook.save;

import adria.com.standardv3.common.adriabase.BaseSaveView;
import adria.com.standardv3.models.requests.SaveDemandCheckRQ;

public interface OrderCheckbookView extends BaseSaveView<SaveDemandCheckRQ> {

}
