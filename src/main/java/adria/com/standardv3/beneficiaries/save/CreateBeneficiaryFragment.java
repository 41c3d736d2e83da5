/*
 * Collects a beneficiary name and account number, builds a SaveBeneficiaryRQ and hands it to the
 * injected presenter, then opens a signing dialog once the save reply arrives. onCreateView binds
 * the views, injects the presenter, prepares a progress dialog and binds the presenter, which
 * starts a currency fetch that the currency button later reads back. The progress dialog is shown
 * when a request starts and hidden by onSaveDemand or showError. onDestroy unbinds the presenter
 * and drops the dialog.
 */
package adria.com.standardv3.beneficiaries.save;

import adria.com.standardv3.R;
import adria.com.standardv3.beneficiaries.sign.SignBeneficiaryFragment;
import adria.com.standardv3.common.adriabase.BaseSaveFragment;
import adria.com.standardv3.common.ui.ButtonAdria;
import adria.com.standardv3.common.ui.EditTextAdria;
import adria.com.standardv3.common.utils.MockUtil;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.requests.SaveBeneficiaryRQ;
import adria.com.standardv3.models.responses.BaseSaveResponse;
import adria.com.standardv3.models.responses.BeneficiaireSaveResponse;
import adria.com.standardv3.models.responses.DeviseResponse;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.ErrorReporter;

public class CreateBeneficiaryFragment extends BaseSaveFragment
        implements CreerBeneficiaireView {

    /**
     * Set by the injection call in onCreateView, which must run before presenter.bind a few lines
     * later.
     */
    @Inject public CreateBeneficiaryPresenter presenter;
    @BindView(R.id.devise_btn) public ButtonAdria devisebtn;
    @BindView(R.id.nom_beneficiaire_et) public EditTextAdria nom_beneficiaire_ET;
    @BindView(R.id.iban_et) public EditTextAdria iban_ET;
    @BindView(R.id.canal_mobile_CB) public CheckBox canal_mobile_CB;
    @BindView(R.id.canal_web_CB) public CheckBox canal_web_CB;
    /**
     * When true, saveBeneficiary skips the presenter and only simulates a delayed reply.
     */
    public boolean useMockData = false;
    public SignBeneficiaryFragment fragmentSignBenef;
    public static CreateBeneficiaryFragment newInstance() {
        Bundle args = new Bundle();
        CreateBeneficiaryFragment fragment = new CreateBeneficiaryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.creer_beneficiaire);
    }

    /**
     * Code of the currency chosen in the list dialog; it stays empty until the user picks one.
     */
    public String selecteddevise = "";

    public ProgressDialog dialog;
    /**
     * Child fragment manager of this fragment, so the signing dialog is shown nested under it.
     */
    public FragmentManager fm;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_beneficiary, container, false);
        ButterKnife.bind(this, view);
        AdriaApp.getInstance().getAdriaComponent().inject(this);
        fm = getChildFragmentManager();
        // Created once per view; showError and onSaveDemand hide it, and onDestroy dismisses it
        // and clears the field.
        dialog = new ProgressDialog(getContext(), R.style.AppCompatAlertDialogStyle);
        dialog.setMessage("Traitement en cours...");
        presenter.bind(this);
        return view;

    }

    @Override
    public void onDestroy() {
        presenter.unbind();
        // The dialog is null if the view was never created, so it is checked before dismissing.
        if(dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        super.onDestroy();
    }
    @OnClick(R.id.save_beneficiaire_btn)
    public void saveBeneficiary(){
        String intitule = nom_beneficiaire_ET.getText().toString();
        String iban = iban_ET.getText().toString();
        // Both fields must be non-empty: for example, an empty account number shows the
        // mandatory-fields toast and sends nothing.
        if(intitule.length() != 0 && iban.length() != 0){
            dialog.show();
            SaveBeneficiaryRQ saveBeneficiaryRQ = new SaveBeneficiaryRQ();
            // Type, nature and genre are fixed values here; the name, account number, channel
            // flags and chosen currency come from the form, with "000" when no currency is picked.
            saveBeneficiaryRQ.setCanalMobile(canal_mobile_CB.isChecked());
            saveBeneficiaryRQ.setCanalWeb(canal_web_CB.isChecked());
            saveBeneficiaryRQ.setDeviseCompte(selecteddevise.length() != 0 ? selecteddevise : "000");
            saveBeneficiaryRQ.setIntitule(intitule);
            saveBeneficiaryRQ.setNumeroCompte(iban);
            saveBeneficiaryRQ.setType("TYPE_ALL");
            saveBeneficiaryRQ.setNature("DOMESTIQUE_NatureBeneficiaire");
            saveBeneficiaryRQ.setGenre("Genre_Beneficiaire_public");
            // The mock path waits 3000 ms on a handler bound to the current thread's looper, then
            // hides the progress dialog.
            if (useMockData) {
                Toast toast = Toast.makeText(getContext(), "Use mock data", Toast.LENGTH_SHORT);
                toast.show();
                Handler delayMockCall = new Handler();
                delayMockCall.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.hide();
                        MockUtil.getBeneficiarySaveResponse();
                    }
                }, 3000);
            } else {
                presenter.saveDemand("ordreValidationBeneficiaire", saveBeneficiaryRQ);
            }
        }else{
            Toast.makeText(getActivity(),R.string.tous_les_champs_obligatoires,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showError(String error) {
        dialog.hide();
        Toast toast = Toast.makeText(getContext(), error, Toast.LENGTH_SHORT);
        toast.show();
    }

    @OnClick(R.id.devise_btn)
    public void showListDevises() {
        // The currency list loads asynchronously when the presenter is bound, so a tap before it
        // arrives, or after a failed load, does nothing.
        if(presenter.getDevises()==null){
            return;
        }
        // Labels are added in list order, so the index the dialog reports maps straight back to
        // the same DeviseResponse.
        List<String> simplelist = new ArrayList<>();
        for(int i=0; i< presenter.getDevises().size();i++)
            simplelist.add( ((DeviseResponse)presenter.getDevises().get(i)).getLibelle() );
        CharSequence[] ciphers = simplelist.toArray(new CharSequence[simplelist.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(
                new ContextThemeWrapper(getContext(), R.style.AlertDialogCustom));
        builder.setItems( ciphers, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                DeviseResponse currencyResponse = (DeviseResponse) presenter.getDevises().get(item);
                // The code is kept for later use, while the button shows the readable label.
                selecteddevise = currencyResponse.getCode();
                devisebtn.setText(currencyResponse.getLibelle());
            }
        });
        builder.setTitle(getString(R.string.devise)).show();
    }
    @Override
    public void showErrorMessage(Throwable throwable, int level) {
        // Reporting is delegated to ErrorReporter, with this fragment and the given severity
        // level.
        ErrorReporter.report(this, throwable, level);
    }

    /**
     * Left empty; loading feedback comes from the progress dialog shown in saveBeneficiary.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void onSaveDemand(BaseSaveResponse baseSaveResponse, SaveBeneficiaryRQ saveBeneficiaryRQ) {
        // Hides the progress dialog, then gives a new signing dialog both the original request and
        // the response converted to BeneficiaireSaveResponse, and shows it in the child fragment
        // manager.
        dialog.hide();
        fragmentSignBenef = new SignBeneficiaryFragment();
        fragmentSignBenef.setSaveBeneficiaryRQ(saveBeneficiaryRQ);
        fragmentSignBenef.setBeneficiaireSaveResponse(baseSaveResponse.convertTo(BeneficiaireSaveResponse.class));
        fragmentSignBenef.show(fm, "transaction_sign_fragment");
    }
}
