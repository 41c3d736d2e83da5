/*
 * Shows movement rows in a RecyclerView, inflating the same row layout for every position and
 * choosing the holder class from the isCard flag. Both holders show the movement's label and a
 * signed amount in Dh, green for credits and red otherwise. The flag is read only in
 * onCreateViewHolder, so setCard affects holders created afterwards, not rows already on screen.
 */
package adria.com.standardv3.home.rightSide;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adapters.HeterogeneousAdapter;
import adria.com.standardv3.common.adriabase.AdriaBaseViewHolder;
import adria.com.standardv3.models.AdriaItem;
import adria.com.standardv3.models.responses.AccountMvt;
import adria.com.standardv3.models.responses.CardMvt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class RightSideMvtAdapter extends HeterogeneousAdapter {
    /**
     * When true, rows use CardViewHolder and items must wrap CardMvt; when false, items must wrap
     * AccountMvt, or the cast in bind fails.
     */
    public boolean isCard;
    public static final int NORMAL_VIEW = 0;

    public RightSideMvtAdapter(List<AdriaItem> items,boolean isCard) {
        super(items);
        this.isCard = isCard;
    }

    @Override
    public AdriaBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.compte_mouvement_row_layout, parent, false);
        // viewType is not consulted; every row gets the holder class picked by isCard.
        return isCard ? new CardViewHolder(contentView) : new ViewHolder(contentView);
    }

    public boolean isCard() {
        return isCard;
    }

    public void setCard(boolean card) {
        isCard = card;
    }

    static class ViewHolder extends AdriaBaseViewHolder<AdriaItem<AccountMvt>> {

        @BindView(R.id.libelle)
        public TextView txtLabel;
        @BindView(R.id.mouvement_solde)
        public TextView txtBalance;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        @Override
        public void bind(AdriaItem<AccountMvt> relatedItem) {
            AccountMvt mvt = relatedItem.getObject();

            // getSens must not be null, since equals is called on it. Only the exact value "C"
            // counts as credit; any other value, including "c", takes the debit branch.
            if (mvt.getSens().equals("C")) {
                // For example, credit "120" gives "+ 120 Dh"; in the else branch, debit "50" gives
                // "- 50 Dh".
                txtBalance.setText(String.format("+ %s Dh", mvt.getCredit_()));
                txtBalance.setTextColor(itemView.getContext().getResources().getColor(R.color.greenColor));
            } else {
                txtBalance.setText(String.format("- %s Dh", mvt.getDebit_()));
                txtBalance.setTextColor(itemView.getContext().getResources().getColor(R.color.colorRed));
            }

            txtLabel.setText(mvt.getLibelle());
        }
    }

    static class CardViewHolder extends AdriaBaseViewHolder<AdriaItem<CardMvt>> {

        @BindView(R.id.libelle)
        public TextView txtLabel;
        @BindView(R.id.mouvement_solde)
        public TextView txtBalance;

        public CardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(AdriaItem<CardMvt> relatedItem) {
            CardMvt mvt = relatedItem.getObject();

            // Same sign rule as ViewHolder, but the amount comes from one formatted field for both
            // directions.
            if (mvt.getSens().equals("C")) {
                txtBalance.setText(String.format("+ %s Dh", mvt.getMontantOperationLoc_formatted()));
                txtBalance.setTextColor(itemView.getContext().getResources().getColor(R.color.greenColor));
            } else {
                // No space follows the minus here, so "75,00" shows as "-75,00 Dh".
                txtBalance.setText(String.format("-%s Dh", mvt.getMontantOperationLoc_formatted()));
                txtBalance.setTextColor(itemView.getContext().getResources().getColor(R.color.colorRed));
            }

            txtLabel.setText(mvt.getLibelleOperation());
        }
    }

}
