/*
 * Attaches a CompteRenduFragment to its inflated layout. The constructor finds each view by id,
 * casts it to the field's type and assigns it to the fragment, then routes clicks on txt_confirmer
 * to confirmer through a debouncing listener. unbind reverses all of this: it nulls every view
 * field, removes the click listener and refuses a second call. The fragment's view fields are only
 * usable between construction and unbind.
 */
package adria.com.standardv3.firstconnection.enrolementDeMasse.compteRendu;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.CheckBoxAdria;
import adria.com.standardv3.common.ui.SpinnerAdria;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CompteRenduFragment_ViewBinding implements Unbinder {
  public CompteRenduFragment target;

  public View txtConfirmer;

  @UiThread
  public CompteRenduFragment_ViewBinding(final CompteRenduFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // requested class, naming the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.todayDate = Utils.findRequiredViewAsType(source, R.id.todayDate, "field 'todayDate'", TextView.class);
    target.rib_text = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'rib_text'", TextView.class);
    target.montant_revenu_mensuel = Utils.findRequiredViewAsType(source, R.id.montant_revenu_mensuel, "field 'montant_revenu_mensuel'", EditText.class);
    target.spinner_nature_revenu_mensuel = Utils.findRequiredViewAsType(source, R.id.spinner_nature_revenu_mensuel, "field 'spinner_nature_revenu_mensuel'", SpinnerAdria.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radioGroup'", RadioGroup.class);
    target.infos_utiles = Utils.findRequiredViewAsType(source, R.id.infos_utiles, "field 'infos_utiles'", EditText.class);
    target.honneur_infos_checkbox = Utils.findRequiredViewAsType(source, R.id.honneur_infos_checkbox, "field 'honneur_infos_checkbox'", CheckBoxAdria.class);
    target.checkConditionGenerale = Utils.findRequiredViewAsType(source, R.id.conditions_checkbox, "field 'checkConditionGenerale'", CheckBoxAdria.class);
    target.linear_terms_conditions = Utils.findRequiredViewAsType(source, R.id.linear_terms_conditions, "field 'linear_terms_conditions'", LinearLayout.class);
    target.general_conditions_souscription = Utils.findRequiredViewAsType(source, R.id.general_conditions_souscription, "field 'general_conditions_souscription'", TextViewAdria.class);
    View view;
    // The view is kept in txtConfirmer so unbind can later remove the listener set here.
    view = Utils.findRequiredView(source, R.id.txt_confirmer, "method 'confirmer'");
    txtConfirmer = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // processed, so a rapid double tap calls confirmer only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmer();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompteRenduFragment target = this.target;
    // A second unbind fails fast instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are reset, which is what makes the repeated-call
    // check above work.
    this.target = null;

    target.toolbar = null;
    target.scrollView = null;
    target.todayDate = null;
    target.rib_text = null;
    target.montant_revenu_mensuel = null;
    target.spinner_nature_revenu_mensuel = null;
    target.radioGroup = null;
    target.infos_utiles = null;
    target.honneur_infos_checkbox = null;
    target.checkConditionGenerale = null;
    target.linear_terms_conditions = null;
    target.general_conditions_souscription = null;

    // The listener holds a reference to target, so removing it prevents the button from keeping
    // the fragment reachable.
    txtConfirmer.setOnClickListener(null);
    txtConfirmer = null;
  }
}
