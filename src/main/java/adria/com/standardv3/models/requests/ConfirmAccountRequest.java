/*
 * Empty class with no fields, methods or base class.
 */
package adria.com.standardv3.models.requests;

public class ConfirmAccountRequest {
}
