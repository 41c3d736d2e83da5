package adria.com.standardv3.models.responses;

/**
 * Reply of the card list call; no caller reads more than the common envelope.
 */
public class CardRS extends BaseRSModel {
}
