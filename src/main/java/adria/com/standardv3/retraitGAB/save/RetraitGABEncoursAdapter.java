/*
 * Feeds withdrawal-history entries into a RecyclerView, mixing ordinary rows with a load-more
 * footer. getItemViewType reports each item's own type. onCreateViewHolder turns type 0 into a row
 * holder and every other type into a footer wired to the load-more listener given to the
 * constructor. Each row holder fills its text views from one HistoriqueGab and alternates its
 * background by position. On click it passes the item and its position to the listener set with
 * setListener, if there is one.
 */
package adria.com.standardv3.retraitGAB.save;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adapters.HeterogeneousAdapter;
import adria.com.standardv3.common.adapters.LoadMoreViewHolder;
import adria.com.standardv3.common.adriabase.AdriaBaseViewHolder;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.models.AdriaItem;
import adria.com.standardv3.models.responses.HistoriqueGab;

import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import unnamed.ItemClickListener;

public class RetraitGABEncoursAdapter extends HeterogeneousAdapter {

    /**
     * View type that items carry for an ordinary withdrawal row.
     */
    public static final int NORMAL_VIEW = 0;
    /**
     * View type for the load-more footer; onCreateViewHolder also falls back to a footer for any
     * unknown type.
     */
    public static final int FOOTER_VIEW = 1;
    public String pl;
    /**
     * Optional; while it is null, row clicks are ignored.
     */
    public RetraitGABAdapter.OnClickHistoriquegabListener listener;
    public LoadMoreViewHolder.onClickLoadMoreListener loadMoreListener;

    @Override
    public int getItemViewType(int position) {
        // The type stored in the item decides which holder is built, so items should carry
        // NORMAL_VIEW or FOOTER_VIEW.
        return items.get(position).getType();
    }

    public RetraitGABEncoursAdapter(List<AdriaItem> items,
                             LoadMoreViewHolder.onClickLoadMoreListener loadMoreListener) {
        super(items);
        this.loadMoreListener = loadMoreListener;
    }

    public RetraitGABAdapter.OnClickHistoriquegabListener getListener() {
        return listener;
    }

    public void setListener(RetraitGABAdapter.OnClickHistoriquegabListener listener) {
        this.listener = listener;
    }

    @Override
    public AdriaBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case NORMAL_VIEW:
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_encours_retrait_item, parent, false);
                return new ViewHolder(view);
            case FOOTER_VIEW:
            // Any type other than 0, for example 1 or 7, gets a footer, so an unknown type never
            // yields a null holder.
            default:
                LoadMoreViewHolder footerViewHolder = LoadMoreViewHolder.instantiate(parent);
                // The footer sends its load-more taps to the listener passed to the constructor.
                footerViewHolder.setListener(loadMoreListener);
                return footerViewHolder;
        }
    }

    public interface OnClickHistoriquegabListener {
        /**
         * action on withdrawal history item click
         *
         * @param gab     HistoriqueGab
         * @param pisiton int
         */
        void onClickHistoriqueGab(HistoriqueGab gab, int pisiton);
    }

    public class ViewHolder extends AdriaBaseViewHolder<AdriaItem<HistoriqueGab>> {
        @BindView(R.id.name_tv)
        public TextViewAdria nametextView;

        @BindView(R.id.txt_date)
        public TextViewAdria txtdate;

        @BindView(R.id.txt_status)
        public TextViewAdria txtstatus;

        @BindView(R.id.txt_montant)
        public TextViewAdria txtmontant;



        public View view;
        public CardView rv2;
        public RelativeLayout backrecycle;


        public ViewHolder(final View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; this must run before bind touches them.
            ButterKnife.bind(this, itemView);
            this.view = itemView;
            // backrecycle has no @BindView, so it is looked up by hand.
            backrecycle = itemView.findViewById(R.id.backrecycle);


        }

        /**
         * The position is read with getPosition at click time, so it is the holder's current
         * position, not one captured in bind.
         */
        public void onItemClick(HistoriqueGab item, View view) {
            if (listener != null)
                listener.onClickHistoriqueGab(item, getPosition());

        }

        @Override
        public void bind(AdriaItem<HistoriqueGab> object) {
            HistoriqueGab item = object.getObject();

            // The title is fixed text; only the date, amount and status come from the item.
            nametextView.setText("Retrait GAB");
            txtdate.setText(item.getDate());
            // The amount field shows the item's token value.
            txtmontant.setText(item.getToken());
            // The status text is written only for "Verifie". For any other status, the status text
            // is cleared.
            if ("Verifie".equals(item.getStatus())) {
                txtstatus.setText(R.string.non_servi);
            } else {
                txtstatus.setText("");
            }

            // Position 0 gives (0+1)%2 = 1 and the white border; position 1 gives 2%2 = 0 and the
            // plain border. Rows therefore alternate, starting with white.
            if ((getAdapterPosition() + 1) % 2 == 0) {
                backrecycle.setBackgroundResource(R.drawable.background_border);
            } else {
                backrecycle.setBackgroundResource(R.drawable.background_white_border);

            }

            // A new listener is set on every bind, so a recycled view never keeps the previous
            // item.
            view.setOnClickListener(new ItemClickListener(this, item));


        }
    }
}
