/*
 * Dialog offering cash-out actions for the account of one DashAccountItem: money transfer, P2P
 * transfer and two QR scan flows. Each handler dismisses the dialog and then opens the matching
 * screen. When the is_tablet_landscape resource is true, the screen is a fragment added into
 * MainActivity's main_content. Otherwise it is an activity that receives the account under the
 * ACCOUNT extra. Cancel only dismisses.
 */
package adria.com.standardv3.dashboard.accounts;

import adria.com.standardv3.R;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.emvqrcode.transferemvqrcode.TransferEMVQRCodeActivity;
import adria.com.standardv3.emvqrcode.transferemvqrcode.TransferEMVQRCodeFragment;
import adria.com.standardv3.home.MainActivity;
import adria.com.standardv3.moneytransfert.save.MoneyTransferActivity;
import adria.com.standardv3.moneytransfert.save.MoneyTransferFragment;
import adria.com.standardv3.transfertp2p.save.MoneyTransfertP2PActivity;
import adria.com.standardv3.transfertp2p.save.MoneyTransfertP2PFragment;
import adria.com.standardv3.transfertqr.virementqr.VirementQRActivity;
import adria.com.standardv3.transfertqr.virementqr.VirementQRFragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

public class DialogCashOut extends Dialog {
    public DashAccountItem currentItem;
    public Activity activity;

    public DialogCashOut(Context context, DashAccountItem currentItem,Activity activity) {
        super(context);
        this.currentItem = currentItem;
        this.activity = activity;
    }

    /**
     * Reads a boolean resource, so the answer follows whatever resource qualifiers the current
     * configuration selects.
     */
    private boolean isTabletLandMode(){
        return getContext().getResources().getBoolean(R.bool.is_tablet_landscape);
    }

    @OnClick(R.id.txt_annuler)
    public void cancelAction(){
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView because Android refuses window features once content
        // exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_cashout);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.txt_transfert_argent)
    public void transfertArgent(){
        dismiss();
        if(isTabletLandMode()){
            // The cast requires the activity given to the constructor to be a MainActivity
            // whenever the tablet layout is active.
            Utils.addFragment((MainActivity) activity, MoneyTransferFragment.newInstance(currentItem.getAccount()),R.id.main_content,true);
        }
        else{
            Intent intent = new Intent(activity, MoneyTransferActivity.class);
            // The account object itself is put in the Intent under the ACCOUNT key, so Account
            // must be a type that putExtra accepts.
            intent.putExtra("ACCOUNT",currentItem.getAccount());
            activity.startActivity(intent);
        }
    }

    @OnClick(R.id.txt_transfert_p2p)
    public void transfertP2P(){
        dismiss();
        if(isTabletLandMode()){
            Utils.addFragment((MainActivity) activity, MoneyTransfertP2PFragment.newInstance(currentItem.getAccount()),R.id.main_content,true);
        }
        else{
            Intent intent = new Intent(activity, MoneyTransfertP2PActivity.class);
            intent.putExtra("ACCOUNT",currentItem.getAccount());
            activity.startActivity(intent);
        }
    }
    @OnClick(R.id.txt_transfert_qr)
    public void trasnfertQRMyWallet(){
        dismiss();
        goMyWalletScanQR();
    }

    @OnClick(R.id.txt_transfert_qr_mc)
    public void trasnfertQRMasterCard(){
        dismiss();
        goMasterCardScanQR();
    }

    /**
     * Unlike the transfer handlers, the scan flows start their activity through the dialog's
     * context, which wraps the context the dialog was created with.
     */
    public void goMyWalletScanQR(){
        if(isTabletLandMode()){
            Utils.addFragment((MainActivity) activity, VirementQRFragment.newInstance(currentItem.getAccount()),R.id.main_content,true);
        }
        else{
            Intent intent = new Intent(activity, VirementQRActivity.class);
            intent.putExtra("ACCOUNT",currentItem.getAccount());
            getContext().startActivity(intent);
        }
    }

    /**
     * Same routing as goMyWalletScanQR, but targeting the EMV QR transfer fragment or activity.
     */
    public void goMasterCardScanQR(){
        if(isTabletLandMode()){
            Utils.addFragment((MainActivity) activity, TransferEMVQRCodeFragment.newInstance(currentItem.getAccount()),R.id.main_content,true);
        }
        else{
            Intent intent = new Intent(activity, TransferEMVQRCodeActivity.class);
            intent.putExtra("ACCOUNT",currentItem.getAccount());
            getContext().startActivity(intent);
        }
    }
}
