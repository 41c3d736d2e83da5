/*
 * Connects a DialogOpposition to its layout. It assigns the message text view to the dialog's
 * txtMsg field and routes clicks on OK and Cancel to confirmAction and cancelAction through
 * debouncing listeners. unbind() reverses this: it nulls the dialog's field, detaches the
 * listeners, drops the stored views, and throws if it is called a second time.
 */
package adria.com.standardv3.dashboard.accounts;

import adria.com.standardv3.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DialogOpposition_ViewBinding implements Unbinder {
  public DialogOpposition target;

  public View viewOk;

  public View viewAnnuler;

  @UiThread
  public DialogOpposition_ViewBinding(DialogOpposition target) {
    // Searches from the window's decor view, so the dialog's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogOpposition_ViewBinding(final DialogOpposition target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks that the view is a TextView and throws otherwise, naming
    // this field in the message.
    target.txtMsg = Utils.findRequiredViewAsType(source, R.id.txt_msg, "field 'txtMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_ok, "method 'confirmAction'");
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.confirmAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_annuler, "method 'cancelAction'");
    viewAnnuler = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancelAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the dialog reachable, so txtMsg can still be cleared after this.target
    // has been set to null.
    DialogOpposition target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMsg = null;

    viewOk.setOnClickListener(null);
    viewOk = null;
    viewAnnuler.setOnClickListener(null);
    viewAnnuler = null;
  }
}
