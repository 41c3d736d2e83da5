/*
 * Grid adapter for the account menu. Each row is a dash view showing an AccountMenuGrid's icon,
 * title, enabled state and count. getView builds a fresh view on every call from the application
 * context and does not reuse convertView. Only enabled entries get a click listener; it passes the
 * entry's id to the OnHandleClickMenuAccount callback given to the constructor. The list is kept
 * by reference, so changes to it show once the grid asks for views again.
 */
package adria.com.standardv3.common.adapters;

import adria.com.standardv3.common.interfaces.OnHandleClickMenuAccount;
import adria.com.standardv3.common.ui.AdriaMenuDashView;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.AccountMenuGrid;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class AccountMenuAdapter extends BaseAdapter {

    public List<AccountMenuGrid> accountMenuGrids;
    public OnHandleClickMenuAccount onHandleClickMenuAccount;

    public AccountMenuAdapter(List<AccountMenuGrid> menuDashes, OnHandleClickMenuAccount onHandleClickMenuAccount) {
        this.accountMenuGrids = menuDashes;
        this.onHandleClickMenuAccount = onHandleClickMenuAccount;
    }

    @Override
    public int getCount() {
        return accountMenuGrids.size();
    }

    @Override
    public Object getItem(int position) {
        return accountMenuGrids.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position,  View convertView, ViewGroup parent) {
        final AccountMenuGrid accountMenuGrid = accountMenuGrids.get(position);

        // A new view per call; convertView is ignored, so no row view is reused.
        AdriaMenuDashView view = new AdriaMenuDashView(AdriaApp.getInstance());

        view.setIcon(accountMenuGrid.getDrawabe());
        view.setTitle(accountMenuGrid.getTitle());
        view.setItemEnabled(accountMenuGrid.isEnable());
        // The entry's isVisible value is passed as the count-hidden flag as it stands.
        view.setCountHidden(accountMenuGrid.isVisible());
        view.setCount(accountMenuGrid.getCount());

        // Disabled entries get their listener cleared, so tapping them never reaches the callback.
        if (accountMenuGrid.isEnable())
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entry's own id is sent, not the grid position.
                    onHandleClickMenuAccount.onHandleClickMenuAccount(accountMenuGrid.getId());
                }
            });
        else
            view.setOnClickListener(null);

        return view;
    }


}
