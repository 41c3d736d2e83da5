/*
 * Shows beneficiary accounts in a RecyclerView and narrows them by status group through an Android
 * Filter. The caller fetches the filter, which copies originalItems into a snapshot. The filter
 * then keeps the items whose status belongs to the requested group on a worker thread, and
 * publishResults swaps the displayed items and redraws on the UI thread. originalItems is the list
 * given to the constructor and is what getItems returns, so callers edit the full list directly
 * and then run the filter again.
 */
package adria.com.standardv3.beneficiaries.list;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.AdriaBaseAdapter;
import adria.com.standardv3.common.adriabase.AdriaBaseViewHolder;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.models.responses.AccountBF;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ListBeneficiairesAdapter extends AdriaBaseAdapter<AccountBF, ListBeneficiairesAdapter.ViewHolder>
        implements Filterable {

    public BeneficiaryFilter filter;
    public List<AccountBF> originalItems;

    /**
     * Copy of originalItems taken on the calling thread each time the filter is fetched to start.
     */
    private volatile List<AccountBF> filterSnapshot = new ArrayList<>();

    /**
     * Status groups are matched exactly against an item's statut through List.contains, so
     * matching is case-sensitive.
     */
    public static final List<String> ENCOURS_MOBILE_STATUS = Arrays.asList(
            "Enregistre", "retour_modif", "EnCoursSignature", "Emis", "valide", "valide_agence"
    );
    public static final List<String> TRAITE_MOBILE_STATUS = Arrays.asList(
            "Traite", "Signe"
    );
    public static final List<String> REJETE_MOBILE_STATUS = Arrays.asList(
            "001", "DELETED", "rejete", "annuler_client", "rejete_agence");

    public static final int FILTER_VALID = 0;
    public static final int FILTER_ONGOING = 1;
    public static final int FILTER_DELETED = 2;

    public ListBeneficiairesAdapter(List<AccountBF> items) {
        super(items);
        this.originalItems = items;
    }

    /**
     * Builds a new list of the snapshot items whose status is in the given group, keeping snapshot
     * order. An empty snapshot or no match yields an empty list.
     */
    private List<AccountBF> fillList(List<String> status) {

        List<AccountBF> filteredList = new ArrayList<>();

        for (AccountBF item : filterSnapshot) {
            if (status.contains(item.getStatut())) {
                filteredList.add(item);
            }
        }

        return filteredList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_bf_account , parent , false));
        return holder;
    }

    class ViewHolder extends AdriaBaseViewHolder<AccountBF> {

        @BindView(R.id.account_name_v)
        public TextViewAdria name;

        @BindView(R.id.account_number_v)
        public TextViewAdria numero;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this , itemView);
        }

        @Override
        public void bind(final AccountBF account) {
            name.setText(account.getCompte());
            numero.setText(account.getNumeroCompte());
        }

    }

    /**
     * BeneficiaryFilter
     */

    private class BeneficiaryFilter extends Filter {

        @Override
        public FilterResults performFiltering(CharSequence constraint) {

            FilterResults results = new FilterResults();
            List<AccountBF> list;

            // A null or empty constraint returns the whole originalItems list unfiltered.
            // Otherwise the constraint must parse as an integer, or parseInt throws
            // NumberFormatException.
            if (constraint != null && constraint.length() >0) {


                // Example: "1" selects the ongoing group, so an item with statut "Emis" is kept
                // and one with "Traite" is dropped. Any number other than 0 or 1, such as "2" or
                // "7", falls to the rejected group.
                switch (Integer.parseInt(constraint.toString())){
                    case FILTER_VALID:
                        //mobile_status valide
                        list = fillList(TRAITE_MOBILE_STATUS);
                        break;

                    case FILTER_ONGOING:
                        // mobile_status en cours
                        list = fillList(ENCOURS_MOBILE_STATUS);
                        break;

                    default:
                        // mobile_status rejeté
                        list = fillList(REJETE_MOBILE_STATUS);
                        break;
                }
                results.count = list.size();
                results.values = list;
            } else {
                // mobile_status sans filtre
                results.count = originalItems.size();
                results.values = originalItems;
            }
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {


            // Only the displayed list is replaced; originalItems stays untouched, so later filters
            // still start from the full list.
            items  = (ArrayList<AccountBF>) results.values;
            notifyDataSetChanged();
        }
    }


    @Override
    public Filter getFilter() {
        if (filter == null)
            filter = new BeneficiaryFilter();
        // A fresh copy is taken on every call, so a filter started after the full list changes
        // sees the new contents. The worker thread iterates this copy, never the list the UI
        // thread edits.
        filterSnapshot = new ArrayList<>(originalItems);

        return filter;

    }

    @Override
    public List<AccountBF> getItems() {
        // Returns the full unfiltered list, not the displayed one; adding to or clearing it
        // changes the data the next filter reads.
        return originalItems;
    }


}
