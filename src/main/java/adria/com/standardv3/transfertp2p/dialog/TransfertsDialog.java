/*
 * Bottom sheet listing the money-movement options for one account: peer-to-peer transfer, QR code
 * generation, QR code scan-and-transfer and cash withdrawal. onCreate inflates the layout and
 * binds the click handlers. Each handler first dismisses the sheet and then opens the chosen
 * screen with the account. On a landscape tablet that screen is added as a fragment into
 * main_content of the activity AdriaApp reports as current. Otherwise a new activity is started
 * with the account in the "ACCOUNT" extra.
 */
package adria.com.standardv3.transfertp2p.dialog;

import adria.com.standardv3.R;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.emvqrcode.generatoremvqrcode.GeneratorEMVQRCodeActivity;
import adria.com.standardv3.emvqrcode.generatoremvqrcode.GeneratorEMVQRCodeFragment;
import adria.com.standardv3.emvqrcode.transferemvqrcode.TransferEMVQRCodeActivity;
import adria.com.standardv3.emvqrcode.transferemvqrcode.TransferEMVQRCodeFragment;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.responses.Account;
import adria.com.standardv3.retraitGAB.save.RetraitGABActivity;
import adria.com.standardv3.retraitGAB.save.RetraitGABFragment;
import adria.com.standardv3.transfertp2p.save.MoneyTransfertP2PActivity;
import adria.com.standardv3.transfertp2p.save.MoneyTransfertP2PFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.design.widget.BottomSheetDialog;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

public class TransfertsDialog extends BottomSheetDialog {

    /**
     * Passed unchanged to every destination, either to the fragment's newInstance or as the
     * "ACCOUNT" intent extra.
     */
    public Account account;

    public TransfertsDialog(@NonNull Context context, Account account) {
        super(context);
        this.account = account;
    }

    /**
     * Leaves account null, so any option chosen from a sheet built this way hands null to its
     * destination.
     */
    public TransfertsDialog(@NonNull Context context, @StyleRes int theme) {
        super(context, theme);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_transfers);
        // Binding must follow setContentView: it searches the window's decor view for the
        // clickable rows and fails if any is missing.
        ButterKnife.bind(this);
    }


    public void goMasterCardQRGenerate() {
        // Here the layout test is Utils.isTabletLandMode, while goMasterCardScanQR and onClickP2P
        // read the is_tablet_landscape boolean resource directly.
        if (Utils.isTabletLandMode(getContext())) {
            // Targets the activity AdriaApp reports as current rather than this dialog's context,
            // so that activity must contain main_content.
            Utils.addFragment(AdriaApp.getInstance().getCurrentActivity(), GeneratorEMVQRCodeFragment.newInstance(account), R.id.main_content, true);
        } else {
            // Phone or portrait path: a separate activity, started from the dialog's context,
            // receives the account as the "ACCOUNT" extra.
            Intent intent = new Intent(getContext(), GeneratorEMVQRCodeActivity.class);
            intent.putExtra("ACCOUNT", account);
            getContext().startActivity(intent);
        }

    }

    public void goMasterCardScanQR() {
        if (getContext().getResources().getBoolean(R.bool.is_tablet_landscape)) {
            Utils.addFragment(AdriaApp.getInstance().getCurrentActivity(), TransferEMVQRCodeFragment.newInstance(account), R.id.main_content, true);
        } else {
            Intent intent = new Intent(getContext(), TransferEMVQRCodeActivity.class);
            intent.putExtra("ACCOUNT", account);
            getContext().startActivity(intent);
        }
    }

    public void goToRetraitGAB() {
        if (Utils.isTabletLandMode(getContext())) {
            Utils.addFragment(AdriaApp.getInstance().getCurrentActivity(), RetraitGABFragment.newInstance(account), R.id.main_content, true);
        } else {
            Intent intent = new Intent(getContext(), RetraitGABActivity.class);
            intent.putExtra("ACCOUNT", account);
            getContext().startActivity(intent);
        }

    }

    /**
     * Click liistener on object {@link adria.com.standardv3.R.id.linear_transfert_p2p}
     */
    @OnClick(R.id.linear_transfert_p2p)
    public void onClickP2P() {
        // The sheet is removed before the destination appears; getContext still returns the
        // dialog's context afterwards, so the navigation below works.
        dismiss();
        //go to page P2P
        if (getContext().getResources().getBoolean(R.bool.is_tablet_landscape)) {
            Utils.addFragment(AdriaApp.getInstance().getCurrentActivity(), MoneyTransfertP2PFragment.newInstance(account), R.id.main_content, true);
        } else {
            Intent intent = new Intent(getContext(), MoneyTransfertP2PActivity.class);
            intent.putExtra("ACCOUNT", account);
            getContext().startActivity(intent);
        }

    }

    /**
     * Click liistener on object {@link adria.com.standardv3.R.id.linear_generate_qr_code}
     */
    @OnClick(R.id.linear_generate_qr_code)
    public void onGenerateCodeQR() {
        dismiss();
        // Same order as the other handlers: close the sheet, then navigate.
        goMasterCardQRGenerate();
    }

    /**
     * Click liistener on object {@link adria.com.standardv3.R.id.linear_retrait_gab}
     */
    @OnClick(R.id.linear_retrait_gab)
    public void onRetraitGAB() {
        dismiss();
        goToRetraitGAB();

    }


    /**
     * Click liistener on object {@link adria.com.standardv3.R.id.linear_retrait_transfert_qr_code}
     */
    @OnClick(R.id.linear_retrait_transfert_qr_code)
    public void onScanCodeQR() {
        dismiss();
        goMasterCardScanQR();
    }

    /**
     * Click liistener on object {@link adria.com.standardv3.R.id.txt_cancel}
     */
    @OnClick(R.id.txt_cancel)
    public void onCancel() {
        // Cancel only closes the sheet and opens nothing.
        dismiss();
    }
}
