/*
 * ButterKnife binding for SignBankCheckFragment that extends the base sign binding. The base
 * constructor binds the shared views first; then this one binds the five summary text views and
 * wires close_icon to onClickClose.
 */
package adria.com.standardv3.bankcheck.sign;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseSignFragment_ViewBinding;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SignBankCheckFragment_ViewBinding extends BaseSignFragment_ViewBinding {
  public SignBankCheckFragment target;

  /**
   * Kept so unbind can remove the close icon's listener.
   */
  public View view2131230962;

  @UiThread
  public SignBankCheckFragment_ViewBinding(final SignBankCheckFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each view is required: a missing id or a wrong type throws with the field name in the
    // message.
    target.txtCompteACrediter = Utils.findRequiredViewAsType(source, R.id.txt_compte_a_crediter, "field 'txtCompteACrediter'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txtAmount'", TextView.class);
    target.txtDevise = Utils.findRequiredViewAsType(source, R.id.txt_devise, "field 'txtDevise'", TextView.class);
    target.txtMotif = Utils.findRequiredViewAsType(source, R.id.txt_motif, "field 'txtMotif'", TextView.class);
    target.txtCompteADebiter = Utils.findRequiredViewAsType(source, R.id.txt_compte_a_debiter, "field 'txtCompteADebiter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_icon, "method 'onClickClose'");
    view2131230962 = view;
    // A click arriving while a previous one is still being handled in the same frame is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickClose();
      }
    });
  }

  @Override
  public void unbind() {
    SignBankCheckFragment target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCompteACrediter = null;
    target.txtAmount = null;
    target.txtDevise = null;
    target.txtMotif = null;
    target.txtCompteADebiter = null;

    view2131230962.setOnClickListener(null);
    view2131230962 = null;

    // The base bindings are released last, after this class clears its own fields.
    super.unbind();
  }
}
