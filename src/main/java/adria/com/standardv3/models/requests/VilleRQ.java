package adria.com.standardv3.models.requests;

/**
 * Contains the currents parameters used in getting local cities
 */

public class VilleRQ extends BaseRQModel {
}
