/*
 * Looks up each view field of a SignTaskFragment by its layout id after the base sign fragment's
 * own bindings, and clears them again on unbind.
 */
package adria.com.standardv3.tasks.sign;

import adria.com.standardv3.common.adriabase.BaseSignFragment_ViewBinding;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

public class SignTaskFragment_ViewBinding extends BaseSignFragment_ViewBinding {
  public SignTaskFragment target;

  @UiThread
  public SignTaskFragment_ViewBinding(SignTaskFragment target, View source) {
    // The base bindings are made first, so inherited views exist before this class binds its own.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if a view with that id is missing or has another type. The
    // quoted field name appears in that error message.
    target.webView = Utils.findRequiredViewAsType(source, adria.com.standardv3.R.id.webView, "field 'webView'", WebView.class);
    target.titleTransaction = Utils.findRequiredViewAsType(source, adria.com.standardv3.R.id.tansaction_title, "field 'titleTransaction'", TextViewAdria.class);
    target.fromV = Utils.findRequiredViewAsType(source, adria.com.standardv3.R.id.from_label_v, "field 'fromV'", TextViewAdria.class);
    target.toV = Utils.findRequiredViewAsType(source, adria.com.standardv3.R.id.to_label_v, "field 'toV'", TextViewAdria.class);
    target.txtPhoneLabel = Utils.findRequiredViewAsType(source, adria.com.standardv3.R.id.phone_label_v, "field 'txtPhoneLabel'", TextViewAdria.class);
    target.amountV = Utils.findRequiredViewAsType(source, adria.com.standardv3.R.id.amount_label_v, "field 'amountV'", TextViewAdria.class);
    target.purposeV = Utils.findRequiredViewAsType(source, adria.com.standardv3.R.id.purpose_label_v, "field 'purposeV'", TextViewAdria.class);
    target.execDateV = Utils.findRequiredViewAsType(source, adria.com.standardv3.R.id.execution_date_label_v, "field 'execDateV'", TextViewAdria.class);
    target.linearLayoutFrom = Utils.findRequiredViewAsType(source, adria.com.standardv3.R.id.linear_from, "field 'linearLayoutFrom'", LinearLayout.class);
    target.linearLayoutTo = Utils.findRequiredViewAsType(source, adria.com.standardv3.R.id.linear_to, "field 'linearLayoutTo'", LinearLayout.class);
    target.linearLayoutAmount = Utils.findRequiredViewAsType(source, adria.com.standardv3.R.id.linear_amount, "field 'linearLayoutAmount'", LinearLayout.class);
    target.linearLayoutPurpose = Utils.findRequiredViewAsType(source, adria.com.standardv3.R.id.linear_purpose, "field 'linearLayoutPurpose'", LinearLayout.class);
    target.linearLayoutFrais = Utils.findRequiredViewAsType(source, adria.com.standardv3.R.id.linear_frais, "field 'linearLayoutFrais'", LinearLayout.class);
    target.linearLayoutTelephone = Utils.findRequiredViewAsType(source, adria.com.standardv3.R.id.linear_phone, "field 'linearLayoutTelephone'", LinearLayout.class);
    target.imageOpposition = Utils.findRequiredViewAsType(source, adria.com.standardv3.R.id.img_opposition, "field 'imageOpposition'", ImageView.class);
  }

  /**
   * Clears this class's fields before calling the base unbind, the reverse of the order in the
   * constructor.
   */
  @Override
  public void unbind() {
    SignTaskFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.titleTransaction = null;
    target.fromV = null;
    target.toV = null;
    target.txtPhoneLabel = null;
    target.amountV = null;
    target.purposeV = null;
    target.execDateV = null;
    target.linearLayoutFrom = null;
    target.linearLayoutTo = null;
    target.linearLayoutAmount = null;
    target.linearLayoutPurpose = null;
    target.linearLayoutFrais = null;
    target.linearLayoutTelephone = null;
    target.imageOpposition = null;

    super.unbind();
  }
}
