/*
 * Declares three callbacks with no arguments or results, onClickFilter, sendReleve and
 * onClickDownLoad, for an implementer to handle.
 */
package adria.com.standardv3.statement.filter;

public interface ActionBarListner {
    void onClickFilter();
    void sendReleve();
    void onClickDownLoad();
}
