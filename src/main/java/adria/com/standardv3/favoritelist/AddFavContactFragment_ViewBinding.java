/*
 * Binds AddFavContactFragment's views found under the given source view and attaches debounced
 * click listeners for cancel, add and contact import. Each clickable view is found once, cast into
 * its field and kept here so unbind can detach its listener. unbind clears every field and
 * listener, and it throws if called twice.
 */
package adria.com.standardv3.favoritelist;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.EditTextAdria;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddFavContactFragment_ViewBinding implements Unbinder {
  public AddFavContactFragment target;

  public View txtCancelView;

  public View addFavoriteView;

  public View impcontactView;

  @UiThread
  public AddFavContactFragment_ViewBinding(final AddFavContactFragment target, View source) {
    this.target = target;

    View view;
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditTextAdria.class);
    target.account_name = Utils.findRequiredViewAsType(source, R.id.account_name, "field 'account_name'", EditTextAdria.class);
    // The view is found once as a plain View and then cast, because the same view serves both the
    // field and the click handler.
    view = Utils.findRequiredView(source, R.id.txt_cancel, "field 'txtCancel' and method 'cancel'");
    target.txtCancel = Utils.castView(view, R.id.txt_cancel, "field 'txtCancel'", TextViewAdria.class);
    txtCancelView = view;
    // DebouncingOnClickListener merges rapid repeated clicks into a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_favorite, "field 'addFavorite' and method 'onClickAddContactToFav'");
    target.addFavorite = Utils.castView(view, R.id.add_favorite, "field 'addFavorite'", TextViewAdria.class);
    addFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddContactToFav();
      }
    });
    view = Utils.findRequiredView(source, R.id.impcontact, "field 'impcontact' and method 'onSelectContact'");
    target.impcontact = Utils.castView(view, R.id.impcontact, "field 'impcontact'", LinearLayout.class);
    impcontactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectContact();
      }
    });
    // The progress bar has no click handler, so it is only found and typed.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFavContactFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail at the check above.
    this.target = null;

    target.edit_phone = null;
    target.account_name = null;
    target.txtCancel = null;
    target.addFavorite = null;
    target.impcontact = null;
    target.progressBar = null;

    // Removing each listener frees the handler's hold on the fragment before the stored view is
    // dropped.
    txtCancelView.setOnClickListener(null);
    txtCancelView = null;
    addFavoriteView.setOnClickListener(null);
    addFavoriteView = null;
    impcontactView.setOnClickListener(null);
    impcontactView = null;
  }
}
