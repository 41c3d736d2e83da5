package unnamed;

import adria.com.standardv3.favoritelist.ListFavContactsFragment;

import android.view.View;

/**
 * Hands a click on the add button of the favourite list to its fragment.
 */
public class AddFabClickListener implements View.OnClickListener {

    private final ListFavContactsFragment fragment;

    public AddFabClickListener(ListFavContactsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onAddClick(v);
    }
}
