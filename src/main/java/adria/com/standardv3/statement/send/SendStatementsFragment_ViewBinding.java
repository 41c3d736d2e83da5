/*
 * Connects SendStatementsFragment to its inflated layout. The constructor looks up each required
 * view by id, stores it in the fragment's fields and attaches debounced click listeners that call
 * close and onClickSendViaMail. unbind clears those fields and listeners, and it must run at most
 * once per binding.
 */
package adria.com.standardv3.statement.send;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.EditTextAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SendStatementsFragment_ViewBinding implements Unbinder {
    public SendStatementsFragment target;

    /**
     * Keeps the close icon, and on the next line the send button, so unbind can detach their
     * listeners.
     */
    public View view2131230962;
    public View view2131230908;

    @UiThread
    public SendStatementsFragment_ViewBinding(final SendStatementsFragment target, View
            source) {
        this.target = target;

        View view;
        // The lookup throws if the id is missing from the layout, and the message names the
        // affected field and method.
        view = Utils.findRequiredView(source, R.id.close_icon, "field 'closeImageView' and method " +
                "'close'");
        target.closeImageView = Utils.castView(view, R.id.close_icon, "field 'closeImageView'",
                ImageView.class);
        view2131230962 = view;
        // The debouncing listener drops rapid repeated clicks before they reach the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });
        target.emailEt = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'emailEt'",
                EditTextAdria.class);
        target.imgEmail = Utils.findRequiredViewAsType(source, R.id.img_email, "field 'imgEmail'",
                ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_send, "method 'onClickSendViaMail'");
        view2131230908 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSendViaMail();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SendStatementsFragment target = this.target;
        // A second unbind throws instead of silently doing nothing, because target is set to null
        // on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.closeImageView = null;
        target.emailEt = null;
        target.imgEmail = null;

        view2131230962.setOnClickListener(null);
        view2131230962 = null;
        view2131230908.setOnClickListener(null);
        view2131230908 = null;
    }
}
