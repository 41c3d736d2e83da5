/*
 * Connects a DialogDetailAgence to its views. It looks up each annotated view by id in the source
 * view, stores it in the dialog's public fields, and installs click listeners that forward to
 * onClickPhoneNumber and onClickShare. The one-argument constructor uses the dialog window's decor
 * view as the source, so the content view must already be set. unbind undoes this by nulling the
 * fields and removing the listeners.
 */
package adria.com.standardv3.localisation.dialog;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DialogDetailAgence_ViewBinding implements Unbinder {
  public DialogDetailAgence target;

  /**
   * Holds the relative_call view so unbind can detach its listener. view2131231217 does the same
   * for img_share.
   */
  public View view2131231515;

  public View view2131231217;

  @UiThread
  public DialogDetailAgence_ViewBinding(DialogDetailAgence target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogDetailAgence_ViewBinding(final DialogDetailAgence target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextViewAdria. The
    // quoted field name is used in that error message.
    target.txtVille = Utils.findRequiredViewAsType(source, R.id.txt_ville, "field 'txtVille'", TextViewAdria.class);
    target.txtDistance = Utils.findRequiredViewAsType(source, R.id.txt_distance, "field 'txtDistance'", TextViewAdria.class);
    target.txtLibelle = Utils.findRequiredViewAsType(source, R.id.txt_libelle, "field 'txtLibelle'", TextViewAdria.class);
    target.txtAdresse = Utils.findRequiredViewAsType(source, R.id.txt_adresse, "field 'txtAdresse'", TextViewAdria.class);
    target.txtHoraires = Utils.findRequiredViewAsType(source, R.id.txt_horaires, "field 'txtHoraires'", TextViewAdria.class);
    target.txtTel = Utils.findRequiredViewAsType(source, R.id.txt_tel, "field 'txtTel'", TextViewAdria.class);
    target.txtPhoneCall = Utils.findRequiredViewAsType(source, R.id.txt_phone_to_call, "field 'txtPhoneCall'", TextViewAdria.class);
    view = Utils.findRequiredView(source, R.id.relative_call, "method 'onClickPhoneNumber'");
    view2131231515 = view;
    // DebouncingOnClickListener filters out quick repeated clicks before forwarding them to the
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickPhoneNumber();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "method 'onClickShare'");
    view2131231217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogDetailAgence target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVille = null;
    target.txtDistance = null;
    target.txtLibelle = null;
    target.txtAdresse = null;
    target.txtHoraires = null;
    target.txtTel = null;
    target.txtPhoneCall = null;

    // Removing the listeners drops the references the anonymous listeners hold to the dialog.
    view2131231515.setOnClickListener(null);
    view2131231515 = null;
    view2131231217.setOnClickListener(null);
    view2131231217 = null;
  }
}
