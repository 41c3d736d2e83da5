/*
 * Intent extra keys for the parsed payment data and the parse error.
 */
package adria.com.standardv3.models.emvco;

public class PPEMVIntents {
    public static final String PARSE_ERROR = "PARSE_ERROR";
    public static final String PUSH_PAYMENT_DATA = "PUSH_PAYMENT_DATA";
}
