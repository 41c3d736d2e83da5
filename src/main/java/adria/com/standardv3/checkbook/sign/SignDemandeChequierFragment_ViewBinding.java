/*
 * Butter Knife binding that extends the base sign binding. It finds the four label TextViews and
 * the close icon in the inflated view, and routes icon clicks to the fragment's close(). unbind
 * reverses this: it clears the fields, removes the click listener, then lets the base binding
 * clear its own state. A second unbind throws.
 */
package adria.com.standardv3.checkbook.sign;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseSignFragment_ViewBinding;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SignDemandeChequierFragment_ViewBinding extends BaseSignFragment_ViewBinding {
  public SignDemandeChequierFragment target;

  public View closeIconView;

  @UiThread
  public SignDemandeChequierFragment_ViewBinding(final SignDemandeChequierFragment target,
      View source) {
    // The base binding runs first so the inherited views are bound before this class binds its
    // own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.compteV = Utils.findRequiredViewAsType(source, R.id.account_label_v, "field 'compteV'", TextView.class);
    target.nbrChequiers = Utils.findRequiredViewAsType(source, R.id.nombre_chequiers_label_v, "field 'nbrChequiers'", TextView.class);
    target.typeChequiers = Utils.findRequiredViewAsType(source, R.id.type_chequiers_label_v, "field 'typeChequiers'", TextView.class);
    target.numCompte = Utils.findRequiredViewAsType(source, R.id.num_compte, "field 'numCompte'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_icon, "method 'close'");
    closeIconView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not call close twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    SignDemandeChequierFragment target = this.target;
    // The target is nulled at once, so a repeated unbind is reported rather than silently
    // repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.compteV = null;
    target.nbrChequiers = null;
    target.typeChequiers = null;
    target.numCompte = null;

    // The listener is detached before the reference is dropped, so the icon no longer points at
    // the fragment.
    closeIconView.setOnClickListener(null);
    closeIconView = null;

    super.unbind();
  }
}
