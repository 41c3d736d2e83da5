/*
 * Feeds a RecyclerView list made of mixed AdriaItem rows. getItemViewType returns each item's own
 * type, and onCreateViewHolder picks a layout from it: statement row, date section, or load-more
 * footer. Statement rows show the credit amount in green when the direction is "C", and the debit
 * in red otherwise. A tap records the row position in a static field shared by all adapter
 * instances.
 */
package adria.com.standardv3.statement.list;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adapters.DateViewHolder;
import adria.com.standardv3.common.adapters.HeterogeneousAdapter;
import adria.com.standardv3.common.adapters.LoadMoreViewHolder;
import adria.com.standardv3.common.adriabase.AdriaBaseViewHolder;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.models.AdriaItem;
import adria.com.standardv3.models.responses.RelevesResponse;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

public class StatementsAdapter extends HeterogeneousAdapter {
    /**
     * Attached to each footer holder that is created, so "load more" taps reach whoever built the
     * adapter.
     */
    public final LoadMoreViewHolder.onClickLoadMoreListener loadMoreListener;
    public static final int NORMAL_VIEW = 0;
    public static final int DATE_VIEW = 1;
    public static final int FOOTER_VIEW = 2;
    /**
     * Static, so every StatementsAdapter and ViewHolder reads and writes one shared value.
     */
    public static  long selectedPosition;

    public StatementsAdapter(List<AdriaItem> objects, LoadMoreViewHolder.onClickLoadMoreListener loadMoreListener) {
        super(objects);
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public int getItemViewType(int position) {
        // The item types must use the NORMAL_VIEW, DATE_VIEW and FOOTER_VIEW values, because
        // onCreateViewHolder branches on them.
        return items.get(position)
                .getType();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public AdriaBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // A type of 0 inflates item_statement and 1 inflates section_date; any other value,
        // including FOOTER_VIEW, falls to the load-more footer.
        if (viewType == NORMAL_VIEW) {
            View rowView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_statement, parent, false);
            return new StatementsAdapter.ViewHolder(rowView);
        } else if (viewType == DATE_VIEW) {

            View rowView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.section_date, parent,
                            false);
            return new DateViewHolder(rowView);
        } else {
            LoadMoreViewHolder loadMoreViewHolder = LoadMoreViewHolder.instantiate(parent);
            loadMoreViewHolder.setListener(loadMoreListener);
            return loadMoreViewHolder;
        }
    }

    /**
     * Displays one RelevesResponse. The detail panel starts collapsed on every bind.
     */
    static class ViewHolder extends AdriaBaseViewHolder<AdriaItem<RelevesResponse>>{
        @BindView(R.id.libelle)
        public TextViewAdria libelleLabelV;
        @BindView(R.id.mouvement_solde)
        public TextViewAdria montantLabelV;
        @BindView(R.id.linear_detail)
        public LinearLayout linearDetail;
        @BindView(R.id.txt_date_valeur)
        public TextViewAdria txtDateValeur;
        @BindView(R.id.img_indicator)
        public ImageView imgIndicator;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.relative_row)
        public void onClickRow() {
            // Writes the tapped row's position into the static field shared by all adapters.
            selectedPosition = getPosition();
            imgIndicator.setVisibility(linearDetail.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
            linearDetail.setVisibility(linearDetail.getVisibility() == View.GONE ? View.VISIBLE: View.GONE);
        }

        @Override
        public void bind(AdriaItem<RelevesResponse> responseAdriaItem) {
            RelevesResponse releve = responseAdriaItem.getObject();
            // getSens() is dereferenced, so it must be non-null. Any value other than "C", such as
            // "D", takes the debit branch.
            if(releve.getSens().equals("C")){
                montantLabelV.setText(Utils.checkNotNull(releve.getCredit()));
                montantLabelV.setTextColor(itemView.getContext().getResources().getColor(R.color.greenMainColor));
            }else{
                // Unlike the credit branch, the debit value is set without Utils.checkNotNull.
                montantLabelV.setText(releve.getDebit());
                montantLabelV.setTextColor(itemView.getContext().getResources().getColor(R.color.colorRed));
            }
            libelleLabelV.setText(Utils.checkNotNull(releve.getOperation()));
            txtDateValeur.setText(Utils.checkNotNull(releve.getDateOperation()));
            // Recycled holders could still show a previous row's expanded panel, so each bind
            // collapses the panel and shows the indicator again.
            linearDetail.setVisibility(View.GONE);
            imgIndicator.setVisibility(View.VISIBLE);
        }
    }

}
