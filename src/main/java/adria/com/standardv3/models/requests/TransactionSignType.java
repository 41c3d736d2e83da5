/*
 * Lists seven operation kinds: internal or external transfers, each normal or permanent, plus
 * checkbook orders, checkbook oppositions and card opposition.
 */
package adria.com.standardv3.models.requests;

public enum TransactionSignType {
        TSTYPEINTERNALNORMALTRANSFER,
        TSTYPEEXTERNALNORMALTRANSFER,
        TSTYPEINTERNALPERMANENTTRANSFER,
        TSTYPEEXTERNALPERMANENTTRANSFER,
        TSTYPECHECKBOOKORDER,
        TSCARDOPPOSITION,
        TSTYPECHECKBOOKOPPOSITIONORDER
}
