/*
 * Shows the settings menu and opens a separate activity for each entry: one for account settings
 * and ChangePwActivity for the password. Clicks are wired by ButterKnife when the view is bound.
 */
package adria.com.standardv3.setting;

import adria.com.standardv3.R;
import adria.com.standardv3.accountsetting.ReglageCompteActivity;
import adria.com.standardv3.common.adriabase.BaseFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

public class ReglageFragment extends BaseFragment {
    /**
     * The argument bundle is empty. It exists so the framework can recreate the fragment with no
     * custom constructor.
     */
    public static ReglageFragment newInstance() {
        ReglageFragment fragment = new ReglageFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate (Bundle savedInstanceState) { super.onCreate(savedInstanceState); }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reglage, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * ButterKnife attaches this handler to the view whose id is the literal number in the
     * annotation, so that view must be in fragment_reglage.
     */
    @OnClick(2131230903)
    public void onClickReglageCompte() { startActivity(new Intent(getActivity(), ReglageCompteActivity.class)); }

    /**
     * Opening ChangePwActivity leads to newInstance, which resets the success flag for the new
     * visit.
     */
    @OnClick(2131230902)
    public void onClickChangeMdp() { startActivity(new Intent(getActivity(), ChangePwActivity.class)); }

    @Override
    public String getTitle () { return getString(R.string.title_unpaid); }
}
