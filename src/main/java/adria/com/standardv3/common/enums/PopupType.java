/*
 * Popup kinds with int codes 1 to 6, boxed by getValue; DialogListListener receives one of these
 * with each list selection.
 */
package adria.com.standardv3.common.enums;

public enum PopupType {
    TRANSFER(1), VIREMENT(2), PERIODICITE(3), OPPOSITION(4), RECHARGE(5),ListeFavoris(6);

    public int value;

    PopupType(int value) {
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }
}
