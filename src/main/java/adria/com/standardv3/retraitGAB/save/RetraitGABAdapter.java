/*
 * Feeds a RecyclerView of withdrawal history. Each AdriaItem's own type picks either a history row
 * holding a HistoriqueGab or a load-more footer wired to the listener given at construction. Rows
 * show the title, date, amount, an optional fee and a cancelled status, and they are striped by
 * position. Taps are reported with the object and its position to an optional
 * OnClickHistoriquegabListener set after construction.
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

public class RetraitGABAdapter extends HeterogeneousAdapter {
    /**
     * NORMAL_VIEW, 0, is the item type of history rows, and onCreateViewHolder treats any other
     * type as the footer.
     */
    public static final int NORMAL_VIEW = 0;
    public static final int FOOTER_VIEW = 1;
    public OnClickHistoriquegabListener listener;
    public LoadMoreViewHolder.onClickLoadMoreListener loadMoreListener;
    public String pl;

    public RetraitGABAdapter(List<AdriaItem> items, LoadMoreViewHolder.onClickLoadMoreListener loadMoreListen) {
        super(items);
        loadMoreListener = loadMoreListen;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes straight from the item, so callers mark footer entries themselves.
        return items.get(position).getType();
    }

    public OnClickHistoriquegabListener getListener() {
        return listener;
    }

    public void setListener(OnClickHistoriquegabListener listener) {
        this.listener = listener;
    }


    @Override
    public AdriaBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 0 falls through to the footer, not only FOOTER_VIEW.
        if (viewType == NORMAL_VIEW) {
            View middleRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_historique_retrait_item, parent, false);
            return new ViewHolder(middleRow);
        } else {
            // The load-more holder receives the listener that was passed to the constructor.
            LoadMoreViewHolder loadMoreViewHolder = LoadMoreViewHolder.instantiate(parent);
            loadMoreViewHolder.setListener(loadMoreListener);
            return loadMoreViewHolder;
        }
    }




    class ViewHolder extends AdriaBaseViewHolder<AdriaItem<HistoriqueGab>> {
        @BindView(R.id.name_tv)
        public TextViewAdria nametextView;
        @BindView(R.id.txt_date)
        public TextViewAdria txtdate;
        @BindView(R.id.txt_montant)
        public TextViewAdria txtmontant;
        @BindView(R.id.txt_frais)
        public TextViewAdria txtfrais;
        @BindView(R.id.txt_status)
        public TextViewAdria txtstatus;
        public View view;
        public CardView rv2;
        public RelativeLayout backrecycle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            view = itemView;
            // backrecycle is looked up by hand rather than bound, and bind either hides or
            // restyles it.
            backrecycle= itemView.findViewById(R.id.backrecycle);

        }

        @Override
        public void bind(AdriaItem<HistoriqueGab> item) {
            final HistoriqueGab object = item.getObject();
            // A null fee hides the whole row and leaves its other views untouched.
            if (object.getFrais()==null)
            {
                backrecycle.setVisibility(View.GONE);

            }
            else
            {
                backrecycle.setVisibility(View.VISIBLE);
                nametextView.setText(object.getTitle());
                txtdate.setText(object.getDate());
                // The amount is shown followed by "Dhs" with no space, for example
                // "200Dhs".
                txtmontant.setText(object.getMontant() + "Dhs");
                // The fee text is cleared first, so a reused row that hides the fee line shows no
                // old fee.
                txtfrais.setText("");
                // Only a status of exactly "Annule" writes the cancelled label; any other status
                // clears txtstatus.
                if ("Annule".equals(object.getStatus())){
                    txtstatus.setText(R.string.annulé);
                } else {
                    txtstatus.setText("");
                }
                // A fee of "0" or the literal text "null" hides the fee line; any other fee, such
                // as "5", becomes "Frais (TTC) :5 Dhs".
                if (("0".equals(object.getFrais())) || ("null".equals(object.getFrais())))
                    txtfrais.setVisibility(View.GONE);
                else if (object.getFrais()!=null)
                {txtfrais.setVisibility(View.VISIBLE);
                txtfrais.setText("Frais (TTC) :" +object.getFrais()+" Dhs");}
                // Alternates backgrounds: adapter position 1 gives 2, which is even, so it gets
                // background_border, while positions 0, 2 and so on get background_white_border.
                if ((getAdapterPosition()+1)%2 == 0 ) {
                    backrecycle.setBackgroundResource(R.drawable.background_border);
                } else {
                    backrecycle.setBackgroundResource(R.drawable.background_white_border);
                }
                // The listener is read at tap time, so one set after binding still receives taps,
                // and taps are ignored while it is null.
                view.setOnClickListener(view -> {
                            if (listener != null) {
                                listener.onClickHistoriqueGab(object, getPosition());
                            }
                        }
                );
            }

        }
    }

    /**
     * Receives the tapped row's HistoriqueGab and its adapter position.
     */
    public interface OnClickHistoriquegabListener {
        void onClickHistoriqueGab(HistoriqueGab gabHistory, int position);
    }


}
