/*
 * Connects an inflated view to FindStatementsFragment. It looks up each required view by id, fills
 * the fragment's view fields, and attaches click listeners that call showStartDate, showEndDate
 * and showNext. unbind undoes all of this exactly once.
 */
package adria.com.standardv3.statement.find;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.AccountView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FindStatementsFragment_ViewBinding implements Unbinder {
  public FindStatementsFragment target;

  /**
   * Kept so that unbind can detach the click listeners from these views.
   */
  public View startDateView;
  public View endDateView;
  public View nextView;

  @UiThread
  public FindStatementsFragment_ViewBinding(final FindStatementsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout; the description string names
    // the field and method for the error message.
    view = Utils.findRequiredView(source, R.id.date_debut_btn, "field 'startDateBtn' and method 'showStartDate'");
    target.startDateBtn = Utils.castView(view, R.id.date_debut_btn, "field 'startDateBtn'", TextView.class);
    startDateView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not open two
    // pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showStartDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.date_fin_btn, "field 'endDateBtn' and method 'showEndDate'");
    target.endDateBtn = Utils.castView(view, R.id.date_fin_btn, "field 'endDateBtn'", TextView.class);
    endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showEndDate();
      }
    });
    target.accountView = Utils.findRequiredViewAsType(source, R.id.account, "field 'accountView'", AccountView.class);
    view = Utils.findRequiredView(source, R.id.next_btn, "method 'showNext'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindStatementsFragment target = this.target;
    // A second unbind throws instead of silently clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the binding no longer refers to the fragment once unbinding starts.
    this.target = null;

    target.startDateBtn = null;
    target.endDateBtn = null;
    target.accountView = null;

    startDateView.setOnClickListener(null);
    startDateView = null;
    endDateView.setOnClickListener(null);
    endDateView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
