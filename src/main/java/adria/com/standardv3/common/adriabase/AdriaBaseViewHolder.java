/*
 * RecyclerView holder whose bind does nothing; subclasses override it to fill itemView with the
 * item AdriaBaseAdapter passes.
 */
package adria.com.standardv3.common.adriabase;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class AdriaBaseViewHolder<T> extends RecyclerView.ViewHolder {

    public AdriaBaseViewHolder(View itemView) {
        super(itemView);
    }
    public void bind(T data) {
        // this needs to be overridden.
    }
}
