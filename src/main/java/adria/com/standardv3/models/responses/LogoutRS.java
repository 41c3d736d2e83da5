package adria.com.standardv3.models.responses;

/**
 * Reply of the logout call: the common envelope.
 */
public class LogoutRS extends BaseRSModel {
}
