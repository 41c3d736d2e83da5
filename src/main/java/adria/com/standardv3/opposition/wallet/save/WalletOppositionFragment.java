package adria.com.standardv3.opposition.wallet.save;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseSaveFragment;
import adria.com.standardv3.common.enums.PopupType;
import adria.com.standardv3.common.interfaces.DialogListListener;
import adria.com.standardv3.common.ui.ButtonAdria;
import adria.com.standardv3.common.ui.SnackBarAdria;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.models.DialogListItem;
import adria.com.standardv3.models.UserSession;
import adria.com.standardv3.models.requests.OppositionWalletRQ;
import adria.com.standardv3.models.responses.BaseSaveResponse;
import adria.com.standardv3.models.responses.OppositionWalletListItem;
import adria.com.standardv3.moneytransfert.dialog.DialogList;
import adria.com.standardv3.opposition.wallet.sign.SignOppositionFragment;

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
import java.util.Date;
import java.util.List;

import unnamed.ErrorReporter;

/**
 * Form for a wallet opposition request: pick a reason and the date of opposition, then submit and
 * open the signing dialog.
 */
public class WalletOppositionFragment extends BaseSaveFragment implements WalletOppositionView, DialogListListener {

    @BindView(R.id.motif_opposition_btn) public ButtonAdria motifOppositionBtn;
    @BindView(R.id.date_opposition_btn) public ButtonAdria dateOppositionBtn;

    /**
     * Built with new: the Dagger component has no inject method for this screen.
     */
    public WalletOppositionPresenter presenter = new WalletOppositionPresenter();

    public ProgressDialog dialog;
    public DialogList dialogList;
    /**
     * Holds the 1-based id of the chosen reason; -1 means none chosen, so no list item starts
     * checked.
     */
    public int indexMotif = -1;
    public OppositionWalletListItem selectedMotif;
    public View parentView;

    public static WalletOppositionFragment newInstance() {
        return new WalletOppositionFragment();
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.lb_opposition_wallet);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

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
        View view = inflater.inflate(R.layout.fragment_wallet_opposition,
                container, false);
        ButterKnife.bind(this, view);

        dialog = new ProgressDialog(getContext(), R.style.AppCompatAlertDialogStyle);
        dialog.setMessage("Traitement en cours...");

        // Binding the presenter also starts loading the reason list.
        presenter.bind(this);

        parentView = view;
        return view;
    }

    @OnClick(R.id.date_opposition_btn)
    public void onDateOppositionBtnClicked() {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar calendar = Calendar.getInstance();
                        // monthOfYear is 0-based, as in Calendar; the date is shown and sent as
                        // dd-MM-yyyy, like the execution date.
                        calendar.set(year, monthOfYear, dayOfMonth);
                        dateOppositionBtn.setText(Utils.DMY_DATE_FORMAT.format(calendar.getTime()));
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
        // The reasons load asynchronously; until they arrive, a reload is started and the user is
        // asked to tap again.
        if (presenter.getMotifs() == null) {
            presenter.loadMotifs();
            SnackBarAdria.initSnackBar(getActivity(), parentView, "Veuillez réessayer");
            return;
        }

        List<DialogListItem> items = new ArrayList<>();
        for (int i = 0; i < presenter.getMotifs().size(); i++) {
            OppositionWalletListItem motif = presenter.getMotifs().get(i);
            // Item ids are the list position plus one, matching indexMotif.
            items.add(new DialogListItem(i + 1, motif.getLibelle(), (i+1) == indexMotif));
        }

        dialogList = new DialogList(getActivity(), this, items,
                getResources().getString(R.string.motif_d_opposition), PopupType.OPPOSITION);
        dialogList.show();
    }

    @OnClick(R.id.save_btn)
    public void onSaveBtnClicked() {
        String dateOpposition = dateOppositionBtn.getText().toString();

        // The date button shows a hint until a date is picked, so an empty text means no date.
        if (selectedMotif == null || dateOpposition.length() == 0) {
            Toast.makeText(getContext(), R.string.tous_les_champs_obligatoires, Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        OppositionWalletRQ requestData = new OppositionWalletRQ();
        requestData.setTelephone(UserSession.getInstance().getTelephone());
        requestData.setIdentifiantRC(UserSession.getInstance().getRadical());
        requestData.setDateOpposition(dateOpposition);
        requestData.setBeanDateExecution(Utils.DMY_DATE_FORMAT.format(new Date()));
        // The reason is sent as its code; its label is only shown.
        requestData.setMotif(selectedMotif.getCode());

        presenter.saveDemand("demandeOppositionWallet", requestData);
    }

    @Override
    public void onDestroy() {
        // The presenter is unbound before the base teardown so callbacks stop reaching this view.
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
            // The reason is looked up again by its label, which relies on labels being unique in
            // the list.
            selectedMotif = presenter.getMotifByTag(item.getValue());
            motifOppositionBtn.setText(selectedMotif.getLibelle());
            indexMotif = item.getId();
        }
    }

    @Override
    public void showError(String msg) {
        dialog.hide();

        SnackBarAdria.initSnackBar(getActivity(), parentView,
                !msg.isEmpty() ? msg.replaceAll("<br />", "") : getString(R.string.error_message));
    }

    @Override
    public void showLoading() {
        dialog.show();
    }

    public void showSignFragment(BaseSaveResponse saveResponse) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        SignOppositionFragment fragment = new SignOppositionFragment();
        fragment.setMotif(selectedMotif.getLibelle());
        fragment.setDate(dateOppositionBtn.getText().toString());
        fragment.setSaveResponse(saveResponse);
        fragment.setBaseSign(saveResponse);
        fragment.show(fm, "transaction_sign_fragment");

        // Clear inputs
        dateOppositionBtn.setText("");
        motifOppositionBtn.setText("");
        selectedMotif = null;
        indexMotif = -1;
    }

    @Override
    public void onSaveDemand(BaseSaveResponse responseType, OppositionWalletRQ requestData) {
        // Marks the task saved before hiding the progress dialog and showing the signing step.
        onTaskSaved();

        dialog.hide();
        showSignFragment(responseType);
    }

    @Override
    public void showErrorMessage(Throwable throwable, int code) {
        ErrorReporter.report(this, throwable, code);
    }
}
