/*
 * Builds the tabbed layout of the unpaid screen. It binds the tab strip and the pager, gives the
 * pager an UnpaidCheckPagerAdapter and links the tabs to it, so the tab titles come from the
 * adapter's page titles. getTitle returns the same title string that UnpaidActivity puts in the
 * action bar.
 */
package adria.com.standardv3.unpaid;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseFragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

public class UnpaidFragment extends BaseFragment {
    @BindView(R.id.tabs) public TabLayout tabLayout;
    @BindView(R.id.pager) public ViewPager pager;

    public static UnpaidFragment newInstance() {
        UnpaidFragment fragment = new UnpaidFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_unpaid);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_unpaid_pager, container, false);
        ButterKnife.bind(this,view);
        // The child fragment manager ties the page fragments to this fragment, so they are
        // restored and removed along with it.
        UnpaidCheckPagerAdapter unpaidCheckPagerAdapter = new UnpaidCheckPagerAdapter(getChildFragmentManager());
        pager.setAdapter(unpaidCheckPagerAdapter);
        // Called after setAdapter, so the tabs are created from the adapter's two pages and their
        // titles.
        tabLayout.setupWithViewPager(pager);
        return view;
    }
}
