/*
 * Checked exception that can be created bare or with a message and an underlying cause.
 */
package adria.com.standardv3.common.exceptions;

public class EmptyListException extends Exception {

    public EmptyListException() {}

    public EmptyListException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
