/*
 * Contract between RecupDemandPresenter and its fragment, typed on RechargeCardShowRS, that adds a
 * details callback and a sign-result callback to the base save view.
 */
package adria.com.standardv3.recharges.recup;

import adria.com.standardv3.common.adriabase.BaseSaveView;
import adria.com.standardv3.models.responses.RechargeCardShowRS;

public interface RecupDemandView extends BaseSaveView<RechargeCardShowRS> {

    void showDemandCardRecharge(RechargeCardShowRS rechargeCardShowRS);

    void onSuccessSignDemand(boolean result);
}
