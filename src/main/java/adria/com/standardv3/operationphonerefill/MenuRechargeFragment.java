/*
 * Shows a menu for either phone recharge or bill payment, chosen by the TypePayment argument.
 * onCreateView reads that argument, sets the title and button labels for the mode, adds the icons
 * and registers this fragment as the click listener. The list button opens RechargeTelActivity
 * with the account supplied through setAccount. The favourites case does nothing, and the history
 * button has no case in the switch.
 */
package adria.com.standardv3.operationphonerefill;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseFragment;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.models.responses.Account;
import adria.com.standardv3.operationphonerefill.recharge.RechargeTelActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

public class MenuRechargeFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = "MenuPayFacFragment";
    /**
     * Argument key holding the Serializable TypePayment.
     */
    public static final String EXTRA_TYPE_PAYMENT = "type_payment";

    public static MenuRechargeFragment newInstance(TypePayment typePayment) {

        MenuRechargeFragment fragment = new MenuRechargeFragment();

        Bundle args = new Bundle();
        args.putSerializable(EXTRA_TYPE_PAYMENT, typePayment);
        fragment.setArguments(args);

        return fragment;
    }

    @BindView(R.id.txt_menu)
    public TextViewAdria menuTitle;
    @BindView(R.id.txt_favoris)
    public TextViewAdria btnFavoris;
    @BindView(R.id.txt_historique)
    public TextViewAdria btnHistorique;
    @BindView(R.id.txt_title)
    public TextViewAdria txttitle;
    @BindView(R.id.txt_list_facturies)
    public TextViewAdria btnListBillers;
    public TypePayment typePayment;
    public Account account;

    @Override
    public String getTitle() {
        return getResources().getString(R.string.recharger_tel);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_list_facturies:
                // Passes the account given to setAccount; it is null if setAccount was never
                // called.
                Intent intend = new Intent(getContext(), RechargeTelActivity.class);
                intend.putExtra("ACCOUNT", account);
                startActivity(intend);
                break;
            // Favourites clicks are accepted but have no action, and history clicks fall through
            // the switch unhandled.
            case R.id.txt_favoris:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_factures, container, false);
        ButterKnife.bind(this, view);
        // Expects a fragment built by newInstance. Without that argument, getArguments() or
        // typePayment is null and the following call throws.
        typePayment = (TypePayment) getArguments().getSerializable(EXTRA_TYPE_PAYMENT);
        // Any value other than RECHARGE, which here means FACTURE, gets the bill-payment labels.
        if (typePayment.equals(TypePayment.RECHARGE)) {
            txttitle.setText(getResources().getString(R.string.recharge_mobile));
            btnListBillers.setText(getResources().getString(R.string.label_list_des_operateur));
            btnHistorique.setText(getResources().getString(R.string.label_historique_de_recharge));
        } else {
            txttitle.setText(getResources().getString(R.string.bill_payment));
            btnListBillers.setText(getResources().getString(R.string.label_list_des_facturies));
            btnHistorique.setText(getResources().getString(R.string.label_historique_de_paiements));
        }

        // All three buttons get their icons before the shared listener is attached.
        Utils.setupButtonCompoundDrawables(getContext(), btnListBillers,
                R.drawable.ic_bill);
        Utils.setupButtonCompoundDrawables(getContext(), btnFavoris,
                R.drawable.ic_star_black_36dp);
        Utils.setupButtonCompoundDrawables(getContext(), btnHistorique,
                R.drawable.ic_history_black_36dp);

        btnListBillers.setOnClickListener(this);
        btnFavoris.setOnClickListener(this);
        btnHistorique.setOnClickListener(this);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Must be called before the list button is tapped so the next screen receives an account.
     */
    public void setAccount(Account account) {
        this.account = account;
    }


    /**
     * Selects the menu mode; enum constants are Serializable, so they can be stored in the
     * arguments bundle.
     */
    public enum TypePayment {
        FACTURE, RECHARGE;
    }
}
