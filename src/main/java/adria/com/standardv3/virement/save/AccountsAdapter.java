/*
 * Feeds a RecyclerView with a mixed list of AdriaItem entries. The type stored on each item picks
 * one of three rows: own account, beneficiary account or section header. onCreateViewHolder
 * inflates the matching layout and holder, and each holder's bind fills its text views from the
 * item's wrapped object. Taps on account rows go to the OnClickAccountListener given in the
 * constructor, which the inner holders reach through the adapter's listener field.
 * HeterogeneousAdapter keeps the item list, and callers must set each item's type before the list
 * is displayed.
 */
package adria.com.standardv3.virement.save;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adapters.HeterogeneousAdapter;
import adria.com.standardv3.common.adriabase.AdriaBaseViewHolder;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.models.AdriaItem;
import adria.com.standardv3.models.responses.Account;
import adria.com.standardv3.models.responses.AccountBF;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class AccountsAdapter extends HeterogeneousAdapter {
    /**
     * These are the type codes compared in onCreateViewHolder. Items must carry one of them
     * through setType.
     */
    public static final int MY_ACCOUNT_VIEW = 0;
    public static final int BF_ACCOUNT_VIEW = 1;
    public static final int HEADER_VIEW = 2;


    /**
     * Receives taps from MyAccountViewHolder and AccountBFViewHolder. Header rows never call it.
     */
    public OnClickAccountListener listener;

    public interface OnClickAccountListener{
        void onClickAccount(Account account);
        void onClickAccountBF(AccountBF accountBF);
    }

    public AccountsAdapter(List<AdriaItem> items, OnClickAccountListener listener) {
        super(items);
        this.listener = listener;
    }
    @Override
    public int getItemViewType(int position) {
        // Returns the type the caller set with setType, unchanged, and that value reaches
        // onCreateViewHolder as viewType.
        return items.get(position).getType();
    }


    @Override
    public AdriaBaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        AdriaBaseViewHolder viewHolder;

        if (viewType == MY_ACCOUNT_VIEW) {
            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_my_account, viewGroup, false);
            viewHolder = new MyAccountViewHolder(view);
        }else if (viewType == BF_ACCOUNT_VIEW){
            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_bf_account, viewGroup, false);
            viewHolder = new AccountBFViewHolder(view);
        }
        else {
            // Any viewType other than MY_ACCOUNT_VIEW or BF_ACCOUNT_VIEW gets a header row, not
            // only HEADER_VIEW.
            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.accounts_section_header, viewGroup, false);
            viewHolder = new HeaderViewHolder(view);
        }
        return viewHolder;
    }

    class MyAccountViewHolder extends AdriaBaseViewHolder<AdriaItem<Account>> {
        @BindView(R.id.account_number_v)
        public TextViewAdria accountNumber;
        @BindView(R.id.account_name_v)
        public TextViewAdria accountLabel;
        @BindView(R.id.account_balance_v)
        public TextViewAdria accountBalancing;

        public MyAccountViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the @BindView fields from this row, so they are ready before
            // bind is first called.
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(AdriaItem<Account> item) {
            super.bind(item);
            final Account account = item.getObject();
            // The unformatted internal identifier is shown as the number, with the label and the
            // real-time balance beside it.
            accountNumber.setText(account.getIdentifiantInterne_NOT_FORMATTED());
            accountLabel.setText(account.getIntitule());
            accountBalancing.setText(account.getSoldeTempsReel());

            // A new listener is set on every bind and captures this call's account. A recycled row
            // therefore reports the account it now shows, not the one it was created for.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClickAccount(account);
                }
            });
        }
    }

    class AccountBFViewHolder extends AdriaBaseViewHolder<AdriaItem<AccountBF>> {
        @BindView(R.id.account_number_v)
        public TextViewAdria accountNumber;
        @BindView(R.id.account_name_v)
        public TextViewAdria accountLabel;

        public AccountBFViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(AdriaItem<AccountBF> item) {
            super.bind(item);
            final AccountBF accountBF = item.getObject();
            // Shows the beneficiary's account number and name. Unlike own-account rows, these rows
            // have no balance view.
            accountNumber.setText(accountBF.getNumeroCompte());
            accountLabel.setText(accountBF.getCompte());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClickAccountBF(accountBF);
                }
            });
        }
    }
    class HeaderViewHolder extends AdriaBaseViewHolder<AdriaItem<String>> {
        @BindView(R.id.txt_label)
        public TextViewAdria txtLabel;
        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(AdriaItem<String> item) {
            super.bind(item);
            // For a header item, the wrapped object is the section title string itself.
            txtLabel.setText(item.getObject());
        }
    }
}
