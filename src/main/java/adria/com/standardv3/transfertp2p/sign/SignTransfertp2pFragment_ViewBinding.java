/*
 * Connects the fragment's fields to views in the inflated layout and wires the close icon and the
 * return button to close. This comes on top of the bindings the base class sets up. The
 * constructor looks up every view by id, and unbind reverses it, clearing the fields and click
 * listeners so the fragment holds no views afterwards.
 */
package adria.com.standardv3.transfertp2p.sign;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseSignFragment_ViewBinding;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SignTransfertp2pFragment_ViewBinding extends BaseSignFragment_ViewBinding {
  public SignTransfertp2pFragment target;

  public View closeIconView;

  public View btnRevenirView;

  @UiThread
  public SignTransfertp2pFragment_ViewBinding(final SignTransfertp2pFragment target,
      View source) {
    // The base bindings run first, so the inherited fields are ready before these.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is missing or the view
    // has another type. The layout must therefore contain every id bound here.
    target.titleTransaction = Utils.findRequiredViewAsType(source, R.id.tansaction_title, "field 'titleTransaction'", TextViewAdria.class);
    target.fromV = Utils.findRequiredViewAsType(source, R.id.from_label_v, "field 'fromV'", TextViewAdria.class);
    target.toV = Utils.findRequiredViewAsType(source, R.id.to_label_v, "field 'toV'", TextViewAdria.class);
    target.toVNom = Utils.findRequiredViewAsType(source, R.id.to_label_v_nom, "field 'toVNom'", TextViewAdria.class);
    target.amountV = Utils.findRequiredViewAsType(source, R.id.amount_label_v, "field 'amountV'", TextViewAdria.class);
    target.purposeV = Utils.findRequiredViewAsType(source, R.id.purpose_label_v, "field 'purposeV'", TextViewAdria.class);
    target.execDateV = Utils.findRequiredViewAsType(source, R.id.execution_date_label_v, "field 'execDateV'", TextViewAdria.class);
    target.startDateV = Utils.findRequiredViewAsType(source, R.id.start_date_label_v, "field 'startDateV'", TextViewAdria.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.end_date_label_v, "field 'endDate'", TextViewAdria.class);
    target.periodicityV = Utils.findRequiredViewAsType(source, R.id.perdicity_date_label_v, "field 'periodicityV'", TextViewAdria.class);
    target.end_date_container = Utils.findRequiredViewAsType(source, R.id.end_date_container, "field 'end_date_container'", LinearLayout.class);
    target.periodicity_container = Utils.findRequiredViewAsType(source, R.id.periodicity_container, "field 'periodicity_container'", LinearLayout.class);
    target.date_execution_container = Utils.findRequiredViewAsType(source, R.id.execution_container, "field 'date_execution_container'", LinearLayout.class);
    target.date_debut_container = Utils.findRequiredViewAsType(source, R.id.start_date_container, "field 'date_debut_container'", LinearLayout.class);
    target.scroll_information = Utils.findRequiredViewAsType(source, R.id.form_container_sv, "field 'scroll_information'", ScrollView.class);
    target.from_num_compte = Utils.findRequiredViewAsType(source, R.id.from_num_compte, "field 'from_num_compte'", TextViewAdria.class);
    target.to_num_compte = Utils.findRequiredViewAsType(source, R.id.to_num_compte, "field 'to_num_compte'", TextViewAdria.class);
    target.tansactionSaveIcon = Utils.findRequiredViewAsType(source, R.id.tansaction_save_icon, "field 'tansactionSaveIcon'", ImageView.class);
    target.title__ = Utils.findRequiredViewAsType(source, R.id.title__, "field 'title__'", TextViewAdria.class);
    target.purposeLinear = Utils.findRequiredViewAsType(source, R.id.purpose_linear, "field 'purposeLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.close_icon, "method 'close'");
    closeIconView = view;
    // The debouncing listener ignores a click that follows too closely on the previous one, so a
    // double tap does not run close twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.close();
      }
    });
    // The return button calls the same close method as the icon, so both follow the task-list
    // check there.
    view = Utils.findRequiredView(source, R.id.btnRevenir, "method 'close'");
    btnRevenirView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.close();
      }
    });
    // The three containers are also bound individually above, and this list holds the same view
    // objects.
    target.layouts = Utils.listOf(
        Utils.findRequiredView(source, R.id.start_date_container, "field 'layouts'"), 
        Utils.findRequiredView(source, R.id.end_date_container, "field 'layouts'"), 
        Utils.findRequiredView(source, R.id.periodicity_container, "field 'layouts'"));
  }

  @Override
  public void unbind() {
    SignTransfertp2pFragment target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTransaction = null;
    target.fromV = null;
    target.toV = null;
    target.toVNom = null;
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
    target.title__ = null;
    target.purposeLinear = null;
    target.layouts = null;

    // Listeners are removed so the stored views stop referring to the fragment through their click
    // handlers.
    closeIconView.setOnClickListener(null);
    closeIconView = null;
    btnRevenirView.setOnClickListener(null);
    btnRevenirView = null;

    // The base class clears its own fields last.
    super.unbind();
  }
}
