/*
 * ButterKnife binding that looks up the fragment's required views and assigns them to its fields.
 * It also wires the type button and the save button to showTypeChequiers and save. unbind clears
 * those fields and listeners, and it may run only once.
 */
package adria.com.standardv3.checkbook.save;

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

public class OrderCheckbookFragment_ViewBinding implements Unbinder {
  public OrderCheckbookFragment target;

  public View viewChequierTypeBtn;

  public View viewSaveBtn;

  @UiThread
  public OrderCheckbookFragment_ViewBinding(final OrderCheckbookFragment target, View source) {
    this.target = target;

    View view;
    // The type button is both a bound field and a click target, so its view is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.chequier_type_btn, "field 'typeChequierBtn' and method 'showTypeChequiers'");
    target.typeChequierBtn = Utils.castView(view, R.id.chequier_type_btn, "field 'typeChequierBtn'", ButtonAdria.class);
    viewChequierTypeBtn = view;
    // The debouncing listener drops clicks that come too close to the previous one, so double taps
    // do not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showTypeChequiers();
      }
    });
    target.nbrChequierET = Utils.findRequiredViewAsType(source, R.id.nombre_chequier_et, "field 'nbrChequierET'", EditTextAdria.class);
    target.accountView = Utils.findRequiredViewAsType(source, R.id.account_view, "field 'accountView'", AccountView.class);
    // The save button has no field. Only its view is kept, so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.save_btn, "method 'save'");
    viewSaveBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.save();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCheckbookFragment target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeChequierBtn = null;
    target.nbrChequierET = null;
    target.accountView = null;

    // Listeners are removed so the views no longer reference the fragment.
    viewChequierTypeBtn.setOnClickListener(null);
    viewChequierTypeBtn = null;
    viewSaveBtn.setOnClickListener(null);
    viewSaveBtn = null;
  }
}
