/*
 * It has no fields or methods, so any JSON object maps to an empty instance.
 */
package adria.com.standardv3.models.responses;

public class PhoneParamsResponse {
}
