/*
 * Binds BaseSIgnGabFragment's fields to views found under source and routes their clicks to the
 * fragment's methods; unbind undoes both. Every lookup except title__ is required and throws when
 * the id is missing or the view has another type. Each clickable view is kept in a view field so
 * that unbind can detach its listener.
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

public class BaseSIgnGabFragment_ViewBinding implements Unbinder {

  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  public BaseSIgnGabFragment target;
  /**
   * Holds the sign_btn view that gets the idretrait listener.
   */
  public View view2131231601;
  /**
   * Holds abandonner_btn, wired to cancel.
   */
  public View view2131230727;
  /**
   * Holds close_icon, wired to close.
   */
  public View view2131230962;
  /**
   * Holds btnRevenir, wired to close.
   */
  public View view2131230851;
  /**
   * Holds close_icon1, wired to close.
   */
  public View view2131230963;

  /**
   * Holds ok_btn, wired to idokretrait.
   */
  public View view2131231434;

  /**
   * Holds btn_re_send_sms, wired to onClickResendSms.
   */
  public View view2131230901;

  @UiThread
  public BaseSIgnGabFragment_ViewBinding(final BaseSIgnGabFragment target, View source) {
    this.target = target;

    View view;
    target.tansactionSaveIcon = Utils.findRequiredViewAsType(source, R.id.tansaction_save_icon, "field 'tansactionSaveIcon'", ImageView.class);
    target.adriaPasswordField = Utils.findRequiredViewAsType(source, R.id.password_field, "field 'adriaPasswordField'", AdriaPasswordField.class);
    target.adriaKeyboard = Utils.findRequiredViewAsType(source, R.id.keyboard_holder, "field 'adriaKeyboard'", AdriaKeyboard.class);
    // sign_btn supplies both the signBtn field and the click target, so the same view is looked up
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.sign_btn, "field 'signBtn' and method 'idretrait'");
    target.signBtn = Utils.castView(view, R.id.sign_btn, "field 'signBtn'", ButtonAdria.class);
    view2131231601 = view;
    // ButterKnife's debouncing listener drops a repeat tap that arrives before its reset runs, so
    // a quick double tap calls idretrait only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.idretrait();
      }
    });
    target.txtPasswordNotice = Utils.findRequiredViewAsType(source, R.id.password_f_notice_holder, "field 'txtPasswordNotice'", TextViewAdria.class);
    view = Utils.findRequiredView(source, R.id.btn_re_send_sms, "field 'btnSendSms' and method 'onClickResendSms'");
    target.btnSendSms = Utils.castView(view, R.id.btn_re_send_sms, "field 'btnSendSms'", ButtonAdria.class);
    view2131230901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickResendSms();
      }
    });
    target.passwordContainer = Utils.findRequiredView(source, R.id.password_container, "field 'passwordContainer'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.form_container_sv, "field 'scrollView'", ScrollView.class);
    target.spaceView = Utils.findRequiredView(source, R.id.empty, "field 'spaceView'");
    target.formretraitgab = Utils.findRequiredView(source, R.id.form_retraitgab, "field 'formretraitgab'");
    target.formidretrait = Utils.findRequiredView(source, R.id.form_idretrait, "field 'formidretrait'");
    // Optional lookup: title__ stays null when the layout lacks the id, which matches its
    // @Nullable field.
    target.title__ = Utils.findOptionalViewAsType(source, R.id.title__, "field 'title__'", TextViewAdria.class);
    // ok_btn, abandonner_btn and the close views are bound only for clicks; they fill no field of
    // the fragment.
    view = Utils.findRequiredView(source, R.id.ok_btn, "method 'idokretrait'");
    view2131231434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.idokretrait();
      }
    });
    view = Utils.findRequiredView(source, R.id.abandonner_btn, "method 'cancel'");
    view2131230727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.cancel();
      }
    });
    // close_icon, close_icon1 and btnRevenir all lead to the same close() method.
    view = Utils.findRequiredView(source, R.id.close_icon, "method 'close'");
    view2131230962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_icon1, "method 'close'");
    view2131230963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRevenir, "method 'close'");
    view2131230851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.close();
      }
    });
  }

  /**
   * A second call throws. Fields are cleared first, then each listener is removed, because the
   * anonymous listeners capture target and would otherwise keep the fragment reachable from its
   * views.
   */
  @Override
  @CallSuper
  public void unbind() {
    BaseSIgnGabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.formretraitgab = null;
    target.formidretrait = null;
    target.title__ = null;

    view2131231601.setOnClickListener(null);
    view2131231601 = null;
    view2131230901.setOnClickListener(null);

    view2131230901 = null;
    view2131231434.setOnClickListener(null);
    view2131231434 = null;
    view2131230727.setOnClickListener(null);
    view2131230727 = null;
    view2131230962.setOnClickListener(null);
    view2131230962 = null;
    view2131230963.setOnClickListener(null);
    view2131230963 = null;
    view2131230851.setOnClickListener(null);
    view2131230851 = null;
  }
}
