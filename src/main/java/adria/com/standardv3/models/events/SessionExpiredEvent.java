/*
 * Empty class with no fields or methods, so an instance carries no data beyond its type.
 */
package adria.com.standardv3.models.events;

public class SessionExpiredEvent {
}
