/*
 * Base for movement list entries. Each subclass returns one of the three view-type constants from
 * getType.
 */
package adria.com.standardv3.models;

public abstract class MvtItem {

    public static final int NORMAL_VIEW = 0;
    public static final int DATE_VIEW = 1;
    public static final int FOOTER_VIEW = 2;

    public abstract int getType();
}
