/*
 * Wires DialogList's annotated fields and click handlers to views in its layout. The list and
 * title views are looked up by id and cast; the cancel and validate views get debounced click
 * listeners that call onClickCancel and onClickValidate. unbind undoes this once, nulling the
 * fields and detaching both listeners.
 */
package adria.com.standardv3.moneytransfert.dialog;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DialogList_ViewBinding implements Unbinder {
  public DialogList target;

  public View view2131231789;

  public View view2131231904;

  @UiThread
  public DialogList_ViewBinding(DialogList target) {
    // With no explicit source, views are looked up under the dialog window's decor view, so the
    // content view must already be set, as DialogList.onCreate does before it binds.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogList_ViewBinding(final DialogList target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails when the id is absent or the view has another type, and the
    // message names the field or method being bound.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.txtDialogTitle = Utils.findRequiredViewAsType(source, R.id.txt_dialog_title, "field 'txtDialogTitle'", TextViewAdria.class);
    view = Utils.findRequiredView(source, R.id.txt_annuler, "method 'onClickCancel'");
    // The view is kept so that unbind can detach its listener later.
    view2131231789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_validate, "method 'onClickValidate'");
    view2131231904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickValidate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogList target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.txtDialogTitle = null;

    view2131231789.setOnClickListener(null);
    view2131231789 = null;
    view2131231904.setOnClickListener(null);
    view2131231904 = null;
  }
}
