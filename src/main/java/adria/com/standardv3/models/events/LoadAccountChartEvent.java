package adria.com.standardv3.models.events;

/**
 * Posted once the 30-day chart of an account is loaded; carries the account's internal identifier.
 */
public class LoadAccountChartEvent {

    public String accountIdentifiantInterne;

    public LoadAccountChartEvent(String accountIdentifiantInterne) {
        this.accountIdentifiantInterne = accountIdentifiantInterne;
    }
}
