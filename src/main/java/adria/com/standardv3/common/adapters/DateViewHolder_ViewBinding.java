/*
 * Butter Knife binding for the date row: looks up dateTV on creation and clears it on unbind. A
 * second unbind throws.
 */
package adria.com.standardv3.common.adapters;

import adria.com.standardv3.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DateViewHolder_ViewBinding implements Unbinder {
  public DateViewHolder target;

  @UiThread
  public DateViewHolder_ViewBinding(DateViewHolder target, View source) {
    this.target = target;

    // Throws if the layout has no date_TV TextView.
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.date_TV, "field 'dateTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateViewHolder target = this.target;
    // A repeated unbind is reported instead of silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTV = null;
  }
}
