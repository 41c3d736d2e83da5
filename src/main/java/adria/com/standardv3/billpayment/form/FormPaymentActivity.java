/*
 * Builds a bill-payment or top-up form at run time from a JSON field list, validates what the user
 * types and submits it to get the bill detail. onCreate reads the biller and bill JSON from the
 * intent extras and calls loadForm, which asks the presenter for the field list (a live request or
 * a mock file). The presenter answers through showForm, which turns each entry of "champs" into a
 * view and records it in one of the per-kind lists. The submit button reads back only those lists
 * to build the request, then showDetailBill opens DetailPaymentActivity on success. The request id
 * passed with each call tells showErrorMessage which loading indicator to hide.
 */
package adria.com.standardv3.billpayment.form;

import adria.com.standardv3.R;
import adria.com.standardv3.billpayment.DetailPaymentActivity;
import adria.com.standardv3.billpayment.MenuBillPaymentActivity;
import adria.com.standardv3.billpayment.MenuPayFacFragment;
import adria.com.standardv3.common.adapters.BusProvider;
import adria.com.standardv3.common.adriabase.BaseActivity;
import adria.com.standardv3.common.services.CountDownAdria;
import adria.com.standardv3.common.ui.ButtonAdria;
import adria.com.standardv3.common.ui.EditTextAdria;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.common.utils.MockUtil;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.events.SessionExpiredEvent;
import adria.com.standardv3.models.requests.FavModelRQ;
import adria.com.standardv3.models.requests.FormBillRQ;
import adria.com.standardv3.models.responses.Account;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Screen that acts as the FormPaymentView for FormPaymentPresenter; the presenter is bound in
 * onCreate and unbound in onDestroy.
 */
public class FormPaymentActivity extends BaseActivity implements FormPaymentView {

