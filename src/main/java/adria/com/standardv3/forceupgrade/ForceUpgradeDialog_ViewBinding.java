/*
 * Connects a ForceUpgradeDialog to its views: the constructors find the question container and the
 * non-default wallet button, store them in the dialog's fields and route button clicks to the
 * dialog's click handler. unbind undoes all of it. The binding keeps its own reference to the
 * button view, so unbind can still detach the listener after the dialog's fields are cleared.
 */
package adria.com.standardv3.forceupgrade;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.ButtonAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForceUpgradeDialog_ViewBinding implements Unbinder {
    public ForceUpgradeDialog target;

    public View btnNonDefaultWalletView;

    @UiThread
    public ForceUpgradeDialog_ViewBinding(ForceUpgradeDialog target) {
        // Uses the dialog window's decor view as the search root, so the dialog's content must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForceUpgradeDialog_ViewBinding(final ForceUpgradeDialog target, View source) {
        this.target = target;

        target.viewQuestion = Utils.findRequiredViewAsType(source, R.id.viewQuestion, "field 'viewQuestion'", ViewGroup.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnNonDefaultWallet, "field 'btnNonDefaultWallet' and method 'onBtnNonDefaultWalletClicked'");
        target.btnNonDefaultWallet = Utils.castView(view, R.id.btnNonDefaultWallet, "field 'btnNonDefaultWallet'", ButtonAdria.class);
        btnNonDefaultWalletView = view;
        // The debouncing listener drops clicks that come in quick succession, so a double tap
        // calls onBtnNonDefaultWalletClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnNonDefaultWalletClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ForceUpgradeDialog target = this.target;
        // A null target means unbind has already run, so a second call throws instead of passing
        // quietly.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.viewQuestion = null;
        target.btnNonDefaultWallet = null;

        // Removing the listener drops the anonymous class's reference to the dialog.
        btnNonDefaultWalletView.setOnClickListener(null);
        btnNonDefaultWalletView = null;

    }
}
