/*
 * Adds a single codeBanque string on top of BaseRQModelWithoutCSRF.
 */
package adria.com.standardv3.models.requests;

public class ForceUpgradeRQ extends BaseRQModelWithoutCSRF {
    public String codeBanque;

    public String getCodeBanque() {
        return codeBanque;
    }

    /**
     * Overrides the inherited setter so that it writes this class's own field, which getCodeBanque
     * then reads.
     */
    @Override
    public void setCodeBanque(String codeBanque) {
        this.codeBanque = codeBanque;
    }
}
