package adria.com.standardv3.models.requests;

/**
 * Signature of a card recharge demand (demandeRecharge/signer): the id and task id of BaseSignRQ.
 */
public class RecupDemandCardRechargeRQ extends BaseSignRQ {
}
