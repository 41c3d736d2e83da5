/*
 * Connects a PayerCommercantFragment to the views in its inflated layout. The constructor looks up
 * each required view by id, stores it in the fragment's fields, and attaches click listeners that
 * forward taps to fragment methods. The clickable views are also kept in this object's own fields
 * so that unbind can detach their listeners later. The constructor must run before the fragment
 * touches any bound field, and unbind may run only once, after which every fragment field set here
 * is null again.
 */
package adria.com.standardv3.emvqrcode.payercommercant;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.CheckBoxAdria;
import adria.com.standardv3.common.ui.EditTextAdria;
import adria.com.standardv3.common.ui.SimpleAccountView3;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

public class PayerCommercantFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled in. It is set to null by unbind, which is how a second
     * unbind call is detected.
     */
    public PayerCommercantFragment target;

    /**
     * These views carry click listeners and are held so unbind can clear each listener. Six of
     * them have no fragment field and are reachable only through this class.
     */
    public View imgEditView;
    public View btnSaveView;
    public View imageScanView;
    public View imageScanClickView;
    public View imageReloadView;
    public View txtCancelView;
    public View txtCancel1View;
    public View btnSelectContactView;
    public View txtTransfert1View;

    /**
     * Must run on the UI thread, with source being a root that contains every id below.
     * Utils.findRequiredView throws IllegalStateException with the given description when an id is
     * missing. The cast variants throw when the view has another class, so a layout change fails
     * here instead of later with a null.
     */
    @UiThread
    public PayerCommercantFragment_ViewBinding(final PayerCommercantFragment target, View source) {
        this.target = target;

        // Reused holder for each view that both fills a field and gets a listener, so each such
        // view is looked up only once.
        View view;
        target.editMontant = Utils.findRequiredViewAsType(source, R.id.edit_montant, "field 'editMontant'", EditTextAdria.class);
        target.editMontant1 = Utils.findRequiredViewAsType(source, R.id.edit_montant_1, "field 'editMontant1'", EditTextAdria.class);
        target.txt_montant = Utils.findRequiredViewAsType(source, R.id.txt_montant, "field 'txt_montant'", TextViewAdria.class);
        target.tvMotif = Utils.findRequiredViewAsType(source, R.id.tv_motif, "field 'tvMotif'", TextViewAdria.class);
        target.editMotif = Utils.findRequiredViewAsType(source, R.id.edit_motif, "field 'editMotif'", EditTextAdria.class);
        target.txt_motif = Utils.findRequiredViewAsType(source, R.id.txt_motif, "field 'txt_motif'", TextViewAdria.class);
        // img_edit is looked up once and serves both as the imgEdit field and as the click target
        // for edit().
        view = Utils.findRequiredView(source, R.id.img_edit, "field 'imgEdit' and method 'edit'");
        target.imgEdit = Utils.castView(view, R.id.img_edit, "field 'imgEdit'", ImageView.class);
        imgEditView = view;
        // DebouncingOnClickListener ignores a click that follows another too quickly, so a double
        // tap does not call edit() twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.edit();
            }
        });
        // A double tap here would otherwise start two saves. The debouncing listener keeps the
        // second tap from reaching saveTransfer().
        view = Utils.findRequiredView(source, R.id.btnSaveTransfer, "field 'btnSave' and method 'saveTransfer'");
        target.btnSave = Utils.castView(view, R.id.btnSaveTransfer, "field 'btnSave'", TextViewAdria.class);
        btnSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.saveTransfer();
            }
        });
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditTextAdria.class);
        target.txtBeneficiaryName = Utils.findRequiredViewAsType(source, R.id.txtBeneficiaryName, "field 'txtBeneficiaryName'", EditTextAdria.class);
        target.accountName1 = Utils.findRequiredViewAsType(source, R.id.txt_compte, "field 'accountName1'", TextViewAdria.class);
        target.linearInfo = Utils.findRequiredViewAsType(source, R.id.linear_info, "field 'linearInfo'", LinearLayout.class);
        target.linearSuccess = Utils.findRequiredViewAsType(source, R.id.linear_success, "field 'linearSuccess'", LinearLayout.class);
        target.image_scan_ll = Utils.findRequiredViewAsType(source, R.id.image_scan_ll, "field 'image_scan_ll'", LinearLayout.class);
        target.first_ll = Utils.findRequiredViewAsType(source, R.id.first_ll, "field 'first_ll'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        target.simpleAccount = Utils.findRequiredViewAsType(source, R.id.simple_account, "field 'simpleAccount'", SimpleAccountView3.class);
        // image_scan_ (with a trailing underscore) differs from image_scan below. This one fills a
        // field and calls scanQR(); the other has no field and calls goToScanQR().
        view = Utils.findRequiredView(source, R.id.image_scan_, "field 'image_scan_' and method 'scanQR'");
        target.image_scan_ = Utils.castView(view, R.id.image_scan_, "field 'image_scan_'", ImageView.class);
        imageScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.scanQR();
            }
        });
        target.addToFavCheckBox = Utils.findRequiredViewAsType(source, R.id.add_to_favorite, "field 'addToFavCheckBox'", CheckBoxAdria.class);
        // Kept as a plain View with no cast, so any view class at this id is accepted.
        target.scan_qr_code_result = Utils.findRequiredView(source, R.id.scan_qr_code_result, "field 'scan_qr_code_result'");
        target.indicatorFetchBenefName = Utils.findRequiredViewAsType(source, R.id.indicatorFetchBenefName, "field 'indicatorFetchBenefName'", AVLoadingIndicatorView.class);
        // Method-only bindings start here. The fragment gets no field for these views, only a
        // click callback, so they are held only by this class.
        view = Utils.findRequiredView(source, R.id.image_scan, "method 'goToScanQR'");
        imageScanClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToScanQR();
            }
        });
        view = Utils.findRequiredView(source, R.id.image_reload, "method 'rescanQR'");
        imageReloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rescanQR();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'onCancel'");
        txtCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancel();
            }
        });
        // txt_cancel_1 has its own handler, onCancel1, separate from onCancel on txt_cancel.
        view = Utils.findRequiredView(source, R.id.txt_cancel_1, "method 'onCancel1'");
        txtCancel1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancel1();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSelectContact, "method 'onClickSelectContact'");
        btnSelectContactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSelectContact();
            }
        });
        // txt_transfert_1 starts the QR-based save through saveTransferWithQR, whereas
        // btnSaveTransfer calls saveTransfer.
        view = Utils.findRequiredView(source, R.id.txt_transfert_1, "method 'saveTransferWithQR'");
        txtTransfert1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.saveTransferWithQR();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PayerCommercantFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else makes any later call hit the check above.
        this.target = null;

        // Drops every view reference the constructor gave the fragment, so a fragment that
        // outlives its views does not keep the old view tree reachable.
        target.editMontant = null;
        target.editMontant1 = null;
        target.txt_montant = null;
        target.tvMotif = null;
        target.editMotif = null;
        target.txt_motif = null;
        target.imgEdit = null;
        target.btnSave = null;
        target.editPhone = null;
        target.txtBeneficiaryName = null;
        target.accountName1 = null;
        target.linearInfo = null;
        target.linearSuccess = null;
        target.image_scan_ll = null;
        target.first_ll = null;
        target.scrollView = null;
        target.simpleAccount = null;
        target.image_scan_ = null;
        target.addToFavCheckBox = null;
        target.scan_qr_code_result = null;
        target.indicatorFetchBenefName = null;

        // Each listener is removed before its view reference is dropped. The anonymous listeners
        // capture target, so they would otherwise keep the fragment reachable from the views.
        imgEditView.setOnClickListener(null);
        imgEditView = null;
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
        imageScanView.setOnClickListener(null);
        imageScanView = null;
        imageScanClickView.setOnClickListener(null);
        imageScanClickView = null;
        imageReloadView.setOnClickListener(null);
        imageReloadView = null;
        txtCancelView.setOnClickListener(null);
        txtCancelView = null;
        txtCancel1View.setOnClickListener(null);
        txtCancel1View = null;
        btnSelectContactView.setOnClickListener(null);
        btnSelectContactView = null;
        txtTransfert1View.setOnClickListener(null);
        txtTransfert1View = null;
    }
}
