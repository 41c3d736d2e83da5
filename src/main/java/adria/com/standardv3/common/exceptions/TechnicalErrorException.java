/*
 * Checked exception that can be thrown bare or wrapping the underlying cause.
 */
package adria.com.standardv3.common.exceptions;

public class TechnicalErrorException extends Exception {

    public TechnicalErrorException() {}

    public TechnicalErrorException(Throwable throwable) {
        super(throwable);
    }
}
