/*
 * Adds to BaseSignView the cancel-notice and deactivation-result callbacks that
 * SignOppositionFragment implements.
 */
package adria.com.standardv3.opposition.wallet.sign;

import adria.com.standardv3.common.adriabase.BaseSignView;

public interface SignOppositionView extends BaseSignView{
        void showCancelRequest();
        void onErrorDeactivation(String message);
        void onSuccessDeactivation(String message);

}
