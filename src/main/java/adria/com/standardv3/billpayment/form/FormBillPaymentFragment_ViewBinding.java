/*
 * Binds the views of a bill payment fragment's layout to the fragment's fields and sends clicks on
 * the validate button to its onClickBtnValider handler. The constructor looks up every view under
 * the given root; a missing id or a view of the wrong type throws at once. It keeps the button
 * view aside so unbind can still detach its listener. unbind then clears the fields and the stored
 * button, and it may be called only once.
 */
package adria.com.standardv3.billpayment.form;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.CheckBoxAdria;
import adria.com.standardv3.common.ui.EditTextAdria;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FormBillPaymentFragment_ViewBinding implements Unbinder {
  public FormBillPaymentFragment target;

  /**
   * Kept apart from target.btnValider because unbind clears the fragment's fields before it
   * removes this view's click listener.
   */
  public View btnValiderView;

  @UiThread
  public FormBillPaymentFragment_ViewBinding(final FormBillPaymentFragment target, View source) {
    this.target = target;

    View view;
    target.txtNomCreancier = Utils.findRequiredViewAsType(source, R.id.txt_nom_creancier, "field 'txtNomCreancier'", TextViewAdria.class);
    target.txtNomCreance = Utils.findRequiredViewAsType(source, R.id.txt_nom_creance, "field 'txtNomCreance'", TextViewAdria.class);
    target.checkBoxAddToFov = Utils.findRequiredViewAsType(source, R.id.checkbox_add_to_favourite, "field 'checkBoxAddToFov'", CheckBoxAdria.class);
    target.editFavoris = Utils.findRequiredViewAsType(source, R.id.edit_favoris, "field 'editFavoris'", EditTextAdria.class);
    // A single lookup serves both the field and the click handler, and the description names both
    // uses so a lookup error points to each of them.
    view = Utils.findRequiredView(source, R.id.btn_valider, "field 'btnValider' and method 'onClickBtnValider'");
    target.btnValider = Utils.castView(view, R.id.btn_valider, "field 'btnValider'", TextViewAdria.class);
    btnValiderView = view;
    // The debouncing listener filters rapid repeated taps, so a quick double tap does not start
    // the validation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtnValider();
      }
    });
    target.imgCreancier = Utils.findRequiredViewAsType(source, R.id.img_creancier, "field 'imgCreancier'", ImageView.class);
    target.formContainerLayout = Utils.findRequiredViewAsType(source, R.id.form_container, "field 'formContainerLayout'", LinearLayout.class);
    // errorView and mainView are bound as plain View, so they pass no type check, unlike the other
    // fields.
    target.errorView = Utils.findRequiredView(source, R.id.error_view, "field 'errorView'");
    target.mainView = Utils.findRequiredView(source, R.id.main_view, "field 'mainView'");
    target.progressForm = Utils.findRequiredViewAsType(source, R.id.progress_form, "field 'progressForm'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is copied to a local and nulled before the fields are cleared, so a second
    // unbind fails with IllegalStateException instead of clearing the fields again.
    FormBillPaymentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNomCreancier = null;
    target.txtNomCreance = null;
    target.checkBoxAddToFov = null;
    target.editFavoris = null;
    target.btnValider = null;
    target.imgCreancier = null;
    target.formContainerLayout = null;
    target.errorView = null;
    target.mainView = null;
    target.progressForm = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the button
    // no longer holds the fragment.
    btnValiderView.setOnClickListener(null);
    btnValiderView = null;
  }
}
