/*
 * Binds a DashboardAccountView to its child views. The constructor looks up each required view
 * under the source, assigns the typed ones to the view's public fields and attaches click
 * listeners that call its handler methods. Eight clicked views are kept in fields of this class,
 * four of which have no field on the target, so unbind can remove their listeners. unbind sets the
 * target's fields to null and detaches every listener, and it may run only once.
 */
package adria.com.standardv3.common.ui;

import adria.com.standardv3.R;
import adria.com.standardv3.utils.charts.CombinedChartAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DashboardAccountView_ViewBinding implements Unbinder {
  public DashboardAccountView target;

  public View view2131231508;

  public View view2131230856;

  public View view2131231651;

  public View view2131231096;

  public View view2131231652;

  public View view2131231097;

  public View view2131230858;

  public View view2131230860;

  @UiThread
  public DashboardAccountView_ViewBinding(DashboardAccountView target) {
    // The dashboard view itself is the search root for all ids.
    this(target, target);
  }

  @UiThread
  public DashboardAccountView_ViewBinding(final DashboardAccountView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent under the source or the view is not of the stated
    // class, so binding fails at the first missing view instead of leaving a null field.
    target.simpleAccountView = Utils.findRequiredViewAsType(source, R.id.simple_account_view, "field 'simpleAccountView'", SimpleAccountView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", CombinedChartAdria.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.txtAccountOwnerName = Utils.findRequiredViewAsType(source, R.id.txtAccountOwnerName, "field 'txtAccountOwnerName'", TextViewAdria.class);
    target.txtDernierCnx = Utils.findRequiredViewAsType(source, R.id.txtDernierCnx, "field 'txtDernierCnx'", TextViewAdria.class);
    target.graphView = Utils.findRequiredView(source, R.id.graphView, "field 'graphView'");
    // refresh_account is both stored as refreshaccount and wired to onClickRefreshBalance; the raw
    // view is found first so the same instance serves both.
    view = Utils.findRequiredView(source, R.id.refresh_account, "field 'refreshaccount' and method 'onClickRefreshBalance'");
    target.refreshaccount = Utils.castView(view, R.id.refresh_account, "field 'refreshaccount'", ImageButton.class);
    view2131231508 = view;
    // Debouncing drops rapid repeat clicks, so a quick double tap yields one onClickRefreshBalance
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickRefreshBalance();
      }
    });
    target.progressRefreshBalance = Utils.findRequiredViewAsType(source, R.id.progressRefreshBalance, "field 'progressRefreshBalance'", ProgressBar.class);
    // btnShowCompte follows the same pattern: one lookup gives both the typed field and the click
    // target for onBtnShowCompte.
    view = Utils.findRequiredView(source, R.id.btnShowCompte, "field 'btnShowCompte' and method 'onBtnShowCompte'");
    target.btnShowCompte = Utils.castView(view, R.id.btnShowCompte, "field 'btnShowCompte'", ImageButton.class);
    view2131230856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnShowCompte();
      }
    });
    target.separator2 = Utils.findRequiredView(source, R.id.separator_2, "field 'separator2'");
    target.switchDefWallet = Utils.findRequiredViewAsType(source, R.id.switchDefWallet, "field 'switchDefWallet'", SwitchCompat.class);
    // switcher1 has no target field and is only wired to onBtnShowGraphClicked1, so the reference
    // kept here is the only one unbind can use.
    view = Utils.findRequiredView(source, R.id.switcher1, "method 'onBtnShowGraphClicked1'");
    view2131231651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnShowGraphClicked1();
      }
    });
    // eswitcher02 goes to onBtnShowGraphClicked3; ids and handler names do not follow the same
    // numbering, so check both when changing the layout.
    view = Utils.findRequiredView(source, R.id.eswitcher02, "method 'onBtnShowGraphClicked3'");
    view2131231096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnShowGraphClicked3();
      }
    });
    // switcher2 and eswitcher1 call two different close handlers, onBtnCloseGraphClicked and
    // onBtnCloseGraphClicked1.
    view = Utils.findRequiredView(source, R.id.switcher2, "method 'onBtnCloseGraphClicked'");
    view2131231652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnCloseGraphClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.eswitcher1, "method 'onBtnCloseGraphClicked1'");
    view2131231097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnCloseGraphClicked1();
      }
    });
    // btnShowGraph and btnSwitchDefWallet are wired only for clicks; switchDefWallet itself was
    // bound above as a typed field.
    view = Utils.findRequiredView(source, R.id.btnShowGraph, "method 'onBtnShowGraphClicked'");
    view2131230858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnShowGraphClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSwitchDefWallet, "method 'onClickSwitchDefWallet'");
    view2131230860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickSwitchDefWallet();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardAccountView target = this.target;
    // Prevents a second unbind, since this.target is cleared right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field on the target is reset to null, so code that touches them after unbind sees
    // null.
    target.simpleAccountView = null;
    target.chart = null;
    target.gridView = null;
    target.txtAccountOwnerName = null;
    target.txtDernierCnx = null;
    target.graphView = null;
    target.refreshaccount = null;
    target.progressRefreshBalance = null;
    target.btnShowCompte = null;
    target.separator2 = null;
    target.switchDefWallet = null;

    // Listeners are removed through the views stored here, which covers the four click-only views
    // that have no target field.
    view2131231508.setOnClickListener(null);
    view2131231508 = null;
    view2131230856.setOnClickListener(null);
    view2131230856 = null;
    view2131231651.setOnClickListener(null);
    view2131231651 = null;
    view2131231096.setOnClickListener(null);
    view2131231096 = null;
    view2131231652.setOnClickListener(null);
    view2131231652 = null;
    view2131231097.setOnClickListener(null);
    view2131231097 = null;
    view2131230858.setOnClickListener(null);
    view2131230858 = null;
    view2131230860.setOnClickListener(null);
    view2131230860 = null;
  }
}
