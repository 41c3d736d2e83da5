/*
 * Has no fields of its own; getHash sends only the BaseRQModel fields, CSRF token included.
 */
package adria.com.standardv3.models.requests;

public class CardsRQ extends BaseRQModel {


    public CardsRQ() {
    }
}
