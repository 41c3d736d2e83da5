/*
 * Wires the fragment's layout to its fields. The constructor looks up the four text views and
 * attaches a click listener on the close icon that calls close, and unbind undoes both. The base
 * binding gets the same target and source first and is unbound last.
 */
package adria.com.standardv3.opposition.card.sign;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseSignFragment_ViewBinding;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SignCardOppositionFragment_ViewBinding extends BaseSignFragment_ViewBinding {
  public SignCardOppositionFragment target;

  /**
   * Keeps the close icon view so unbind can detach its listener.
   */
  public View view2131230962;

  @UiThread
  public SignCardOppositionFragment_ViewBinding(final SignCardOppositionFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // TextView, so the layout must contain all four ids.
    target.txtCardLabel = Utils.findRequiredViewAsType(source, R.id.txt_card_label, "field 'txtCardLabel'", TextView .class);
    target.txtMotif = Utils.findRequiredViewAsType(source, R.id.txt_motif, "field 'txtMotif'", TextView .class);
    target.txtDateVol = Utils.findRequiredViewAsType(source, R.id.txt_date_vol, "field 'txtDateVol'", TextView .class);
    target.txtCardNumber = Utils.findRequiredViewAsType(source, R.id.txt_card_number, "field 'txtCardNumber'", TextView .class);
    view = Utils.findRequiredView(source, R.id.close_icon, "method 'close'");
    view2131230962 = view;
    view.setOnClickListener(new DebouncingOnClickListener () {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    SignCardOppositionFragment target = this.target;
    // A second unbind call fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCardLabel = null;
    target.txtMotif = null;
    target.txtDateVol = null;
    target.txtCardNumber = null;

    view2131230962.setOnClickListener(null);
    view2131230962 = null;

    super.unbind();
  }
}
