/*
 * Shows a pack-choice screen with three tappable options, and each tap passes a fixed integer id
 * (1001, 2002 or 3003) to goToInformationFragment. That method opens RegisterAccountFragment with
 * the id stored under the "ACCOUNT_PACK" argument key. The click handlers are attached by
 * ButterKnife.bind in onCreateView, so the layout must be inflated and bound before any tap can
 * reach them. On each resume the screen sets the host activity's action-bar title, which requires
 * that host to be an AccountFirstRegistrationActivity.
 */
package adria.com.standardv3.entrybankingrelationship.accountfirsttime.packs;

import adria.com.standardv3.R;
import adria.com.standardv3.entrybankingrelationship.accountfirsttime.AccountFirstRegistrationActivity;
import adria.com.standardv3.entrybankingrelationship.accountfirsttime.ManagerFrags;
import adria.com.standardv3.entrybankingrelationship.accountfirsttime.registerNew.RegisterAccountFragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

public class PackFragment extends Fragment {

    @OnClick(R.id.tv_formule_1)
    public void goToPack1() {
        goToInformationFragment(1001);
    }

    @OnClick(R.id.tv_formule_2)
    public void goToPack2() {
        goToInformationFragment(2002);
    }
    @OnClick(R.id.tv_formule_3)
    public void goToPack3() {
        goToInformationFragment(3003);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView= inflater.inflate(R.layout.fragment_pack,container,false);
        ButterKnife.bind(this,mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * The id must match what RegisterAccountFragment.initValues checks: 1001 selects the reduced
     * Silver form, 2002 selects Gold with the address fields hidden, and any other value falls
     * through to Premium.
     */
    public void goToInformationFragment(int PackId) {
        Fragment fragment=  new RegisterAccountFragment();
        Bundle bundle= new Bundle();
        bundle.putInt("ACCOUNT_PACK", PackId);
        fragment.setArguments(bundle);
        ManagerFrags.replaceFragment((AppCompatActivity) getActivity(), fragment);
    }




    /**
     * Runs on every resume, so the title is set again whenever this fragment becomes active; the
     * cast throws if the host is another activity type.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((AccountFirstRegistrationActivity) getActivity()).setTitleActionBar(getResources().getString(R.string.pack_choisisez_votre_pack));

    }
}
