/*
 * Connects a CardRechargeFragment to its inflated layout. The constructor looks up each widget by
 * id, stores it in the fragment's fields, and attaches click listeners that forward to the
 * fragment's handler methods; unbind reverses all of it. The six View fields keep the clickable
 * views so unbind can still detach their listeners after the fragment's own fields are cleared.
 * The layout must exist before construction, and unbind may run only once per instance.
 */
package adria.com.standardv3.recharges.save;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.AdriaCardView;
import adria.com.standardv3.common.ui.ButtonAdria;
import adria.com.standardv3.common.ui.EditTextAdria;
import adria.com.standardv3.common.ui.SpinnerAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CardRechargeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value here marks the bindings as already cleared.
   */
  public CardRechargeFragment target;

  /**
   * Clickable views are held here rather than only on the fragment, so their listeners can still
   * be removed during unbind.
   */
  public View rechargeTypeBtnView;

  public View executionDateBtnView;

  public View startDateBtnView;

  public View endDateBtnView;

  public View periodicityBtnView;

  public View saveBtnView;

  @UiThread
  public CardRechargeFragment_ViewBinding(final CardRechargeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or has another type, naming the quoted
    // description in the message. A layout change therefore fails at bind time instead of later
    // through a null field.
    target.amountEt = Utils.findRequiredViewAsType(source, R.id.amount_et, "field 'amountEt'", EditTextAdria.class);
    target.purposeEt = Utils.findRequiredViewAsType(source, R.id.purpose_et, "field 'purposeEt'", EditTextAdria.class);
    // Found once as a plain View so the same reference serves both the typed fragment field and
    // the listener registration below.
    view = Utils.findRequiredView(source, R.id.recharge_type_btn, "field 'rechargeTypeBtn' and method 'showRechargetype'");
    target.rechargeTypeBtn = Utils.castView(view, R.id.recharge_type_btn, "field 'rechargeTypeBtn'", ButtonAdria.class);
    rechargeTypeBtnView = view;
    // The debouncing listener drops a click that arrives before the previous one was handled, so a
    // double tap runs showRechargetype once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showRechargetype();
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
    target.spinnerAccounts = Utils.findRequiredViewAsType(source, R.id.spinner_accounts, "field 'spinnerAccounts'", SpinnerAdria.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", AdriaCardView.class);
    // The save button is only needed for its click, so the fragment gets no field for it and
    // saveBtnView is the only reference kept.
    view = Utils.findRequiredView(source, R.id.save_btn, "method 'onSaveDemandeRechargeCard'");
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveDemandeRechargeCard();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CardRechargeFragment target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the steps below, so the check above rejects any later call even if one of
    // those steps throws.
    this.target = null;

    target.amountEt = null;
    target.purposeEt = null;
    target.rechargeTypeBtn = null;
    target.executionDateBtn = null;
    target.startDateBtn = null;
    target.endDateBtn = null;
    target.periodicityBtn = null;
    target.spinnerAccounts = null;
    target.cardView = null;

    // Listeners are removed so these views, which may outlive this binding, stop calling into the
    // fragment.
    rechargeTypeBtnView.setOnClickListener(null);
    rechargeTypeBtnView = null;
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
