/*
 * Connects SimpleAccountView2's annotated fields and its balance click to the views of a layout,
 * and undoes that in unbind. The constructor looks up each required view by id and type, then
 * registers a debouncing click listener that calls onClickRefreshBalance. unbind can run once; it
 * clears the target, each bound field and the listener.
 */
package adria.com.standardv3.common.ui;

import adria.com.standardv3.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SimpleAccountView2_ViewBinding implements Unbinder {
    public SimpleAccountView2 target;

    public View viewBalance;

    @UiThread
    public SimpleAccountView2_ViewBinding(SimpleAccountView2 target) {
        // Uses the target itself as the root to search.
        this(target, target);
    }

    @UiThread
    public SimpleAccountView2_ViewBinding(final SimpleAccountView2 target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted name appears in that message.
        target.txtBalance = Utils.findRequiredViewAsType(source, R.id.txtBalance, "field 'txtBalance'", TextViewAdria.class);
        target.txtNumTel = Utils.findRequiredViewAsType(source, R.id.txtNumTel, "field 'txtNumTel'", TextViewAdria.class);
        target.txtNumContrat = Utils.findRequiredViewAsType(source, R.id.txtNumContrat, "field 'txtNumContrat'", TextViewAdria.class);
        target.txtintetule = Utils.findRequiredViewAsType(source, R.id.txtintetule, "field 'txtintetule'", TextViewAdria.class);
        target.progressRefreshBalance = Utils.findRequiredViewAsType(source, R.id.progressRefreshBalance, "field 'progressRefreshBalance'", ProgressBar.class);
        target.txtCurrency = Utils.findRequiredViewAsType(source, R.id.txtCurrency, "field 'txtCurrency'", TextViewAdria.class);
        // Kept in a field so unbind can remove the listener later.
        viewBalance = Utils.findRequiredView(source, R.id.view_balance, "method 'onClickRefreshBalance'");
        // DebouncingOnClickListener ignores clicks that follow too soon after an accepted one, so
        // a quick double tap starts only one refresh.
        viewBalance.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRefreshBalance();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SimpleAccountView2 target = this.target;
        // Clearing target first makes a second unbind throw instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtBalance = null;
        target.txtNumTel = null;
        target.txtNumContrat = null;
        target.txtintetule = null;
        target.progressRefreshBalance = null;
        target.txtCurrency = null;

        // Removes the listener so the view no longer refers to the target through it.
        viewBalance.setOnClickListener(null);
        viewBalance = null;
    }
}
