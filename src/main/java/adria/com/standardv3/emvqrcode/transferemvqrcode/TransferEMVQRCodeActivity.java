package adria.com.standardv3.emvqrcode.transferemvqrcode;

import adria.com.standardv3.emvqrcode.payercommercant.PayerCommercantActivity;
import adria.com.standardv3.models.events.SessionExpiredEvent;
import adria.com.standardv3.models.responses.Account;

import android.support.annotation.Keep;
import android.support.v4.app.Fragment;

import com.squareup.otto.Subscribe;

/**
 * Send money by scanning an EMV QR code: the merchant-payment screen's host (toolbar, session,
 * bus and countdown handling, scan results forwarded) with the transfer fragment in it.
 */
public class TransferEMVQRCodeActivity extends PayerCommercantActivity {

  @Override
  public Fragment newFragment(Account account) {
    return TransferEMVQRCodeFragment.newInstance(account);
  }

  /**
   * Otto registers only the subscribers a class declares itself, so this screen declares its own
   * and hands the session expiry on to the parent's.
   */
  @Keep
  @Subscribe
  @Override
  public void onSessionExpired(SessionExpiredEvent msg) {
    super.onSessionExpired(msg);
  }
}
