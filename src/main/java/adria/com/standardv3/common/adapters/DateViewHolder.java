/*
 * Recycler row holder that shows one date string from an AdriaItem<String> payload.
 */
package adria.com.standardv3.common.adapters;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.AdriaBaseViewHolder;
import adria.com.standardv3.models.AdriaItem;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class DateViewHolder extends AdriaBaseViewHolder<AdriaItem<String>> {

    @BindView(R.id.date_TV)
    public TextView dateTV;

    public DateViewHolder(View itemView) {
        super(itemView);
        // Binds the @BindView field so dateTV exists before bind is called.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(AdriaItem<String> dateAdriaItem) {
        String date = dateAdriaItem.getObject();
        dateTV.setText(date);
    }
}
