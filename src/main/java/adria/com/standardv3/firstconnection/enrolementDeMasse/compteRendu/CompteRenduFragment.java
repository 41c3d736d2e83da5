/*
 * Collects a mass-enrolment report: monthly income, its nature, whether the client has other bank
 * accounts, and free-text information. On confirm it validates the form and sends an EntretienRQ
 * with the phone number through CompteRenduPresenter. On success it moves on to the
 * first-connection screen. Views are bound and the presenter injected and bound in onCreateView,
 * the spinner and radio listener are set up in onViewCreated, and the presenter is unbound in
 * onDestroy. The progress dialog is shown before the request and hidden by whichever view callback
 * the presenter invokes.
 */
package adria.com.standardv3.firstconnection.enrolementDeMasse.compteRendu;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseFragment;
import adria.com.standardv3.common.services.ActivitySwitcherHelper;
import adria.com.standardv3.common.ui.CheckBoxAdria;
import adria.com.standardv3.common.ui.SpinnerAdria;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.SpinnerItem;
import adria.com.standardv3.models.requests.EntretienRQ;

import android.app.ProgressDialog;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class CompteRenduFragment extends BaseFragment implements CompteRenduView {

    @Inject
    public CompteRenduPresenter presenter;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.scrollView)
    public ScrollView scrollView;
    @BindView(R.id.todayDate)
    public TextView todayDate;
    @BindView(R.id.tv_name)
    public TextView rib_text;
    @BindView(R.id.montant_revenu_mensuel)
    public EditText montant_revenu_mensuel;
    @BindView(R.id.spinner_nature_revenu_mensuel)
    public SpinnerAdria spinner_nature_revenu_mensuel;
    /**
     * Not bound from the layout; it is built in onCreateView, shown in confirmer, and hidden by
     * entreienOk, showError and showErrorMessage.
     */
    public ProgressDialog progressDialog;
    @BindView(R.id.radio)
    public RadioGroup radioGroup;
    @BindView(R.id.infos_utiles)
    public EditText infos_utiles;
    @BindView(R.id.honneur_infos_checkbox)
    public CheckBoxAdria honneur_infos_checkbox;
    @BindView(R.id.conditions_checkbox)
    public CheckBoxAdria checkConditionGenerale;
    @BindView(R.id.linear_terms_conditions)
    public LinearLayout linear_terms_conditions;
    @BindView(R.id.general_conditions_souscription)
    public TextViewAdria general_conditions_souscription;

    public String rib;
    public String telephone;
    public String tokenFirstAttempt;
    /**
     * Starts as "Non" and changes only when the radio listener fires, so an untouched radio group
     * sends "Non".
     */
    public String autres_comptes_bancaires = "Non";
    public boolean isMassEnrolled;

    /**
     * Shows the rib and fills the nature spinner with five fixed options whose ids run from 1 to
     * 5; only the last one passes true as its third argument.
     */
    private void initValues(){
        rib_text.setText(rib);
        List<SpinnerItem> items_spinner = new ArrayList<>();
        items_spinner.add(new SpinnerItem(1l, "Salaire", false));
        items_spinner.add(new SpinnerItem(2l, "Pensions",false));
        items_spinner.add(new SpinnerItem(3l, "Retraite",false));
        items_spinner.add(new SpinnerItem(4l, "Revenu professionnel", false));
        items_spinner.add(new SpinnerItem(5l, "Autres", true));
        spinner_nature_revenu_mensuel.setItems(items_spinner);
    }

    /**
     * The values are stored directly in the fields and also in the arguments bundle attached to
     * the fragment.
     */
    public static CompteRenduFragment newInstance(String rib, String telephone, String tokenFirstAttempt, boolean isMassEnrolled) {
        Bundle args = new Bundle();
        args.putString("rib", rib);
        args.putString("telephone", telephone);
        args.putString("tokenFirstAttempt", tokenFirstAttempt);
        args.putBoolean("isMassEnrolled", isMassEnrolled);
        CompteRenduFragment fragment = new CompteRenduFragment();
        fragment.rib = rib;
        fragment.telephone = telephone;
        fragment.tokenFirstAttempt = tokenFirstAttempt;
        fragment.isMassEnrolled = isMassEnrolled;
        fragment.setArguments(args);
        return fragment;
    }

    private void showTodaysDate() {

        Calendar c = Calendar.getInstance();
        Date time = c.getTime();
        // The pattern gives the day, the month's short name in the default locale and a four-digit
        // year, separated by slashes.
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MMM/yyyy");
        String cudate = formatter.format(time);
        todayDate.setText(cudate);
    }

    @OnClick(R.id.txt_confirmer)
    public void confirmer() {

        // The scroll is posted so it runs after the current layout pass, bringing the terms area
        // and its checkboxes into view whatever the outcome.
        scrollView.post(() -> scrollDown());
        linear_terms_conditions.requestFocus();

        // The checks run in order: an empty amount stops everything first. With both boxes
        // unchecked, only the honour-declaration message appears, because its branch comes before
        // the conditions branch.
        if (montant_revenu_mensuel.getText().toString().isEmpty()) {

            Toast.makeText(getActivity(), R.string.veuillez_declarer_revenu_mensuel, Toast.LENGTH_LONG).show();
        } else if (checkConditionGenerale.isChecked() && honneur_infos_checkbox.isChecked()) {

            progressDialog.show();

            EntretienRQ entretienRQ = new EntretienRQ();
            entretienRQ.setMontantrevenuMensuel(montant_revenu_mensuel.getText().toString());
            // The nature value comes from the currently selected spinner item.
            entretienRQ.setNatureRevenuMensuel(spinner_nature_revenu_mensuel.getSelectedItem().getValue());
            entretienRQ.setAutresCompte(autres_comptes_bancaires);
            entretienRQ.setAutresInformation(infos_utiles.getText().toString());

            // The result comes back asynchronously through entreienOk or showError, which also
            // hide the dialog.
            presenter.submitEntretien(telephone, entretienRQ);
        } else if (!honneur_infos_checkbox.isChecked()) {
            Toast.makeText(getActivity(), R.string.declarer_honneur_exactitude_infos, Toast.LENGTH_LONG).show();
        } else if (!checkConditionGenerale.isChecked()) {
            Toast.makeText(getActivity(), R.string.accept_sopay_souscription_utilisation_conditions, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void entreienOk() {
        progressDialog.dismiss();
        // The token and the flag are those passed to newInstance.
        ActivitySwitcherHelper.goToFirstConnectionActivity(tokenFirstAttempt, isMassEnrolled);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_compte_rendu, container, false);

        ButterKnife.bind(this, view);
        Bundle args = getArguments();
        if (args != null) {
            rib = args.getString("rib", rib);
            telephone = args.getString("telephone", telephone);
            tokenFirstAttempt = args.getString("tokenFirstAttempt", tokenFirstAttempt);
            isMassEnrolled = args.getBoolean("isMassEnrolled", isMassEnrolled);
        }
        // Injection must come before presenter.bind, because presenter stays null until the
        // component fills it.
        AdriaApp.getInstance().getAdriaComponent().inject(this);
        presenter.bind(this);
        showTodaysDate();

        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false); // disable dismiss by tapping outside of the dialog
        progressDialog.setMessage(getString(R.string.traitement_en_cours));

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.getNavigationIcon().setColorFilter(ContextCompat.getColor(getContext(), R.color.whiteColor), PorterDuff.Mode.SRC_ATOP);
        toolbar.setNavigationOnClickListener(v -> {
            getActivity().onBackPressed();
        });

        montant_revenu_mensuel.setBackground(getResources().getDrawable(R.drawable.background_border));
        infos_utiles.setBackground(getResources().getDrawable(R.drawable.background_border));


        // Get conditions generales souscription
        String cond_gen = getResources().getString(R.string.jaccepte_cgs_enrolement_masse);

        // The conditions string holds HTML; it is parsed into spans, and LinkMovementMethod below
        // makes its links tappable.
        Spanned spanned_text = Html.fromHtml(cond_gen);

        general_conditions_souscription.setTextColor(getResources().getColor(R.color.txtMainColor));
        general_conditions_souscription.setText(spanned_text);
        general_conditions_souscription.setMovementMethod(LinkMovementMethod.getInstance());

        return view;
    }

    @Override
    public void onDestroy() {
        // The view is detached from the presenter before the fragment is torn down.
        presenter.unbind();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initValues();
        radioGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            // The radioOui id maps to "Oui"; any other checked id, including a cleared selection,
            // maps to "Non".
            if( i == R.id.radioOui){

                autres_comptes_bancaires = "Oui";
            }else{

                autres_comptes_bancaires = "Non";
            }
        });
    }

    @Override
    public void showError(String message) {
        progressDialog.hide();
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showErrorMessage(Throwable throwable, int resourceId) {
        // Only hides the progress dialog; no message is shown.
        progressDialog.hide();
    }


    /**
     * Called through scrollView.post from confirmer, so it runs once the scroll view has been laid
     * out.
     */
    public void scrollDown() {
        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }
}
