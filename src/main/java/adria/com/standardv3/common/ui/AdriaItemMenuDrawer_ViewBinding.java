/*
 * Looks up the four views of an AdriaItemMenuDrawer by id, stores them in its fields, and clears
 * them again on unbind. The one-argument constructor searches the drawer itself. Each lookup
 * throws if the id is absent or has the wrong type, naming the field in the message.
 */
package adria.com.standardv3.common.ui;

import adria.com.standardv3.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AdriaItemMenuDrawer_ViewBinding implements Unbinder {
    public AdriaItemMenuDrawer target;

    @UiThread
    public AdriaItemMenuDrawer_ViewBinding(AdriaItemMenuDrawer target) {
        this(target, target);
    }

    @UiThread
    public AdriaItemMenuDrawer_ViewBinding(AdriaItemMenuDrawer target, View source) {
        this.target = target;

        target.viewHl = Utils.findRequiredView(source, R.id.view_hl, "field 'viewHl'");
        target.enabledView = Utils.findRequiredView(source, R.id.enabled_v, "field 'enabledView'");
        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextViewAdria.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdriaItemMenuDrawer target = this.target;
        // unbind may run only once; a second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping target first marks this binding as spent, even though the drawer itself stays
        // in use.
        this.target = null;

        target.viewHl = null;
        target.enabledView = null;
        target.imgIcon = null;
        target.txtTitle = null;
    }
}
