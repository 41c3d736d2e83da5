/*
 * The constructor finds each required view in source, casts the two buttons into the fragment's
 * fields, and wires all three clicks to the fragment's handlers through debouncing listeners. It
 * keeps the views so that unbind can remove the listeners and drop the references; unbind may run
 * only once, since target is null afterwards.
 */
package adria.com.standardv3.opposition.wallet.save;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.ButtonAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the fragment's views and click handlers, and undoes both on unbind.
 */
public class WalletOppositionFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there relies on this to reject a second call.
   */
  public WalletOppositionFragment target;

  public View motifOppositionBtnView;

  public View dateOppositionBtnView;

  public View saveBtnView;

  @UiThread
  public WalletOppositionFragment_ViewBinding(final WalletOppositionFragment target, View source) {
    this.target = target;

    View view;
    // Fails with the given description when the layout lacks this id, so a layout without it
    // breaks binding when the view is created rather than at the first click.
    view = Utils.findRequiredView(source, R.id.motif_opposition_btn, "field 'motifOppositionBtn' and method 'onMotifOppositionBtnClicked'");
    target.motifOppositionBtn = Utils.castView(view, R.id.motif_opposition_btn, "field 'motifOppositionBtn'", ButtonAdria.class);
    motifOppositionBtnView = view;
    // Ignores further clicks until the main thread runs its re-enable post, so a fast double tap
    // calls the handler once and builds one list dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMotifOppositionBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.date_opposition_btn, "field 'dateOppositionBtn' and method 'onDateOppositionBtnClicked'");
    target.dateOppositionBtn = Utils.castView(view, R.id.date_opposition_btn, "field 'dateOppositionBtn'", ButtonAdria.class);
    dateOppositionBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDateOppositionBtnClicked();
      }
    });
    // The save button has no field, only a click handler, so it is found but not cast.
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
    WalletOppositionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind throws instead of clearing the fields again.
    this.target = null;

    target.motifOppositionBtn = null;
    target.dateOppositionBtn = null;

    // Removing the listeners stops these views from calling into the fragment after unbind.
    motifOppositionBtnView.setOnClickListener(null);
    motifOppositionBtnView = null;
    dateOppositionBtnView.setOnClickListener(null);
    dateOppositionBtnView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
