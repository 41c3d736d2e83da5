/*
 * Connects the five clickable rows of the transfer sheet to their handler methods and detaches
 * them again. The constructor looks up each view in the dialog's decor view and keeps it in a
 * field. It installs a debouncing click listener that forwards to the matching TransfertsDialog
 * method. unbind clears those listeners and references and may run only once.
 */
package adria.com.standardv3.transfertp2p.dialog;

import adria.com.standardv3.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TransfertsDialog_ViewBinding implements Unbinder {
  public TransfertsDialog target;

  /**
   * Held only so that unbind can remove the listener; the other view fields serve the same
   * purpose.
   */
  public View view2131231356;

  public View view2131231347;

  public View view2131231325;

  public View view2131231346;

  public View view2131231793;

  @UiThread
  public TransfertsDialog_ViewBinding(TransfertsDialog target) {
    // Uses the dialog's decor view as the search root, so the dialog's content must already be
    // set, as TransfertsDialog.onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransfertsDialog_ViewBinding(final TransfertsDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the string names the handler in that
    // error message.
    view = Utils.findRequiredView(source, R.id.linear_transfert_p2p, "method 'onClickP2P'");
    view2131231356 = view;
    // The debouncing listener ignores further taps until the current one has been processed, so a
    // quick double tap cannot dismiss and navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickP2P();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_retrait_transfert_qr_code, "method 'onScanCodeQR'");
    view2131231347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanCodeQR();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_generate_qr_code, "method 'onGenerateCodeQR'");
    view2131231325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGenerateCodeQR();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_retrait_gab, "method 'onRetraitGAB'");
    view2131231346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetraitGAB();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'onCancel'");
    view2131231793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TransfertsDialog target = this.target;
    // A second unbind fails fast instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners stops the views from keeping a reference to the dialog after
    // unbinding.
    view2131231356.setOnClickListener(null);
    view2131231356 = null;
    view2131231347.setOnClickListener(null);
    view2131231347 = null;
    view2131231325.setOnClickListener(null);
    view2131231325 = null;
    view2131231346.setOnClickListener(null);
    view2131231346 = null;
    view2131231793.setOnClickListener(null);
    view2131231793 = null;
  }
}
