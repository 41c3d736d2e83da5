/*
 * Connects AttachmentFragment to its inflated layout through ButterKnife. The constructor looks up
 * attachment_list and btn_next, assigns the controller field, and wires the button's click to
 * passToNext through a debouncing listener. unbind clears the field and the listener, so neither
 * the fragment nor the button keeps a reference to the other.
 */
package adria.com.standardv3.entrybankingrelationship.accountfirsttime.attachments;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.AttachmentListController;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AttachmentFragment_ViewBinding implements Unbinder {
  public AttachmentFragment target;

  /**
   * Keeps the button so that unbind can remove its click listener.
   */
  public View view2131230896;

  @UiThread
  public AttachmentFragment_ViewBinding(final AttachmentFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the quoted text names the field
    // in that error.
    target.attachmentListController = Utils.findRequiredViewAsType(source, R.id.attachment_list, "field 'attachmentListController'", AttachmentListController.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'passToNext'");
    view2131230896 = view;
    // DebouncingOnClickListener drops rapid repeated taps, so passToNext does not run several
    // times for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.passToNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AttachmentFragment target = this.target;
    // A second unbind call fails here instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a later unbind call sees null and throws.
    this.target = null;

    target.attachmentListController = null;

    view2131230896.setOnClickListener(null);
    view2131230896 = null;
  }
}
