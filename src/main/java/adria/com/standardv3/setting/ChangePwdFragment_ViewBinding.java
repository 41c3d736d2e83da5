/*
 * Binds ChangePwdFragment through ButterKnife. It looks up seven required views and wires five
 * click targets to the fragment's handlers, keeping each clicked view so unbind can detach it.
 * Every lookup is required, so the layout must contain all twelve ids or binding throws.
 */
package adria.com.standardv3.setting;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.EditTextAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChangePwdFragment_ViewBinding implements Unbinder {
    public ChangePwdFragment target;

    public View viewTxtCancel;
    public View viewBtnOk;
    public View viewBtnExit;
    public View viewImgReload;
    public View viewTxtSend;

    @UiThread
    public ChangePwdFragment_ViewBinding (final ChangePwdFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or has the wrong type. The message
        // names the field it was trying to fill.
        target.editTextOldPassword = Utils.findRequiredViewAsType(source, R.id.edit_old_pswd, "field 'editTextOldPassword'", EditTextAdria.class);
        target.editTextNewPassword = Utils.findRequiredViewAsType(source, R.id.edit_new_pswd, "field 'editTextNewPassword'", EditTextAdria.class);
        target.editTextConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edit_new_pswd_confirm, "field 'editTextConfirmPassword'", EditTextAdria.class);
        target.linearForm = Utils.findRequiredViewAsType(source, R.id.linear_form, "field 'linearForm'", LinearLayout.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LinearLayout.class);
        target.linearSuccess = Utils.findRequiredViewAsType(source, R.id.linear_success, "field 'linearSuccess'", LinearLayout.class);
        target.linearError = Utils.findRequiredViewAsType(source, R.id.linear_error, "field 'linearError'", LinearLayout.class);

        // Each view is kept in a field only so that unbind can remove its listener later. The
        // local view variable is reused for all five.
        view = Utils.findRequiredView(source, R.id.txt_send, "method 'onSend'");
        viewTxtSend = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on Send does not
        // start two update requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSend();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'onCancel'");
        viewTxtCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClickOk'");
        viewBtnOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickOk();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_exit, "method 'onClickExit'");
        viewBtnExit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_reload, "method 'onClickReload'");
        viewImgReload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickReload();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePwdFragment target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editTextOldPassword = null;
        target.editTextNewPassword = null;
        target.editTextConfirmPassword = null;
        target.linearForm = null;
        target.loadingView = null;
        target.linearSuccess = null;
        target.linearError = null;

        // Removing the listeners breaks the view-to-fragment reference held by each anonymous
        // listener. Without it, the views would keep the fragment alive after unbind.
        viewTxtSend.setOnClickListener(null);
        viewTxtSend = null;
        viewTxtCancel.setOnClickListener(null);
        viewTxtCancel = null;
        viewBtnOk.setOnClickListener(null);
        viewBtnOk = null;
        viewBtnExit.setOnClickListener(null);
        viewBtnExit = null;
        viewImgReload.setOnClickListener(null);
        viewImgReload = null;
    }
}
