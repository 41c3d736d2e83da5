/*
 * Collects a checkbook order for one account. The user picks a type from a list that the presenter
 * fetches in the background, enters a count and saves. save() checks the inputs, builds a
 * SaveDemandCheckRQ and hands it to the presenter, which reports back through the
 * OrderCheckbookView callbacks implemented here. On success the progress dialog is hidden and the
 * request and response are merged into a SignDemandeChequierFragment dialog for signing, after
 * which the form is cleared.
 */
package adria.com.standardv3.checkbook.save;

import adria.com.standardv3.R;
import adria.com.standardv3.checkbook.sign.SignDemandeChequierFragment;
import adria.com.standardv3.common.adriabase.BaseSaveFragment;
import adria.com.standardv3.common.ui.AccountView;
import adria.com.standardv3.common.ui.ButtonAdria;
import adria.com.standardv3.common.ui.EditTextAdria;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.requests.SaveDemandCheckRQ;
import adria.com.standardv3.models.responses.Account;
import adria.com.standardv3.models.responses.BaseSaveResponse;
import adria.com.standardv3.models.responses.SaveCheckbookRS;
import adria.com.standardv3.models.responses.TypesChequiersResponse;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.ErrorReporter;

public class OrderCheckbookFragment extends BaseSaveFragment implements OrderCheckbookView {
    @BindView(R.id.chequier_type_btn)
    public ButtonAdria typeChequierBtn;

    @BindView(R.id.nombre_chequier_et)
    public EditTextAdria nbrChequierET;

    @BindView(R.id.account_view)
    public AccountView accountView;

    @Inject
    public OrderCheckbookPresenter presenter;

    /**
     * Root of the inflated layout, kept as the anchor for Snackbars.
     */
    public View parentView;

    /**
     * Holds the code of the picked type, while the button shows its label. The request sends this
     * code.
     */
    public String selectedTypeChequier;

    public Account selectedAccount;

    /**
     * The account goes into the arguments bundle under "ACCOUNT" so onCreateView can read it back,
     * including after the fragment is recreated.
     */
    public static OrderCheckbookFragment newInstance(Account account) {
        Bundle args = new Bundle();
        args.putParcelable("ACCOUNT", account);
        OrderCheckbookFragment orderCheckFragment = new OrderCheckbookFragment();
        orderCheckFragment.setArguments(args);
        return orderCheckFragment;
    }

    public ProgressDialog dialog;

