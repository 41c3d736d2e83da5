/*
 * ButterKnife binder for DailogCam. It looks up the three required views in the source view, by
 * default the dialog window's decor view, and attaches click listeners that forward to the
 * dialog's camera, picture and cancel handlers. unbind detaches those listeners and drops every
 * reference.
 */
package adria.com.standardv3.common.dialogs;

import adria.com.standardv3.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DailogCam_ViewBinding implements Unbinder {
  public DailogCam target;

  public View viewTxtPhoto;

  public View viewTxtCam;

  public View viewTxtCancel;

  @UiThread
  public DailogCam_ViewBinding(DailogCam target) {
    // The decor view is used as the lookup root, so the content layout must already be set, which
    // is why ButterKnife.bind is called after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailogCam_ViewBinding(final DailogCam target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and the message names the
    // handler that needed it.
    view = Utils.findRequiredView(source, R.id.txt_photo, "method 'onPickPicture'");
    viewTxtPhoto = view;
    // DebouncingOnClickListener ignores a further click arriving in the same frame, so a double
    // tap cannot launch two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPickPicture();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_cam, "method 'onLunchCamera'");
    viewTxtCam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLunchCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'onCancel'");
    viewTxtCancel = view;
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
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewTxtPhoto.setOnClickListener(null);
    viewTxtPhoto = null;
    viewTxtCam.setOnClickListener(null);
    viewTxtCam = null;
    viewTxtCancel.setOnClickListener(null);
    viewTxtCancel = null;
  }
}
