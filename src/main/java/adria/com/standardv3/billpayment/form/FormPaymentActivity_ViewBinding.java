/*
 * Binds the payment activity's views, including its toolbar, to the activity's fields and sends
 * clicks on the validate button to onClickBtnValider. The one-argument constructor searches the
 * activity's window decor view, and the other searches a given root. Every lookup is required, so
 * a missing id or a view of the wrong type throws during construction. unbind clears the fields
 * and the button's listener, and it works only once.
 */
package adria.com.standardv3.billpayment.form;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.EditTextAdria;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FormPaymentActivity_ViewBinding implements Unbinder {
  public FormPaymentActivity target;

  public View btnValiderView;

  @UiThread
  public FormPaymentActivity_ViewBinding(FormPaymentActivity target) {
    // The decor view is the root of the window, so the toolbar and the content views are all found
    // there; the content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FormPaymentActivity_ViewBinding(final FormPaymentActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtNomCreancier = Utils.findRequiredViewAsType(source, R.id.txt_nom_creancier, "field 'txtNomCreancier'", TextViewAdria.class);
    target.txtNomCreance = Utils.findRequiredViewAsType(source, R.id.txt_nom_creance, "field 'txtNomCreance'", TextViewAdria.class);
    // Here the favourite toggle must be a SwitchCompat; a view of another type at this id fails
    // the cast.
    target.checkBoxAddToFov = Utils.findRequiredViewAsType(source, R.id.checkbox_add_to_favourite, "field 'checkBoxAddToFov'", SwitchCompat.class);
    target.editFavoris = Utils.findRequiredViewAsType(source, R.id.edit_favoris, "field 'editFavoris'", EditTextAdria.class);
    // A single lookup serves both the btnValider field and the onClickBtnValider handler.
    view = Utils.findRequiredView(source, R.id.btn_valider, "field 'btnValider' and method 'onClickBtnValider'");
    target.btnValider = Utils.castView(view, R.id.btn_valider, "field 'btnValider'", TextViewAdria.class);
    btnValiderView = view;
    // Rapid repeated taps are filtered before they reach onClickBtnValider.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtnValider();
      }
    });
    target.imgCreancier = Utils.findRequiredViewAsType(source, R.id.img_creancier, "field 'imgCreancier'", ImageView.class);
    target.formContainerLayout = Utils.findRequiredViewAsType(source, R.id.form_container, "field 'formContainerLayout'", LinearLayout.class);
    target.errorView = Utils.findRequiredView(source, R.id.error_view, "field 'errorView'");
    target.mainView = Utils.findRequiredView(source, R.id.main_view, "field 'mainView'");
    target.progressForm = Utils.findRequiredViewAsType(source, R.id.progress_form, "field 'progressForm'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is nulled before the fields are cleared, so a second unbind throws
    // IllegalStateException.
    FormPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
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

    // Detaching the listener releases the anonymous class's hold on the activity.
    btnValiderView.setOnClickListener(null);
    btnValiderView = null;
  }
}
