/*
 * Connects an AdriaPasswordField to its child views. The constructor looks up the four required
 * views, stores them in the field's public members and routes clicks from the button and the
 * remove icon to onClickButton. The two clickable views are also kept here, so unbind can detach
 * their listeners. unbind clears everything once; a second call throws.
 */
package adria.com.standardv3.common.ui;

import adria.com.standardv3.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AdriaPasswordField_ViewBinding implements Unbinder {
  public AdriaPasswordField target;

  public View view2131230882;

  public View view2131230904;

  @UiThread
  public AdriaPasswordField_ViewBinding(AdriaPasswordField target) {
    // Uses the field itself as the search root, which fits because init inflates the layout into
    // it.
    this(target, target);
  }

  @UiThread
  public AdriaPasswordField_ViewBinding(final AdriaPasswordField target, View source) {
    this.target = target;

    View view;
    target.editField = Utils.findRequiredViewAsType(source, R.id.edit, "field 'editField'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_click_handler, "field 'btnClickHandler' and method 'onClickButton'");
    target.btnClickHandler = Utils.castView(view, R.id.btn_click_handler, "field 'btnClickHandler'", Button.class);
    view2131230882 = view;
    // The debouncing listener drops rapid repeat clicks, then calls onClickButton with the clicked
    // view, whose id selects the branch there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickButton(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_remove, "field 'btnRemove' and method 'onClickButton'");
    target.btnRemove = Utils.castView(view, R.id.btn_remove, "field 'btnRemove'", ImageView.class);
    view2131230904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickButton(clicked);
      }
    });
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AdriaPasswordField target = this.target;
    // Guards against a second unbind, since target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editField = null;
    target.btnClickHandler = null;
    target.btnRemove = null;
    target.bottomLine = null;

    // Listeners are cleared through the views stored in this class, because the target's own
    // references were set to null above.
    view2131230882.setOnClickListener(null);
    view2131230882 = null;
    view2131230904.setOnClickListener(null);
    view2131230904 = null;
  }
}
