/*
 * Renders unpaid items in a RecyclerView, choosing the row kind from the type stored on each
 * AdriaItem. NORMAL_VIEW rows inflate item_unpaid_check and show the cheque fields through
 * ViewHolder. Any other type gets a LoadMoreViewHolder with a null listener. Items are read
 * through the inherited items field, filled from the list given to the constructor.
 */
package adria.com.standardv3.unpaid;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adapters.HeterogeneousAdapter;
import adria.com.standardv3.common.adapters.LoadMoreViewHolder;
import adria.com.standardv3.common.adriabase.AdriaBaseViewHolder;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.models.AdriaItem;
import adria.com.standardv3.models.responses.UnpaidCheck;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public  class UnpaidChecksAdapter extends HeterogeneousAdapter {
    /**
     * Type values stored on each AdriaItem. FOOTER_VIEW, or any value other than 0, selects the
     * load-more row.
     */
    public static final int NORMAL_VIEW = 0;
    public static final int FOOTER_VIEW = 1;

    public UnpaidChecksAdapter(List<AdriaItem> items) {
        super(items);
    }

    @Override
    public int getItemViewType(int position) {
        // The type is read from the item itself, which is why UnpaidCheckLCNFragment sets
        // NORMAL_VIEW on each item before adding it.
        return this.items.get(position).getType();
    }

    @Override
    public AdriaBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdriaBaseViewHolder viewHolder = null;
        if (viewType == NORMAL_VIEW) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_unpaid_check, parent, false);
            viewHolder = new ViewHolder(itemView);
        } else {
            // Reached for every type other than NORMAL_VIEW, including FOOTER_VIEW.
            viewHolder = LoadMoreViewHolder.instantiate(parent);
            ((LoadMoreViewHolder) viewHolder).setListener(null);
        }
        return viewHolder;
    }



    /**
     * Displays one AdriaItem<UnpaidCheck> row; its views are attached by ButterKnife in the
     * constructor.
     */
    static class ViewHolder extends AdriaBaseViewHolder<AdriaItem<UnpaidCheck>> {
        @BindView(R.id.txt_unpaid_number) public TextView txtUnpaidNumber;
        @BindView(R.id.txt_unpaid_bank_dom) public TextViewAdria txtUnpaidBankDom;
        @BindView(R.id.txt_unpaid_date_operation) public TextViewAdria txtUnpaidDateOperation;
        @BindView(R.id.txt_unpaid_amount) public TextViewAdria txtUnpaidAmount;
        @BindView(R.id.txt_unpaid_reject_motif) public TextViewAdria txtUnpaidRejectMotif;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(AdriaItem<UnpaidCheck> item) {
            // Values are shown exactly as UnpaidCheck returns them, with no formatting of the date
            // or amount.
            UnpaidCheck unpaidCheck = item.getObject();
            txtUnpaidNumber.setText(unpaidCheck.getNumeroValeur());
            txtUnpaidBankDom.setText(unpaidCheck.getBanqueDomiciliatrice());
            txtUnpaidDateOperation.setText(unpaidCheck.getDateRemise());
            txtUnpaidAmount.setText(unpaidCheck.getMontant());
            txtUnpaidRejectMotif.setText(unpaidCheck.getMotifRejet());
        }
    }
}
