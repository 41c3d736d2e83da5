/*
 * Adds a cancelled-request callback to the base sign view.
 */
package adria.com.standardv3.tasks.sign;

import adria.com.standardv3.common.adriabase.BaseSignView;

public interface SignTaskView extends BaseSignView {
    void showCancelRequest();
}
