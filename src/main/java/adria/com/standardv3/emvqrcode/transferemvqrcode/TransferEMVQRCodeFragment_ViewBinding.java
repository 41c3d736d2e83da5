/*
 * Connects the transfer fragment to its layout: the constructor looks up each view by id from the
 * given root, stores it in a fragment field, and attaches click listeners that call fragment
 * methods. Each required lookup throws if the id is absent or the view has the wrong type, so a
 * layout change can break the fragment at bind time. The nine viewN fields keep the clickable
 * views so that unbind can detach their listeners later. unbind clears every field it set and can
 * run only once per binding.
 */
package adria.com.standardv3.emvqrcode.transferemvqrcode;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.EditTextAdria;
import adria.com.standardv3.common.ui.SimpleAccountView3;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

public class TransferEMVQRCodeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  public TransferEMVQRCodeFragment target;

  /**
   * view1 to view9 hold the clickable views in binding order: btnSaveTransfer, txt_transfert_1,
   * image_scan_, image_scan, image_reload, txt_cancel, txt_cancel_1, btnChooseFavContact,
   * img_edit.
   */
  public View view1;

  public View view2;

  public View view3;

  public View view4;

  public View view5;

  public View view6;

  public View view7;

  public View view8;

  public View view9;

  @UiThread
  public TransferEMVQRCodeFragment_ViewBinding(final TransferEMVQRCodeFragment target, View source) {
    this.target = target;

    // Scratch reference reused for every view that needs a click listener, so the same object can
    // go into a field, a viewN slot and the listener setup.
    View view;
    target.editMontant = Utils.findRequiredViewAsType(source, R.id.edit_montant, "field 'editMontant'", EditTextAdria.class);
    target.editMontant1 = Utils.findRequiredViewAsType(source, R.id.edit_montant_1, "field 'editMontant1'", EditTextAdria.class);
    target.txt_montant = Utils.findRequiredViewAsType(source, R.id.txt_montant, "field 'txt_montant'", TextViewAdria.class);
    target.editMotif = Utils.findRequiredViewAsType(source, R.id.edit_motif, "field 'editMotif'", EditTextAdria.class);
    target.txt_motif = Utils.findRequiredViewAsType(source, R.id.txt_motif, "field 'txt_motif'", TextViewAdria.class);
    // A view that is both a field and a click target is found once and then cast, so the field and
    // view1 refer to the same instance.
    view = Utils.findRequiredView(source, R.id.btnSaveTransfer, "field 'btnSave' and method 'saveTransfer'");
    target.btnSave = Utils.castView(view, R.id.btnSaveTransfer, "field 'btnSave'", TextViewAdria.class);
    view1 = view;
    // The debouncing listener collapses rapid repeat taps into one call, so a double tap on save
    // normally triggers saveTransfer only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveTransfer();
      }
    });
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditTextAdria.class);
    target.txtBeneficiaryName = Utils.findRequiredViewAsType(source, R.id.txtBeneficiaryName, "field 'txtBeneficiaryName'", EditTextAdria.class);
    target.accountName1 = Utils.findRequiredViewAsType(source, R.id.txt_compte, "field 'accountName1'", TextViewAdria.class);
    view = Utils.findRequiredView(source, R.id.txt_transfert_1, "field 'txtTransfert' and method 'saveTransferWithQR'");
    target.txtTransfert = Utils.castView(view, R.id.txt_transfert_1, "field 'txtTransfert'", TextViewAdria.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveTransferWithQR();
      }
    });
    target.linearInfo = Utils.findRequiredViewAsType(source, R.id.linear_info, "field 'linearInfo'", LinearLayout.class);
    target.linearSuccess = Utils.findRequiredViewAsType(source, R.id.linear_success, "field 'linearSuccess'", LinearLayout.class);
    target.image_scan_ll = Utils.findRequiredViewAsType(source, R.id.image_scan_ll, "field 'image_scan_ll'", LinearLayout.class);
    target.first_ll = Utils.findRequiredViewAsType(source, R.id.first_ll, "field 'first_ll'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.simpleAccount = Utils.findRequiredViewAsType(source, R.id.simple_account, "field 'simpleAccount'", SimpleAccountView3.class);
    view = Utils.findRequiredView(source, R.id.image_scan_, "field 'image_scan_' and method 'scanQR'");
    target.image_scan_ = Utils.castView(view, R.id.image_scan_, "field 'image_scan_'", ImageView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanQR();
      }
    });
    target.btnSelectContact = Utils.findRequiredViewAsType(source, R.id.btnSelectContact, "field 'btnSelectContact'", ImageView.class);
    target.addToFavCheckBox = Utils.findRequiredViewAsType(source, R.id.add_to_favorite1, "field 'addToFavCheckBox'", SwitchCompat.class);
    // Kept as a plain View with no cast, so any view type at this id is accepted.
    target.scan_qr_code_result = Utils.findRequiredView(source, R.id.scan_qr_code_result, "field 'scan_qr_code_result'");
    target.indicatorFetchBenefName = Utils.findRequiredViewAsType(source, R.id.indicatorFetchBenefName, "field 'indicatorFetchBenefName'", AVLoadingIndicatorView.class);
    // Only a listener is bound here; image_scan is a different id from image_scan_ above, which
    // has both a field and the scanQR handler.
    view = Utils.findRequiredView(source, R.id.image_scan, "method 'goToScanQR'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToScanQR();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_reload, "method 'rescanQR'");
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rescanQR();
      }
    });
    // txt_cancel and txt_cancel_1 are separate views routed to separate methods, onCancel and
    // onCancel1.
    view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'onCancel'");
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_cancel_1, "method 'onCancel1'");
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel1();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnChooseFavContact, "method 'onClickBtnChooseFavContact'");
    view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnChooseFavContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_edit, "method 'edit'");
    view9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before any clearing, so a second
    // call fails at the check instead of touching a released fragment.
    TransferEMVQRCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to the bound views once the view
    // hierarchy is no longer used.
    target.editMontant = null;
    target.editMontant1 = null;
    target.txt_montant = null;
    target.editMotif = null;
    target.txt_motif = null;
    target.btnSave = null;
    target.editPhone = null;
    target.txtBeneficiaryName = null;
    target.accountName1 = null;
    target.txtTransfert = null;
    target.linearInfo = null;
    target.linearSuccess = null;
    target.image_scan_ll = null;
    target.first_ll = null;
    target.scrollView = null;
    target.simpleAccount = null;
    target.image_scan_ = null;
    target.btnSelectContact = null;
    target.addToFavCheckBox = null;
    target.scan_qr_code_result = null;
    target.indicatorFetchBenefName = null;

    // Removing each listener breaks the link from the view back to the fragment held by the
    // anonymous listener; the viewN slots are then nulled.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;
    view9.setOnClickListener(null);
    view9 = null;
  }
}
