/*
 * Looks up the registration form's views by id and assigns them straight into the target
 * fragment's public fields, checking each one against its expected class. It then attaches a
 * debouncing click listener to the submit button that calls onSaveNewAccount. A missing id or a
 * wrong view type throws from the constructor, so the layout must contain all eleven views. unbind
 * may run only once: it nulls the fragment's view fields, removes the button listener and drops
 * its reference.
 */
package adria.com.standardv3.entrybankingrelationship.accountfirsttime.registerNew;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.EditTextAdria;
import adria.com.standardv3.common.ui.SpinnerAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterAccountFragment_ViewBinding implements Unbinder {
  public RegisterAccountFragment target;

  /**
   * Kept only so unbind can remove the button's listener.
   */
  public View viewValider;

  @UiThread
  public RegisterAccountFragment_ViewBinding(final RegisterAccountFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is absent or is not of the given class; the quoted
    // field name goes into that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'tvName'", EditTextAdria.class);
    target.tvFirsname = Utils.findRequiredViewAsType(source, R.id.edit_firstname, "field 'tvFirsname'", EditTextAdria.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.edit_telephone, "field 'tvPhone'", EditTextAdria.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'tvEmail'", EditTextAdria.class);
    target.tvAdresse = Utils.findRequiredViewAsType(source, R.id.edit_adresse, "field 'tvAdresse'", EditTextAdria.class);
    target.tvCodePostal = Utils.findRequiredViewAsType(source, R.id.edit_code_postal, "field 'tvCodePostal'", EditTextAdria.class);
    target.tvVille = Utils.findRequiredViewAsType(source, R.id.edit_ville, "field 'tvVille'", EditTextAdria.class);
    target.tvNumeroPiece = Utils.findRequiredViewAsType(source, R.id.edit_numero_piece, "field 'tvNumeroPiece'", EditTextAdria.class);
    target.spinnerTypePiece = Utils.findRequiredViewAsType(source, R.id.spinner_piece_type, "field 'spinnerTypePiece'", SpinnerAdria.class);
    target.linearPiece = Utils.findRequiredViewAsType(source, R.id.linear_piece, "field 'linearPiece'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_valider, "method 'onSaveNewAccount'");
    viewValider = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself, which
    // limits double submissions from quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveNewAccount();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be cleared after this.target is nulled, so a repeated call
    // fails on the check below.
    RegisterAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's bound view fields are null, so any later use of them in the
    // fragment would throw.
    target.tvName = null;
    target.tvFirsname = null;
    target.tvPhone = null;
    target.tvEmail = null;
    target.tvAdresse = null;
    target.tvCodePostal = null;
    target.tvVille = null;
    target.tvNumeroPiece = null;
    target.spinnerTypePiece = null;
    target.linearPiece = null;

    viewValider.setOnClickListener(null);
    viewValider = null;
  }
}
