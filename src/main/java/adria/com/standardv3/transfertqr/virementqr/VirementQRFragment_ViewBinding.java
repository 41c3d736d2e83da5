/*
 * Connects the QR transfer fragment's fields to its layout and routes three taps to it: the scan
 * image to scanQR, the edit icon to editMontant and the transfer text to save. Each clickable view
 * is kept in a field so unbind can detach its listener. unbind also nulls the fragment's view
 * fields and throws if it is called a second time.
 */
package adria.com.standardv3.transfertqr.virementqr;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.AccountView;
import adria.com.standardv3.common.ui.EditTextAdria;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VirementQRFragment_ViewBinding implements Unbinder {
  public VirementQRFragment target;

  /**
   * Kept so unbind can clear the scan image's listener.
   */
  public View view2131231177;

  /**
   * Kept so unbind can clear the edit icon's listener.
   */
  public View view2131231196;

  /**
   * Kept so unbind can clear the transfer button's listener.
   */
  public View view2131231887;

  @UiThread
  public VirementQRFragment_ViewBinding(final VirementQRFragment target, View source) {
    this.target = target;

    target.accountView = Utils.findRequiredViewAsType(source, R.id.account_view, "field 'accountView'", AccountView.class);
    View view;
    // The scan image is both a field and a tap target, so it is found once as a View and then
    // cast; the description covers both uses in any missing-view error.
    view = Utils.findRequiredView(source, R.id.image_scan, "field 'imageScan' and method 'scanQR'");
    target.imageScan = Utils.castView(view, R.id.image_scan, "field 'imageScan'", ImageView.class);
    view2131231177 = view;
    // The debouncing listener ignores a tap that comes before the previous one has been handled,
    // so a double tap starts only one scan.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanQR();
      }
    });
    target.editMontant = Utils.findRequiredViewAsType(source, R.id.edit_montant, "field 'editMontant'", EditTextAdria.class);
    target.tvCompte = Utils.findRequiredViewAsType(source, R.id.txt_compte, "field 'tvCompte'", TextViewAdria.class);
    target.tvMontant = Utils.findRequiredViewAsType(source, R.id.txt_montant, "field 'tvMontant'", TextViewAdria.class);
    target.linearInfo = Utils.findRequiredViewAsType(source, R.id.linear_info, "field 'linearInfo'", LinearLayout.class);
    target.linearSuccess = Utils.findRequiredViewAsType(source, R.id.linear_success, "field 'linearSuccess'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_edit, "method 'editMontant'");
    view2131231196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editMontant();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_transfert, "method 'save'");
    view2131231887 = view;
    // Debouncing here keeps a quick double tap from calling save, and sending the transfer, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VirementQRFragment target = this.target;
    // A second call throws instead of clearing a target that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountView = null;
    target.imageScan = null;
    target.editMontant = null;
    target.tvCompte = null;
    target.tvMontant = null;
    target.linearInfo = null;
    target.linearSuccess = null;

    view2131231177.setOnClickListener(null);
    view2131231177 = null;
    view2131231196.setOnClickListener(null);
    view2131231196 = null;
    view2131231887.setOnClickListener(null);
    view2131231887 = null;
  }
}
