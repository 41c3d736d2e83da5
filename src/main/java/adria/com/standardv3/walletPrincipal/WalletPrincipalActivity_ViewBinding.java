/*
 * Looks up the activity's toolbar and notification counter as optional views, leaving a field null
 * when the layout lacks that id; unbind clears both fields and may run only once.
 */
package adria.com.standardv3.walletPrincipal;

import adria.com.standardv3.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WalletPrincipalActivity_ViewBinding implements Unbinder {

    public WalletPrincipalActivity target;

    @UiThread
    public WalletPrincipalActivity_ViewBinding(WalletPrincipalActivity target) {
        // Without an explicit source view, lookups run in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletPrincipalActivity_ViewBinding(WalletPrincipalActivity target, View source) {
        this.target = target;
        target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.relativeNotificationCounter = Utils.findOptionalViewAsType(source, R.id.relative_notification_counter, "field 'relativeNotificationCounter'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WalletPrincipalActivity target = this.target;
        // A second unbind throws because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.toolbar = null;
        target.relativeNotificationCounter = null;
    }

}
