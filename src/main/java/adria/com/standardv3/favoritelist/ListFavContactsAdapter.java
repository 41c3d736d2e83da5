/*
 * Turns a list of AdriaItem entries into RecyclerView rows: items of type NORMAL_VIEW become
 * contact rows, and any other type becomes a load-more footer wired to the listener given at
 * construction. Each contact row shows a display name and one or two initials, taken from nom and
 * prenom or, when both are missing, from the full name, on backgrounds that alternate by position.
 * Row clicks go through the holder to the listener set with setListener, which receives the
 * contact and its position.
 */
package adria.com.standardv3.favoritelist;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adapters.HeterogeneousAdapter;
import adria.com.standardv3.common.adapters.LoadMoreViewHolder;
import adria.com.standardv3.common.adriabase.AdriaBaseViewHolder;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.models.AdriaItem;
import adria.com.standardv3.models.responses.FavoriteContact;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import unnamed.ContactClickListener;

public class ListFavContactsAdapter extends HeterogeneousAdapter {

    public static final int NORMAL_VIEW = 0;
    public final static int FOOTER_VIEW = 1;
    public interface OnClickFavContactListener {
        void onClickFavContact(FavoriteContact contact, int position);
    }


    public class ViewHolder extends AdriaBaseViewHolder<AdriaItem<FavoriteContact>> {
        public ViewHolder(final View v) {
            super(v);
            ButterKnife.bind(this, v);
            // The root view is kept for the click listener; backrecycle is looked up directly
            // rather than through an annotation.
            view = v;
            backrecycle = v.findViewById(R.id.backrecycle);
        }


        @BindView(R.id.name_tv)
        public TextViewAdria nametextView;
        @BindView(R.id.premiere_lettre_tv)
        public TextViewAdria premierelettretextView;
        public RelativeLayout backrecycle;
        public View view;

        /**
         * Does nothing when no listener is set; getPosition gives the holder's position at the
         * time of the click.
         */
        public void onContactClick(FavoriteContact contact, View view) {
            if (listener != null) {
                listener.onClickFavContact(contact, getPosition());
            }
        }

        @Override
        public void bind(AdriaItem<FavoriteContact> favoriteContactAdriaItem) {
            FavoriteContact contact = favoriteContactAdriaItem.getObject();
            // With only nom "Nom", the row shows "Nom" with initial "N"; with only prenom
            // "Prenom", it shows "Prenom" with "P".
            if (contact.getPrenom() != null || contact.getNom() != null) {
                if (contact.getPrenom() == null) {
                    nametextView.setText(contact.getNom());
                    pl = contact.getNom().substring(0, 1);
                    premierelettretextView.setText(pl);
                }
                if (contact.getNom() == null) {
                    nametextView.setText(contact.getPrenom());
                    pl = contact.getPrenom().substring(0, 1);
                    premierelettretextView.setText(pl);
                }
            }

            // With both set, nom "Nom" and prenom "Prenom" give "Nom Prenom" and initials "NP";
            // the single-name branches above do not run in this case.
            if((contact.getNom() != null) & (contact.getPrenom() != null)){
                nametextView.setText(contact.getNom()+' '+contact.getPrenom());
                pl =firstLetter(contact.getNom())+firstLetter(contact.getPrenom());
                premierelettretextView.setText(pl);
            }

            // Used only when nom and prenom are both null: "Name 3" splits on a space into "Name"
            // and "3" and gives "N3", while a single word gives its first letter alone.
            if((contact.getNom() == null) & (contact.getPrenom() == null)& (contact.getFullName() != null)){
                nametextView.setText(contact.getFullName());
                String [] nomprenom = contact.getFullName().trim().split(" +");
                if(nomprenom.length == 1){
                    String  a = nomprenom[0];
                    pl =firstLetter(a);
                    premierelettretextView.setText(pl);
                }else {
                    String b = nomprenom[0].substring(0,1);
                    String c =nomprenom[1].substring(0,1);
                    pl =b+c;
                    premierelettretextView.setText(pl);
                }
            }

            // Adapter position 0 gives (0+1)%2 = 1, so it gets #e0e1e3; position 1 gives 0, so it
            // gets #ffffff, and so on, alternating.
            if ((this.getAdapterPosition()+1) % 2 == 0) {
                backrecycle.setBackgroundColor(Color.parseColor("#ffffff"));

            } else {
                backrecycle.setBackgroundColor(Color.parseColor("#e0e1e3"));
            }
            // A new listener is set on every bind, carrying this holder and the current contact,
            // so a recycled row never keeps an earlier contact.
            view.setOnClickListener(new ContactClickListener(this, contact));
        }
    }

    /**
     * A scratch value shared by all holders and overwritten on each bind; it is only read within
     * the same bind.
     */
    public String pl;
    public OnClickFavContactListener listener;
    public LoadMoreViewHolder.onClickLoadMoreListener loadMoreListener;

    /** The first letter of a name part, or "" for an empty one; the favourites' initials use it. */
    static String firstLetter(String s) {
        return s.isEmpty() ? "" : s.substring(0, 1);
    }

    public ListFavContactsAdapter(List<AdriaItem> itemList, LoadMoreViewHolder.onClickLoadMoreListener loadMoreListener) {
        super(itemList);
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from each item's own type.
        return items.get(position).getType();
    }

    public OnClickFavContactListener getListener() {
        return listener;
    }

    public void setListener(OnClickFavContactListener listener) {
        this.listener = listener;
    }

    @Override
    public AdriaBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only NORMAL_VIEW inflates a contact row; every other type, FOOTER_VIEW included, gets a
        // load-more holder given the stored listener.
        if (viewType == NORMAL_VIEW) {
            View groupView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favorie_item, parent, false);
            return new ViewHolder(groupView);
        } else {
            LoadMoreViewHolder loadMoreViewHolder = LoadMoreViewHolder.instantiate(parent);
            loadMoreViewHolder.setListener(loadMoreListener);
            return loadMoreViewHolder;
        }
    }
}
