/*
 * Generic RecyclerView adapter over a caller-supplied list: the item count is the list size, and
 * binding hands the item at each position to the holder's bind. The list is stored as given, not
 * copied.
 */
package adria.com.standardv3.common.adriabase;

import android.support.v7.widget.RecyclerView;

import java.util.List;

public abstract class AdriaBaseAdapter<K, L extends AdriaBaseViewHolder<K>> extends RecyclerView.Adapter<L> {

    public List<K> items;

    public AdriaBaseAdapter(List<K> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<K> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(L holder, int position) {
        holder.bind(items.get(position));

    }
}
