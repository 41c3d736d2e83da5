/*
 * Feeds a RecyclerView from one list of AdriaItem whose own type code picks the row: a movement
 * row, a date section header or a load-more footer. Movement rows share one layout but use either
 * the card holder or the account holder, chosen by isCard for the whole adapter, so the list must
 * carry only card movements or only account movements. Each movement row starts collapsed when
 * bound and shows or hides its detail block when tapped.
 */
package adria.com.standardv3.mvt;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adapters.HeterogeneousAdapter;
import adria.com.standardv3.common.adapters.LoadMoreViewHolder;
import adria.com.standardv3.common.adriabase.AdriaBaseViewHolder;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.models.AdriaItem;
import adria.com.standardv3.models.responses.AccountMvt;
import adria.com.standardv3.models.responses.CardMvt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

public class MvtAdapter extends HeterogeneousAdapter {
    /**
     * Item type codes returned by AdriaItem.getType(); onCreateViewHolder tests only the first
     * two, so any other code, this one included, yields a footer.
     */
    public static final int NORMAL_VIEW = 0;
    public static final int DATE_VIEW = 1;
    public static final int FOOTER_VIEW = 2;

    /**
     * Fixed at construction; when true, every NORMAL_VIEW item must hold a CardMvt, otherwise an
     * AccountMvt, or binding fails on the cast in bind.
     */
    public boolean isCard;
    /**
     * Handed to every footer holder as it is created, so taps on load more reach the caller.
     */
    public LoadMoreViewHolder.onClickLoadMoreListener onClickLoadMoreListener;

    public MvtAdapter(List<AdriaItem> items, boolean isCard, LoadMoreViewHolder.onClickLoadMoreListener onClickLoadMoreListener) {
        super(items);
        this.isCard = isCard;
        this.onClickLoadMoreListener = onClickLoadMoreListener;
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the item itself rather than from its position, so headers and the
        // footer can sit anywhere in the list.
        return items.get(position).getType();
    }

    @Override
    public AdriaBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == NORMAL_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.compte_mouvement_row_layout, parent, false);
            // Both holders bind the same layout; only the payload they read differs.
            return isCard ? new CardViewHolder(view) : new ViewHolder(view);
        } else if(viewType == DATE_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.section_date, parent, false);
            return new DateViewHolder(view);
        } else {
            // Reached for FOOTER_VIEW and for any unknown type code.
            LoadMoreViewHolder holder = LoadMoreViewHolder.instantiate(parent);
            holder.setListener(onClickLoadMoreListener);
            return holder;
        }
    }

    /**
     * Account mouvements ViewHolder .
     */
    static class ViewHolder extends AdriaBaseViewHolder<AdriaItem<AccountMvt>> {
        @BindView(R.id.libelle)
        public TextViewAdria txtLabel;
        @BindView(R.id.mouvement_solde)
        public TextViewAdria txtBalance;
        @BindView(R.id.txt_libelle_complementaire)
        public TextViewAdria txtLibelleComplementaire;
        @BindView(R.id.linear_detail)
        public LinearLayout linearDetail;
        @BindView(R.id.img_indicator)
        public ImageView imgIndicator;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.relative_row)
        public void onClickRow() {
            // The indicator is set from the detail's visibility before that visibility is flipped,
            // so both end in the same state: on a freshly bound row (detail GONE) a tap makes both
            // VISIBLE, and the next tap makes both GONE.
            imgIndicator.setVisibility(linearDetail.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
            linearDetail.setVisibility(linearDetail.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        }

        @Override
        public void bind(AdriaItem<AccountMvt> mvt) {
            AccountMvt accountMvt = mvt.getObject();
            // Only "C" takes the credit branch; every other value shows the debit amount with a
            // minus sign, and a null value throws NullPointerException.
            if (accountMvt.getSens().equals("C")) {
                txtBalance.setText(String.format("+ %s MAD", accountMvt.getCredit_()));
                txtBalance.setTextColor(itemView.getContext().getResources().getColor(R.color.greenColor));
            } else {
                txtBalance.setText(String.format("- %s MAD", accountMvt.getDebit_()));
                txtBalance.setTextColor(itemView.getContext().getResources().getColor(R.color.colorRed));
            }
            txtLabel.setText(accountMvt.getLibelle());
            txtLibelleComplementaire.setText(accountMvt.getLibelle());
            // Holders are recycled, so resetting here stops a reused row from keeping the expanded
            // state of a previous movement.
            linearDetail.setVisibility(View.GONE);
            imgIndicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Card mouvements ViewHolder .
     */
    static class CardViewHolder extends AdriaBaseViewHolder<AdriaItem<CardMvt>> {
        @BindView(R.id.libelle)
        public TextViewAdria txtLabel;
        @BindView(R.id.mouvement_solde)
        public TextViewAdria txtBalance;
        @BindView(R.id.txt_libelle_complementaire)
        public TextViewAdria txtLibelleComplementaire;
        @BindView(R.id.linear_detail)
        public LinearLayout linearDetail;
        @BindView(R.id.img_indicator)
        public ImageView imgIndicator;

        public CardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.relative_row)
        public void onClickRow() {
            imgIndicator.setVisibility(linearDetail.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
            linearDetail.setVisibility(linearDetail.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        }

        @Override
        public void bind(AdriaItem<CardMvt> mvt) {
            CardMvt cardMvt = mvt.getObject();
            // Same "C" rule as the account row, but both branches show the one local amount and
            // change only the sign and the colour.
            if (cardMvt.getSens().equals("C")) {
                txtBalance.setText(String.format("+ %s MAD", cardMvt.getMontantOperationLoc_formatted()));
                txtBalance.setTextColor(itemView.getContext().getResources().getColor(R.color.greenColor));
            } else {
                txtBalance.setText(String.format("-%s MAD", cardMvt.getMontantOperationLoc_formatted()));
                txtBalance.setTextColor(itemView.getContext().getResources().getColor(R.color.colorRed));
            }
            txtLabel.setText(cardMvt.getLibelleOperation());
            txtLibelleComplementaire.setText(cardMvt.getLibelleOperation());
            linearDetail.setVisibility(View.GONE);
            imgIndicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Date section ViewHolder .
     */
    class DateViewHolder extends AdriaBaseViewHolder<AdriaItem<String>> {
        @BindView(R.id.date_TV)
        public TextViewAdria txtDate;

        public DateViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(AdriaItem<String> dateItem) {
            // The item's payload is already the display text for the section date and is shown
            // unchanged.
            txtDate.setText(dateItem.getObject());
        }
    }


}
