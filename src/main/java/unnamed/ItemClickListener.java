package unnamed;

import adria.com.standardv3.models.responses.HistoriqueGab;
import adria.com.standardv3.retraitGAB.save.RetraitGABEncoursAdapter;

import android.view.View;

/**
 * Hands a click on a withdrawal row to its holder, with the item the row shows.
 */
public class ItemClickListener implements View.OnClickListener {

    private final RetraitGABEncoursAdapter.ViewHolder holder;
    private final HistoriqueGab item;

    public ItemClickListener(RetraitGABEncoursAdapter.ViewHolder holder, HistoriqueGab item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        holder.onItemClick(item, v);
    }
}
