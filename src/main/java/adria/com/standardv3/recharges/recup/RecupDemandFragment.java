/*
 * Screen for a pending card-recharge request. It shows the date, amount, reason and status taken
 * from the arguments, asks the presenter for the request's details, then lets the user sign it.
 * onCreateView binds the views, copies the arguments into fields, fills the text views through
 * init and binds a new presenter; onDestroyView unbinds it. The confirm button or the reload icon
 * loads the details, and showDemandCardRecharge switches the layout from the confirm block to the
 * signature block. The validate button sends the signature request; onSaveDemand then either
 * closes the screen or shows the error code in a snackbar.
 */
package adria.com.standardv3.recharges.recup;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseSaveFragment;
import adria.com.standardv3.common.ui.AdriaProgressDialog;
import adria.com.standardv3.common.ui.EditTextAdria;
import adria.com.standardv3.common.ui.SnackBarAdria;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.models.requests.RecupDemandCardRechargeRQ;
import adria.com.standardv3.models.responses.BaseSaveResponse;
import adria.com.standardv3.models.responses.Card;
import adria.com.standardv3.models.responses.RechargeCardShowRS;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import unnamed.ErrorReporter;

public class RecupDemandFragment extends BaseSaveFragment implements RecupDemandView {
    @Inject
    public RecupDemandPresenter presenter;
    @BindView(R.id.adria_edittext_code)
    public EditTextAdria editTextAdriaCode;
    @BindView(R.id.adria_txt_code)
    public TextViewAdria textViewAdriaCode;
    @BindView(R.id.adria_txt_date)
    public TextViewAdria textViewAdriaDate;
    @BindView(R.id.adria_txt_montant)
    public TextViewAdria textViewAdriaMontant;
    @BindView(R.id.adria_txt_motif)
    public TextViewAdria textViewAdriaMotif;
    @BindView(R.id.adria_txt_statut)
    public TextViewAdria textViewAdriaStatut;
    @BindView(R.id.linear_confirmer_signer)
    public LinearLayout linearConfirmerSigner;
    @BindView(R.id.linear_signature)
    public LinearLayout linearSignature;
    /**
     * Taken from TRANSACTION_DEMANDE_ID. It is sent as both id and task id when signing, and a
     * null value stops confirmerSigner from sending anything.
     */
    public String idTrans;
    public String montant;
    public String status;
    public String execDate;
    public String motif;
    public Card selectedCard;
    /**
     * Root view kept so that onSaveDemand can anchor its error snackbar.
     */
    public View parentView;
    public AdriaProgressDialog adriaProgressDialog;

    public static RecupDemandFragment newInstance() {
        Bundle args = new Bundle();
        RecupDemandFragment fragment = new RecupDemandFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.btn_confirmer_signer)
    public void confirmerSigner() {
        // The dialog is shown only when a request is sent.
        if (presenter != null && idTrans != null) {
            // The dialog is closed by showError, by onSaveDemand, or by showDemandCardRecharge
            // when the response body is not null.
            adriaProgressDialog.show();
            presenter.showDemandCardRecharge(idTrans);
        }
    }

    @Override
    public void showErrorMessage(Throwable error, int buttonResId) {
        ErrorReporter.report(this, error, buttonResId);
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.recup_demande_recharge_de_carte);
    }

    /**
     * Fills the four read-only text views from the argument fields; the code view stays empty
     * until the details arrive. It is called after ButterKnife has bound the views.
     */
    public void init() {
        textViewAdriaDate.setText(execDate);
        textViewAdriaMontant.setText(montant);
        textViewAdriaMotif.setText(motif);
        textViewAdriaStatut.setText(status);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ADJUST_PAN pans the window instead of resizing it when the keyboard opens. The setting
        // is on the window, so it applies to the whole hosting activity.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_recup_demande_recharge, container, false);
        ButterKnife.bind(this, view);

        // The arguments are the hosting activity's intent extras. A missing key gives null, which
        // the text views show as empty text.
        selectedCard = getArguments().getParcelable("CARD");
        idTrans = this.getArguments().getString("TRANSACTION_DEMANDE_ID");
        montant = this.getArguments().getString("TRANSACTION_DEMANDE_MONTANT");
        status = this.getArguments().getString("TRANSACTION_DEMANDE_STATUS");
        execDate = this.getArguments().getString("TRANSACTION_DEMANDE_DATE");
        motif = this.getArguments().getString("TRANSACTION_DEMANDE_MOTIF");

        // Must exist before any click or callback arrives, because confirmerSigner, valider and
        // the view callbacks use it without a null check.
        adriaProgressDialog = new AdriaProgressDialog(getContext(), "Chargement en cours..");

        init();
        // A presenter is created here and bound at once, so requests started from the click
        // handlers have a view to report to.
        presenter = new RecupDemandPresenter();
        if (presenter != null)
            presenter.bind(this);
        this.parentView = view;
        return view;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the presenter's callbacks find no view and drop late results.
        if (presenter != null)
            presenter.unbind();
    }

    @OnClick(R.id.btn_abandonner)
    public void abnadonner() {

    }

    @OnClick(R.id.img_reload)
    public void onReloadCode() {
        // Repeats the same details request with the same idTrans and presenter checks, so a fresh
        // otpSMS value is fetched.
        confirmerSigner();
    }

    @OnClick(R.id.btn_valider)
    public void valider() {
        if (presenter == null)
            return;
        adriaProgressDialog.show();
        // The request carries idTrans as both its id and its task id.
        RecupDemandCardRechargeRQ recupDemandCardRechargeRQ = new RecupDemandCardRechargeRQ();
        recupDemandCardRechargeRQ.setId(idTrans);
        recupDemandCardRechargeRQ.setTaskId(idTrans);
        presenter.signDemandCardRecharge(recupDemandCardRechargeRQ);
    }

    @Override
    public void showError(String message) {
        // The loading dialog is closed and the message is shown.
        adriaProgressDialog.dismiss();
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSaveDemand(final BaseSaveResponse response, final RechargeCardShowRS data) {
        adriaProgressDialog.dismiss();
        // On success the back press closes this screen; otherwise the response's error code is
        // shown in a snackbar on parentView.
        if (response.isSuccess())
            getActivity().onBackPressed();
        else
            SnackBarAdria.initSnackBar(getContext(), parentView, response.getCodeErreur());
    }

    @Override
    public void showDemandCardRecharge(RechargeCardShowRS rechargeCardShowRS) {
        // A null body returns before anything changes, including the open dialog.
        if (rechargeCardShowRS == null)
            return;
        adriaProgressDialog.dismiss();
        // GONE removes the confirm block from the layout, so the signature block takes its place.
        linearConfirmerSigner.setVisibility(View.GONE);
        linearSignature.setVisibility(View.VISIBLE);
        // Shows the otpSMS value from the response, then replaces the argument values with the
        // server's transaction details.
        textViewAdriaCode.setText(rechargeCardShowRS.getOtpSMS());
        textViewAdriaDate.setText(rechargeCardShowRS.getTransactionInstance().getDateEnvoiDemande());
        textViewAdriaMontant.setText(rechargeCardShowRS.getTransactionInstance().getMontantFormatted());
        textViewAdriaMotif.setText(rechargeCardShowRS.getTransactionInstance().getMotif());
        textViewAdriaStatut.setText(rechargeCardShowRS.getTransactionInstance().getStatut());
    }

    @Override
    public void onSuccessSignDemand(boolean success) {
        if (success)
            getActivity().onBackPressed();
    }
}
