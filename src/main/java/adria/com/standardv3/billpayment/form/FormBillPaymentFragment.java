/*
 * Builds a bill payment form at runtime from a JSON field list and submits what the user enters.
 * onCreateView reads the creditor and claim JSON strings from the arguments, binds the presenter
 * and asks it for the form description. The presenter answers through showForm, which turns each
 * entry of the "champs" array into a label and an input view, and later through showDetailBill,
 * which opens the detail screen or shows an error. Generated inputs are kept in three lists whose
 * order drives both validateForm and the query string assembled in onClickBtnValider. Each text
 * input carries its EditTextConstraints as its view tag, which validation and submission cast
 * back; checkboxes and spinners carry their field name instead.
 */
package adria.com.standardv3.billpayment.form;

import adria.com.standardv3.R;
import adria.com.standardv3.billpayment.DetailPaymentActivity;
import adria.com.standardv3.billpayment.MenuPayFacFragment;
import adria.com.standardv3.common.adriabase.BaseFragment;
import adria.com.standardv3.common.ui.CheckBoxAdria;
import adria.com.standardv3.common.ui.EditTextAdria;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.requests.FormBillPaymentRQ;
import adria.com.standardv3.models.responses.Account;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

import unnamed.ErrorReporter;

/**
 * Implements FormPaymentView so the presenter can call back with form, detail or error results;
 * the presenter is bound to it in onCreateView and unbound in onDestroyView.
 */
public class FormBillPaymentFragment extends BaseFragment implements FormPaymentView {

    /**
     * Generated labels and inputs are appended here in the order of the JSON field list, so the
     * on-screen order matches the order of the list entries.
     */
    @BindView(R.id.form_container)
    public LinearLayout formContainerLayout;

    /**
     * Made visible by showHideenViews once a field list has been fully processed; a click runs
     * validateForm first and submits only if it passes.
     */
    @BindView(R.id.btn_valider)
    public TextViewAdria btnValider;
    /**
     * check box pour ajouter à mes favoris.
     */
    @BindView(R.id.checkbox_add_to_favourite)
    public CheckBoxAdria checkBoxAddToFov;
    /**
     * Champs pour saisir le libelle de favoris.
     */
    @BindView(R.id.edit_favoris)
    public EditTextAdria editFavoris;
    /**
     * Assigned by the Dagger component inside onCreateView, so it is null before that call and
     * must be bound to this view before any form or detail request.
     */
    @Inject
    public FormPaymentPresenter presenter;
    /**
     * Logo du créancier / Recharge téléphonique.
     */
    @BindView(R.id.img_creancier)
    public ImageView imgCreancier;
    /**
     * Contient les nom des créances.
     */
    @BindView(R.id.txt_nom_creance)
    public TextViewAdria txtNomCreance;
    /**
     * Contient les nom des créanciers.
     */
    @BindView(R.id.txt_nom_creancier)
    public TextViewAdria txtNomCreancier;
    /**
     * Shown at the start of onCreateView and hidden again by showForm or showDetailBill when a
     * presenter result arrives.
     */
    @BindView(R.id.progress_form)
    public ProgressBar progressForm;
    /**
     * Made visible by showForm together with hiding errorView.
     */
    @BindView(R.id.main_view)
    public View mainView;
    @BindView(R.id.error_view)
    public View errorView;
    /**
     * Display names read from the "nom" key of the parsed creditor and claim objects; nomCreancier
     * also chooses which mock file is loaded.
     */
    public String nomCreancier;
    public String nomCreance;
    /**
     * Read from the arguments; FACTURE maps to payment code "F" and any other value to "T", and it
     * also picks the loading branch in onCreateView and onClickBtnValider.
     */
    public MenuPayFacFragment.TypePayment typePayment;
    /**
     * Non-cancelable loading dialog shown on submission; showDetailBill dismisses it, and
     * onDestroyView dismisses it and clears the reference.
     */
    public ProgressDialog dialog;
    public Account account;
    /**
     * Parsed from strCreancier and strCreance in onCreateView; their "code" and "nom" keys feed
     * the header, the logo and the request.
     */
    public JSONObject jsonCreancier;
    public JSONObject jsonCreance;
    /**
     * Raw JSON strings from the arguments, kept unparsed so showDetailBill can forward them
     * unchanged to the detail activity.
     */
    public String strCreancier;
    public String strCreance;
    /**
     * While true, the form and the bill detail both come from presenter mock calls that take a
     * JSON file name.
     */
    public boolean useMockData = true;
    /**
     * Generated inputs grouped by kind, each in creation order; validateForm walks editTexts, and
     * onClickBtnValider serialises all three lists in the order edit texts, checkboxes, spinners.
     */
    public List<EditTextAdria> editTexts = new ArrayList<>();
    public List<CheckBox> checkBoxes = new ArrayList<>();
    public List<Spinner> spinners = new ArrayList<>();

