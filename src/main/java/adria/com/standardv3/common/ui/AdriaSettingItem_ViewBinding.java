/*
 * Binds an AdriaSettingItem's icon and title views into its public fields and clears them again on
 * unbind. A missing or wrongly typed view makes the constructor throw, and a second unbind throws
 * IllegalStateException.
 */
package adria.com.standardv3.common.ui;

import adria.com.standardv3.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AdriaSettingItem_ViewBinding implements Unbinder {
  public AdriaSettingItem target;

  @UiThread
  public AdriaSettingItem_ViewBinding(AdriaSettingItem target) {
    // The row itself is the search root, matching initView's inflate into this.
    this(target, target);
  }

  @UiThread
  public AdriaSettingItem_ViewBinding(AdriaSettingItem target, View source) {
    this.target = target;

    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextViewAdria.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdriaSettingItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.txtTitle = null;
  }
}
