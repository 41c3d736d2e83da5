/*
 * Looks up the four views of an AdriaMenuDashView by id, stores them in its fields, and sets them
 * back to null on unbind. Each lookup throws, naming the field, if the id is missing or the view
 * has the wrong type.
 */
package adria.com.standardv3.common.ui;

import adria.com.standardv3.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AdriaMenuDashView_ViewBinding implements Unbinder {
    public AdriaMenuDashView target;

    @UiThread
    public AdriaMenuDashView_ViewBinding(AdriaMenuDashView target) {
        // With one argument the tile is searched for its own views, which AdriaMenuDashView
        // inflates into itself first.
        this(target, target);
    }

    @UiThread
    public AdriaMenuDashView_ViewBinding(AdriaMenuDashView target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
        target.txtView = Utils.findRequiredViewAsType(source, R.id.txt_view, "field 'txtView'", TextViewAdria.class);
        target.not_enabled_view = Utils.findRequiredView(source, R.id.not_enabled_view, "field 'not_enabled_view'");
        target.count_notification = Utils.findRequiredViewAsType(source, R.id.count_notification, "field 'count_notification'", TextViewAdria.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdriaMenuDashView target = this.target;
        // Guards against a second unbind, because the first call has already dropped target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.txtView = null;
        target.not_enabled_view = null;
        target.count_notification = null;
    }
}
