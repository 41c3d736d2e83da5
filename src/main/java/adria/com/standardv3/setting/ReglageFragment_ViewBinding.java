/*
 * Connects two buttons of a ReglageFragment's view to that fragment's click handlers and later
 * disconnects them. The constructor finds the password-change and account-management buttons in
 * the source view and keeps each one in a field. Each button gets a debouncing listener that calls
 * onClickChangeMdp or onClickReglageCompte on the target. unbind reverses this and may run only
 * once.
 */
package adria.com.standardv3.setting;

import adria.com.standardv3.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReglageFragment_ViewBinding implements Unbinder {
    public ReglageFragment target;

    public View viewChangementMdp;

    public View viewGestionCompte;

    @UiThread
    public ReglageFragment_ViewBinding(final ReglageFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws rather than returning null when the id is absent from the
        // layout, and the quoted text names the handler in that error.
        view = Utils.findRequiredView(source, R.id.btn_reglage_changement_mdp, "method 'onClickChangeMdp'");
        viewChangementMdp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickChangeMdp();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_reglage_gestion_compte, "method 'onClickReglageCompte'");
        viewGestionCompte = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickReglageCompte();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call finds target already null and throws. Clearing the listeners stops the
        // buttons from calling back into a fragment that has been unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewChangementMdp.setOnClickListener(null);
        viewChangementMdp = null;
        viewGestionCompte.setOnClickListener(null);
        viewGestionCompte = null;
    }
}
