/*
 * It adds no members, so every field and method comes from BaseSaveResponse.
 */
package adria.com.standardv3.models.responses;

public class RecupDemandCardRechargeRS extends BaseSaveResponse {
}
