/*
 * Supplies the two pages of the unpaid pager. Position 0 is the cheque list and position 1 the LCN
 * list; each is a fresh UnpaidCheckLCNFragment with the matching flag, titled "Chèques" and
 * "Effets".
 */
package adria.com.standardv3.unpaid;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class UnpaidCheckPagerAdapter extends FragmentPagerAdapter {
    public UnpaidCheckPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position){
            case 0:
                return UnpaidCheckLCNFragment.newInstance(true);
            case 1:
                return UnpaidCheckLCNFragment.newInstance(false);
        }
        // Reached only for positions other than 0 and 1, which a count of 2 excludes.
        return null;
    }

    @Override
    public int getCount() {
        // Must match the cases handled in getItem and getPageTitle.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position){
            case 0:
                return "Chèques";
                case 1:
                    return "Effets";

        }
        return "No title";
    }
}
