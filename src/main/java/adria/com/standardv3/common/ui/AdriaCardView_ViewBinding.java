/*
 * Connects an AdriaCardView's fields to its child views and routes the card action clicks back to
 * it. The constructor finds each view by id, checks its type, and stores it on the target. It then
 * attaches debounced listeners to five action views and keeps those views so unbind can remove the
 * listeners. For the movements view, one listener calls two target methods in a fixed order.
 * unbind clears everything and throws if it is called twice.
 */
package adria.com.standardv3.common.ui;

import adria.com.standardv3.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AdriaCardView_ViewBinding implements Unbinder {
  public AdriaCardView target;

  /**
   * These five views carry click listeners but have no fields on the target. This class keeps them
   * only so unbind can detach those listeners.
   */
  public View viewCardMouvements;

  public View viewCardActivation;

  public View viewCardRecharge;

  public View viewCardOpposition;

  public View viewCardTransferts;

  @UiThread
  public AdriaCardView_ViewBinding(AdriaCardView target) {
    this(target, target);
  }

  @UiThread
  public AdriaCardView_ViewBinding(final AdriaCardView target, View source) {
    this.target = target;

    View view;
    target.txtCardName = Utils.findRequiredViewAsType(source, R.id.txt_card_name, "field 'txtCardName'", TextViewAdria.class);
    target.txtExpirationDateV1 = Utils.findRequiredViewAsType(source, R.id.txt_expiration_date_v1, "field 'txtExpirationDateV1'", TextViewAdria.class);
    target.txtCardNameV1 = Utils.findRequiredViewAsType(source, R.id.txt_card_name_v1, "field 'txtCardNameV1'", TextViewAdria.class);
    target.txtCardNumberV1 = Utils.findRequiredViewAsType(source, R.id.txt_card_number_v1, "field 'txtCardNumberV1'", TextViewAdria.class);
    target.txtCardNumber = Utils.findRequiredViewAsType(source, R.id.txt_card_number, "field 'txtCardNumber'", TextViewAdria.class);
    target.txtExpirationDate = Utils.findRequiredViewAsType(source, R.id.txt_expiration_date, "field 'txtExpirationDate'", TextViewAdria.class);
    target.txtAdriaAccount = Utils.findRequiredViewAsType(source, R.id.txt_adria_account, "field 'txtAdriaAccount'", TextViewAdria.class);
    target.txtAdriaType = Utils.findRequiredViewAsType(source, R.id.txt_adria_type, "field 'txtAdriaType'", TextViewAdria.class);
    target.txtSolde = Utils.findRequiredViewAsType(source, R.id.txt_adria_solde, "field 'txtSolde'", TextViewAdria.class);
    target.imgCarte = Utils.findRequiredViewAsType(source, R.id.img_carte, "field 'imgCarte'", ImageView.class);
    target.indicatorUp = Utils.findRequiredViewAsType(source, R.id.indicator_up, "field 'indicatorUp'", ImageView.class);
    target.indicatorDown = Utils.findRequiredViewAsType(source, R.id.indicator_down, "field 'indicatorDown'", ImageView.class);
    target.relativeCards = Utils.findRequiredViewAsType(source, R.id.relative_card, "field 'relativeCards'", RelativeLayout.class);
    target.linearAccounts = Utils.findRequiredViewAsType(source, R.id.linear_accounts, "field 'linearAccounts'", LinearLayout.class);
    // One lookup serves both handlers declared on this id. Each click runs showCardMouvements
    // first, then showCardPlafonds.
    view = Utils.findRequiredView(source, R.id.linear_card_mouvements, "method 'showCardMouvements' and method 'showCardPlafonds'");
    viewCardMouvements = view;
    // Debouncing collapses very rapid repeated taps. This keeps a double tap from running the
    // handlers twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showCardMouvements();
        target.showCardPlafonds();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_card_activation, "method 'showCardActivation'");
    viewCardActivation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showCardActivation();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_card_recharge, "method 'showCardRecharge'");
    viewCardRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showCardRecharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_card_opposition, "method 'showCardOpposition'");
    viewCardOpposition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showCardOpposition();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_card_transfert, "method 'showCardTransferts'");
    viewCardTransferts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showCardTransferts();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and this.target is set to null before the fields are
    // cleared. A repeat call therefore fails immediately with IllegalStateException.
    AdriaCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each bound field, so the card view no longer refers to its child views through them.
    target.txtCardName = null;
    target.txtExpirationDateV1 = null;
    target.txtCardNameV1 = null;
    target.txtCardNumberV1 = null;
    target.txtCardNumber = null;
    target.txtExpirationDate = null;
    target.txtAdriaAccount = null;
    target.txtAdriaType = null;
    target.txtSolde = null;
    target.imgCarte = null;
    target.indicatorUp = null;
    target.indicatorDown = null;
    target.relativeCards = null;
    target.linearAccounts = null;

    // Each action view has its listener removed before the reference is dropped, so no view still
    // points back at the target.
    viewCardMouvements.setOnClickListener(null);
    viewCardMouvements = null;
    viewCardActivation.setOnClickListener(null);
    viewCardActivation = null;
    viewCardRecharge.setOnClickListener(null);
    viewCardRecharge = null;
    viewCardOpposition.setOnClickListener(null);
    viewCardOpposition = null;
    viewCardTransferts.setOnClickListener(null);
    viewCardTransferts = null;
  }
}
