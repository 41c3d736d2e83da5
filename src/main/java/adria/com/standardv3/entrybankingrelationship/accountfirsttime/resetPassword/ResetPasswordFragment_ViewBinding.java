/*
 * Wires the reset-password layout to the fragment. The constructor looks up the three text fields
 * by id, casting each to its widget type, and puts a debounced click listener on the validate
 * button that calls sendReset. unbind reverses this once, nulling the fragment's fields and
 * removing the listener. A second call throws because target is already null.
 */
package adria.com.standardv3.entrybankingrelationship.accountfirsttime.resetPassword;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.EditTextAdria;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ResetPasswordFragment_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and the first unbind; its null state marks the bindings as
     * cleared.
     */
    public ResetPasswordFragment target;

    public View viewBtnValider;

    @UiThread
    public ResetPasswordFragment_ViewBinding(final ResetPasswordFragment target, View source) {
        this.target = target;

        View view;
        target.txtAncienPassword = Utils.findRequiredViewAsType(source, R.id.txt_ancien_pswd, "field 'txtAncienPassword'", TextViewAdria.class);
        target.editNewPassword = Utils.findRequiredViewAsType(source, R.id.edit_new_pswd, "field 'editNewPassword'", EditTextAdria.class);
        target.editConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edit_new_pswd_confirm, "field 'editConfirmPassword'", EditTextAdria.class);
        // Kept in a field so that unbind can remove the listener later.
        view = Utils.findRequiredView(source, R.id.btn_valider, "method 'sendReset'");
        viewBtnValider = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not call
        // sendReset twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sendReset();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ResetPasswordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtAncienPassword = null;
        target.editNewPassword = null;
        target.editConfirmPassword = null;

        viewBtnValider.setOnClickListener(null);
        viewBtnValider = null;
    }
}
