/*
 * On top of the base binding, binds SignBeneficiaryFragment's three TextViews and its close icon
 * from a source view, and releases them again in unbind. A click on the close icon reaches
 * target.close() through a DebouncingOnClickListener.
 */
package adria.com.standardv3.beneficiaries.sign;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseSignFragment_ViewBinding;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SignBeneficiaryFragment_ViewBinding extends BaseSignFragment_ViewBinding {
  public SignBeneficiaryFragment target;

  public View closeIconView;

  @UiThread
  public SignBeneficiaryFragment_ViewBinding(final SignBeneficiaryFragment target, View source) {
    super(target, source);

    this.target = target;

    target.nomBeneficiaireTV = Utils.findRequiredViewAsType(source, R.id.nom_beneficiaire_TV, "field 'nomBeneficiaireTV'", TextView.class);
    target.deviseTV = Utils.findRequiredViewAsType(source, R.id.devise_TV, "field 'deviseTV'", TextView.class);
    target.ibanTV = Utils.findRequiredViewAsType(source, R.id.iban_TV, "field 'ibanTV'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.close_icon, "method 'close'");
    closeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    SignBeneficiaryFragment target = this.target;
    // A second unbind throws, because the first call clears target; this class's fields and
    // listener are released first, and the base bindings last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nomBeneficiaireTV = null;
    target.deviseTV = null;
    target.ibanTV = null;

    closeIconView.setOnClickListener(null);
    closeIconView = null;

    super.unbind();
  }
}
