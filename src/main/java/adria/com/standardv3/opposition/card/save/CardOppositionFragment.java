/*
 * Collects an opposition request for one card, which comes from the "CARD" argument. The reason is
 * picked from a list the presenter loads, and the theft or loss date comes from a date picker;
 * each is shown as button text. Saving reads those texts, rejects empty ones and hands a
 * SaveCardOppositionRQ to the presenter, which reports back through showLoading, showError or
 * onSaveDemand. A successful save opens SignCardOppositionFragment with the response and clears
 * both inputs. The presenter is injected and bound in onCreateView and unbound in onDestroy.
 */
package adria.com.standardv3.opposition.card.save;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseSaveFragment;
import adria.com.standardv3.common.enums.PopupType;
import adria.com.standardv3.common.interfaces.DialogListListener;
import adria.com.standardv3.common.ui.AdriaCardView;
import adria.com.standardv3.common.ui.ButtonAdria;
import adria.com.standardv3.common.ui.SnackBarAdria;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.DialogListItem;
import adria.com.standardv3.models.requests.SaveCardOppositionRQ;
import adria.com.standardv3.models.responses.BaseSaveResponse;
import adria.com.standardv3.models.responses.Card;
import adria.com.standardv3.models.responses.MotifOpposition;
import adria.com.standardv3.models.responses.SaveCardOppositionRS;
import adria.com.standardv3.moneytransfert.dialog.DialogList;
import adria.com.standardv3.opposition.card.sign.SignCardOppositionFragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import unnamed.ErrorReporter;

public class CardOppositionFragment extends BaseSaveFragment implements CardOppositionView, DialogListListener {

    @BindView(R.id.card_view) public AdriaCardView cardView;
    @BindView(R.id.motif_opposition_btn) public ButtonAdria motifOppositionBtn;
    @BindView(R.id.date_vol_pert_btn) public ButtonAdria dateVolPertBtn;

    @Inject public CardOppositionPresenter presenter;

    /**
     * Progress dialog shown during a save and hidden on error or success; it is dismissed and
     * nulled in onDestroy.
     */
    public ProgressDialog dialog;
    public Card selectedCard;
    public DialogList dialogList;
    /**
     * Id of the last chosen reason, 1-based to match the DialogListItem ids; -1 means none, so no
     * list entry shows as checked.
     */
    public int indexMotif = -1;
    /**
     * Set only by onSelectItemList; showSignFragment reads its label.
     */
    public MotifOpposition selectedMotif;
    public View parentView;

