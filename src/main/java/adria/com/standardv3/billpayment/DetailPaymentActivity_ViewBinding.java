/*
 * Connects DetailPaymentActivity's view fields to the views in its layout and clears them again.
 * The constructor looks up each required view by id under a source view, which defaults to the
 * window's decor view, and stores it in the matching public field on the activity. unbind sets
 * every one of those fields back to null and drops the activity reference; a second call throws.
 */
package adria.com.standardv3.billpayment;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DetailPaymentActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings are already cleared.
   */
  public DetailPaymentActivity target;

  /**
   * Uses the whole window as the search root, so the activity's layout must already be set.
   */
  @UiThread
  public DetailPaymentActivity_ViewBinding(DetailPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailPaymentActivity_ViewBinding(DetailPaymentActivity target, View source) {
    this.target = target;

    // The string names the field in the error thrown when the id is missing or the view has the
    // wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgStep1 = Utils.findRequiredViewAsType(source, R.id.img_step_1, "field 'imgStep1'", ImageView.class);
    target.imgStep2 = Utils.findRequiredViewAsType(source, R.id.img_step_2, "field 'imgStep2'", ImageView.class);
    target.imgStep3 = Utils.findRequiredViewAsType(source, R.id.img_step_3, "field 'imgStep3'", ImageView.class);
    target.txtNomCreancier = Utils.findRequiredViewAsType(source, R.id.txt_nom_creancier, "field 'txtNomCreancier'", TextViewAdria.class);
    target.txtNomCreance = Utils.findRequiredViewAsType(source, R.id.txt_nom_creance, "field 'txtNomCreance'", TextViewAdria.class);
    target.txtStepTwo = Utils.findRequiredViewAsType(source, R.id.txt_step_two, "field 'txtStepTwo'", TextViewAdria.class);
    target.txtStepOne = Utils.findRequiredViewAsType(source, R.id.txt_step_one, "field 'txtStepOne'", TextViewAdria.class);
    target.txtStepThree = Utils.findRequiredViewAsType(source, R.id.txt_step_three, "field 'txtStepThree'", TextViewAdria.class);
    target.imgCreancier = Utils.findRequiredViewAsType(source, R.id.img_creancier, "field 'imgCreancier'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailPaymentActivity target = this.target;
    // Guards against a second unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.imgStep1 = null;
    target.imgStep2 = null;
    target.imgStep3 = null;
    target.txtNomCreancier = null;
    target.txtNomCreance = null;
    target.txtStepTwo = null;
    target.txtStepOne = null;
    target.txtStepThree = null;
    target.imgCreancier = null;
  }
}
