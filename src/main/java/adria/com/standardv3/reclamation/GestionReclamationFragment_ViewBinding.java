/*
 * Binds the complaint fragment's two text fields and its footer view, and routes footer and send
 * clicks to its handlers, undoing all of it on unbind. The footer and send views are also kept
 * here so their listeners can be removed after the fragment's fields are cleared.
 */
package adria.com.standardv3.reclamation;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.EditTextAdria;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GestionReclamationFragment_ViewBinding implements Unbinder {
  public GestionReclamationFragment target;

  public View footerMessageView;

  public View sendBtnView;

  @UiThread
  public GestionReclamationFragment_ViewBinding(final GestionReclamationFragment target,
      View source) {
    this.target = target;

    View view;
    target.editTextObjet = Utils.findRequiredViewAsType(source, R.id.edit_objet, "field 'editTextObjet'", EditTextAdria.class);
    target.editTextMessage = Utils.findRequiredViewAsType(source, R.id.edit_message, "field 'editTextMessage'", EditTextAdria.class);
    // The footer is both a field and a click source, so one lookup serves the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.footer_message, "field 'footerMessage' and method 'onClickAssistanceFooter'");
    target.footerMessage = Utils.castView(view, R.id.footer_message, "field 'footerMessage'", TextViewAdria.class);
    footerMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAssistanceFooter();
      }
    });
    // The send button is bound only for its click, so the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_envoyer, "method 'onSend'");
    sendBtnView = view;
    // Debouncing keeps a double tap from calling onSend, and so sending the complaint, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSend();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GestionReclamationFragment target = this.target;
    // Unbinding twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextObjet = null;
    target.editTextMessage = null;
    target.footerMessage = null;

    footerMessageView.setOnClickListener(null);
    footerMessageView = null;
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
  }
}
