/*
 * Ties DetailFavContactFragment's six view fields to the views found under a root view. It also
 * routes clicks on the send-money, edit and delete views to the fragment's handlers. All lookups
 * are required, so a missing id or a view of the wrong type throws at bind time. The three
 * clickable views are kept here so unbind can detach their listeners. unbind then nulls both the
 * fragment's fields and these references, and a second unbind throws.
 */
package adria.com.standardv3.favoritelist;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DetailFavContactFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public DetailFavContactFragment target;

    public View envoyerArgentView;
    public View modifierView;
    public View deleteView;

    @UiThread
    public DetailFavContactFragment_ViewBinding(DetailFavContactFragment target, View source) {
        this.target = target;

        target.nomcomplet = Utils.findRequiredViewAsType(source, R.id.nomcomplet, "field 'nomcomplet'", TextViewAdria.class);
        target.numerotel = Utils.findRequiredViewAsType(source, R.id.numerotel, "field 'numerotel'", TextViewAdria.class);
        target.txtpl = Utils.findRequiredViewAsType(source, R.id.premiere_lettre_tv, "field 'txtpl'", TextViewAdria.class);

        // One lookup serves both the field and the click handler, and castView checks the view is
        // a LinearLayout.
        View view = Utils.findRequiredView(source, R.id.envoyer_argent, "field 'envoyer_argent' and method 'onClickEnvoyerArgent'");
        target.envoyer_argent = Utils.castView(view, R.id.envoyer_argent, "field 'envoyer_argent'", LinearLayout.class);
        envoyerArgentView = view;
        // ButterKnife's debouncing listener ignores rapid repeat clicks, so a double tap does not
        // start the same action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickEnvoyerArgent();
            }
        });

        view = Utils.findRequiredView(source, R.id.lmodifier, "field 'lmodifier' and method 'onClickModifier'");
        target.lmodifier = Utils.castView(view, R.id.lmodifier, "field 'lmodifier'", RelativeLayout.class);
        modifierView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickModifier();
            }
        });

        view = Utils.findRequiredView(source, R.id.lgretirer, "field 'lgretirer' and method 'onClickDelete'");
        target.lgretirer = Utils.castView(view, R.id.lgretirer, "field 'lgretirer'", RelativeLayout.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickDelete();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailFavContactFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nomcomplet = null;
        target.numerotel = null;
        target.txtpl = null;
        target.envoyer_argent = null;
        target.lmodifier = null;
        target.lgretirer = null;

        // Listeners are removed before the references are dropped, so the detached views no longer
        // call into the fragment.
        envoyerArgentView.setOnClickListener(null);
        envoyerArgentView = null;
        modifierView.setOnClickListener(null);
        modifierView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
