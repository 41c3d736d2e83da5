/*
 * Connects SignMoneyTransferFragment to its inflated layout. The constructor looks up each
 * required view by id, casts it to the field's type, stores it on the fragment, and wires the
 * close icon to the fragment's close method. unbind undoes all of this, nulling every field so the
 * fragment holds no views after teardown. The parent binding is set up first in the constructor
 * and torn down last in unbind, so the base fragment's own views stay bound around this class's
 * work.
 */
package adria.com.standardv3.moneytransfert.sign;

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

public class SignMoneyTransferFragment_ViewBinding extends BaseSignFragment_ViewBinding {
  /**
   * Cleared on unbind; a null value marks the bindings as already released.
   */
  public SignMoneyTransferFragment target;

  /**
   * Kept so unbind can remove the click listener installed here.
   */
  public View closeIconView;

  @UiThread
  public SignMoneyTransferFragment_ViewBinding(final SignMoneyTransferFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type, so a layout change surfaces at binding time rather than as a later null.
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
    target.tansactionSaveLabel = Utils.findRequiredViewAsType(source, R.id.tansaction_save_label, "field 'tansactionSaveLabel'", TextView.class);
    closeIconView = Utils.findRequiredView(source, R.id.close_icon, "method 'close'");
    // The debouncing listener drops repeat taps that arrive before the first one is handled, so
    // close runs once per burst of taps.
    closeIconView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    // These are the same views already stored in date_debut_container, end_date_container and
    // periodicity_container, in that order.
    target.layouts = Utils.listOf(
        Utils.findRequiredView(source, R.id.start_date_container, "field 'layouts'"), 
        Utils.findRequiredView(source, R.id.end_date_container, "field 'layouts'"), 
        Utils.findRequiredView(source, R.id.periodicity_container, "field 'layouts'"));
  }

  @Override
  public void unbind() {
    SignMoneyTransferFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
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
    target.tansactionSaveLabel = null;
    target.layouts = null;

    // Removing the listener means the view no longer holds a reference to the fragment through it.
    closeIconView.setOnClickListener(null);
    closeIconView = null;

    super.unbind();
  }
}
