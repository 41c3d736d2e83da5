/*
 * Declares one callback, notifyIndexSelected, which takes the chosen index as an int.
 */
package adria.com.standardv3.home;

public interface HomeNavigator {
    public void notifyIndexSelected(int index);

}
