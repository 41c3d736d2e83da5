/*
 * Adds no fields to BaseRQModel, so it carries only what the parent defines.
 */
package adria.com.standardv3.models.requests;

public class RechargeCardShowRQ extends BaseRQModel {
}
