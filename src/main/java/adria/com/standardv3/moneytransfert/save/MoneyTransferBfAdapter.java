/*
 * Lists AccountBF entries as RecyclerView rows and reports a tapped row's account to a single
 * OnClickAccountBFListener. Every view type inflates the same row layout. Each ViewHolder sets its
 * texts and click handler again on every bind, so a recycled row always reports the account it
 * currently shows.
 */
package adria.com.standardv3.moneytransfert.save;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adapters.HeterogeneousAdapter;
import adria.com.standardv3.common.adriabase.AdriaBaseViewHolder;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.models.AdriaItem;
import adria.com.standardv3.models.responses.AccountBF;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class MoneyTransferBfAdapter extends HeterogeneousAdapter {

    /**
     * This must be set before any row is tapped. The click handler reads it at tap time, so a
     * later replacement also applies to rows already on screen.
     */
    public OnClickAccountBFListener listener;

    public void setListener(OnClickAccountBFListener listener) {
        this.listener = listener;
    }

    public MoneyTransferBfAdapter(List<AdriaItem> items) {
        super(items);
    }

    @Override
    public AdriaBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_money_transfer_bf, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends AdriaBaseViewHolder<AdriaItem<AccountBF>> {

        @BindView(R.id.account_name_v)
        public TextViewAdria accountNameV;
        @BindView(R.id.account_number_v)
        public TextViewAdria accountNumberV;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);

        }

        @Override
        public void bind(AdriaItem<AccountBF> item) {
            AccountBF accountBF = item.getObject();

            accountNameV.setText(accountBF.getIntitule());
            // The number view is filled from getNumeroPieceIdentite.
            accountNumberV.setText(accountBF.getNumeroPieceIdentite());

            // Each bind replaces the previous listener with one that captures this item's
            // AccountBF.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClickAccountBF(accountBF);
                }
            });
        }
    }

    public interface OnClickAccountBFListener {
        void onClickAccountBF(AccountBF item);
    }


}
