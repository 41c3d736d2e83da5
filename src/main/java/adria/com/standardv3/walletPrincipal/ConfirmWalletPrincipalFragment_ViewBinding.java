/*
 * Connects ConfirmWalletPrincipalFragment's view fields to the views of its inflated layout and
 * wires three click handlers: btnOk to saveWallet, btnAbandonner to abandonner and btnSuivant to
 * finish. The constructor looks each view up by id in the source view and assigns it to the
 * matching public field of the fragment. unbind reverses this by clearing every field and removing
 * the click listeners, and it may run only once. txtCodeSecret_1 is looked up several times, so
 * the same view ends up in txtCodeSecret1 and in the first slot of two of the lists.
 */
package adria.com.standardv3.walletPrincipal;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.ButtonAdria;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ConfirmWalletPrincipalFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind finds null and throws.
     */
    public ConfirmWalletPrincipalFragment target;

    /**
     * The clicked views are kept so unbind can remove their listeners after the fragment's fields
     * have been cleared.
     */
    public View viewBtnOk;
    public View viewBtnAbandonner;
    public View viewBtnSuivant;

    @UiThread
    public ConfirmWalletPrincipalFragment_ViewBinding(final ConfirmWalletPrincipalFragment target, View source) {
        this.target = target;

        View view;
        // A "required" lookup fails with an exception when the id is missing from the layout or
        // the view has another type; the text names the field for that message.
        target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
        target.imageWallet = Utils.findRequiredViewAsType(source, R.id.imageWallet, "field 'imageWallet'", ImageView.class);
        target.error = Utils.findRequiredViewAsType(source, R.id.ic_error, "field 'error'", ImageView.class);
        target.saisirCode = Utils.findRequiredViewAsType(source, R.id.saisirCode, "field 'saisirCode'", TextViewAdria.class);
        target.codeSms = Utils.findRequiredViewAsType(source, R.id.code, "field 'codeSms'", LinearLayout.class);
        target.blocPrincipal = Utils.findRequiredViewAsType(source, R.id.blocPrincipal, "field 'blocPrincipal'", ConstraintLayout.class);
        target.topTriangleBlocPrincipal = Utils.findRequiredViewAsType(source, R.id.topTriangleBlocPrincipal, "field 'topTriangleBlocPrincipal'", ImageView.class);
        target.mainText = Utils.findRequiredViewAsType(source, R.id.walletPrincipal, "field 'mainText'", TextView.class);
        // The button is looked up once as a plain view, cast for the field, and the same view gets
        // the click listener.
        view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'saveWallet'");
        target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", ButtonAdria.class);
        viewBtnOk = view;
        // The debouncing listener filters rapid repeated clicks, which limits how often saveWallet
        // can run from repeated taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.saveWallet();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnAbandonner, "field 'btnAbandonner' and method 'abandonner'");
        target.btnAbandonner = Utils.castView(view, R.id.btnAbandonner, "field 'btnAbandonner'", ButtonAdria.class);
        viewBtnAbandonner = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.abandonner();
            }
        });
        target.bottomBloc = Utils.findRequiredViewAsType(source, R.id.bottomBloc, "field 'bottomBloc'", ConstraintLayout.class);
        target.topTriangle = Utils.findRequiredViewAsType(source, R.id.topTriangle, "field 'topTriangle'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btnSuivant, "field 'btnSuivant' and method 'finish'");
        target.btnSuivant = Utils.castView(view, R.id.btnSuivant, "field 'btnSuivant'", ButtonAdria.class);
        viewBtnSuivant = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.finish();
            }
        });
        target.txtCodeSecret1 = Utils.findRequiredViewAsType(source, R.id.txtCodeSecret_1, "field 'txtCodeSecret1'", EditText.class);
        // List order follows the ids 1 to 6, and the fragment uses that order as each field's tag
        // and for moving focus.
        target.secretCodeEditTexts = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.txtCodeSecret_1, "field 'secretCodeEditTexts'", EditText.class),
                Utils.findRequiredViewAsType(source, R.id.txtCodeSecret_2, "field 'secretCodeEditTexts'", EditText.class),
                Utils.findRequiredViewAsType(source, R.id.txtCodeSecret_3, "field 'secretCodeEditTexts'", EditText.class),
                Utils.findRequiredViewAsType(source, R.id.txtCodeSecret_4, "field 'secretCodeEditTexts'", EditText.class),
                Utils.findRequiredViewAsType(source, R.id.txtCodeSecret_5, "field 'secretCodeEditTexts'", EditText.class),
                Utils.findRequiredViewAsType(source, R.id.txtCodeSecret_6, "field 'secretCodeEditTexts'", EditText.class));
        // First three fields, read first by getSecretCode.
        target.secretCodeEditTexts_1 = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.txtCodeSecret_1, "field 'secretCodeEditTexts_1'", EditText.class),
                Utils.findRequiredViewAsType(source, R.id.txtCodeSecret_2, "field 'secretCodeEditTexts_1'", EditText.class),
                Utils.findRequiredViewAsType(source, R.id.txtCodeSecret_3, "field 'secretCodeEditTexts_1'", EditText.class));
        // Last three fields, appended after the first three by getSecretCode.
        target.secretCodeEditTexts_2 = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.txtCodeSecret_4, "field 'secretCodeEditTexts_2'", EditText.class),
                Utils.findRequiredViewAsType(source, R.id.txtCodeSecret_5, "field 'secretCodeEditTexts_2'", EditText.class),
                Utils.findRequiredViewAsType(source, R.id.txtCodeSecret_6, "field 'secretCodeEditTexts_2'", EditText.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmWalletPrincipalFragment target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.constraintLayout = null;
        target.imageWallet = null;
        target.error = null;
        target.saisirCode = null;
        target.codeSms = null;
        target.blocPrincipal = null;
        target.topTriangleBlocPrincipal = null;
        target.mainText = null;
        target.btnOk = null;
        target.btnAbandonner = null;
        target.bottomBloc = null;
        target.topTriangle = null;
        target.btnSuivant = null;
        target.txtCodeSecret1 = null;
        target.secretCodeEditTexts = null;
        target.secretCodeEditTexts_1 = null;
        target.secretCodeEditTexts_2 = null;

        // Removing the listeners drops the views' references to the fragment's click handlers.
        viewBtnOk.setOnClickListener(null);
        viewBtnOk = null;
        viewBtnAbandonner.setOnClickListener(null);
        viewBtnAbandonner = null;
        viewBtnSuivant.setOnClickListener(null);
        viewBtnSuivant = null;
    }
}
