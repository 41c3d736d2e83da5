package adria.com.standardv3.emvqrcode.transferemvqrcode;

import adria.com.standardv3.emvqrcode.payercommercant.PayerCommercantActivity;
import adria.com.standardv3.models.responses.Account;

import android.support.v4.app.Fragment;

/**
 * Send money by scanning an EMV QR code: the merchant-payment screen's host (toolbar, session,
 * bus and countdown handling, scan results forwarded) with the transfer fragment in it.
 */
public class TransferEMVQRCodeActivity extends PayerCommercantActivity {

  @Override
  public Fragment newFragment(Account account) {
    return TransferEMVQRCodeFragment.newInstance(account);
  }
}
