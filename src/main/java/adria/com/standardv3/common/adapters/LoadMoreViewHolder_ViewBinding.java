/*
 * Butter Knife binding for the load-more row. It looks up the progress bar, the progress container
 * and the button, and clears all three on unbind. A second unbind throws.
 */
package adria.com.standardv3.common.adapters;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LoadMoreViewHolder_ViewBinding implements Unbinder {
  public LoadMoreViewHolder target;

  @UiThread
  public LoadMoreViewHolder_ViewBinding(LoadMoreViewHolder target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // Looked up as a plain View with no type check, since only its visibility is used.
    target.progressView = Utils.findRequiredView(source, R.id.progress_view, "field 'progressView'");
    target.loadMoreBtn = Utils.findRequiredViewAsType(source, R.id.load_more_btn, "field 'loadMoreBtn'", TextViewAdria.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadMoreViewHolder target = this.target;
    // The target is cleared first, so a repeated unbind is reported.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.progressView = null;
    target.loadMoreBtn = null;
  }
}
