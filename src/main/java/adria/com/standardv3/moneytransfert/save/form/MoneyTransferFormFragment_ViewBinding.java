/*
 * Connects MoneyTransferFormFragment to its inflated layout. The constructor looks up each
 * required view in source, casts it into the fragment's field, and attaches click listeners that
 * call the matching fragment method. Each clickable view is also kept in a view-prefixed field so
 * unbind can later detach its listener. unbind clears the target's fields and these listeners, and
 * it may run only once.
 */
package adria.com.standardv3.moneytransfert.save.form;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.ButtonAdria;
import adria.com.standardv3.common.ui.EditTextAdria;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MoneyTransferFormFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled; unbind sets it to null, which also marks the bindings as cleared.
   */
  public MoneyTransferFormFragment target;

  /**
   * Each view-prefixed field keeps one clickable view found in the constructor; this one holds
   * transfers_type_btn until unbind detaches its listener.
   */
  public View view2131231715;

  public View view2131231099;

  public View view2131231632;

  public View view2131231087;

  public View view2131231454;

  public View view2131231544;

  /**
   * Holds close_btn. The fragment has no field for it, so this is the only reference kept for
   * unbinding.
   */
  public View view2131230961;

  @UiThread
  public MoneyTransferFormFragment_ViewBinding(final MoneyTransferFormFragment target,
      View source) {
    this.target = target;

    View view;
    // The lookup fails with this description in its message when the view is absent from source;
    // the cast below uses the same id and text.
    view = Utils.findRequiredView(source, R.id.transfers_type_btn, "field 'transfersTypeBtn' and method 'showTransferstype'");
    target.transfersTypeBtn = Utils.castView(view, R.id.transfers_type_btn, "field 'transfersTypeBtn'", ButtonAdria.class);
    view2131231715 = view;
    // The debouncing listener filters out repeated clicks that arrive before the current one has
    // been handled, so a quick double tap opens one list.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showTransferstype();
      }
    });
    view = Utils.findRequiredView(source, R.id.execution_date_btn, "field 'executionDateBtn' and method 'showExecutionDate'");
    target.executionDateBtn = Utils.castView(view, R.id.execution_date_btn, "field 'executionDateBtn'", ButtonAdria.class);
    view2131231099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showExecutionDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.start_date_btn, "field 'startDateBtn' and method 'showStartDate'");
    target.startDateBtn = Utils.castView(view, R.id.start_date_btn, "field 'startDateBtn'", ButtonAdria.class);
    view2131231632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showStartDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.end_date_btn, "field 'endDateBtn' and method 'showEndDate'");
    target.endDateBtn = Utils.castView(view, R.id.end_date_btn, "field 'endDateBtn'", ButtonAdria.class);
    view2131231087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showEndDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.periodicity_btn, "field 'periodicityBtn' and method 'showPeriodicites'");
    target.periodicityBtn = Utils.castView(view, R.id.periodicity_btn, "field 'periodicityBtn'", ButtonAdria.class);
    view2131231454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showPeriodicites();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onClickSave'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", ButtonAdria.class);
    view2131231544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSave();
      }
    });
    // Text views and edit fields have no click handlers, so each is found and cast in one step.
    target.selectedAccountNameV = Utils.findRequiredViewAsType(source, R.id.selected_account_name_v, "field 'selectedAccountNameV'", TextViewAdria.class);
    target.selectedAccountNumberV = Utils.findRequiredViewAsType(source, R.id.selected_account_number_v, "field 'selectedAccountNumberV'", TextViewAdria.class);
    target.amountEt = Utils.findRequiredViewAsType(source, R.id.amount_et, "field 'amountEt'", EditTextAdria.class);
    target.purposeEt = Utils.findRequiredViewAsType(source, R.id.purpose_et, "field 'purposeEt'", EditTextAdria.class);
    // close_btn is looked up only for its click handler; no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onClickClose'");
    view2131230961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyTransferFormFragment target = this.target;
    // Throws on a second call, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to views that are about to be released.
    target.transfersTypeBtn = null;
    target.executionDateBtn = null;
    target.startDateBtn = null;
    target.endDateBtn = null;
    target.periodicityBtn = null;
    target.saveBtn = null;
    target.selectedAccountNameV = null;
    target.selectedAccountNumberV = null;
    target.amountEt = null;
    target.purposeEt = null;

    // Removing the listeners stops the views from holding the anonymous handlers, which refer to
    // the fragment.
    view2131231715.setOnClickListener(null);
    view2131231715 = null;
    view2131231099.setOnClickListener(null);
    view2131231099 = null;
    view2131231632.setOnClickListener(null);
    view2131231632 = null;
    view2131231087.setOnClickListener(null);
    view2131231087 = null;
    view2131231454.setOnClickListener(null);
    view2131231454 = null;
    view2131231544.setOnClickListener(null);
    view2131231544 = null;
    view2131230961.setOnClickListener(null);
    view2131230961 = null;
  }
}