    /**
     * Request id for the form-definition call; showErrorMessage hides progressForm for it.
     */
    public static final int REQ_FORM = 10;
    /**
     * Request id for the bill-detail call; showErrorMessage hides the blocking dialog for it
     * instead.
     */
    public static final int REQ_UNPAID_BILLS = 11;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.btn_valider)
    public TextViewAdria btnValider;

    @BindView(R.id.form_container)
    public LinearLayout formContainerLayout;

    @BindView(R.id.error_view)
    public View errorView;

    @BindView(R.id.main_view)
    public View mainView;

    @BindView(R.id.progress_form)
    public ProgressBar progressForm;

    @BindView(R.id.img_creancier)
    public ImageView imgCreancier;

    @BindView(R.id.txt_nom_creancier)
    public TextViewAdria txtNomCreancier;

    @BindView(R.id.txt_nom_creance)
    public TextViewAdria txtNomCreance;

    /**
     * Shown only once the form has arrived; when checked it reveals editFavoris, and validateForm
     * then requires a non-empty label.
     */
    @BindView(R.id.checkbox_add_to_favourite)
    public SwitchCompat checkBoxAddToFov;

    @BindView(R.id.edit_favoris)
    public EditTextAdria editFavoris;


    /**
     * Per-kind registries filled by generateFormulaireFromJson and read by onClickBtnValider and
     * validateForm; a field is submitted only if it sits in one of these lists.
     */
    public List<EditText> editTexts = new ArrayList<>();
    public List<CheckBox> checkBoxes = new ArrayList<>();
    public List<Spinner> spinners = new ArrayList<>();
    public List<ButtonAdria> buttonAdrias = new ArrayList<>();
    public ViewGroup parentView;

    public Account account;

    @Inject
    public FormPaymentPresenter presenter;

    /**
     * Raw biller and bill JSON strings from the intent, parsed into jsonCreancier and jsonCreance
     * and passed on unchanged to DetailPaymentActivity.
     */
    public String strCreancier;
    public String creancierCode;
    public String creanceCode;
    public String strCreance;
    public JSONObject jsonCreancier;
    public JSONObject jsonCreance;
    public String pathImage;
    public String nomCreancier;
    public String nomCreance;
    public String label;
    /**
     * Chooses the controller name sent to the server and the mock file to load.
     */
    public MenuPayFacFragment.TypePayment typePayment;

    /**
     * Non-cancelable blocking dialog shown while the bill-detail request runs; created in onCreate
     * and dismissed in onDestroy.
     */
    public ProgressDialog dialog;

    public boolean useMockData = MenuBillPaymentActivity.mockBillPayment;


    @Override
    public void showLoading() {

    }


    /**
     * Sets up the toolbar, injects the presenter, reads the extras and starts loading the form.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_payment);
        ButterKnife.bind(this);
        // On tablets the toolbar is not installed as the action bar, so no up button is shown.
        if (!getResources().getBoolean(R.bool.is_tablet)) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }
        }
        ButterKnife.bind(this);
        // Injection must happen before presenter.bind below, since the presenter field is null
        // until then.
        AdriaApp.getInstance().getAdriaComponent().inject(this);
        progressForm.setVisibility(View.VISIBLE);
        // The favourite switch stays hidden until showForm has built the fields.
        checkBoxAddToFov.setVisibility(View.GONE);
        dialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        dialog.setMessage(getString(R.string.traitement_en_cours));
        dialog.setCancelable(false);
        presenter.bind(this);


        // Extras use the keys "ACCOUNT", "creance", "creancier" and "type_payment"; showDetailBill
        // forwards the same keys to the next screen.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            account = bundle.getParcelable("ACCOUNT");
            strCreance = bundle.getString("creance");
            strCreancier = bundle.getString("creancier");
            typePayment = ((MenuPayFacFragment.TypePayment) bundle.getSerializable(MenuPayFacFragment.EXTRA_TYPE_PAYMENT));
        }
        // On a parse failure only a debug log is written and loadForm is never reached, so the
        // progress bar made visible above keeps spinning.
        try {
            jsonCreancier = new JSONObject(strCreancier);
            jsonCreance = new JSONObject(strCreance);

            nomCreancier = jsonCreancier.optString("nom");
            nomCreance = jsonCreance.optString("nom");
            pathImage = jsonCreance.optString("logoPath");

            txtNomCreancier.setText(nomCreancier);
            // The bill name is prefixed with ">" to read as a path after the biller name.
            txtNomCreance.setText(">" + nomCreance);

            // The logo path from the bill JSON is appended to a fixed host to form the image URL
            // that Picasso loads.
            String url = "https://www.fatourati.ma" + pathImage;

            Picasso.with(this)
                    .load(url)
                    .into(imgCreancier);

            // These codes identify the form to fetch; onClickBtnValider reads the same values
            // again from the JSON objects.
            creancierCode = jsonCreancier.optString("code");
            creanceCode = jsonCreance.optString("code");
            loadForm();

            // Toggles the favourite label field with the switch state.
            checkBoxAddToFov.setOnCheckedChangeListener((buttonView, isChecked) -> {
                editFavoris.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            });
        } catch (JSONException e) {
            Timber.d(e, "Error while parsing JSON data");
        }


    }

    /**
     * In mock mode the form comes from a bundled JSON file; otherwise a FormBillRQ with both codes
     * is sent under REQ_FORM.
     */
    private void loadForm() {
        if (MockUtil.isMockMode())
            loadMockForm();
        else {
            FormBillRQ formBillRQ = new FormBillRQ();
            formBillRQ.setCodeCreance(creanceCode);
            formBillRQ.setCodeCreancier(creancierCode);
            // FACTURE maps to "paiementFacture"; every other payment type maps to
            // "rechargeTelecom".
            formBillRQ.setController(typePayment == MenuPayFacFragment.TypePayment.FACTURE ? "paiementFacture" : "rechargeTelecom");
            presenter.getForm(formBillRQ, REQ_FORM);
        }

    }

    /**
     * Picks the mock form file by payment kind, using Utils.isBillPayment rather than a direct
     * FACTURE comparison.
     */
    private void loadMockForm() {
        if (Utils.isBillPayment(typePayment))
            presenter.getMockForm("jsonFormulaire.json", REQ_FORM);
        else
            presenter.getMockForm("jsonFormulaireRecharge.json", REQ_FORM);

    }

    /**
     * Presenter callback with the form definition: swaps the progress/error views for the main
     * view, then builds the fields from the "champs" array.
     */
    @Override
    public void showForm(JSONObject jsonObject) {
        progressForm.setVisibility(View.GONE);
        checkBoxAddToFov.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        mainView.setVisibility(View.VISIBLE);
        try {
            generateFormulaireFromJson(jsonObject.getJSONArray("champs"));
        } catch (JSONException | NumberFormatException e) {
            Timber.d(e, "Error while parsing JSON");
        }
    }

    /**
     * The request id decides which indicator to clear: the inline progress bar for the form load,
     * the blocking dialog for anything else; a generic technical-problem toast follows in both
     * cases.
     */
    @Override
    public void showErrorMessage(Throwable error, int requestID) {
        if (REQ_FORM == requestID)
            progressForm.setVisibility(View.GONE);
        else
            dialog.hide();
        Utils.showToast(this, getString(R.string.probleme_techniques));

    }

    @Override
    public void showError(String error) {

    }


    /**
     * Turns each field descriptor into a view appended to formContainerLayout. The field's kind
     * comes from typeChamps plus formatChamps; unknown combinations add no view. Each edit text
     * carries an EditTextConstraints tag that later validation and submission depend on.
     */
    private void generateFormulaireFromJson(JSONArray champs) throws JSONException {
        // Clearing the registries keeps a reload from submitting fields of an earlier build twice.
        editTexts.clear();
        spinners.clear();
        checkBoxes.clear();
        buttonAdrias.clear();
        for (int i = 0; i < champs.length(); i++) {
            JSONObject object = champs.getJSONObject(i);
            String libelle = object.optString("libelle");
            String nomChamps = object.optString("nomChamps");
            String formatChamps = object.optString("formatChamps");
            // getJSONArray throws when "options" is absent, so every field entry needs that key,
            // even non-select ones.
            JSONArray options = object.getJSONArray("options");
            // parseInt throws NumberFormatException for an absent or non-numeric value; the catch
            // in showForm takes it along with JSONException.
            int tailleMin = Integer.parseInt(object.optString("tailleMin"));
            int tailleMax = Integer.parseInt(object.optString("tailleMax"));
            int contrainte = Integer.parseInt(object.optString("contrainte"));
            String typeChamps = object.optString("typeChamps");

            // Password format 1: a masked text field whose minimum length is checked on every
            // keystroke.
            if (typeChamps.equalsIgnoreCase("password") && formatChamps.equalsIgnoreCase("1")) {
                Timber.d("generateFormulaireFromJson: password 1, max=" + tailleMax + ", min=" + tailleMin);
                TextViewAdria textViewAdria = createSampleTextView(libelle);
                EditTextAdria editText = createSampleEditText(tailleMax, libelle);
                editText.setInputType(129);
                // A contrainte of 1 marks the field as required, so canBeEmpty is false; any other
                // value allows it to be empty.
                EditTextConstraints constraints = new EditTextConstraints(EditTextType.PASSWORD1, nomChamps, tailleMin, tailleMax, contrainte == 1 ? false : true);
                // The tag carries the constraints and the submission key; onClickBtnValider and
                // validateForm cast the tag back, so every entry of editTexts must have one.
                editText.setTag(constraints);
                formContainerLayout.addView(editText);
                editTexts.add(editText);

                // Live check: while fewer than minLent characters are typed the field shows an
                // error; for minLent 6, typing "1234" shows the message.
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        String value = s.toString();
                        // The error is set here but never cleared by this watcher.
                        if (value.length() < constraints.minLent)
                            editText.setError(Html.fromHtml("<font color='red'>Le nombre de caractères doit être supérieur à " + constraints.minLent + "</font>"));
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            } else if (typeChamps.equalsIgnoreCase("password") && formatChamps.equalsIgnoreCase("2")) {
                Timber.d("generateFormulaireFromJson: password 2, max=" + tailleMax + ", min=" + tailleMin);
                TextViewAdria textViewAdria = createSampleTextView(libelle);
                EditText editText = createSampleEditText(tailleMax, libelle);
                // Password formats 2 and 3 both use the same raw input-type value and differ only
                // in the EditTextType stored in the tag.
                editText.setInputType(18);
                editText.setTag(new EditTextConstraints(EditTextType.PASSWORD2, nomChamps, tailleMin, tailleMax, contrainte == 1 ? false : true));
                formContainerLayout.addView(editText);
                editTexts.add(editText);
            } else if (typeChamps.equalsIgnoreCase("password") && formatChamps.equalsIgnoreCase("3")) {
                Timber.d("generateFormulaireFromJson: password 3, max=" + tailleMax + ", min=" + tailleMin);
                TextViewAdria textViewAdria = createSampleTextView(libelle);
                EditText editText = createSampleEditText(tailleMax, libelle);
                editText.setInputType(18);
                editText.setTag(new EditTextConstraints(EditTextType.PASSWORD3, nomChamps, tailleMin, tailleMax, contrainte == 1 ? false : true));
                formContainerLayout.addView(editText);
                editTexts.add(editText);
            } else if (typeChamps.equalsIgnoreCase("text") && formatChamps.equalsIgnoreCase("1")) {
                Timber.d("generateFormulaireFromJson: text 1, max=" + tailleMax + ", min=" + tailleMin);
                TextViewAdria textViewAdria = createSampleTextView(libelle);
                EditText editText = createSampleEditText(tailleMax, libelle);
                // Text fields are single-line with a Done action, so the keyboard closes rather
                // than inserting a newline.
                editText.setSingleLine();
                editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                editText.setTag(new EditTextConstraints(EditTextType.TEXT1, nomChamps, tailleMin, tailleMax, contrainte == 1 ? false : true));
                formContainerLayout.addView(editText);
                editTexts.add(editText);
            } else if (typeChamps.equalsIgnoreCase("text") && formatChamps.equalsIgnoreCase("2")) {
                Timber.d("generateFormulaireFromJson: text 2, max=" + tailleMax + ", min=" + tailleMin);
                TextViewAdria textViewAdria = createSampleTextView(libelle);
                EditText editText = createSampleEditText(tailleMax, libelle);
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                editText.setSingleLine();
                editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                editText.setTag(new EditTextConstraints(EditTextType.TEXT2, nomChamps, tailleMin, tailleMax, contrainte == 1 ? false : true));
                formContainerLayout.addView(editText);
                editTexts.add(editText);
            } else if (typeChamps.equalsIgnoreCase("text") && formatChamps.equalsIgnoreCase("3")) {
                Timber.d("generateFormulaireFromJson: text 3, max=" + tailleMax + ", min=" + tailleMin);
                TextViewAdria textViewAdria = createSampleTextView(libelle);
                EditText editText = createSampleEditText(tailleMax, libelle);
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                editText.setSingleLine();
                editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                editText.setTag(new EditTextConstraints(EditTextType.TEXT3, nomChamps, tailleMin, tailleMax, contrainte == 1 ? false : true));
                formContainerLayout.addView(editText);
                editTexts.add(editText);

                // Live decimal check for text format 3: the value must contain a point that is not
                // the first character, followed by exactly four digits; "12.5000" passes, "12.5",
                // "125" and ".5000" show the error.
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        String value = s.toString();
                        int indexOfFloatPoint = value.indexOf(".");
                        // indexOf returns -1 with no point and 0 for a leading point; both are
                        // rejected before the substring is taken.
                        if (indexOfFloatPoint == -1 || indexOfFloatPoint == 0) {
                            editText.setError(Html.fromHtml("<font color='red'>Veuillez entrer un chiffre avec 4 digits après la virgule</font>"));
                            return;
                        }
                        // Counts every character after the first point, so "12.50000" (five) fails
                        // the same as "12.5".
                        if (s.toString().substring(s.toString().indexOf(".") + 1).length() != 4)
                            editText.setError(Html.fromHtml("<font color='red'>Veuillez entrer un chiffre avec 4 digits après la virgule</font>"));
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            } else if (typeChamps.equalsIgnoreCase("select")) {
                Timber.d("generateFormulaireFromJson: select, max=" + tailleMax + ", min=" + tailleMin);
                // Select fields are a button that opens a list dialog, not a spinner, so the
                // spinners list stays empty here.
                final ButtonAdria buttonAdria = (ButtonAdria) Button.inflate(this, R.layout.button, parentView);
                buttonAdria.setHint(libelle);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ActionBar.LayoutParams.MATCH_PARENT,
                        ActionBar.LayoutParams.MATCH_PARENT
                );
                params.setMargins(0, 10, 0, 0);
                buttonAdria.setLayoutParams(params);
                // The tag holds the submission key, read back as a String in onClickBtnValider.
                buttonAdria.setTag(nomChamps);
                // Each option carries "valeur" for display and "cle" for the submitted value; the
                // list shows the valeur texts in option order so the clicked index maps back to
                // the same option.
                List<String> optionsText = new ArrayList<>();
                for (int j = 0; j < options.length(); j++) {
                    JSONObject jsonObject = options.optJSONObject(j);
                    String valeur = jsonObject.optString("valeur");
                    optionsText.add(valeur);
                }
                // The labels array is built once per field, so every opening of the dialog shows
                // the same options.
                final CharSequence[] content = optionsText.toArray(new CharSequence[optionsText.size()]);
                AlertDialog.Builder alert = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogCustom));
                buttonAdria.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Choosing an item writes its cle into the button text, which is what
                        // onClickBtnValider submits; the button joins buttonAdrias only after a
                        // first choice, so an untouched select is not sent.
                        alert.setItems(content, (dialog1, which) -> {
                            JSONObject jsonObject = options.optJSONObject(which);
                            String cle = jsonObject.optString("cle");
                            buttonAdria.setText(cle);
                            hideKeyboardEdit();
                            // a repeated selection must not send the field twice
                            if (!buttonAdrias.contains(buttonAdria))
                                buttonAdrias.add(buttonAdria);
                        });
                        dialog.hide();
                        alert.setTitle(libelle).show();
                    }
                });

                formContainerLayout.addView(buttonAdria);
            } else if (typeChamps.equalsIgnoreCase("checkbox")) {
                Timber.d("generateFormulaireFromJson: checkbox, max=" + tailleMax + ", min=" + tailleMin);
                // Checkboxes are plain CheckBox views tagged with their submission key and sent as
                // "true" or "false".
                CheckBox checkBoxAdria = new CheckBox(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, Utils.dpToPixel(this, 16), 0, 0);
                checkBoxAdria.setLayoutParams(params);
                checkBoxAdria.setText(libelle);
                checkBoxAdria.setTag(nomChamps);
                // A field with contrainte 1 starts unchecked; any other value starts it checked.
                checkBoxAdria.setChecked(contrainte != 1);
                formContainerLayout.addView(checkBoxAdria);
                checkBoxes.add(checkBoxAdria);
            }
        }
        // The submit button and favourite switch become visible only after every field has been
        // processed without an exception.
        btnValider.setVisibility(View.VISIBLE);
        checkBoxAddToFov.setVisibility(View.VISIBLE);
    }


    /**
     * Builds the shared edit-text look; callers add the type-specific input type, tag and
     * listeners.
     */
    private EditTextAdria createSampleEditText(int tailleMax, String libelle) {
        EditTextAdria editTextAdria = new EditTextAdria(this);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                (int) getResources().getDimension(R.dimen.dim_input_height));

        params.setMargins(Utils.dpToPixel(this, 0), Utils.dpToPixel(this, 8), Utils.dpToPixel(this, 0), Utils.dpToPixel(this, 0));
        editTextAdria.setLayoutParams(params);
        editTextAdria.setTextColor(ContextCompat.getColor(this, R.color.txtMainColor));
        editTextAdria.setPadding(10, 10, 10, 10);
        editTextAdria.setHint(libelle);
        editTextAdria.setTextSize(14);
        editTextAdria.setMaxLines(1);
        // A single LengthFilter caps typed input at tailleMax characters, replacing any filters
        // the view had.
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(tailleMax);
        editTextAdria.setFilters(FilterArray);
        // setBackground exists from API 16; older devices take the deprecated
        // setBackgroundDrawable path.
        if (Build.VERSION.SDK_INT >= 16)
            editTextAdria.setBackground(getResources().getDrawable(R.drawable.text_edit_background));
        else
            editTextAdria.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_edit_background));
        return editTextAdria;
    }


    /**
     * Builds a styled label for a field with 16 dp top margin and the light font.
     */
    private TextViewAdria createSampleTextView(String libelle) {
        TextViewAdria textViewAdria = new TextViewAdria(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, Utils.dpToPixel(this, 16), 0, 0);
        textViewAdria.setLayoutParams(params);
        textViewAdria.setFontLight();
        textViewAdria.setTextColor(ContextCompat.getColor(this, R.color.txtMainColor));
        textViewAdria.setText(libelle);
        return textViewAdria;

    }

    /**
     * Validates, then flattens every registered field into "key=value&" pairs and sends them with
     * the biller and bill data to fetch the bill detail.
     */
    @OnClick(R.id.btn_valider)
    public void onClickBtnValider() {
        List<String> cleValueForm = new ArrayList<>();
        // Nothing is sent and no dialog shows when validation fails; validateForm has already set
        // the error on the offending field.
        if (!validateForm())
            return;

        // The dialog is hidden again in showDetailBill or showErrorMessage.
        dialog.show();
        // "F" for bill payment, "T" for top-up; sent as the request type.
        String type = Utils.isBillPayment(typePayment) ? "F" : "T";
        StringBuilder values = new StringBuilder();
        // Order of pairs is edit texts, checkboxes, spinners, then chosen select buttons; with
        // ref=123 and accept=true, values becomes "ref=123&accept=true&" with a trailing "&", and
        // cleValueForm holds the same pairs without separators.
        for (EditText editText : editTexts) {
            EditTextConstraints constraints = (EditTextConstraints) editText.getTag();
            String cle = constraints.name;
            String valeur = editText.getText().toString();
            // Values are appended as typed, with no URL encoding, so a "&" or "=" inside a value
            // ends up in the joined string as is.
            values.append(cle).append("=").append(valeur).append("&");
            cleValueForm.add(cle + "=" + valeur);
        }

        for (CheckBox checkBox : checkBoxes) {
            String cle = (String) checkBox.getTag();
            boolean valeur = checkBox.isChecked();
            values.append(cle).append("=").append(valeur).append("&");
            cleValueForm.add(cle + "=" + valeur);
        }

        for (Spinner spinner : spinners) {
            String cle = (String) spinner.getTag();
            String valeur = ((SpinnAdapter) spinner.getAdapter()).getSelectedCle();
            values.append(cle).append("=").append(valeur).append("&");
            cleValueForm.add(cle + "=" + valeur);
        }

        // Only select buttons whose option was chosen are in this list.
        for (ButtonAdria buttonAdria : buttonAdrias) {
            String cle = (String) buttonAdria.getTag();
            String valeur = buttonAdria.getText().toString();
            values.append(cle).append("=").append(valeur).append("&");

            cleValueForm.add(cle + "=" + valeur);
        }

        // Biller and bill identity and labels are read from the parsed intent JSON; the logo path
        // here comes from the biller object, not the bill object used for the header image.
        String codeCreancier = jsonCreancier.optString("code");
        String creancierName = jsonCreancier.optString("nom");
        String logoCreancierPath = jsonCreancier.optString("logoPath");
        String codeCreance = jsonCreance.optString("code");
        String creanceName = jsonCreance.optString("nom");
        FavModelRQ pendingBills = new FavModelRQ();
        // The favourite flag and label are set only when the switch is on; otherwise they keep
        // whatever FavModelRQ defaults to.
        if (checkBoxAddToFov.isChecked()) {
            String libelleFav = editFavoris.getText().toString();
            pendingBills.setCheckedFavoris(true);
            pendingBills.setLibelleFavoris(libelleFav);
        }
        pendingBills.setCreanceId(codeCreance);
        pendingBills.setCreancierId(codeCreancier);
        // The form is sent twice: as the joined string and as the array of separate pairs.
        pendingBills.setSaisiForm(values.toString());
        pendingBills.setDynamicFormValues(cleValueForm.toArray(new String[cleValueForm.size()]));
        pendingBills.setType(type);
        pendingBills.setLogoPath(logoCreancierPath);
        pendingBills.setLibelleCreance(creanceName);
        pendingBills.setLibelleCreancier(creancierName);
        getBillDetail(pendingBills);

    }


    /**
     * Sends the filled FavModelRQ under REQ_UNPAID_BILLS, or loads a bundled detail file in mock
     * mode, in which case the request built by the caller is not used.
     */
    private void getBillDetail(FavModelRQ pendingBills) {
        if (MockUtil.isMockMode())
            mockDetailBill();
        else {
            // Same controller mapping as loadForm.
            pendingBills.setController(typePayment == MenuPayFacFragment.TypePayment.FACTURE ? "paiementFacture" : "rechargeTelecom");
            presenter.getDetailBill(pendingBills, REQ_UNPAID_BILLS);
        }

    }

    /**
     * Chooses the mock detail file by payment kind.
     */
    private void mockDetailBill() {
        if (Utils.isBillPayment(typePayment)) {
            presenter.getMockBillDetail("jsonDetailFacture.json", REQ_UNPAID_BILLS);
        } else
            presenter.getMockBillDetail("jsonDetailRecharge.json", REQ_UNPAID_BILLS);
    }

    /**
     * Presenter callback for the detail request: opens the detail screen on success, otherwise
     * shows a toast.
     */
    @Override
    public void showDetailBill(JSONObject jsonObject) {
        dialog.hide();
        // optBoolean gives false when "success" is missing, so such a response is treated as a
        // failure.
        if (jsonObject.optBoolean("success")) {
            Intent intent = new Intent(this, DetailPaymentActivity.class);
            intent.putExtra("creancier", strCreancier);
            intent.putExtra("creance", strCreance);
            intent.putExtra(MenuPayFacFragment.EXTRA_TYPE_PAYMENT, typePayment);
            intent.putExtra("ACCOUNT", account);
            intent.putExtra("response_detail_facture", jsonObject.toString());
            startActivity(intent);
            // The form screen finishes so that back from the detail screen does not return to it.
            finish();
        } else {
            // The server's codeErreur text is shown as the toast when present, otherwise the
            // generic technical-problem string.
            String message = jsonObject.has("codeErreur") ? jsonObject.optString("codeErreur") : getString(R.string.probleme_techniques);
            Utils.showToast(this, message);
        }
    }


    /**
     * Detaches the presenter and dismisses the dialog so no window outlives the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unbind();
        // Nulling the field blocks a second dismiss if this runs again.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Hides the soft keyboard for whichever view has focus; does nothing when no view is focused.
     */
    public void hideKeyboardEdit() {
        final View view = this.getCurrentFocus();

        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Bus event handler, active only between onResume and onPause while this activity is
     * registered.
     */
    @Subscribe
    @Keep
    public void onSessionExpired(SessionExpiredEvent event) {
        onSessionExpired();
    }

    /**
     * Registers on the bus and checks the session flag directly, since an expiry event posted
     * while paused was not delivered here.
     */
    @Override
    public void onResume() {
        super.onResume();
        BusProvider.getInstance().register(this);
        if (AdriaApp.getInstance().isSessionExpired())
            onSessionExpired();
    }


    /**
     * Unregisters to match the registration in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Every touch or key press restarts the CountDownAdria timer before normal handling.
     */
    @Override
    public void onUserInteraction() {
        CountDownAdria.getInstance().restartTimer();
        super.onUserInteraction();
    }


    /**
     * Reloads the form with the same biller and bill codes; views already in formContainerLayout
     * are not removed here.
     */
    public void refresh(View view) {
        loadForm();
    }


    /**
     * Checks the edit texts in registry order and stops at the first failure, setting the error on
     * that field only; checkboxes and select buttons are not checked. The favourite label is
     * checked last, and only when everything else passed.
     */
    public boolean validateForm() {
        boolean formValidate = true;
        for (EditText editText : editTexts) {
            EditTextConstraints constraints = (EditTextConstraints) editText.getTag();
            int tailleMin = constraints.minLent;
            String value = editText.getText().toString();
            // An optional field left empty skips the length, phone and format checks below.
            if (constraints.canBeEmpty && value.isEmpty())
                continue;
            // The payment kind does not change within the loop, so every edit text takes the same
            // branch.
            String type = Utils.isBillPayment(typePayment) ? "F" : "T";
            // For top-ups each non-empty field goes through the phone check, which also applies
            // the minimum length; empty values fall to the plain length check below.
            if (type.contains("T") && !value.isEmpty()) {
                String[] characters = value.split("");
                String firstCharacter = characters[0];
                if (!"0".equals(firstCharacter) || value.length() < tailleMin) {
                    formValidate = false;
                    editText.setError(Html.fromHtml("<font color='red'>Veuillez saisir un téléphone valide</font>"));
                    break;
                }
            } else {
                // A required length of 0 accepts an empty value here, leaving emptiness to the
                // canBeEmpty check.
                if (value.length() < tailleMin) {
                    formValidate = false;
                    editText.setError(Html.fromHtml("<font color='red'>Le nombre de caractères doit être supérieur à " + tailleMin + "</font>"));
                    break;
                }
            }


            // Runs after the length checks, so an empty required field with a nonzero minimum gets
            // the length message rather than this one.
            if (!constraints.canBeEmpty && value.isEmpty()) {
                formValidate = false;
                editText.setError(Html.fromHtml("<font color='red'>Ce champs ne peut pas être vide</font>"));
                break;
            }

            // Repeats the live decimal rule at submit time, since the watcher only marks the field
            // and does not block submission.
            if (constraints.type == EditTextType.TEXT3) {
                int indexOfFloatPoint = value.indexOf(".");
                if (indexOfFloatPoint == -1 || indexOfFloatPoint == 0) {
                    formValidate = false;
                    editText.setError(Html.fromHtml("<font color='red'>Veuillez entrer un chiffre avec 4 digits après la virgule</font>"));
                    break;
                }
                // With "3.1416", the point is at index 1 and "1416" has length 4, so it passes.
                String afterFloatPoint = value.substring(value.indexOf(".") + 1);
                if (afterFloatPoint.length() != 4) {
                    formValidate = false;
                    editText.setError(Html.fromHtml("<font color='red'>Veuillez entrer un chiffre avec 4 digits après la virgule</font>"));
                    break;
                }
            }
        }

        // The favourite label must be non-empty when the switch is on; whitespace alone counts as
        // filled.
        if (formValidate && checkBoxAddToFov.isChecked()) {
            formValidate = !editFavoris.getText().toString().isEmpty();
            if (!formValidate)
                editFavoris.setError(Html.fromHtml("<font color='red'>Veuillez renseigner tous les champs obligatoires</font>"));
        }

        // True only when no check above failed.
        return formValidate;
    }


    /**
     * Field kinds from the typeChamps/formatChamps pair; validateForm uses it only to single out
     * TEXT3.
     */
    enum EditTextType {
        TEXT1,
        TEXT2,
        TEXT3,
        PASSWORD1,
        PASSWORD2,
        PASSWORD3,
    }

    /**
     * Per-field rules stored as the EditText tag: name is the submission key, minLent and maxLent
     * come from tailleMin and tailleMax.
     */
    class EditTextConstraints {
        public EditTextType type;
        public String name;
        /**
         * Checked by validateForm and the password-1 watcher; the maximum is enforced by the
         * LengthFilter instead.
         */
        public int minLent;
        public int maxLent;
        /**
         * False when the field's contrainte is 1.
         */
        public boolean canBeEmpty;

        public EditTextConstraints(EditTextType type, String name, int minLent, int maxLent, boolean canBeEmpty) {
            this.type = type;
            this.name = name;
            this.minLent = minLent;
            this.maxLent = maxLent;
            this.canBeEmpty = canBeEmpty;
        }
    }


}
