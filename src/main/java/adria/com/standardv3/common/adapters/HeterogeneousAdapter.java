/*
 * Abstract base that fixes AdriaBaseAdapter's types to raw AdriaItem rows and matching holders, so
 * one list can carry items with different payload types.
 */
package adria.com.standardv3.common.adapters;

import adria.com.standardv3.common.adriabase.AdriaBaseAdapter;
import adria.com.standardv3.common.adriabase.AdriaBaseViewHolder;
import adria.com.standardv3.models.AdriaItem;

import java.util.List;

public abstract class HeterogeneousAdapter extends AdriaBaseAdapter<AdriaItem, AdriaBaseViewHolder<AdriaItem>> {

    public HeterogeneousAdapter(List<AdriaItem> data) {
        super(data);
    }
}