    /**
     * The action listener is empty because the "Fermer" button only dismisses the Snackbar, which
     * Snackbar does itself when its action is tapped.
     */
    private void showSnackbar(String message) {
        Snackbar.make(parentView, message, Snackbar.LENGTH_LONG)
                .setAction("Fermer", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                })
                .setActionTextColor(getResources().getColor(android.R.color.holo_red_light))
                .show();
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.demande_chequier);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // On landscape tablets the window pans instead of resizing when the keyboard opens.
        if (getResources().getBoolean(R.bool.is_tablet_landscape))
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_check, container, false);
        // Views must be bound before accountView is used, and injection must happen before
        // presenter.bind, or those fields are still null.
        ButterKnife.bind(this, view);
        AdriaApp.getInstance().getAdriaComponent().inject(this);
        selectedAccount = getArguments().getParcelable("ACCOUNT");
        accountView.bind(selectedAccount);
        accountView.hideAccountDetail();
        // One dialog per created view, shown by showLoading and hidden by the result callbacks.
        dialog = new ProgressDialog(getContext(), R.style.AppCompatAlertDialogStyle);
        dialog.setMessage("Traitement en cours...");
        // Binding also starts the checkbook type fetch in the presenter.
        presenter.bind(this);
        parentView = view;
        return view;
    }

    @Override
    public void onDestroy() {
        // Unbinds the presenter, then dismisses and drops the progress dialog so it does not
        // outlive the fragment.
        presenter.unbind();
        super.onDestroy();

        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void showError(String error) {
        dialog.hide();
        // Server text loses its "<br />" tags without a space in their place: "A<br />B" becomes
        // "AB". An empty message falls back to the generic error string.
        showSnackbar(!error.isEmpty() ? error.replaceAll("<br />", "") : getString(R.string.error_message));
    }

    @Override
    public void onSaveDemand(BaseSaveResponse response, SaveDemandCheckRQ rq) {
        // The account is set back on the request so that showSignFragment can copy it into the
        // response.
        onTaskSaved();
        dialog.hide();
        rq.setAccount(selectedAccount);
        showSignFragment(response.convertTo(SaveCheckbookRS.class), rq);
    }

    @Override
    public void showErrorMessage(Throwable t, int code) {
        ErrorReporter.report(this, t, code);
    }

    @OnClick(R.id.save_btn)
    public void save() {
        String nb = nbrChequierET.getText().toString();
        String typeChequier = typeChequierBtn.getText().toString();

        // Both the count text and the type button label must be non-empty. This check reads the
        // label, while the request sends selectedTypeChequier.
        if (nb.length() == 0 || typeChequier.length() == 0) {
            Toast.makeText(getContext(), R.string.tous_les_champs_obligatoires, Toast.LENGTH_SHORT).show();
            return;
        }

        // Any count that parses to zero, such as "0" or "000", is rejected.
        if (Integer.parseInt(nbrChequierET.getText().toString()) == 0) {
            Toast.makeText(getContext(), R.string.nombre_chequies_min, Toast.LENGTH_SHORT).show();
            return;
        }

        SaveDemandCheckRQ reqBody = new SaveDemandCheckRQ();
        reqBody.setNumeroCompte(selectedAccount.getIdentifiantInterne_NOT_FORMATTED());
        // A missing product code is sent as an empty string.
        reqBody.setCodeProduitCompte(selectedAccount.getCodeProduit() != null ? selectedAccount.getCodeProduit() : "");
        reqBody.setDeviseCompte(selectedAccount.getDevise_code());
        reqBody.setIntituleCompte(selectedAccount.getIntitule());
        reqBody.setNombreChequiers(Integer.parseInt(nbrChequierET.getText().toString()));
        reqBody.setTypeChequier(selectedTypeChequier);

        presenter.saveDemand("demandeChequier", reqBody);
    }

    @Override
    public void showLoading() {
        dialog.show();
    }

    @OnClick(R.id.chequier_type_btn)
    public void showTypeChequiers() {
        // Types arrive asynchronously after bind. If they are not there yet, another fetch starts
        // and the user is asked to try again.
        if (presenter.getTypesChequiers() == null) {
            presenter.checkTypeChequier();
            showSnackbar("Veuillez réassayer");
            return;
        }
        List<String> types = new ArrayList<>();
        // The raw List elements are cast to TypesChequiersResponse. Labels are added in list
        // order, so the dialog index `which` maps straight back to the same element.
        for (int i = 0; i < presenter.getTypesChequiers().size(); i++)
            types.add(((TypesChequiersResponse) presenter.getTypesChequiers().get(i)).getLibelle());

        CharSequence[] typesChequiers = types.toArray(new CharSequence[types.size()]);

        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AlertDialogCustom));
        builder.setItems(typesChequiers, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                TypesChequiersResponse type = ((TypesChequiersResponse) presenter.getTypesChequiers().get(which));
                // Keeps the code for the request and shows the label on the button.
                selectedTypeChequier = type.getCode();
                typeChequierBtn.setText(type.getLibelle());
            }
        });

        builder.setTitle(getString(R.string.type_chequier)).show();
    }

    public void showSignFragment(SaveCheckbookRS response, SaveDemandCheckRQ rq) {
        // Copies the account, the entered count and the type label into the response handed to the
        // sign dialog.
        response.setAccount(rq.getAccount());
        response.setNombreChequiers(nbrChequierET.getText().toString());
        response.setTypeChequiers(typeChequierBtn.getText().toString());
        response.setAccount_s(selectedAccount.getIntitule());
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        SignDemandeChequierFragment signFragment = new SignDemandeChequierFragment();
        signFragment.setDemandeChequierSaveResponse(response);
        signFragment.show(fragmentManager, "transaction_sign_fragment");

        // The fields are cleared only after their values have been copied. selectedTypeChequier
        // keeps its last value.
        nbrChequierET.setText("");
        typeChequierBtn.setText("");
    }
}
