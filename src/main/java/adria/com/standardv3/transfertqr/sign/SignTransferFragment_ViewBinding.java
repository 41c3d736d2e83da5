/*
 * Wires the sign-transfer fragment's views to its fields after the base sign binding has run, and
 * attaches a debounced click handler that calls the fragment's close. The constructor looks up
 * each view by resource id and fails at once if one is missing. unbind later nulls the same
 * fields, detaches the listener and then hands off to the base class, so a binding can be cleared
 * only once.
 */
package adria.com.standardv3.transfertqr.sign;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseSignFragment_ViewBinding;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SignTransferFragment_ViewBinding extends BaseSignFragment_ViewBinding{
  public SignTransferFragment target;

  /**
   * Holds the close icon so unbind can remove its click listener.
   */
  public View view2131230962;

  @UiThread
  public SignTransferFragment_ViewBinding(final SignTransferFragment target, View source) {
    // The base binding runs first, so the inherited fields are set before this class sets its own.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent from the inflated layout; the quoted text names the
    // field in that error message.
    target.fromV = Utils.findRequiredViewAsType(source, R.id.from_label_v, "field 'fromV'", TextView.class);
    target.toV = Utils.findRequiredViewAsType(source, R.id.to_label_v, "field 'toV'", TextView.class);
    target.amountV = Utils.findRequiredViewAsType(source, R.id.amount_label_v, "field 'amountV'", TextView.class);
    target.purposeV = Utils.findRequiredViewAsType(source, R.id.purpose_label_v, "field 'purposeV'", TextView.class);
    target.execDateV = Utils.findRequiredViewAsType(source, R.id.execution_date_label_v, "field 'execDateV'", TextView.class);
    target.startDateV = Utils.findRequiredViewAsType(source, R.id.start_date_label_v, "field 'startDateV'", TextView.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.end_date_label_v, "field 'endDate'", TextView.class);
    target.periodicityV = Utils.findRequiredViewAsType(source, R.id.perdicity_date_label_v, "field 'periodicityV'", TextView.class);
    target.end_date_container = Utils.findRequiredViewAsType(source, R.id.end_date_container, "field 'end_date_container'", LinearLayout.class);
    target.periodicity_container = Utils.findRequiredViewAsType(source, R.id.periodicity_container, "field 'periodicity_container'", LinearLayout.class);
    target.date_execution_container = Utils.findRequiredViewAsType(source, R.id.execution_container, "field 'date_execution_container'", LinearLayout.class);
    target.date_debut_container = Utils.findRequiredViewAsType(source, R.id.start_date_container, "field 'date_debut_container'", LinearLayout.class);
    target.scroll_information = Utils.findRequiredViewAsType(source, R.id.form_container_sv, "field 'scroll_information'", ScrollView.class);
    target.from_num_compte = Utils.findRequiredViewAsType(source, R.id.from_num_compte, "field 'from_num_compte'", TextView.class);
    target.to_num_compte = Utils.findRequiredViewAsType(source, R.id.to_num_compte, "field 'to_num_compte'", TextView.class);
    target.tansactionSaveIcon = Utils.findRequiredViewAsType(source, R.id.tansaction_save_icon, "field 'tansactionSaveIcon'", ImageView.class);
    view2131230962 = Utils.findRequiredView(source, R.id.close_icon, "method 'close'");
    // The debouncing listener ignores a second tap that comes before the first has been handled,
    // so a quick double tap calls close once.
    view2131230962.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    // The start date, end date and periodicity containers are also gathered in a list; these are
    // the same view objects as the individual fields above, so the fragment can reach them one by
    // one or as a group.
    target.layouts = Utils.listOf(
        Utils.findRequiredView(source, R.id.start_date_container, "field 'layouts'"),
        Utils.findRequiredView(source, R.id.end_date_container, "field 'layouts'"),
        Utils.findRequiredView(source, R.id.periodicity_container, "field 'layouts'"));
  }

  @Override
  public void unbind() {
    SignTransferFragment target = this.target;
    // A second unbind throws instead of silently clearing an already released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fromV = null;
    target.toV = null;
    target.amountV = null;
    target.purposeV = null;
    target.execDateV = null;
    target.startDateV = null;
    target.endDate = null;
    target.periodicityV = null;
    target.end_date_container = null;
    target.periodicity_container = null;
    target.date_execution_container = null;
    target.date_debut_container = null;
    target.scroll_information = null;
    target.from_num_compte = null;
    target.to_num_compte = null;
    target.tansactionSaveIcon = null;
    target.layouts = null;

    // Detaching the listener stops the icon from keeping the fragment reachable through the
    // anonymous handler.
    view2131230962.setOnClickListener(null);
    view2131230962 = null;

    // The base class is cleared last, after this class has released its own fields.
    super.unbind();
  }
}
