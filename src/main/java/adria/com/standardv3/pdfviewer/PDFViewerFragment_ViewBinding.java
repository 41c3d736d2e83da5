/*
 * Connects PDFViewerFragment to its inflated view. The constructor finds the required download
 * button, stores it in the fragment and routes its clicks to onClickDownload. unbind clears the
 * field and removes the listener, and it throws if it is called a second time.
 */
package adria.com.standardv3.pdfviewer;

import adria.com.standardv3.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.getbase.floatingactionbutton.FloatingActionButton;

public class PDFViewerFragment_ViewBinding implements Unbinder {
  public PDFViewerFragment target;

  public View view2131230757;

  @UiThread
  public PDFViewerFragment_ViewBinding(final PDFViewerFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no action_download view; the description names both the field and
    // the method that need it.
    view = Utils.findRequiredView(source, R.id.action_download, "field 'btnDownload' and method 'onClickDownload'");
    target.btnDownload = Utils.castView(view, R.id.action_download, "field 'btnDownload'", FloatingActionButton.class);
    // Kept here so unbind can remove the listener after the fragment's field has been cleared.
    view2131230757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDownload();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PDFViewerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDownload = null;

    view2131230757.setOnClickListener(null);
    view2131230757 = null;
  }
}
