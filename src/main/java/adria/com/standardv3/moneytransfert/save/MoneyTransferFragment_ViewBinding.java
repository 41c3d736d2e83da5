/*
 * Connects MoneyTransferFragment to its layout. It looks up each annotated view by id and assigns
 * it to the matching field, and it wires the partner-name click to onClickShowPartners. unbind
 * reverses all of this, and after that the binding cannot be used again.
 */
package adria.com.standardv3.moneytransfert.save;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.AccountView;
import adria.com.standardv3.common.ui.AdriaCardView;
import adria.com.standardv3.common.ui.RadioButtonAdria;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MoneyTransferFragment_ViewBinding implements Unbinder {
  public MoneyTransferFragment target;

  /**
   * Held so that unbind can detach the click listener from the partner-name view.
   */
  public View view2131231863;

  @UiThread
  public MoneyTransferFragment_ViewBinding(final MoneyTransferFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.accountView = Utils.findRequiredViewAsType(source, R.id.account_view, "field 'accountView'", AccountView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", AdriaCardView.class);
    target.transferForm = Utils.findRequiredViewAsType(source, R.id.transfer_form, "field 'transferForm'", FrameLayout.class);
    target.txtNoAccount = Utils.findRequiredViewAsType(source, R.id.txt_no_account, "field 'txtNoAccount'", TextViewAdria.class);
    target.radioChoicePartner = Utils.findRequiredViewAsType(source, R.id.radio_choice_partner, "field 'radioChoicePartner'", RadioButtonAdria.class);
    // A single lookup serves both the field and the click method, so the view is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.txt_partner_name, "field 'txtPartnerName' and method 'onClickShowPartners'");
    target.txtPartnerName = Utils.castView(view, R.id.txt_partner_name, "field 'txtPartnerName'", TextViewAdria.class);
    view2131231863 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShowPartners();
      }
    });
    target.progressbarRecycler = Utils.findRequiredViewAsType(source, R.id.progressbar_recycler, "field 'progressbarRecycler'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyTransferFragment target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.accountView = null;
    target.cardView = null;
    target.transferForm = null;
    target.txtNoAccount = null;
    target.radioChoicePartner = null;
    target.txtPartnerName = null;
    target.progressbarRecycler = null;

    view2131231863.setOnClickListener(null);
    view2131231863 = null;
  }
}
