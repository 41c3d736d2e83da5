/*
 * Declares an empty public class with no fields or methods.
 */
package adria.com.standardv3.transferorange;

public class Test {

}
