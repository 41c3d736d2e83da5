/*
 * Connects BaseSignFragment's fields to views in its inflated layout and wires click listeners to
 * its sign, resend, abandon and close methods. The constructor looks up every id in source and
 * throws when a required view is missing or of the wrong type. form_container_sv and title__ may
 * be absent, leaving their fields null. The four clickable views are kept so unbind can detach
 * their listeners. unbind nulls every bound field and works only once.
 */
package adria.com.standardv3.common.adriabase;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.AdriaKeyboard;
import adria.com.standardv3.common.ui.AdriaPasswordField;
import adria.com.standardv3.common.ui.ButtonAdria;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BaseSignFragment_ViewBinding implements Unbinder
{
    /**
     * Cleared by unbind, which is how a repeated unbind is detected and rejected.
     */
    public BaseSignFragment target;

    /**
     * The clickable views are held only so unbind can remove their listeners.
     */
    public View signBtnView;
    public View resendSmsView;
    public View cancelView;
    public View closeView;

    @UiThread
    public BaseSignFragment_ViewBinding(final BaseSignFragment target, View source)
    {
        this.target = target;

        target.tansactionSaveIcon = Utils.findRequiredViewAsType(source, R.id.tansaction_save_icon, "field 'tansactionSaveIcon'", ImageView.class);
        target.adriaPasswordField = Utils.findRequiredViewAsType(source, R.id.password_field, "field 'adriaPasswordField'", AdriaPasswordField.class);
        target.adriaKeyboard = Utils.findRequiredViewAsType(source, R.id.keyboard_holder, "field 'adriaKeyboard'", AdriaKeyboard.class);
        // sign_btn is both a field and a click target, so it is fetched as a plain View and cast
        // separately. btn_re_send_sms follows the same pattern.
        View view = Utils.findRequiredView(source, R.id.sign_btn, "field 'signBtn' and method 'sign'");
        target.signBtn = Utils.castView(view, R.id.sign_btn, "field 'signBtn'", ButtonAdria.class);
        signBtnView = view;
        // A debouncing listener ignores further clicks until the main thread has handled the
        // current one, so a fast double tap calls sign only once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.sign();
            }
        });
        target.txtPasswordNotice = Utils.findRequiredViewAsType(source, R.id.password_f_notice_holder, "field 'txtPasswordNotice'", TextViewAdria.class);
        view = Utils.findRequiredView(source, R.id.btn_re_send_sms, "field 'btnSendSms' and method 'onClickResendSms'");
        target.btnSendSms = Utils.castView(view, R.id.btn_re_send_sms, "field 'btnSendSms'", ButtonAdria.class);
        resendSmsView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClickResendSms();
            }
        });
        target.passwordContainer = Utils.findRequiredView(source, R.id.password_container, "field 'passwordContainer'");
        // Optional lookups return null instead of throwing when the id is not in the layout.
        target.scrollView = Utils.findOptionalViewAsType(source, R.id.form_container_sv, "field 'scrollView'", ScrollView.class);
        target.spaceView = Utils.findRequiredView(source, R.id.empty, "field 'spaceView'");
        target.title__ = Utils.findOptionalViewAsType(source, R.id.title__, "field 'title__'", TextViewAdria.class);
        // The abandon and close views are click targets only, so no field on the fragment receives
        // them.
        view = Utils.findRequiredView(source, R.id.abandonner_btn, "method 'cancel'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.cancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.close_icon, "method 'close'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.close();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // Taking a local copy before clearing this.target lets the rest of unbind still reach the
        // fragment's fields.
        BaseSignFragment target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.tansactionSaveIcon = null;
        target.adriaPasswordField = null;
        target.adriaKeyboard = null;
        target.signBtn = null;
        target.txtPasswordNotice = null;
        target.btnSendSms = null;
        target.passwordContainer = null;
        target.scrollView = null;
        target.spaceView = null;
        target.title__ = null;

        // Detaching the listeners stops the views from holding references back to the fragment
        // through their click handlers.
        signBtnView.setOnClickListener(null);
        signBtnView = null;
        resendSmsView.setOnClickListener(null);
        resendSmsView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
