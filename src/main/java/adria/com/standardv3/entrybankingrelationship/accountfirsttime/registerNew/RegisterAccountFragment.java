/*
 * Collects a new customer's details for the chosen pack, checks the email and phone, and submits
 * an account save request through RegisterNewAccountPresenter. onCreateView binds the views and
 * creates the presenter. onViewCreated then reads the pack id argument to name the pack and hide
 * fields, and the submit click builds the request. The presenter reports back through onSuccess,
 * showError or showErrorMessage. A successful response moves on to AttachmentFragment with the
 * response, while failures appear as a snackbar on the root view.
 */
package adria.com.standardv3.entrybankingrelationship.accountfirsttime.registerNew;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.DialogLoadingAdria;
import adria.com.standardv3.common.ui.EditTextAdria;
import adria.com.standardv3.common.ui.SnackBarAdria;
import adria.com.standardv3.common.ui.SpinnerAdria;
import adria.com.standardv3.entrybankingrelationship.accountfirsttime.AccountFirstRegistrationActivity;
import adria.com.standardv3.entrybankingrelationship.accountfirsttime.ManagerFrags;
import adria.com.standardv3.entrybankingrelationship.accountfirsttime.attachments.AttachmentFragment;
import adria.com.standardv3.models.SpinnerItem;
import adria.com.standardv3.models.requests.AccountSaveRequest;
import adria.com.standardv3.models.requests.ThirdPartyCustomer;
import adria.com.standardv3.models.responses.AccountSaveResponse;
import adria.com.standardv3.utils.TextUtilsFormat;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import unnamed.ErrorReporter;

public class RegisterAccountFragment extends Fragment implements RegisterNewAccountView {

    @BindView(R.id.edit_name)
    public EditTextAdria tvName;
    @BindView(R.id.edit_firstname)
    public EditTextAdria tvFirsname;
    @BindView(R.id.edit_telephone)
    public EditTextAdria tvPhone;
    @BindView(R.id.edit_email)
    public EditTextAdria tvEmail;
    @BindView(R.id.edit_adresse)
    public EditTextAdria tvAdresse;
    @BindView(R.id.edit_code_postal)
    public EditTextAdria tvCodePostal;
    @BindView(R.id.edit_ville)
    public EditTextAdria tvVille;
    @BindView(R.id.edit_numero_piece)
    public EditTextAdria tvNumeroPiece;
    @BindView(R.id.spinner_piece_type)
    public SpinnerAdria spinnerTypePiece;
    @BindView(R.id.linear_piece)
    public LinearLayout linearPiece;

