/*
 * Callback contract for leaving a DetailPaymentActivity.StepsPayment step or moving to another
 * step with a Bundle.
 */
package adria.com.standardv3.billpayment;

import android.os.Bundle;

public interface OnStepFragmentListener {
    void onClickAbandonner(DetailPaymentActivity.StepsPayment step);
    void goToStep(DetailPaymentActivity.StepsPayment steps, Bundle bundle);
}
