/*
 * Shows the accounts of the settings screen as a list with two row kinds, chosen by the type each
 * AdriaItem carries. Items of type NORMAL_VIEW get an account row that shows an OrderAccount's
 * internal identifier and second label. Any other type gets a load-more footer. Whoever adds items
 * must therefore set their type before the list is drawn, and the account row at position 0 is
 * marked with the main-account icon.
 */
package adria.com.standardv3.accountsetting;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adapters.HeterogeneousAdapter;
import adria.com.standardv3.common.adapters.LoadMoreViewHolder;
import adria.com.standardv3.common.adriabase.AdriaBaseViewHolder;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.models.AdriaItem;
import adria.com.standardv3.models.responses.OrderAccount;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class ReglageCompteAdapter extends HeterogeneousAdapter {

    public static final int NORMAL_VIEW = 0;
    public static final int FOOTER_VIEW = 1;

    public ReglageCompteAdapter(List<AdriaItem> items) {
        super(items);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is whatever the item carries, for example 0 for an account row or 1 for
        // the footer, and onCreateViewHolder maps it back to a holder.
        return items.get(position).getType();
    }

    @Override
    public AdriaBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == NORMAL_VIEW){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reglage_compte, parent, false);
            return new ViewHolder(v);
        } else {
            LoadMoreViewHolder loadMoreViewHolder = LoadMoreViewHolder.instantiate(parent);
            // A null listener is passed, so no load-more callback is attached to this footer.
            loadMoreViewHolder.setListener(null);
            return loadMoreViewHolder;
        }
    }


    /**
     * Holder for one account row: ButterKnife fills the three view fields from the row in the
     * constructor, and bind writes one OrderAccount into them each time the row is shown or
     * recycled.
     */
    static class ViewHolder extends AdriaBaseViewHolder<AdriaItem<OrderAccount>>{

        @BindView(R.id.account_number_v)
        public TextViewAdria txtAccountNum;

        @BindView(R.id.account_name_v)
        public TextViewAdria txtAccountIntitule;

        @BindView(R.id.img_compte_principal)
        public ImageView imgComptePrincipal;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(AdriaItem<OrderAccount> item) {
            // The wrapped object is used without a null check, so each NORMAL_VIEW item must wrap
            // an OrderAccount.
            OrderAccount orderAccount = item.getObject();
            txtAccountNum.setText(orderAccount.getIdentifiantInterne());
            txtAccountIntitule.setText(orderAccount.getSecondIntitule());
            // Only the row at position 0 shows the main-account icon; every other row hides it,
            // so a recycled holder that was once first does not keep the icon at another position.
            if(getAdapterPosition() == 0){
                imgComptePrincipal.setVisibility(View.VISIBLE);
            } else {
                imgComptePrincipal.setVisibility(View.GONE);
            }
        }
    }
}
