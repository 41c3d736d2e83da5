/*
 * Turns a flat list of AdriaItem rows into two kinds of RecyclerView rows, where each item's type
 * picks either a transfer row or a date header. HistoricFragment fills and refreshes the list. It
 * puts one header of type 1 before each date's transfers, and each transfer has type 0.
 */
package adria.com.standardv3.historic;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adapters.HeterogeneousAdapter;
import adria.com.standardv3.common.adriabase.AdriaBaseViewHolder;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.models.AdriaItem;
import adria.com.standardv3.models.responses.HistoricRS;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class HistoricAdapter extends HeterogeneousAdapter {
    public static final int NORMAL_VIEW = 0;
    public static final int DATE_VIEW = 1;

    public HistoricAdapter(List<AdriaItem> items) {
        super(items);
    }

    /**
     * Takes the view type straight from the item, so every entry must carry NORMAL_VIEW or
     * DATE_VIEW as set by the fragment.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public AdriaBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case NORMAL_VIEW:
                View viewNormal = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_historic_transfer, parent, false);
                return new ViewHolder(viewNormal);

            // Every type other than NORMAL_VIEW gets a date header holder, not only DATE_VIEW.
            default:
                View viewData = LayoutInflater.from(parent.getContext()).inflate(R.layout.section_date, parent, false);
                return new DateViewHolder(viewData);
        }
    }

    /**
     * Holder for one transfer; the item it binds must carry a HistoricRS.
     */
    public class ViewHolder extends AdriaBaseViewHolder<AdriaItem<HistoricRS>> {

        public TextViewAdria from;
        public TextViewAdria to;
        public TextViewAdria montant;
        public TextViewAdria status;
        public TextViewAdria purpose;
        public TextViewAdria date;

        /**
         * Finds its text views directly rather than through ButterKnife, so it has no binding
         * class of its own.
         */
        public ViewHolder(View view) {
            super(view);
            status = view.findViewById(R.id.status_label_v);
            from = view.findViewById(R.id.from_label_v);
            to = view.findViewById(R.id.to_label_v);
            purpose = view.findViewById(R.id.purpose_label_v);
            date = view.findViewById(R.id.date_label_v);
            montant = view.findViewById(R.id.montant_label_v);
        }

        @Override
        public void bind(AdriaItem<HistoricRS> object) {
            HistoricRS historicRS = object.getObject();
            // Plain string concatenation, so a null account name shows as "null - " followed by
            // the number rather than as an empty part.
            from.setText(historicRS.getIntituleCompte() + " - " + historicRS.getNumeroCompte());
            to.setText(historicRS.getIntituleCompteCrediter() + " - " + historicRS.getNumeroCompteCrediter());
            purpose.setText(historicRS.getMotif());
            status.setText(historicRS.getStatut());
            // Joins the amount and the currency label with a space; for example, 250 and EUR give
            // "250 EUR".
            montant.setText(historicRS.getMontant() + " " + historicRS.getDeviseOperationLibelle());
            date.setText(historicRS.getBeanDateExecution());
        }
    }

    /**
     * Header holder; its item must carry the date string that served as the group key.
     */
    class DateViewHolder extends AdriaBaseViewHolder<AdriaItem<String>> {

        @BindView(R.id.date_TV)
        public TextView txtDate;

        public DateViewHolder(View itemView) {
            super(itemView);
            // Fills txtDate through HistoricAdapter$DateViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(AdriaItem<String> object) {
            txtDate.setText(object.getObject());
        }
    }
}