    /**
     * Creates a single-line input whose maximum length is lent, with an 8dp top margin; callers
     * set the input type and the constraints tag afterwards.
     */
    private EditTextAdria createSampleEditText(int lent) {
        EditTextAdria editText = new EditTextAdria(getContext());
        LinearLayout.LayoutParams editTextLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        editTextLayoutParams.setMargins(
                Utils.dpToPixel(getContext(), 0),
                Utils.dpToPixel(getContext(), 8),
                Utils.dpToPixel(getContext(), 0),
                Utils.dpToPixel(getContext(), 0)
        );
        editText.setLayoutParams(editTextLayoutParams);
        editText.setTextColor(ContextCompat.getColor(getContext(), R.color.txtMainColor));
        editText.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
        // Padding values are raw pixels, unlike the margins above, which are converted from dp.
        editText.setPadding(15, 20, 15, 20);
        editText.setMaxLines(1);

        // The filter rejects typing past lent characters: with lent 10 the eleventh character is
        // dropped, and with lent 0 no text can be entered.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(lent)});

        // setBackground exists only from API 16 (Jelly Bean), so older devices fall back to
        // setBackgroundDrawable; either call replaces the white background colour set above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            editText.setBackground(getResources().getDrawable(R.drawable.text_edit_background));
        } else {
            editText.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_edit_background));
        }
        return editText;
    }

    /**
     * Creates the label shown above each generated field, with a 16dp top margin that separates it
     * from the previous field.
     */
    private TextViewAdria createSampleTextView(String title) {
        TextViewAdria textView = new TextViewAdria(getContext());
        LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textViewLayoutParams.setMargins(0, Utils.dpToPixel(getContext(), 16), 0, 0);
        textView.setLayoutParams(textViewLayoutParams);
        textView.setFontLight();
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.txtMainColor));
        textView.setText(title);
        return textView;
    }

    /**
     * Turns each item of the field list into views, chosen by the pair typeChamps and formatChamps
     * compared without case; a pair that matches no branch adds nothing. The lists are reset at
     * the start so that they describe only the items of this array.
     */
    private void generateFormulaireFromJson(JSONArray jsonArray) throws JSONException {

        editTexts.clear();
        spinners.clear();
        checkBoxes.clear();

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject item = jsonArray.getJSONObject(i);
            String libelle = item.optString("libelle");
            String nomChamps = item.optString("nomChamps");
            String formatChamps = item.optString("formatChamps");
            // Read with getJSONArray for every item, whatever its type, so an item without
            // "options" stops generation with a JSONException; views added for earlier items stay
            // in place and showHideenViews is not reached.
            JSONArray options = item.getJSONArray("options");
            // optString returns "" when the key is absent, and Integer.parseInt("") throws
            // NumberFormatException, which showForm catches along with JSONException.
            int tailleMin = Integer.parseInt(item.optString("tailleMin"));
            int tailleMax = Integer.parseInt(item.optString("tailleMax"));
            // contrainte == 1 : champ obligatoire
            int contrainte = Integer.parseInt(item.optString("contrainte"));
            String typeChamps = item.optString("typeChamps");

            // For example typeChamps "PASSWORD" with formatChamps "1" lands here, because both
            // comparisons ignore case.
            if (typeChamps.equalsIgnoreCase("password") && formatChamps.equalsIgnoreCase("1")) {
                Timber.d("generateFormulaireFromJson: password 1, max=" + tailleMax + ", min=" + tailleMin);

                TextViewAdria sampleTextView = createSampleTextView(libelle);
                EditTextAdria sampleEditText = createSampleEditText(tailleMax);
                sampleEditText.setInputType(InputType.TYPE_CLASS_TEXT |
                        InputType.TYPE_TEXT_VARIATION_PASSWORD);
                EditTextConstraints editTextConstraints;
                // canBeEmpty is the inverse of the mandatory flag: contrainte 1 gives false, and
                // any other value, such as 0, gives true.
                sampleEditText.setTag(editTextConstraints = new EditTextConstraints(EditTextType.PASSWORD1, nomChamps, tailleMin, tailleMax, contrainte == 1 ? false : true));
                formContainerLayout.addView(sampleTextView);
                formContainerLayout.addView(sampleEditText);
                editTexts.add(sampleEditText);

                // Checks the length on every change: with minLent 6, typing "abcd" sets the error
                // message, because 4 is less than 6.
                sampleEditText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (s.toString().length() < editTextConstraints.minLent) {
                            sampleEditText.setError(Html.fromHtml("<font color='red'>Le nombre de charactères doit être supérieur à " + editTextConstraints.minLent + "</font>"));
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            } else if (typeChamps.equalsIgnoreCase("password") && formatChamps.equalsIgnoreCase("2")) {
                Timber.d("generateFormulaireFromJson: password 2, max=" + tailleMax + ", min=" + tailleMin);
                TextViewAdria sampleTextView = createSampleTextView(libelle);
                EditTextAdria sampleEditText = createSampleEditText(tailleMax);
                // Format 3 below gets the same numeric password input as format 2; only the
                // EditTextType stored in the tag differs, and validateForm treats the two alike.
                sampleEditText.setInputType(InputType.TYPE_CLASS_NUMBER |
                        InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                EditTextConstraints editTextConstraints;
                sampleEditText.setTag(editTextConstraints = new EditTextConstraints(EditTextType.PASSWORD2, nomChamps, tailleMin, tailleMax, contrainte == 1 ? false : true));
                formContainerLayout.addView(sampleTextView);
                formContainerLayout.addView(sampleEditText);
                editTexts.add(sampleEditText);
            } else if (typeChamps.equalsIgnoreCase("password") && formatChamps.equalsIgnoreCase("3")) {
                Timber.d("generateFormulaireFromJson: password 3, max=" + tailleMax + ", min=" + tailleMin);
                TextViewAdria sampleTextView = createSampleTextView(libelle);
                EditTextAdria sampleEditText = createSampleEditText(tailleMax);
                sampleEditText.setInputType(InputType.TYPE_CLASS_NUMBER |
                        InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                EditTextConstraints editTextConstraints;
                sampleEditText.setTag(editTextConstraints = new EditTextConstraints(EditTextType.PASSWORD3, nomChamps, tailleMin, tailleMax, contrainte == 1 ? false : true));
                formContainerLayout.addView(sampleTextView);
                formContainerLayout.addView(sampleEditText);
                editTexts.add(sampleEditText);
            } else if (typeChamps.equalsIgnoreCase("text") && formatChamps.equalsIgnoreCase("1")) {
                Timber.d("generateFormulaireFromJson: text 1, max=" + tailleMax + ", min=" + tailleMin);
                TextViewAdria sampleTextView = createSampleTextView(libelle);
                EditTextAdria sampleEditText = createSampleEditText(tailleMax);
                // Format 1 keeps the default input type, so any text is accepted.
                EditTextConstraints editTextConstraints;
                sampleEditText.setTag(editTextConstraints = new EditTextConstraints(EditTextType.TEXT1, nomChamps, tailleMin, tailleMax, contrainte == 1 ? false : true));
                formContainerLayout.addView(sampleTextView);
                formContainerLayout.addView(sampleEditText);
                editTexts.add(sampleEditText);
            } else if (typeChamps.equalsIgnoreCase("text") && formatChamps.equalsIgnoreCase("2")) {
                Timber.d("generateFormulaireFromJson: text 2, max=" + tailleMax + ", min=" + tailleMin);
                TextViewAdria sampleTextView = createSampleTextView(libelle);
                EditTextAdria sampleEditText = createSampleEditText(tailleMax);
                // Digits only; the number input type allows no decimal point or sign.
                sampleEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                EditTextConstraints editTextConstraints;
                sampleEditText.setTag(editTextConstraints = new EditTextConstraints(EditTextType.TEXT2, nomChamps, tailleMin, tailleMax, contrainte == 1 ? false : true));
                formContainerLayout.addView(sampleTextView);
                formContainerLayout.addView(sampleEditText);
                editTexts.add(sampleEditText);
            } else if (typeChamps.equalsIgnoreCase("text") && formatChamps.equalsIgnoreCase("3")) {
                Timber.d("generateFormulaireFromJson: text 3, max=" + tailleMax + ", min=" + tailleMin);
                TextViewAdria sampleTextView = createSampleTextView(libelle);
                EditTextAdria sampleEditText = createSampleEditText(tailleMax);
                // The decimal flag lets one decimal point through the keyboard, which the watcher
                // below and validateForm then check.
                sampleEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                EditTextConstraints editTextConstraints;
                sampleEditText.setTag(editTextConstraints = new EditTextConstraints(EditTextType.TEXT3, nomChamps, tailleMin, tailleMax, contrainte == 1 ? false : true));
                formContainerLayout.addView(sampleTextView);
                formContainerLayout.addView(sampleEditText);
                editTexts.add(sampleEditText);
                sampleEditText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Traced against the first dot: "12.5" leaves "5" after the dot, length 1,
                        // so the error is shown; ".5000" has its dot at index 0 and is rejected;
                        // "12.5000" leaves four digits and passes.
                        String chiffre = s.toString();
                        if (chiffre.indexOf(".") == -1 || chiffre.indexOf('.') == 0) {
                            sampleEditText.setError(Html.fromHtml("<font color='red'>Veuillez entrer un chiffre avec 4 digits après la virgule</font>"));
                        } else {
                            String chiffre4Digits = chiffre.substring(chiffre.indexOf(".") + 1);
                            if (chiffre4Digits.length() != 4) {
                                sampleEditText.setError(Html.fromHtml("<font color='red'>Veuillez entrer un chiffre avec 4 digits après la virgule</font>"));
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

            } else if (typeChamps.equalsIgnoreCase("select")) {
                Timber.d("generateFormulaireFromJson: select, max=" + tailleMax + ", min=" + tailleMin);

                TextViewAdria sampleTextView = createSampleTextView(libelle);
                formContainerLayout.addView(sampleTextView);

                // Inflated without a parent, so the layout params come from addView below rather
                // than from the spinner layout's root.
                Spinner spinner = (Spinner) LayoutInflater.from(getContext()).inflate(R.layout.spinner, null, false);
                // The field name is stored as the tag, and onClickBtnValider reads it back as the
                // key for this value.
                spinner.setTag(nomChamps);
                List<String> adapterList = new ArrayList<>();
                // Shows each option's "valeur" text, while the "cle" key is later read from
                // options at the same position, so adapter positions and option indexes must stay
                // aligned.
                for (int j = 0; j < options.length(); j++) {
                    JSONObject option = options.optJSONObject(j);
                    adapterList.add(option.optString("valeur"));
                }
                SpinnAdapter spinnerAdapter = new SpinnAdapter(getContext(), android.R.layout.simple_spinner_item, adapterList);
                // Seeds the key from the first option so a value exists before any selection
                // callback, matching the spinner's default position 0.
                spinnerAdapter.setSelectedCle(options.optJSONObject(0).optString("cle"));
                spinner.setAdapter(spinnerAdapter);
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Keeps the adapter's selected value, key and position in step with the
                        // user's choice; onClickBtnValider submits only the key.
                        spinnerAdapter.setSelectedValue(spinnerAdapter.getItem(position));
                        spinnerAdapter.setSelectedCle(options.optJSONObject(position).optString("cle"));
                        spinnerAdapter.setSelectedPosition(position);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                formContainerLayout.addView(spinner);

                spinners.add(spinner);
            } else if (typeChamps.equalsIgnoreCase("checkbox")) {
                Timber.d("generateFormulaireFromJson: checkbox, max=" + tailleMax + ", min=" + tailleMin);

                // Checkboxes get no separate label view; libelle becomes the checkbox text and
                // nomChamps its tag for submission.
                CheckBox checkBox = new CheckBox(getContext());
                LinearLayout.LayoutParams checkBoxLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                checkBoxLayoutParams.setMargins(0, Utils.dpToPixel(getContext(), 16), 0, 0);
                checkBox.setLayoutParams(checkBoxLayoutParams);
                checkBox.setText(libelle);
                checkBox.setTag(nomChamps);
                // contrainte 1 makes the box start unchecked, and any other value makes it start
                // checked.
                checkBox.setChecked(contrainte == 1 ? false : true);

                formContainerLayout.addView(checkBox);

                checkBoxes.add(checkBox);

            }
        }
        // Reached only when the whole array has been processed without an exception.
        showHideenViews();
    }

    /**
     * The arguments are expected to carry "ACCOUNT", "creance", "creancier" and the payment type
     * under EXTRA_TYPE_PAYMENT, all read in onCreateView.
     */
    public static FormBillPaymentFragment newInstance(Bundle args) {
        FormBillPaymentFragment formBillPaymentFragment = new FormBillPaymentFragment();
        formBillPaymentFragment.setArguments(args);
        return formBillPaymentFragment;
    }

    private void showHideenViews() {
        btnValider.setVisibility(View.VISIBLE);
        checkBoxAddToFov.setVisibility(View.VISIBLE);
    }

    private void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.bill_payment);
    }

    /**
     * Validates, then serialises the inputs into the saisiForm string and builds the payment
     * request before asking the presenter for the bill detail.
     */
    @OnClick(R.id.btn_valider)
    public void onClickBtnValider() {
        if (!validateForm()) {
            return;
        }
        // The dialog is shown before the presenter call, and showDetailBill dismisses it when the
        // result arrives.
        dialog.show();
        String typePaiem = null;
        if (typePayment.equals(MenuPayFacFragment.TypePayment.FACTURE)) {
            typePaiem = "F";
        } else {
            typePaiem = "T";
        }

        /* Construction de chaine saisiFormulaire */
        String saisiFormulaire = "";
        for (EditText editText : editTexts) {
            EditTextConstraints ct = (EditTextConstraints) editText.getTag();
            saisiFormulaire += ct.name + "=" + editText.getText().toString() + "&";
        }

        for (CheckBox checkBox : checkBoxes) {
            saisiFormulaire += checkBox.getTag() + "=" + checkBox.isChecked() + "&";
        }

        for (Spinner spinner : spinners) {
            saisiFormulaire += spinner.getTag() + "=" + ((SpinnAdapter) spinner.getAdapter()).getSelectedCle() + "&";
        }

        String codeCreancier = jsonCreancier.optString("code");
        String nomCreancier = jsonCreancier.optString("nom");
        String codeCreance = jsonCreance.optString("code");
        String nomCreance = jsonCreance.optString("nom");

        // Appends the creditor and claim identifiers, their labels and the payment type, and ends
        // with empty saisiForm and libelleFavoris entries.
        saisiFormulaire += "creancierId=" + codeCreancier + "&libelleCreancier=" + nomCreancier + "&creanceId=" + codeCreance + "&libelleCreance=" + nomCreance + "&typePaiement=" + typePaiem + "&saisiForm=&libelleFavoris=";

        FormBillPaymentRQ request = new FormBillPaymentRQ();
        request.setCreancierId(codeCreancier);
        request.setCreanceId(codeCreance);
        request.setSaisiForm(saisiFormulaire);
        request.setTypePaiement(typePaiem);
        request.setLibelleCreancier(nomCreancier);
        request.setLibelleCreance(nomCreance);
        // The favourite flag and label are set only when the box is ticked; validateForm has
        // already rejected a ticked box with an empty label.
        if (checkBoxAddToFov.isChecked()) {
            String libelleFavoris = editFavoris.getText().toString();
            request.setCheckedFavoris("on");
            request.setLibelleFavoris(libelleFavoris);
        }
        // A FACTURE payment with mock data loads the detail from one of two files, chosen by
        // whether the creditor name equals a specific literal.
        if (typePayment.equals(MenuPayFacFragment.TypePayment.FACTURE)) {
            if (useMockData) {
                if (!nomCreancier.equals("Lydec")) {
                    presenter.getMockBillDetail("jsonDetailFacture.json", 0);
                } else {
                    presenter.getMockBillDetail("jsonDetailFactureLydec.json", 0);
                }
            }
        } else if (typePayment.equals(MenuPayFacFragment.TypePayment.RECHARGE)) {

        }

    }

    /**
     * Inflates and binds the views, injects and binds the presenter, parses the arguments, fills
     * the header and requests the form description.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_form_payment, container, false);

        // Binding must come first, because every later step touches the @BindView fields.
        ButterKnife.bind(this, view);

        // Injection fills presenter, which is used two statements later.
        AdriaApp.getInstance()
                .getAdriaComponent()
                .inject(this);

        progressForm.setVisibility(View.VISIBLE);

        dialog = new ProgressDialog(getContext(), R.style.AppCompatAlertDialogStyle);
        dialog.setMessage(getString(R.string.chargement_en_cours));
        dialog.setCancelable(false);

        // Binding before getMockForm lets the presenter deliver its result back through showForm.
        presenter.bind(this);

        Bundle args = getArguments();
        if (args != null) {
            account = getArguments().getParcelable("ACCOUNT");
            strCreance = args.getString("creance");
            strCreancier = args.getString("creancier");
            typePayment = (MenuPayFacFragment.TypePayment) args.getSerializable(MenuPayFacFragment.EXTRA_TYPE_PAYMENT);
        }

        try {
            jsonCreancier = new JSONObject(strCreancier);
            jsonCreance = new JSONObject(strCreance);
            nomCreancier = jsonCreancier.optString("nom");
            nomCreance = jsonCreance.optString("nom");

            txtNomCreancier.setText(nomCreancier);
            txtNomCreance.setText(nomCreance);
            // The creditor logo is loaded asynchronously by Picasso from an address built from the
            // creditor code.
            String backupUrl = "https://www.fatourati.ma" + Utils.createBillerImageUrl(AdriaApp.getInstance(), jsonCreancier.optString("code"));
            String urlLogoPath = "https://www.fatourati.ma" + jsonCreancier.optString("logoPath");

            Picasso
                    .with(getContext())
                    .load(backupUrl)
                    .into(imgCreancier);

            String codeCreancier = jsonCreancier.optString("code");
            String codeCreance = jsonCreance.optString("code");

            // As in onClickBtnValider, the mock form file is chosen by comparing the creditor name
            // with a specific literal.
            if (typePayment.equals(MenuPayFacFragment.TypePayment.FACTURE)) {
                if (useMockData) {
                    if (!nomCreancier.equals("Lydec")) {
                        presenter.getMockForm("jsonFormulaire.json", 0);
                    } else {
                        presenter.getMockForm("jsonFormulaireLydec.json", 0);
                    }
                }
            } else if (typePayment.equals(MenuPayFacFragment.TypePayment.RECHARGE)) {

            }

            // Keeps the favourite label field visible only while the box is ticked, and hidden
            // (GONE) otherwise.
            checkBoxAddToFov.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    editFavoris.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                }
            });

        } catch (JSONException e) {
        }

        return view;
    }

    /**
     * Unbinding stops presenter callbacks from reaching views that are gone; dismissing avoids
     * leaving the dialog attached to a window that is being torn down.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unbind();
        if (dialog != null) {
            dialog.dismiss();
            // Cleared so that the null check in showDetailBill skips it afterwards.
            dialog = null;
        }
    }

    public void refresh(View refreshView) {
        String codeCreancier = jsonCreancier.optString("code");
        String codeCreance = jsonCreance.optString("code");
        if (typePayment.equals(MenuPayFacFragment.TypePayment.RECHARGE)) {
            if (useMockData) {
            }
        }
    }

    @Override
    public void showLoading() {

    }

    /**
     * Dismisses the loading state, then opens DetailPaymentActivity when "success" is true, or
     * shows an error toast otherwise.
     */
    @Override
    public void showDetailBill(JSONObject jsonObject) {
        if (dialog != null) {
            dialog.dismiss();
        }
        progressForm.setVisibility(View.GONE);
        checkBoxAddToFov.setVisibility(View.VISIBLE);

        // optBoolean yields false when the key is missing, so a response without "success" takes
        // the error branch.
        boolean success = jsonObject.optBoolean("success");
        if (success) {
            Intent intent = new Intent(getContext(), DetailPaymentActivity.class);
            intent.putExtra("creancier", strCreancier);
            intent.putExtra("creance", strCreance);
            intent.putExtra(MenuPayFacFragment.EXTRA_TYPE_PAYMENT, typePayment);
            intent.putExtra("ACCOUNT", account);
            // The whole response is passed as a string, along with the unchanged creditor and
            // claim strings, the payment type and the account.
            intent.putExtra("response_detail_facture", jsonObject.toString());
            startActivity(intent);
        } else {
            String errorMssg = getString(R.string.une_erreur_est_survenue_lors_du_chargement_);
            // When present, the "codeErreur" value replaces the generic message as the toast text.
            if (jsonObject.has("codeErreur")) {
                errorMssg = jsonObject.optString("codeErreur");
            }
            showToast(getContext(), errorMssg);
        }
    }

    @Override
    public void showError(String msg) {

    }

    /**
     * Switches from the loading state to the main view, then builds the fields from the "champs"
     * array.
     */
    @Override
    public void showForm(JSONObject jsonObject) {
        progressForm.setVisibility(View.GONE);
        checkBoxAddToFov.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        mainView.setVisibility(View.VISIBLE);
        try {
            // A missing "champs" key or a non-numeric size or constraint value ends generation
            // inside this catch; the main view stays visible with whatever fields were added so
            // far.
            generateFormulaireFromJson(jsonObject.getJSONArray("champs"));
        } catch (JSONException | NumberFormatException e) {
        }
    }

    @Override
    public void showErrorMessage(Throwable e, int code) {
        // Failures reported by the presenter are handed to ErrorReporter together with this
        // fragment and the code.
        ErrorReporter.report(this, e, code);
    }

    /**
     * Checks the text inputs in creation order and stops at the first failure, so only that field
     * shows an error, then requires a favourite label when the box is ticked.
     */
    public boolean validateForm() {
        boolean toShowDetail = true;
        for (EditTextAdria editTextAdria : editTexts) {
            EditTextConstraints ct = (EditTextConstraints) editTextAdria.getTag();
            int minChar = ct.minLent;
            String saisie = editTextAdria.getText().toString();
            // An optional field left empty skips the minimum-length and format checks below.
            if (!ct.canBeEmpty && saisie.isEmpty()) {
                editTextAdria.setError(Html.fromHtml("<font color='red'>Veuillez renseigner tous les champs obligatoires</font>"));
                toShowDetail = false;
                break;
            }
            if (saisie.isEmpty()) {
                continue;
            }
            // With minLent 6, a non-empty entry "1234" fails here, since 4 is less than 6.
            if (saisie.length() < minChar) {
                editTextAdria.setError(Html.fromHtml("<font color='red'>Le nombre de charactères doit être supérieur à " + minChar + "</font>"));
                toShowDetail = false;
                break;
            }
            // Only TEXT3 gets the four-decimals rule; the other types are checked for emptiness
            // and length only.
            if (ct.type == EditTextType.TEXT3) {
                int index = saisie.indexOf('.');
                if (index == -1 || index == 0) {
                    editTextAdria.setError(Html.fromHtml("<font color='red'>Veuillez entrer un chiffre avec 4 digits après la virgule</font>"));
                    toShowDetail = false;
                    break;
                } else {
                    String chiffre4Digits = saisie.substring(saisie.indexOf(".") + 1);
                    if (chiffre4Digits.length() != 4) {
                        editTextAdria.setError(Html.fromHtml("<font color='red'>Veuillez entrer un chiffre avec 4 digits après la virgule</font>"));
                        toShowDetail = false;
                        break;
                    }
                }
            }
        }
        // Runs only when all fields passed, so at most one error is set per call.
        if (toShowDetail && checkBoxAddToFov.isChecked()) {
            toShowDetail = !editFavoris.getText().toString().isEmpty();
            if (!toShowDetail)
                editFavoris.setError(Html.fromHtml("<font color='red'>Veuillez renseigner tous les champs obligatoires</font>"));
        }
        return toShowDetail;
    }

    /**
     * The word part comes from typeChamps and the digit from formatChamps of each field entry.
     */
    enum EditTextType {
        TEXT1,
        TEXT2,
        TEXT3,
        PASSWORD1,
        PASSWORD2,
        PASSWORD3
    }

    /**
     * Stored as the tag of each generated text input; validateForm and onClickBtnValider cast the
     * tag back to read the name, type, minimum length and emptiness rule.
     */
    class EditTextConstraints {
        public EditTextType type;
        public int minLent;
        /**
         * Recorded for reference; the maximum itself is enforced by the LengthFilter in
         * createSampleEditText.
         */
        public int maxLent;
        public boolean canBeEmpty;
        public String name;

        public EditTextConstraints(EditTextType type, String name, int minLent, int maxLent, boolean canBeEmpty) {
            this.type = type;
            this.name = name;
            this.minLent = minLent;
            this.maxLent = maxLent;
            this.canBeEmpty = canBeEmpty;
        }
    }
}
