/*
 * Shows a card opposition request for signing (holder name, card number, reason, theft date) and
 * lets the user sign it with a password or cancel it. The caller must pass in the card through
 * setSelectedCard, and the save response, reason and date through setCardOppositionSaveResponse,
 * before the view is created, because onCreateView displays them at once. The save response
 * supplies the transfer id, task id and version for both the sign and the cancel request. Both
 * requests go through the injected presenter under the key "demandeOppositionSurCarte". The
 * presenter answers through the view callbacks, which hide the base class's loading dialog and
 * then show the success dialog, a toast, or an error.
 */
package adria.com.standardv3.opposition.card.sign;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseSignFragment;
import adria.com.standardv3.common.sign.SignSuccessFragment;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.requests.BaseCancelRQ;
import adria.com.standardv3.models.requests.BaseSignRQ;
import adria.com.standardv3.models.responses.BaseCancelRS;
import adria.com.standardv3.models.responses.BaseSignResponse;
import adria.com.standardv3.models.responses.Card;
import adria.com.standardv3.models.responses.SaveCardOppositionRS;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

import unnamed.ErrorReporter;

public class SignCardOppositionFragment extends BaseSignFragment implements SignCardOppositionView {

    //region Déclaration
    @Inject
    public SignCardOppositionPresenter presenter;

    /**
     * These four text views are assigned by SignCardOppositionFragment_ViewBinding and set back to
     * null by its unbind, so they are only usable while the view exists.
     */
    @BindView(R.id.txt_card_label)
    public TextView txtCardLabel;
    @BindView(R.id.txt_motif)
    public TextView txtMotif;
    @BindView(R.id.txt_date_vol)
    public TextView txtDateVol;
    @BindView(R.id.txt_card_number)
    public TextView txtCardNumber;

    /**
     * Inputs set by the two setters before the view is created; saveCardOppositionRS supplies the
     * ids and version for the sign and cancel requests.
     */
    public Card selectedCard;
    public SaveCardOppositionRS saveCardOppositionRS;
    public String motifOpposition;
    public String dateVol;
    //endregion

    //region impl BaseFragment
    @Override
    public int getViewId() {
        return R.layout.sign_card_opposition_layout;
    }

    /**
     * super.onCreateView runs first so the bound text views exist for displayValues; injection
     * must come before presenter.bind, which would otherwise hit a null presenter.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {

        final View view = super.onCreateView(inflater, container, savedInstanceState);
        displayValues();
        AdriaApp.getInstance().getAdriaComponent().inject(this);
        presenter.bind(this);
        return view;
    }

    /**
     * The presenter is unbound first so its callbacks stop reaching this view, and the loading
     * dialog is dismissed and cleared so it does not outlive the fragment.
     */
    @Override
    public void onDestroy() {
        presenter.unbind();
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void showErrorMessage(Throwable t, int reqCode) {
        ErrorReporter.report(this, t, reqCode);
    }
    //endregion

    @Override
    @OnClick(R.id.close_icon)
    public void close() {
        AskClose();
    }

    /**
     * Reads selectedCard, motifOpposition and dateVol, so all must be set beforehand; a null
     * selectedCard throws NullPointerException here.
     */
    public void displayValues() {
        txtCardLabel.setText(selectedCard.getNomDetenteur());
        txtCardNumber.setText(selectedCard.getNumero());
        txtMotif.setText(motifOpposition);
        txtDateVol.setText(dateVol);
    }

    //region impl BaseSignFragment
    @Override
    public void cancelRequest() {
        presenter.cancelCurrentRequest();
    }

    /**
     * The request is built from the save response before the dialog opens; only the positive
     * button sends it, and the empty negative listener just lets the dialog close.
     */
    @Override
    public void cancelDemand() {

        final BaseCancelRQ transactionCancelRequest = new BaseCancelRQ();
        transactionCancelRequest.setVersion(saveCardOppositionRS.getVersion());
        transactionCancelRequest.setIdTransfer(saveCardOppositionRS.getIdTransfer());
        transactionCancelRequest.setTaskId(saveCardOppositionRS.getTaskId());

        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AlertDialogCustom));
        builder.setMessage(getString(R.string.annuler_transaction_message));
        builder.setPositiveButton(R.string.oui, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                presenter.cancelDemand("demandeOppositionSurCarte", transactionCancelRequest);
            }
        });

        builder.setNegativeButton(R.string.non, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }

    /**
     * Signs with the password from the base class's field and the same transfer id, task id and
     * version used for cancelling; the key string matches the one in cancelDemand.
     */
    @Override
    public void signDemand() {
        final BaseSignRQ sync = new BaseSignRQ();
        sync.setJpassword(adriaPasswordField.getPassword());
        sync.setId(saveCardOppositionRS.getIdTransfer());
        sync.setTaskId(saveCardOppositionRS.getTaskId());
        sync.setVersion(saveCardOppositionRS.getVersion());
        presenter.signDemand("demandeOppositionSurCarte", sync);
    }

    /**
     * Hides the loading dialog, then shows the success dialog with the server response and the
     * request reference taken from the save response.
     */
    @Override
    public void onSuccessSignDemand(BaseSignResponse transactionSignResponse, BaseSignRQ syncRequest) {
        onSignDemand();
        dialog.hide();
        FragmentManager fm = getActivity().getSupportFragmentManager();
        SignSuccessFragment signSuccessFragment = SignSuccessFragment.newInstance(true);
        signSuccessFragment.setTransactionSignResponse(transactionSignResponse);
        signSuccessFragment.setReference(saveCardOppositionRS.getReferenceDemande());
        signSuccessFragment.show(fm, "transaction_sign_success_fragment");
    }

    @Override
    public void onSuccessCancelDemand(BaseCancelRS transactionCancelResponse, BaseCancelRQ transactionCancelRequest) {
        onCancelDemand();
        dialog.hide();
        Toast.makeText(getActivity(), R.string.demande_annulee_message, Toast.LENGTH_SHORT).show();

        // On phones the hosting activity is closed after cancelling; when is_tablet is true it
        // stays open.
        boolean isTablet = getResources().getBoolean(R.bool.is_tablet);

        if (!isTablet) {
            getActivity().finish();
        }
    }
    //endregion

    //region impl BasePresenterView
    @Override
    public void showLoading() {
        dialog.show();
    }

    @Override
    public void showError(String errorMessage) {
        dialog.hide();
        Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
    }
    //endregion

    //region impl SignCardOppositionView
    @Override
    public void showCancelRequest() {
        // Uses a fixed French text here rather than the string resource used in
        // onSuccessCancelDemand.
        dialog.hide();
        Toast.makeText(getActivity(), "Demande annul\u00e9e", Toast.LENGTH_SHORT).show();
    }
    //endregion

    public void setSelectedCard(final Card c) {
        selectedCard = c;
    }

    /**
     * Must be called before the view is created and before any sign or cancel, since both paths
     * read saveCardOppositionRS.
     */
    public void setCardOppositionSaveResponse(SaveCardOppositionRS response, String motifOpposition, String dateVol) {
        // The base class's saveResponse gets the same response, for the SMS request.
        saveResponse = response;
        saveCardOppositionRS = response;
        this.motifOpposition = motifOpposition;
        this.dateVol = dateVol;
    }
}
