/*
 * Binds CardOppositionFragment to its inflated layout. The constructor looks up the card view and
 * the two selector buttons, stores them in the fragment's fields, and wires the reason, date and
 * save buttons to the fragment's click handlers. The views with listeners are kept so that unbind
 * can detach them and clear the fragment's fields.
 */
package adria.com.standardv3.opposition.card.save;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.AdriaCardView;
import adria.com.standardv3.common.ui.ButtonAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CardOppositionFragment_ViewBinding implements Unbinder {
  public CardOppositionFragment target;

  public View motifOppositionBtnView;

  public View dateVolPertBtnView;

  public View saveBtnView;

  @UiThread
  public CardOppositionFragment_ViewBinding(final CardOppositionFragment target, View source) {
    this.target = target;

    // If an id is missing from the layout, the lookup fails with an exception naming the field or
    // method given in the description string.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", AdriaCardView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.motif_opposition_btn, "field 'motifOppositionBtn' and method 'onMotifOppositionBtnClicked'");
    target.motifOppositionBtn = Utils.castView(view, R.id.motif_opposition_btn, "field 'motifOppositionBtn'", ButtonAdria.class);
    motifOppositionBtnView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMotifOppositionBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.date_vol_pert_btn, "field 'dateVolPertBtn' and method 'onDateVolPertBtnClicked'");
    target.dateVolPertBtn = Utils.castView(view, R.id.date_vol_pert_btn, "field 'dateVolPertBtn'", ButtonAdria.class);
    dateVolPertBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDateVolPertBtnClicked();
      }
    });
    // The save button has only a click handler and no field; it is kept here only so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.save_btn, "method 'onSaveBtnClicked'");
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSaveBtnClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CardOppositionFragment target = this.target;
    // Nulling target first marks the binding as cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.motifOppositionBtn = null;
    target.dateVolPertBtn = null;

    motifOppositionBtnView.setOnClickListener(null);
    motifOppositionBtnView = null;
    dateVolPertBtnView.setOnClickListener(null);
    dateVolPertBtnView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
