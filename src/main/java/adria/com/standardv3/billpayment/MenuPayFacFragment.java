/*
 * Shows a three-entry menu (biller list, favourites, history) for either bill payment or mobile
 * recharge, and opens the chosen screen. The mode comes from the arguments set by newInstance and
 * is read back in onCreateView, which relabels the entries to match it. The account comes from
 * setAccount. onClick passes both values on under EXTRA_TYPE_PAYMENT and "ACCOUNT": on landscape
 * tablets as a fragment added inside MainActivity, otherwise as a separate activity.
 */
package adria.com.standardv3.billpayment;

import adria.com.standardv3.R;
import adria.com.standardv3.billpayment.billers.BillersActivity;
import adria.com.standardv3.billpayment.billers.BillersFragment;
import adria.com.standardv3.billpayment.favoris.FavBillFragment;
import adria.com.standardv3.billpayment.favoris.FavoBillsActivity;
import adria.com.standardv3.billpayment.historic.HistoricBillFragment;
import adria.com.standardv3.billpayment.historic.HistoriquePaymentFactureActivity;
import adria.com.standardv3.common.adriabase.BaseFragment;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.MainActivity;
import adria.com.standardv3.models.responses.Account;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

public class MenuPayFacFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Selects the menu's wording: RECHARGE switches to mobile recharge and operator labels, and
     * any other value gives bill payment labels.
     */
    public enum TypePayment{FACTURE,RECHARGE}
    /**
     * menuTitle is bound but this class never changes its text; txttitle carries the
     * mode-dependent title.
     */
    @BindView(R.id.txt_menu) public TextViewAdria menuTitle;
    @BindView(R.id.txt_list_facturies) public TextViewAdria btnListBillers;
    @BindView(R.id.txt_favoris) public TextViewAdria btnFavoris;
    @BindView(R.id.txt_historique) public TextViewAdria btnHistorique;
    @BindView(R.id.txt_title)  public  TextViewAdria txttitle;
    public static final String TAG = "MenuPayFacFragment";
    /**
     * Forwarded unchanged to every destination; if setAccount was never called before a click,
     * null is put under "ACCOUNT".
     */
    public Account account;
    public static final String EXTRA_TYPE_PAYMENT = "type_payment";
    /**
     * Read from the arguments in onCreateView, so it stays null until the view is created.
     */
    public  TypePayment typePayment;
    /**
     * The fragment must be created through this method. onCreateView reads the type back from
     * these arguments and throws a NullPointerException if the arguments or the type are missing.
     * Keeping the type in the arguments also lets it survive the system recreating the fragment.
     */
    public static MenuPayFacFragment newInstance(TypePayment type){
        MenuPayFacFragment fragment = new MenuPayFacFragment();
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_TYPE_PAYMENT,type);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public String getTitle() {
        // The title is always bill payment, even in RECHARGE mode, unlike txttitle set in
        // onCreateView.
        return getResources().getString(R.string.bill_payment);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }

    @Override
    public void onClick(View v) {
        // All three cases follow one pattern: the is_tablet_landscape resource chooses between
        // adding a fragment into R.id.main_content and starting a standalone activity, and both
        // routes carry the same two values.
        switch (v.getId()) {

            case R.id.txt_list_facturies:
                // The fragment route casts getActivity() to MainActivity, so it works only while
                // this fragment is hosted there.
                if (getResources().getBoolean(R.bool.is_tablet_landscape)) {
                    Bundle args = new Bundle();
                    args.putParcelable("ACCOUNT", account);
                    args.putSerializable(EXTRA_TYPE_PAYMENT,typePayment);
                    BillersFragment receiptFragment = BillersFragment.newInstance(args);
                    Utils.addFragment((MainActivity) getActivity(), receiptFragment, R.id.main_content, true);
                    break;
                } else {
                    // BillersActivity hands its intent extras straight to
                    // BillersFragment.newInstance, so these extra keys line up with the bundle
                    // keys used on the tablet route.
                    Intent i = new Intent(getContext(), BillersActivity.class);
                    i.putExtra(EXTRA_TYPE_PAYMENT,typePayment);
                    i.putExtra("ACCOUNT", account);
                    startActivity(i);
                }
                break;
            case R.id.txt_favoris:
                if (getResources().getBoolean(R.bool.is_tablet_landscape)) {
                    Bundle args = new Bundle();
                    args.putParcelable("ACCOUNT", account);
                    args.putSerializable(EXTRA_TYPE_PAYMENT,typePayment);
                    FavBillFragment receiptFragment = FavBillFragment.newInstance(args);
                    Utils.addFragment((MainActivity) getActivity(), receiptFragment, R.id.main_content, true);
                    break;
                } else {
                    Intent i = new Intent(getContext(), FavoBillsActivity.class);
                    i.putExtra("ACCOUNT", account);
                    i.putExtra(EXTRA_TYPE_PAYMENT,typePayment);
                    startActivity(i);
                }
                break;
            case R.id.txt_historique:
                if (getResources().getBoolean(R.bool.is_tablet_landscape)) {

                    Bundle args = new Bundle();
                    args.putParcelable("ACCOUNT", account);
                    args.putSerializable(EXTRA_TYPE_PAYMENT,typePayment);
                    HistoricBillFragment receiptFragment = HistoricBillFragment.newInstance(args);
                    Utils.addFragment((MainActivity) getActivity(), receiptFragment, R.id.main_content, true);
                } else {
                    Intent i = new Intent(getContext(), HistoriquePaymentFactureActivity.class);
                    i.putExtra("ACCOUNT", account);
                    i.putExtra(EXTRA_TYPE_PAYMENT,typePayment);
                    startActivity(i);
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        View layout = inflater.inflate(R.layout.fragment_payment_factures, container, false);
        // Binding must come before the setText calls below, which use the bound views.
        ButterKnife.bind(this,layout);
        // For example, newInstance(TypePayment.RECHARGE) yields RECHARGE here, giving the
        // operator-list and recharge-history labels, while FACTURE gives the biller-list and
        // payment-history labels. The favourites entry keeps its layout text in both modes.
        typePayment = (TypePayment)getArguments().getSerializable(EXTRA_TYPE_PAYMENT) ;
        if(typePayment.equals(TypePayment.RECHARGE)){
            txttitle.setText(getResources().getString(R.string.recharge_mobile));
           btnListBillers.setText(getResources().getString(R.string.label_list_des_operateur));
           btnHistorique.setText(getResources().getString(R.string.label_historique_de_recharge));
        }else{
            txttitle.setText(getResources().getString(R.string.bill_payment));
            btnListBillers.setText(getResources().getString(R.string.label_list_des_facturies));
            btnHistorique.setText(getResources().getString(R.string.label_historique_de_paiements));
        }
        // Icons and listeners are set the same way in both modes; this fragment is the sole click
        // listener and dispatches by view id in onClick.
        Utils.setupButtonCompoundDrawables(getContext(),btnListBillers,R.drawable.ic_bill);
        Utils.setupButtonCompoundDrawables(getContext(),btnFavoris,R.drawable.ic_star_black_36dp);
        Utils.setupButtonCompoundDrawables(getContext(),btnHistorique,R.drawable.ic_history_black_36dp);
        btnListBillers.setOnClickListener(this);
        btnFavoris.setOnClickListener(this);
        btnHistorique.setOnClickListener(this);
        return layout;
    }
    /**
     * Call before the user taps an entry; the value is read at click time, not when the view is
     * created.
     */
    public void setAccount(Account account) {
        this.account = account;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