    /**
     * Created in initValues, shown when validateForm passes, and dismissed in onSuccess and
     * showError.
     */
    public DialogLoadingAdria progressDialog;
    /**
     * Root of the inflated layout, used as the anchor for every snackbar this fragment shows.
     */
    public ViewGroup parentView;
    /**
     * Created once in initValues, then filled with pack, city and customer data on each submit.
     */
    public AccountSaveRequest accountRequest;
    public RegisterNewAccountPresenter presenter;
    /**
     * Pack name sent with the request, set once in initValues from the pack id argument.
     */
    public String pack;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_register_account, container, false);
        ButterKnife.bind(this, mView);
        parentView = (ViewGroup) mView;
        // The presenter lives for one view lifetime: it is created and bound here and unbound in
        // onDestroyView.
        presenter = new RegisterNewAccountPresenter();
        presenter.bind(this);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initValues touches the bound views, so it must run after onCreateView has bound them.
        initValues();

    }

    public void initValues() {

        accountRequest = new AccountSaveRequest();

        // Identity document types offered by the spinner, with ids 1 and 2.
        List<SpinnerItem> list = new ArrayList<>();
        list.add(new SpinnerItem(1L, "CIN", true));
        list.add(new SpinnerItem(2L, "Passeport", false));
        spinnerTypePiece.setItems(list);

        progressDialog = new DialogLoadingAdria(getActivity());

        // A null arguments bundle throws here; a bundle without the key yields 0, which falls to
        // the Premium branch below.
        int Pack=getArguments().getInt("ACCOUNT_PACK");

        // 1001 gives Silver with only name, first name, phone and email visible; 2002 gives Gold
        // with address, postal code and city hidden; any other id gives Premium with the layout's
        // own visibility.
        if (Pack==1001)
        {
            this.pack="Silver";
            tvName.setVisibility(View.VISIBLE);
            tvFirsname.setVisibility(View.VISIBLE);
            tvPhone.setVisibility(View.VISIBLE);
            tvEmail.setVisibility(View.VISIBLE);
            tvAdresse.setVisibility(View.GONE);
            tvCodePostal.setVisibility(View.GONE);
            tvVille.setVisibility(View.GONE);
            tvNumeroPiece.setVisibility(View.GONE);
            linearPiece.setVisibility(View.GONE);
            spinnerTypePiece.setVisibility(View.GONE);


        }else if (Pack==2002)
        {
            this.pack="Gold";
            tvAdresse.setVisibility(View.GONE);
            tvCodePostal.setVisibility(View.GONE);
            tvVille.setVisibility(View.GONE);

        }
        else  this.pack="Premium";

    }


    @Override
    public void onResume() {
        super.onResume();
        ((AccountFirstRegistrationActivity) getActivity()).setTitleActionBar(getResources().getString(R.string.account_creation));

    }


    @OnClick(R.id.btn_valider)
    public void onSaveNewAccount() {
        ThirdPartyCustomer thirdPartyCustomer = new ThirdPartyCustomer();

        // Nothing is sent unless validateForm passes, and a pass also shows the loading dialog
        // that the result callbacks dismiss.
        if (validateForm()) {
            thirdPartyCustomer.setAdressePricipale(tvAdresse.getText().toString());
            thirdPartyCustomer.setCodePostalAdressePrincipale(tvCodePostal.getText().toString());
            thirdPartyCustomer.setNom(tvName.getText().toString());
            thirdPartyCustomer.setPrenom(tvFirsname.getText().toString());
            thirdPartyCustomer.setMailPrincipal(tvEmail.getText().toString());
            // The phone text is prefixed with "+212", so an entry of 612345678 is sent as
            // +212612345678.
            thirdPartyCustomer.setTelephonegsm("+212" + tvPhone.getText().toString());
            thirdPartyCustomer.setNumeroPieceIdentite(tvNumeroPiece.getText().toString());

            accountRequest.setPack(this.pack);
            // The city text is trimmed and upper-cased after the "Ville_" prefix, so " casa "
            // becomes Ville_CASA.
            accountRequest.setVille("Ville_" + tvVille.getText().toString().trim().toUpperCase());
            accountRequest.setThirdPartyCustomer(thirdPartyCustomer);
            // The outcome arrives asynchronously through onSuccess or showError.
            presenter.saveAccount(accountRequest);
        }

    }

    @Override
    public void onDestroyView() {
        // Releases the presenter's link to this view as the view is torn down.
        if (presenter != null) {
            presenter.unbind();
        }
        super.onDestroyView();
    }


    @Override
    public void showLoading() {
    }

    /**
     * The dialog is dismissed first, so it closes even for a null body; a null body ends silently,
     * isSuccess false shows the server message, and success advances.
     */
    @Override
    public void onSuccess(AccountSaveResponse accountSaveResponse) {
        progressDialog.dismiss();
        if (accountSaveResponse == null) return;
        if (accountSaveResponse.isSuccess()) {
            goToAttachmentFragment(accountSaveResponse);

        } else {
            SnackBarAdria.initSnackBar(this.getActivity(), parentView, accountSaveResponse.getMessage());
        }
    }


    @Override
    public void showError(String error) {
        progressDialog.dismiss();
        SnackBarAdria.initSnackBar(getActivity(), parentView, error);
    }


    /**
     * The whole response travels as a Serializable argument under "ACCOUNT_RESPONSE" for
     * AttachmentFragment to read.
     */
    public void goToAttachmentFragment(AccountSaveResponse accountSaveResponse) {
        Fragment fragment = new AttachmentFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ACCOUNT_RESPONSE", accountSaveResponse);
        fragment.setArguments(bundle);
        ManagerFrags.replaceFragment((AppCompatActivity) getActivity(), fragment);
    }



    /**
     * Email and phone are checked together, but only one error is set and the phone takes
     * priority, so with both invalid only the phone error shows until the phone passes.
     */
    public boolean validateForm() {
        if (!TextUtilsFormat.validateEmail(tvEmail.getText().toString()) || !TextUtilsFormat.regexPhone(tvPhone.getText().toString())) {
            if (!TextUtilsFormat.regexPhone(tvPhone.getText().toString())) {
                tvPhone.setError(getString(R.string.verify_phone_regex));
            } else {
                tvEmail.setError(getString(R.string.verify_email_regex));
            }
            return false;
        } else {
            progressDialog.show();
            return true;
        }
    }

    @Override
    public void showErrorMessage(Throwable e, int code) {
        // Hands the throwable and code to ErrorReporter, with this fragment as the first argument.
        ErrorReporter.report(this, e, code);
    }

}
