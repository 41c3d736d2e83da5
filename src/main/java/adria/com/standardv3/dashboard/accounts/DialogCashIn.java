/*
 * Dialog listing cash-in options for one account. onCreate inflates the layout and binds the click
 * handlers, and each handler first dismisses the dialog. The QR options then open a screen
 * carrying the account: a fragment inside MainActivity's main_content in tablet landscape, or
 * otherwise a separate activity with the account under the ACCOUNT extra. The cancel and P2P
 * handlers only dismiss.
 */
package adria.com.standardv3.dashboard.accounts;

import adria.com.standardv3.R;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.emvqrcode.generatoremvqrcode.GeneratorEMVQRCodeActivity;
import adria.com.standardv3.emvqrcode.generatoremvqrcode.GeneratorEMVQRCodeFragment;
import adria.com.standardv3.home.MainActivity;
import adria.com.standardv3.models.responses.Account;
import adria.com.standardv3.transfertqr.adriaqrcode.AdriaQrCodeFragment;
import adria.com.standardv3.transfertqr.adriaqrcode.QrCodeAdriaActivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

public class DialogCashIn extends Dialog {
    public Activity activity;
    public Account account;

    public DialogCashIn(Context context, Activity activity, Account account) {
        super(context);
        this.account = account;
        this.activity = activity;
    }

    @OnClick(R.id.txt_annuler_in)
    public void cancelAction(){
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_cashin);
        // Binding has to follow setContentView because the handlers are attached to views looked
        // up in the inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.txt_transfert_qr_mc_in)
    public void trasnfertQRMasterCard(){
        dismiss();
        goMasterCardQR();
    }

    @OnClick(R.id.txt_transfert_p2p_in)
    public void trasnfertP2P(){
        dismiss();
    }
    @OnClick(R.id.txt_transfert_qr_in)
    public void trasnfertQRMyWallet(){
        dismiss();
        goMyWalletQR();
    }

    /**
     * The tablet branch casts activity to MainActivity, so the dialog must be built with that
     * activity there; the phone branch launches from the dialog's own context.
     */
    public void goMyWalletQR(){
        if(Utils.isTabletLandMode(getContext())){
            Utils.addFragment((MainActivity) activity, AdriaQrCodeFragment.newInstance(account),R.id.main_content,true);
        }
        else{
            Intent intent = new Intent(getContext(), QrCodeAdriaActivity.class);
            intent.putExtra("ACCOUNT",account);
            getContext().startActivity(intent);
        }
    }

    public void goMasterCardQR(){
        if(Utils.isTabletLandMode(getContext())){
            Utils.addFragment((MainActivity) activity, GeneratorEMVQRCodeFragment.newInstance(account),R.id.main_content,true);
        }
        else{
            Intent intent = new Intent(getContext(), GeneratorEMVQRCodeActivity.class);
            intent.putExtra("ACCOUNT",account);
            getContext().startActivity(intent);
        }
    }

}
