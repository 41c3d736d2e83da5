package adria.com.standardv3.common.utils;

/**
 * App-wide keys and switches.
 */
public class Constants {

    /**
     * SharedPreferences key of the first-launch flag (PrefsUtil).
     */
    public static final String KEY_IS_FIRST_LAUNCH = "KEY_IS_FIRST_LAUNCH";

    /**
     * Picks the newer dashboard page (DashboardAccountView, with its menu grid and chart) over the
     * older AccountView.
     */
    public static final boolean USE_NEW_ACCOUNT = true;

    /**
     * Server path of the RIB PDF, followed by the account's internal identifier.
     */
    public static final String CREATE_RIB_WS = "reporting/rib/";
}
