/*
 * Connects LoginActivity's layout views to its fields and handlers. The constructor looks up each
 * view by resource id under the given root and stores it on the activity. It also attaches click,
 * long-click or checked-change listeners that forward to activity methods. Views that carry a
 * listener are also kept in this object's own fields so that unbind can detach those listeners
 * later. Construct it only after the layout is set, since every lookup is required, and call
 * unbind once when the views are no longer used.
 */
package adria.com.standardv3.login;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.AdriaKeyboard;
import adria.com.standardv3.common.ui.AdriaPasswordField;
import adria.com.standardv3.common.ui.ButtonAdria;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  public LoginActivity target;

  /**
   * Only views that receive a listener are held in these fields; views assigned solely to activity
   * fields need no cleanup beyond nulling those fields.
   */
  public View view2131231368;

  public View view2131230909;

  public View view2131230892;

  public View view2131230886;

  public View view2131230966;

  public View view2131231598;

  public View view2131231147;

  public View view2131230891;

  public View view2131231340;

  public View view2131231315;

  public View view2131231134;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the whole window hierarchy is searched
    // rather than just the content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the quoted text names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.login_f, "field 'loginField' and method 'showCursor'");
        target.loginField = Utils.castView(view, R.id.login_f, "field 'loginField'", EditText.class);
        view2131231368 = view;
        // The debouncing listener drops further clicks until the current one has been handled, so
        // a rapid double tap calls showCursor only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.showCursor();
          }
        });
    view = Utils.findRequiredView(source, R.id.btn_sign_in, "field 'btnSignIn', method 'onClickBtnSignIn', and method 'onLongClickVideoButton'");
        target.btnSignIn = Utils.castView(view, R.id.btn_sign_in, "field 'btnSignIn'", ButtonAdria.class);
        view2131230909 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClickBtnSignIn();
          }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
          @Override
          public boolean onLongClick(View v) {
            // The activity's return value decides whether the long press is consumed; a consumed
            // long press does not also produce a click.
            return target.onLongClickVideoButton();
          }
        });
    view = Utils.findRequiredView(source, R.id.btn_forget_password, "field 'btnForgetPass' and method 'onClickBtnForgetPassword'");
        target.btnForgetPass = Utils.castView(view, R.id.btn_forget_password, "field 'btnForgetPass'", TextViewAdria.class);
        view2131230892 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClickBtnForgetPassword();
          }
        });
    view = Utils.findRequiredView(source, R.id.btn_enable_service, "field 'btnEnableService' and method 'onClickCreateWallet'");
        target.btnEnableService = Utils.castView(view, R.id.btn_enable_service, "field 'btnEnableService'", ButtonAdria.class);
        view2131230886 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClickCreateWallet();
          }
        });
        // These views need only a field, so findRequiredViewAsType does the lookup and the cast
        // together, failing if the view is missing or of another type.
        target.passwordField = Utils.findRequiredViewAsType(source, R.id.password_field, "field 'passwordField'", AdriaPasswordField.class);
        target.adriakeyboard = Utils.findRequiredViewAsType(source, R.id.keyboard_holder, "field 'adriakeyboard'", AdriaKeyboard.class);
        target.formContainerView = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'formContainerView'", ViewGroup.class);
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", ViewGroup.class);
        target.children = Utils.findRequiredViewAsType(source, R.id.children, "field 'children'", ViewGroup.class);
        target.relativeLoader = Utils.findRequiredViewAsType(source, R.id.relative_loader, "field 'relativeLoader'", RelativeLayout.class);
        target.createAccoutRl = Utils.findRequiredViewAsType(source, R.id.create_accout_rl, "field 'createAccoutRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.compatSwitch, "field 'switchCompatRemember' and method 'onChangeChecked'");
        target.switchCompatRemember = Utils.castView(view, R.id.compatSwitch, "field 'switchCompatRemember'", SwitchCompat.class);
        // Cast to CompoundButton because the checked-change listener belongs to that class, which
        // SwitchCompat extends.
        view2131230966 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Forwards every checked change, including ones made by setChecked from code, not only
            // user taps.
            target.onChangeChecked(buttonView, isChecked);
          }
        });
        target.relative_login = Utils.findRequiredViewAsType(source, R.id.relative_login, "field 'relative_login'", LinearLayout.class);
        target.viewVisibility = Utils.findRequiredViewAsType(source, R.id.layout_visibility, "field 'viewVisibility'", RelativeLayout.class);
        target.welcometv = Utils.findRequiredViewAsType(source, R.id.welcome_tv, "field 'welcometv'", TextViewAdria.class);
    // From here on, views only trigger methods and are not stored on the activity, but they are
    // still kept here so their listeners can be removed.
    view = Utils.findRequiredView(source, R.id.show_accout_dialog, "method 'showCreateAccountDialog'");
        view2131231598 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.showCreateAccountDialog();
          }
        });
    view = Utils.findRequiredView(source, R.id.hide_create_accout_bt, "method 'hideCreateAccountDialog'");
        view2131231147 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.hideCreateAccountDialog();
          }
        });
    view = Utils.findRequiredView(source, R.id.btn_faq, "method 'onClickShowFaq'");
        view2131230891 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClickShowFaq();
          }
        });
    view = Utils.findRequiredView(source, R.id.linear_nos_agences, "method 'onClickLocalisation'");
        view2131231340 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClickLocalisation();
          }
        });
    view = Utils.findRequiredView(source, R.id.linear_contact, "method 'onClickContact'");
        view2131231315 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClickContact();
          }
        });
    // Last lookup; if any earlier id is missing, the constructor throws partway through and
    // listeners already attached stay on their views.
    view = Utils.findRequiredView(source, R.id.general_conditions, "method 'onClickgeneralCondition'");
        view2131231134 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClickgeneralCondition();
          }
        });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws because target was nulled on the first call; copying it to a local
    // first lets the rest of the method still clear the activity's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view references means it no longer holds views from this layout
    // after unbinding.
    target.loginField = null;
    target.btnSignIn = null;
    target.btnForgetPass = null;
    target.btnEnableService = null;
    target.passwordField = null;
    target.adriakeyboard = null;
    target.formContainerView = null;
    target.parent = null;
    target.children = null;
    target.relativeLoader = null;
    target.createAccoutRl = null;
    target.switchCompatRemember = null;
    target.relative_login = null;
    target.viewVisibility = null;
    target.welcometv = null;

    // Detaches every listener set in the constructor; each anonymous listener captures the
    // activity, so leaving them would keep it reachable through the views.
    view2131231368.setOnClickListener(null);
    view2131231368 = null;
    view2131230909.setOnClickListener(null);
    // The sign-in view has both a click and a long-click listener, so both are cleared.
    view2131230909.setOnLongClickListener(null);
    view2131230909 = null;
    view2131230892.setOnClickListener(null);
    view2131230892 = null;
    view2131230886.setOnClickListener(null);
    view2131230886 = null;
    ((CompoundButton) view2131230966).setOnCheckedChangeListener(null);
    view2131230966 = null;
    view2131231598.setOnClickListener(null);
    view2131231598 = null;
    view2131231147.setOnClickListener(null);
    view2131231147 = null;
    view2131230891.setOnClickListener(null);
    view2131230891 = null;
    view2131231340.setOnClickListener(null);
    view2131231340 = null;
    view2131231315.setOnClickListener(null);
    view2131231315 = null;
    view2131231134.setOnClickListener(null);
    view2131231134 = null;
  }
}
