/*
 * Connects an AccountView to the views in its layout and routes their clicks back to it. The
 * constructor finds each view by resource id, checks its type, and stores it in a field of the
 * target. For six clickable views it attaches debounced click listeners that call the target's
 * handler methods. This class also keeps those six views in its own fields, so unbind can remove
 * the listeners later. unbind may run only once; afterwards every bound field on the target is
 * null.
 */
package adria.com.standardv3.common.ui;

import adria.com.standardv3.R;
import adria.com.standardv3.utils.charts.BarChartAdria;
import adria.com.standardv3.utils.charts.LineChartAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AccountView_ViewBinding implements Unbinder {
  /**
   * The view whose fields are filled in. unbind sets this to null, and that null is how a second
   * unbind call is detected and rejected.
   */
  public AccountView target;

  /**
   * Each of these six fields holds a view that received a click listener, so unbind can remove it.
   * Three of them (viewBar, viewLine, viewToggleGraph) have no matching field on the target, so
   * these references are the only way to reach those views again.
   */
  public View viewNouveauContact;

  public View viewOpposition;

  public View viewSolde;

  public View viewBar;

  public View viewLine;

  public View viewToggleGraph;

  @UiThread
  public AccountView_ViewBinding(AccountView target) {
    this(target, target);
  }

  @UiThread
  public AccountView_ViewBinding(final AccountView target, View source) {
    this.target = target;

    // This variable is reused for each view that needs both a field and a listener, or only a
    // listener.
    View view;
    target.txtAccountName = Utils.findRequiredViewAsType(source, R.id.txt_account_name, "field 'txtAccountName'", TextViewAdria.class);
    target.txtAccountNameLight = Utils.findRequiredViewAsType(source, R.id.txt_account_name_light, "field 'txtAccountNameLight'", TextViewAdria.class);
    target.txtAccountNameV = Utils.findRequiredViewAsType(source, R.id.account_name_v, "field 'txtAccountNameV'", TextViewAdria.class);
    target.txtAccountNumber = Utils.findRequiredViewAsType(source, R.id.txt_account_number, "field 'txtAccountNumber'", TextViewAdria.class);
    target.txtAccountNumberLight = Utils.findRequiredViewAsType(source, R.id.txt_account_number_light, "field 'txtAccountNumberLight'", TextViewAdria.class);
    target.txtAccountBalance = Utils.findRequiredViewAsType(source, R.id.txt_account_balance, "field 'txtAccountBalance'", TextViewAdria.class);
    target.txtAccountBalanceLight = Utils.findRequiredViewAsType(source, R.id.txt_account_balance_light, "field 'txtAccountBalanceLight'", TextViewAdria.class);
    target.txtAccountBalanceCurrency = Utils.findRequiredViewAsType(source, R.id.txt_account_balance_currency, "field 'txtAccountBalanceCurrency'", TextViewAdria.class);
    target.txtAccountBalanceCurrencyLight = Utils.findRequiredViewAsType(source, R.id.txt_account_balance_currency_light, "field 'txtAccountBalanceCurrencyLight'", TextViewAdria.class);
    target.txtAdriaAccount = Utils.findRequiredViewAsType(source, R.id.txt_adria_account, "field 'txtAdriaAccount'", TextViewAdria.class);
    target.txtAdriaSolde = Utils.findRequiredViewAsType(source, R.id.txt_adria_solde, "field 'txtAdriaSolde'", TextViewAdria.class);
    // The view is looked up once and then cast, so the field and the listener share one instance.
    // The description string names both uses and is the text used if the lookup fails.
    view = Utils.findRequiredView(source, R.id.linear_nouveau_contact, "field 'linearNouveauContact' and method 'onClickNouveauContact'");
    target.linearNouveauContact = Utils.castView(view, R.id.linear_nouveau_contact, "field 'linearNouveauContact'", LinearLayout.class);
    viewNouveauContact = view;
    // The listener calls the final constructor parameter target, not this.target. That is why the
    // parameter is declared final. Because the listener is a DebouncingOnClickListener, very rapid
    // repeated taps are collapsed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNouveauContact();
      }
    });
    target.imgBar = Utils.findRequiredViewAsType(source, R.id.img_bar, "field 'imgBar'", ImageView.class);
    target.imgLine = Utils.findRequiredViewAsType(source, R.id.img_line, "field 'imgLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_opposition, "field 'imgOpposition' and method 'changeOpposition'");
    target.imgOpposition = Utils.castView(view, R.id.img_opposition, "field 'imgOpposition'", ImageView.class);
    viewOpposition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeOpposition();
      }
    });
    target.imgIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_transfer, "field 'imgIndicator'", ImageView.class);
    target.imgIndicatorLight = Utils.findRequiredViewAsType(source, R.id.indicator_transfer_light, "field 'imgIndicatorLight'", ImageView.class);
    // The view with this id must be a LinearLayout, because the lookup checks the type against
    // LinearLayout.class.
    target.relativeLayoutTop = Utils.findRequiredViewAsType(source, R.id.linear_account_top, "field 'relativeLayoutTop'", LinearLayout.class);
    target.linearAccountLight = Utils.findRequiredViewAsType(source, R.id.linear_account_light, "field 'linearAccountLight'", LinearLayout.class);
    target.linearLayoutGraph = Utils.findRequiredViewAsType(source, R.id.linear_graph, "field 'linearLayoutGraph'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.relative_solde, "field 'relativeSolde' and method 'refreshSolde'");
    target.relativeSolde = Utils.castView(view, R.id.relative_solde, "field 'relativeSolde'", RelativeLayout.class);
    viewSolde = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.refreshSolde();
      }
    });
    target.relativeDisabled = Utils.findRequiredViewAsType(source, R.id.relative_disabled, "field 'relativeDisabled'", RelativeLayout.class);
    target.relativeMask = Utils.findRequiredViewAsType(source, R.id.relative_mask, "field 'relativeMask'", RelativeLayout.class);
    target.progressSolde = Utils.findRequiredViewAsType(source, R.id.progress_solde, "field 'progressSolde'", RelativeLayout.class);
    target.barChartAdria = Utils.findRequiredViewAsType(source, R.id.chart_bar, "field 'barChartAdria'", BarChartAdria.class);
    target.lineChartAdria = Utils.findRequiredViewAsType(source, R.id.chart_line, "field 'lineChartAdria'", LineChartAdria.class);
    target.gridViewMenu = Utils.findRequiredViewAsType(source, R.id.grid_view_menu, "field 'gridViewMenu'", GridView.class);
    // This view is bound only for its click handler; the target has no field for it.
    view = Utils.findRequiredView(source, R.id.rel_bar, "method 'showGraphBar'");
    viewBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showGraphBar();
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_line, "method 'showGraphLine'");
    viewLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showGraphLine();
      }
    });
    // A click on this view calls onClickToggleGraph on the target.
    view = Utils.findRequiredView(source, R.id.media_card_view, "method 'onClickToggleGraph'");
    viewToggleGraph = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickToggleGraph();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and this.target is cleared first. A second call then finds
    // null and throws IllegalStateException instead of clearing twice.
    AccountView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view reference held by the target, so the target no longer holds these views
    // after unbinding.
    target.txtAccountName = null;
    target.txtAccountNameLight = null;
    target.txtAccountNameV = null;
    target.txtAccountNumber = null;
    target.txtAccountNumberLight = null;
    target.txtAccountBalance = null;
    target.txtAccountBalanceLight = null;
    target.txtAccountBalanceCurrency = null;
    target.txtAccountBalanceCurrencyLight = null;
    target.txtAdriaAccount = null;
    target.txtAdriaSolde = null;
    target.linearNouveauContact = null;
    target.imgBar = null;
    target.imgLine = null;
    target.imgOpposition = null;
    target.imgIndicator = null;
    target.imgIndicatorLight = null;
    target.relativeLayoutTop = null;
    target.linearAccountLight = null;
    target.linearLayoutGraph = null;
    target.relativeSolde = null;
    target.relativeDisabled = null;
    target.relativeMask = null;
    target.progressSolde = null;
    target.barChartAdria = null;
    target.lineChartAdria = null;
    target.gridViewMenu = null;

    // Removing each listener breaks the link from the view back to the target. These views are
    // non-null here because the constructor assigns all six before it returns.
    viewNouveauContact.setOnClickListener(null);
    viewNouveauContact = null;
    viewOpposition.setOnClickListener(null);
    viewOpposition = null;
    viewSolde.setOnClickListener(null);
    viewSolde = null;
    viewBar.setOnClickListener(null);
    viewBar = null;
    viewLine.setOnClickListener(null);
    viewLine = null;
    viewToggleGraph.setOnClickListener(null);
    viewToggleGraph = null;
  }
}
