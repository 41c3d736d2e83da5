/*
 * Callbacks the card recharge screen adds to the shared save view contract, for periodicity
 * loading and request cancellation.
 */
package adria.com.standardv3.recharges.save;

import adria.com.standardv3.common.adriabase.BaseSaveView;
import adria.com.standardv3.models.requests.SaveCardRechargeRQ;

public interface CardRechargeView extends BaseSaveView<SaveCardRechargeRQ> {
  void setPeriodicitiesLoaded(boolean isloades);

  void showCancelRequest();
}
