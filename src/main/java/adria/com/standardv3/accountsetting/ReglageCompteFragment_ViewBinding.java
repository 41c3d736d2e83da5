/*
 * Binds the fragment's account RecyclerView and empty-list label by id from the inflated layout
 * and clears both on unbind, throwing if unbind is called a second time.
 */
package adria.com.standardv3.accountsetting;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ReglageCompteFragment_ViewBinding implements Unbinder {
  public ReglageCompteFragment target;

  @UiThread
  public ReglageCompteFragment_ViewBinding(ReglageCompteFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.comptes_rv, "field 'list'", RecyclerView.class);
    // Both views are required, so a layout missing either id makes the constructor fail instead of
    // leaving the field null.
    target.textListEmpty = Utils.findRequiredViewAsType(source, R.id.txt_list_empty, "field 'textListEmpty'", TextViewAdria.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReglageCompteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.textListEmpty = null;
  }
}
