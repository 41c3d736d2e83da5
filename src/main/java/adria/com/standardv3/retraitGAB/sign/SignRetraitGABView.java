/*
 * Sign-screen view contract that adds one callback for showing a cancelled request.
 */
package adria.com.standardv3.retraitGAB.sign;

import adria.com.standardv3.common.adriabase.BaseSignView;

public interface SignRetraitGABView extends BaseSignView {
  void showCancelRequest();
}
