/*
 * Footer entry for the movement list. getType returns FOOTER_VIEW, and the isLoading flag stays
 * false until setLoading is called.
 */
package adria.com.standardv3.models;

public class FooterItem extends MvtItem {
    public boolean isLoading;
    public boolean isLoading() {
        return isLoading;
    }
    public void setLoading(boolean loading) {
        isLoading = loading;
    }
    @Override
    public int getType() {
        return MvtItem.FOOTER_VIEW;
    }
}
