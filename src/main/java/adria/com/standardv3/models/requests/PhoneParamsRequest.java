/*
 * Has no fields and extends only Object, so Gson writes it as an empty object.
 */
package adria.com.standardv3.models.requests;

public class PhoneParamsRequest {
}
