/*
 * Connects a DialogMontantList to its layout. It looks up each bound view by id and stores it in
 * the dialog's public fields. It also attaches click listeners that call onValidate and
 * onClickCancel. unbind reverses all of this and may run only once per instance.
 */
package adria.com.standardv3.retraitGAB.dialog;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.ButtonAdria;
import adria.com.standardv3.common.ui.EditTextAdria;
import adria.com.standardv3.common.ui.RadioButtonAdria;
import adria.com.standardv3.common.ui.SpinnerAdria;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DialogMontantList_ViewBinding implements Unbinder {
  public DialogMontantList target;

  public View viewBtnAnnuler;

  public View viewBtnValider;

  @UiThread
  public DialogMontantList_ViewBinding(DialogMontantList target) {
    // Uses the dialog window's decor view as the lookup root, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogMontantList_ViewBinding(final DialogMontantList target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the id is absent or the view has
    // another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.txtDialogTitle = Utils.findRequiredViewAsType(source, R.id.txt_dialog_title, "field 'txtDialogTitle'", TextViewAdria.class);
    target.editMontant = Utils.findRequiredViewAsType(source, R.id.edit_montant_list, "field 'editMontant'", EditTextAdria.class);
    // btn_valider is looked up once and serves both as the btnValider field and as the click
    // source; the view is kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_valider, "field 'btnValider' and method 'onValidate'");
    target.btnValider = Utils.castView(view, R.id.btn_valider, "field 'btnValider'", ButtonAdria.class);
    viewBtnValider = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onValidate only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onValidate();
      }
    });
    target.radioOther = Utils.findRequiredViewAsType(source, R.id.radio_other, "field 'radioOther'", RadioButtonAdria.class);
    target.spinnerSoldes = Utils.findRequiredViewAsType(source, R.id.spinner_soldes, "field 'spinnerSoldes'", SpinnerAdria.class);
    // btn_annuler has no field, only a click handler, so only the view reference is stored.
    view = Utils.findRequiredView(source, R.id.btn_annuler, "method 'onClickCancel'");
    viewBtnAnnuler = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogMontantList target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.txtDialogTitle = null;
    target.editMontant = null;
    target.btnValider = null;
    target.radioOther = null;
    target.spinnerSoldes = null;

    // Removing the listeners stops the button views from holding a reference to the dialog.
    viewBtnValider.setOnClickListener(null);
    viewBtnValider = null;
    viewBtnAnnuler.setOnClickListener(null);
    viewBtnAnnuler = null;
  }
}
