/*
 * Three navigation levels, named zero through two.
 */
package adria.com.standardv3.home;

public enum  NavigationLevel {
    NavigationLevel0,
    NavigationLevel1,
    NavigationLevel2;
}
