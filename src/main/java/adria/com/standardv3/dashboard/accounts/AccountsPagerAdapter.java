/*
 * Supplies ViewPager pages for a mixed list of account and card items. Each position gets a card
 * view, a legacy account view or a dashboard account view, chosen by isCard and
 * Constants.USE_NEW_ACCOUNT. Each page object is the view itself, which isViewFromObject compares
 * by identity. removeCards and removeAccounts swap in a filtered copy of the list, and
 * getItemPosition returning POSITION_NONE makes every page get rebuilt. Taps on card and legacy
 * account pages are forwarded to the optional OnClickItemPagerListener.
 */
package adria.com.standardv3.dashboard.accounts;

import adria.com.standardv3.common.ui.AccountView;
import adria.com.standardv3.common.ui.AdriaCardView;
import adria.com.standardv3.common.ui.DashboardAccountView;
import adria.com.standardv3.common.utils.Constants;
import adria.com.standardv3.common.utils.Utils;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class AccountsPagerAdapter extends PagerAdapter {

    public Context context;
    public Activity activity;
    public List<DashAccountItem> items;
    public OnClickItemPagerListener listener;

    public AccountsPagerAdapter(Context context, List<DashAccountItem> items,Activity activity) {
        this.context = context;
        this.items = items;
        this.activity = activity;
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        collection.removeView((View) view);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Card items are cast to DashCardItem, so an item whose isCard returns true must be that
     * subclass. The listener field is read at click time, so a listener set after the pages exist
     * still receives taps; the reported position is the one the page was built for.
     */
    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        final DashAccountItem item = items.get(position);
        if(item.isCard()){
            AdriaCardView cardView = new AdriaCardView(context);
            cardView.setCurrentItem(item);
            cardView.bind(((DashCardItem)item).getCard());
            collection.addView(cardView);
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        listener.onClickItemPager(item,position);
                    }
                }
            });
            Utils.setViewElevation(cardView, 10.0F);
            return cardView;
        }
        if(!Constants.USE_NEW_ACCOUNT){
            AccountView accountView =  new AccountView(context,activity,item);
            accountView.bind(item.getAccount());
            collection.addView(accountView);
            accountView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        listener.onClickItemPager(item,position);
                    }
                }
            });
            Utils.setViewElevation(accountView, 10.0F);
            return accountView;
        }
        else {
            // Unlike the other two branches, this page gets no click listener and no elevation.
            DashboardAccountView  account = new DashboardAccountView(activity);
            collection.addView(account);
            account.bindAccount(item.getAccount(),activity);
            return account;
        }


    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are rebuilt after the list changes, so each page shows its current item and position.
        return POSITION_NONE;
    }

    /**
     * Keeps only non-card items in a new list and leaves the list passed to the constructor
     * untouched; for example [account A, card C, account B] becomes [A, B], and getCount drops
     * from 3 to 2.
     */
    public void removeCards(){
        List<DashAccountItem> tempList =new ArrayList<>();
        for (DashAccountItem item : items) {
            if(!item.isCard())
                tempList.add(item);
        }
        items = tempList;
        notifyDataSetChanged();
    }

    /**
     * Mirror of removeCards: the same example list becomes [C]. Calling both methods in turn
     * leaves an empty list and zero pages.
     */
    public void removeAccounts(){
        List<DashAccountItem> tempList =new ArrayList<>();
        for (DashAccountItem item : items) {
            if(item.isCard())
                tempList.add(item);
        }
        items = tempList;
        notifyDataSetChanged();
    }

    public void setOnClickItemListener(OnClickItemPagerListener listener) {
        this.listener = listener;
    }

    public interface OnClickItemPagerListener{
        void onClickItemPager(DashAccountItem item, int position);
    }


    public List<DashAccountItem> getItems() {
        return items;
    }
}
