package unnamed;

import adria.com.standardv3.favoritelist.ListFavContactsAdapter;
import adria.com.standardv3.models.responses.FavoriteContact;

import android.view.View;

/**
 * Hands a click on a favourite contact row to its holder, with the contact the row shows.
 */
public class ContactClickListener implements View.OnClickListener {

    private final ListFavContactsAdapter.ViewHolder holder;
    private final FavoriteContact contact;

    public ContactClickListener(ListFavContactsAdapter.ViewHolder holder, FavoriteContact contact) {
        this.holder = holder;
        this.contact = contact;
    }

    @Override
    public void onClick(View v) {
        holder.onContactClick(contact, v);
    }
}
