/*
 * Contract for list entries that report whether they are a section.
 */
package adria.com.standardv3.common.adapters;

public interface Item {

    public boolean isSection();

}