    /**
     * Stores the card under the same "CARD" key that onCreateView reads back.
     */
    public static CardOppositionFragment newInstance(Card card) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("CARD", card);
        CardOppositionFragment cardOppositionFragment = new CardOppositionFragment();
        cardOppositionFragment.setArguments(bundle);
        return cardOppositionFragment;
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.demande_opposition_sur_carte);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Only in tablet landscape does the window pan instead of resizing when the keyboard
        // opens.
        if (getResources().getBoolean(R.bool.is_tablet_landscape)) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }

    @Override public void onCancelDailogList() {
        dialogList.dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_demand_card_opposition,
                container, false);
        ButterKnife.bind(this, view);
        // The presenter field stays null until this injection, so it must come before
        // presenter.bind below.
        AdriaApp.getInstance().getAdriaComponent().inject(this);

        selectedCard = getArguments().getParcelable("CARD");
        cardView.bind(selectedCard);

        dialog = new ProgressDialog(getContext(), R.style.AppCompatAlertDialogStyle);
        dialog.setMessage("Traitement en cours...");

        // Binding also starts the download of the reason list in the presenter.
        presenter.bind(this);

        parentView = view;
        return view;
    }

    @OnClick(R.id.date_vol_pert_btn)
    public void onDateVolPertBtnClicked() {
        // The picker opens on today's date.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(year, monthOfYear, dayOfMonth);
                        // This button text is the date value that onSaveBtnClicked later sends.
                        dateVolPertBtn.setText(Utils.getDateString(year, monthOfYear, dayOfMonth));
                    }
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );
        datePickerDialog.setAccentColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
        datePickerDialog.setThemeDark(true);
        datePickerDialog.show(getActivity().getFragmentManager(), "Datepickerdialog");
    }

    @OnClick(R.id.motif_opposition_btn)
    public void onMotifOppositionBtnClicked() {
        // Reasons arrive asynchronously. While none are loaded, a tap starts the download again
        // and asks the user to retry instead of opening an empty list.
        if (presenter.getMotifs() == null) {
            presenter.loadMotifs();
            SnackBarAdria.initSnackBar(getActivity(), parentView, "Veuillez réessayer");
            return;
        }

        List<DialogListItem> items = new ArrayList<>();
        for (int i = 0; i < presenter.getMotifs().size(); i++) {
            MotifOpposition motif = presenter.getMotifs().get(i);
            // Ids start at 1, so the third reason gets id 3; if indexMotif is 3 from an earlier
            // pick, that entry is shown checked.
            items.add(new DialogListItem(i + 1, motif.getLibelle(), (i+1) == indexMotif));
        }

        dialogList = new DialogList(getActivity(), this, items,
                getResources().getString(R.string.motif_d_opposition), PopupType.OPPOSITION);
        dialogList.show();
    }

    @OnClick(R.id.save_btn)
    public void onSaveBtnClicked() {
        String motif = motifOppositionBtn.getText().toString();
        String dateVolOuPerte = dateVolPertBtn.getText().toString();

        // Both buttons start empty and are cleared after each save, so empty text means that field
        // was never set.
        if (motif.length() == 0 || dateVolOuPerte.length() == 0) {
            Toast.makeText(getContext(), R.string.tous_les_champs_obligatoires, Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        SaveCardOppositionRQ requestData = new SaveCardOppositionRQ();
        requestData.setNumeroCarte(selectedCard.getNumero());
        requestData.setDateVolOuPerte(dateVolOuPerte);
        // The reason is sent as its displayed label, not as a motif object.
        requestData.setMotifOpposition(motif);

        presenter.saveDemand("demandeOppositionSurCarte", requestData);
    }

    @Override
    public void onDestroy() {
        // The presenter is unbound before the fragment finishes destroying; the progress dialog is
        // then dismissed and dropped.
        presenter.unbind();
        super.onDestroy();

        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onSelectItemList(DialogListItem item, PopupType popupType) {
        dialogList.dismiss();
        if (popupType == PopupType.OPPOSITION) {
            // Looks up the reason whose label equals the item's value. indexMotif keeps the item
            // id so the list can mark that entry the next time it opens.
            selectedMotif = presenter.getMotifByTag(item.getValue());
            motifOppositionBtn.setText(selectedMotif.getLibelle());
            indexMotif = item.getId();
        }
    }

    @Override
    public void showError(String msg) {
        dialog.hide();

        // An empty message falls back to the generic error text; otherwise every "<br />" is
        // removed, so "A<br />B" shows as "AB".
        SnackBarAdria.initSnackBar(getActivity(), parentView,
                !msg.isEmpty() ? msg.replaceAll("<br />", "") : getString(R.string.error_message));
    }

    @Override
    public void showLoading() {
        dialog.show();
    }

    /**
     * The chosen reason label and the date text are passed to the signing dialog before the inputs
     * are cleared below, so the cleared values are never sent.
     */
    public void showSignFragment(SaveCardOppositionRS cardOppositionRS) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        SignCardOppositionFragment fragment = new SignCardOppositionFragment();
        fragment.setCardOppositionSaveResponse(cardOppositionRS, selectedMotif.getLibelle(),
                dateVolPertBtn.getText().toString());
        fragment.setSelectedCard(selectedCard);
        fragment.show(fm, "transaction_sign_fragment");

        // Clear inputs
        dateVolPertBtn.setText("");
        motifOppositionBtn.setText("");
    }

    @Override
    public void onSaveDemand(BaseSaveResponse responseType, SaveCardOppositionRQ requestData) {
        // The base fragment's onTaskSaved runs first; then the loader is hidden and the generic
        // response is converted to SaveCardOppositionRS for signing.
        onTaskSaved();

        dialog.hide();
        SaveCardOppositionRS saveDemandRS = responseType
                .convertTo(SaveCardOppositionRS.class);
        showSignFragment(saveDemandRS);
    }

    @Override
    public void showErrorMessage(Throwable throwable, int code) {
        // Errors carrying a code are forwarded to ErrorReporter together with this fragment.
        ErrorReporter.report(this, throwable, code);
    }
}
