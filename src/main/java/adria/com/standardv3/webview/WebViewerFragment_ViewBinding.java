/*
 * Looks up each of WebViewerFragment's views as required in the inflated source view and assigns
 * them to the fragment's fields. It then attaches click listeners to the two buttons that call
 * AcceptGeneralConditons and DenyGeneralConditons. The button views are kept in their own fields,
 * so unbind can detach those listeners as well as clear the fragment's references. A required
 * lookup throws when its id is missing or the view has the wrong type, so the layout must contain
 * all six views.
 */
package adria.com.standardv3.webview;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.ButtonAdria;
import adria.com.standardv3.common.ui.CheckBoxAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WebViewerFragment_ViewBinding implements Unbinder {
  public WebViewerFragment target;

  /**
   * Holds the accept button view so unbind can remove its click listener.
   */
  public View view2131230911;

  /**
   * Holds the deny button view for the same reason.
   */
  public View view2131230912;

  @UiThread
  public WebViewerFragment_ViewBinding(final WebViewerFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.linearTermsAndConditions = Utils.findRequiredViewAsType(source, R.id.linear_terms_conditions, "field 'linearTermsAndConditions'", LinearLayout.class);
    target.checkConditionGenerale = Utils.findRequiredViewAsType(source, R.id.check_condition_generale, "field 'checkConditionGenerale'", CheckBoxAdria.class);
    target.linearButtons = Utils.findRequiredViewAsType(source, R.id.linear_buttons, "field 'linearButtons'", LinearLayout.class);
    View view;
    // Looked up as a plain View first, so one reference serves both the typed field and the
    // listener registration.
    view = Utils.findRequiredView(source, R.id.btn_termsAccepted, "field 'btnTermsAccepted' and method 'AcceptGeneralConditons'");
    target.btnTermsAccepted = Utils.castView(view, R.id.btn_termsAccepted, "field 'btnTermsAccepted'", ButtonAdria.class);
    view2131230911 = view;
    // DebouncingOnClickListener suppresses repeat clicks that arrive in quick succession, so a
    // double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.AcceptGeneralConditons();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_termsNotAccepted, "field 'btnTermsNotAccepted' and method 'DenyGeneralConditons'");
    target.btnTermsNotAccepted = Utils.castView(view, R.id.btn_termsNotAccepted, "field 'btnTermsNotAccepted'", ButtonAdria.class);
    view2131230912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.DenyGeneralConditons();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewerFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.linearTermsAndConditions = null;
    target.checkConditionGenerale = null;
    target.linearButtons = null;
    target.btnTermsAccepted = null;
    target.btnTermsNotAccepted = null;

    // Removing the listeners stops the button views from holding a reference to the fragment
    // through the anonymous listeners.
    view2131230911.setOnClickListener(null);
    view2131230911 = null;
    view2131230912.setOnClickListener(null);
    view2131230912 = null;
  }
}
