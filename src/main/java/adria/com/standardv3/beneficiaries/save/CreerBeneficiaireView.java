/*
 * View contract for creating a beneficiary, typed for SaveBeneficiaryRQ requests.
 */
package adria.com.standardv3.beneficiaries.save;

import adria.com.standardv3.common.adriabase.BaseSaveView;
import adria.com.standardv3.models.requests.SaveBeneficiaryRQ;

public interface CreerBeneficiaireView extends BaseSaveView<SaveBeneficiaryRQ> {
}
