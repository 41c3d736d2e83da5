/*
 * Holds one view between bind and unbind; view is null before bind and after unbind.
 */
package adria.com.standardv3.common.adriabase;

public class AdriaBasePresenter<K extends AdriaBaseView> {

    public K view;


    public void bind(K v) {
        view = v;
    }

    public void unbind() {
        if(view != null) {
            view = null;
        }
    }
}
