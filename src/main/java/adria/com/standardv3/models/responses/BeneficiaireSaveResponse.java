/*
 * Beneficiary save reply with exactly the BaseSaveResponse fields, usable as a target class for
 * convertTo.
 */
package adria.com.standardv3.models.responses;

public class BeneficiaireSaveResponse extends BaseSaveResponse {

}
