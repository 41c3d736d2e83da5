/*
 * Adds no fields to BaseRQModel, so it carries exactly what the parent defines.
 */
package adria.com.standardv3.models.requests;

public class PeriodicitesRequest extends BaseRQModel {
}
