/*
 * Holder with an Integer id that stays null until setId is called, and an isCard flag that
 * defaults to false.
 */
package adria.com.standardv3.models;

public class MenuDashboardItem {
    public Integer id;
    public boolean isCard;

    public Integer getId() {
        return id;
    }

    public boolean isCard() {
        return isCard;
    }

    public void setCard(boolean card) {
        isCard = card;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
