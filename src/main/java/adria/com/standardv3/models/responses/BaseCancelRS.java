/*
 * Cancel reply type carrying only the BaseRSModel fields success, message and codeErreur.
 */
package adria.com.standardv3.models.responses;

public class BaseCancelRS extends BaseRSModel {

}
