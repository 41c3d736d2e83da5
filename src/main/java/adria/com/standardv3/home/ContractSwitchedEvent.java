/*
 * Holds one ContratAbonnement in a public field so the contract can be handed on as a single
 * object.
 */
package adria.com.standardv3.home;

import adria.com.standardv3.models.responses.ContratAbonnement;

public class ContractSwitchedEvent {

    public ContratAbonnement contratAbonnement;

    public ContractSwitchedEvent(ContratAbonnement contratAbonnement) {
        this.contratAbonnement = contratAbonnement;
    }
}
