/*
 * Lists ContratAbonnement items, one inflated item_contract row each, and reports a tapped
 * contract to a listener. The base adapter receives the list. onCreateViewHolder makes a
 * ViewHolder whose bind fills the row with the contract's radical and intituleRC, shows the check
 * image only on the last position, and sets a click handler that passes that contract to
 * contractListener. The listener is set through setContractListener and must be in place before a
 * row is tapped, because the handler calls it without a null check.
 */
package adria.com.standardv3.home;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.AdriaBaseAdapter;
import adria.com.standardv3.common.adriabase.AdriaBaseViewHolder;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.models.responses.ContratAbonnement;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class ContractsAdapter extends AdriaBaseAdapter<ContratAbonnement, ContractsAdapter.ViewHolder> {



    public ContractsAdapter(List<ContratAbonnement> items) {
        super(items);
    }

    public OnUserChangeContractListener contractListener;

    public void setContractListener(OnUserChangeContractListener contractListener) {
        this.contractListener = contractListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_contract, parent, false);
        return new ViewHolder(itemView);
    }


    /**
     * Receives the exact contract object that was bound to the tapped row.
     */
    public interface OnUserChangeContractListener{
        public void onContractChanged(ContratAbonnement contractAbonnement);

    }

    /**
     * Inner, non-static class, so bind can reach the enclosing adapter's contractListener and
     * getItemCount.
     */
    public class ViewHolder extends AdriaBaseViewHolder<ContratAbonnement> {
        @BindView(R.id.txt_contract_label)
        public TextViewAdria txtContractLabel;
        @BindView(R.id.txt_contract_owner_name)
        public TextViewAdria txtContractOwner;
        @BindView(R.id.img_check)
        public ImageView imgCheck;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        @Override
        public void bind(final ContratAbonnement contratAbonnement) {
            super.bind(contratAbonnement);
            // With three items, only position 2 gets the check image. Every other row is set to
            // GONE, so a reused row view never keeps an old check.
            if (getAdapterPosition()==getItemCount()-1)
                imgCheck.setVisibility(View.VISIBLE);
            else
                imgCheck.setVisibility(View.GONE);


            txtContractLabel.setText(contratAbonnement.getRadical());
            txtContractOwner.setText(contratAbonnement.getIntituleRC());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    contractListener.onContractChanged(contratAbonnement);

                }
            });
        }
    }
}
