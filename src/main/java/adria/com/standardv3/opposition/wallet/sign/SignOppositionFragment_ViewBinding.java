/*
 * Butter Knife binding for SignOppositionFragment. The constructor first lets the base binding
 * handle BaseSignFragment's views, then finds this layout's views by id, stores them in the
 * fragment's fields, and routes clicks on btnRevenir and close_icon to close(). unbind undoes this
 * and can succeed only once.
 */
package adria.com.standardv3.opposition.wallet.sign;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseSignFragment_ViewBinding;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SignOppositionFragment_ViewBinding extends BaseSignFragment_ViewBinding {
  public SignOppositionFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  public View btnRevenirView;

  public View closeIconView;

  @UiThread
  public SignOppositionFragment_ViewBinding(final SignOppositionFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing or the view has another type, so the
    // layout must contain each of these ids with the listed type.
    target.purposeV = Utils.findRequiredViewAsType(source, R.id.txtPurpose, "field 'purposeV'", TextViewAdria.class);
    target.editPasswordOpposition = Utils.findRequiredViewAsType(source, R.id.editPasswordOpposition, "field 'editPasswordOpposition'", EditText.class);
    target.scroll_information = Utils.findRequiredViewAsType(source, R.id.form_container_sv, "field 'scroll_information'", ScrollView.class);
    target.tansactionSaveIcon = Utils.findRequiredViewAsType(source, R.id.tansaction_save_icon, "field 'tansactionSaveIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnRevenir, "field 'btnRevenir' and method 'close'");
    target.btnRevenir = Utils.castView(view, R.id.btnRevenir, "field 'btnRevenir'", TextViewAdria.class);
    btnRevenirView = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first is handled, so
    // a double tap does not run close() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_icon, "method 'close'");
    closeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    SignOppositionFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.purposeV = null;
    target.editPasswordOpposition = null;
    target.scroll_information = null;
    target.tansactionSaveIcon = null;
    target.btnRevenir = null;

    btnRevenirView.setOnClickListener(null);
    btnRevenirView = null;
    closeIconView.setOnClickListener(null);
    closeIconView = null;

    // The base unbind runs last, after this class has released its own fields and listeners.
    super.unbind();
  }
}
