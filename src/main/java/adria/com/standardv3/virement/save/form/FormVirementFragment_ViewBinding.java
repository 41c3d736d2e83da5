/*
 * Binds the transfer form fragment to its inflated layout. The constructor finds each required
 * view in source, stores the typed views in the fragment's fields, and attaches debounced click
 * listeners that call the fragment's handlers. It keeps every clickable view in its own field so
 * unbind can detach the listeners after the fragment's fields are cleared. unbind may run only
 * once after construction; a second call throws IllegalStateException.
 */
package adria.com.standardv3.virement.save.form;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.AccountView;
import adria.com.standardv3.common.ui.ButtonAdria;
import adria.com.standardv3.common.ui.EditTextAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FormVirementFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks it for null to detect a repeated call.
   */
  public FormVirementFragment target;

  /**
   * These View fields hold the clicked views separately from the fragment's typed fields, because
   * unbind nulls those fields first and still needs the views to remove listeners.
   */
  public View transfersTypeBtnView;

  public View executionDateBtnView;

  public View startDateBtnView;

  public View endDateBtnView;

  public View periodicityBtnView;

  public View saveBtnView;

  @UiThread
  public FormVirementFragment_ViewBinding(final FormVirementFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from source or the view is not an
    // EditTextAdria; the quoted text only names the field in that failure message.
    target.amountEt = Utils.findRequiredViewAsType(source, R.id.amount_et, "field 'amountEt'", EditTextAdria.class);
    target.purposeEt = Utils.findRequiredViewAsType(source, R.id.purpose_et, "field 'purposeEt'", EditTextAdria.class);
    View view;
    // The view is looked up once and then type-checked by castView, so the fragment field and the
    // click listener share the same instance.
    view = Utils.findRequiredView(source, R.id.transfers_type_btn, "field 'transfersTypeBtn' and method 'showTransferstype'");
    target.transfersTypeBtn = Utils.castView(view, R.id.transfers_type_btn, "field 'transfersTypeBtn'", ButtonAdria.class);
    transfersTypeBtnView = view;
    // DebouncingOnClickListener ignores a quick repeat tap, so a double tap calls
    // showTransferstype only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTransferstype();
      }
    });
    view = Utils.findRequiredView(source, R.id.execution_date_btn, "field 'executionDateBtn' and method 'showExecutionDate'");
    target.executionDateBtn = Utils.castView(view, R.id.execution_date_btn, "field 'executionDateBtn'", ButtonAdria.class);
    executionDateBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showExecutionDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.start_date_btn, "field 'startDateBtn' and method 'showStartDate'");
    target.startDateBtn = Utils.castView(view, R.id.start_date_btn, "field 'startDateBtn'", ButtonAdria.class);
    startDateBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showStartDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.end_date_btn, "field 'endDateBtn' and method 'showEndDate'");
    target.endDateBtn = Utils.castView(view, R.id.end_date_btn, "field 'endDateBtn'", ButtonAdria.class);
    endDateBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showEndDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.periodicity_btn, "field 'periodicityBtn' and method 'showPeriodicites'");
    target.periodicityBtn = Utils.castView(view, R.id.periodicity_btn, "field 'periodicityBtn'", ButtonAdria.class);
    periodicityBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPeriodicites();
      }
    });
    target.accountView = Utils.findRequiredViewAsType(source, R.id.account_view, "field 'accountView'", AccountView.class);
    // save_btn has no field on the fragment, only a click handler, so saveBtnView is the only
    // reference this binding keeps to it.
    view = Utils.findRequiredView(source, R.id.save_btn, "method 'save'");
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FormVirementFragment target = this.target;
    // Fails fast on a second unbind instead of calling setOnClickListener on views already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields drops its references to the old view hierarchy.
    target.amountEt = null;
    target.purposeEt = null;
    target.transfersTypeBtn = null;
    target.executionDateBtn = null;
    target.startDateBtn = null;
    target.endDateBtn = null;
    target.periodicityBtn = null;
    target.accountView = null;

    // Each anonymous listener captures target, so it is removed from its view before the reference
    // is dropped; a view left with a listener would keep the fragment reachable.
    transfersTypeBtnView.setOnClickListener(null);
    transfersTypeBtnView = null;
    executionDateBtnView.setOnClickListener(null);
    executionDateBtnView = null;
    startDateBtnView.setOnClickListener(null);
    startDateBtnView = null;
    endDateBtnView.setOnClickListener(null);
    endDateBtnView = null;
    periodicityBtnView.setOnClickListener(null);
    periodicityBtnView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
