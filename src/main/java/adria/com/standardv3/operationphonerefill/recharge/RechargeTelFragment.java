/*
 * Builds a phone-recharge form from server data in two rounds through RechargeTelPresenter. On
 * view creation it binds to the presenter and requests the creditor list. showListCreanciers turns
 * that list into radio buttons, and checking one fills the creance spinner and requests that
 * creditor's form description. showFormRecharge passes the returned "champs" array to
 * generateFormulaireFromJson, which rebuilds the field views and registers them in editTexts,
 * spinners and checkBoxes. The save button runs validateForm over the edit texts, whose rules
 * travel on each view as an EditTextConstraints tag.
 */
package adria.com.standardv3.operationphonerefill.recharge;

import adria.com.standardv3.R;
import adria.com.standardv3.billpayment.form.SpinnAdapter;
import adria.com.standardv3.common.adriabase.BaseFragment;
import adria.com.standardv3.common.ui.AccountView;
import adria.com.standardv3.common.ui.EditTextAdria;
import adria.com.standardv3.common.ui.RadioButtonAdria;
import adria.com.standardv3.common.ui.SpinnerAdria;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.models.SpinnerItem;
import adria.com.standardv3.models.requests.BaseRQModelWithoutCSRF;
import adria.com.standardv3.models.requests.FormRechargeRQ;
import adria.com.standardv3.models.responses.Account;
import adria.com.standardv3.models.responses.CreancierRS;
import adria.com.standardv3.moneytransfert.dialog.DialogList;

import android.app.ProgressDialog;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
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
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

import unnamed.ErrorReporter;

/**
 * Implements RechargeTelView so the presenter can call back the show* methods once this view is
 * bound in onCreateView.
 */
public class RechargeTelFragment extends BaseFragment implements RechargeTelView {

    @BindView(R.id.radio_group)
    public RadioGroup radioGroup;
    @BindView(R.id.spinner_creance)
    public SpinnerAdria spinnerCreance;
    @BindView(R.id.form_container)
    public LinearLayout formContainerLayout;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.relative_form)
    public RelativeLayout relativeForm;
    @BindView(R.id.scroll_view_parent)
    public ScrollView scrollViewParent;
    @BindView(R.id.account_view)
    public AccountView accountView;

    /**
     * Read back from the arguments in onCreateView and displayed by accountView.
     */
    public Account account;
    /**
     * Replaced by each showListCreanciers call; the radio button listeners index into it by
     * position, so it must stay aligned with the buttons in radioGroup.
     */
    public List<CreancierRS> listCreanciers = new ArrayList<>();
    /**
     * Creance entries for the checked creditor, rebuilt on each check and handed to
     * spinnerCreance.
     */
    public List<SpinnerItem> spinnerItemList = new ArrayList<>();

    /**
     * Filled only by generateFormulaireFromJson and cleared at its start, so these lists describe
     * the form currently on screen; validateForm walks editTexts alone.
     */
    public List<EditTextAdria> editTexts = new ArrayList<>();
    public List<CheckBox> checkBoxes = new ArrayList<>();
    public List<Spinner> spinners = new ArrayList<>();

    /**
     * Obtained from a shared instance accessor and bound to this fragment in onCreateView.
     */
    public RechargeTelPresenter presenter;
    /**
     * Request for the form description; each creditor selection overwrites its creditor and
     * creance codes before loadFormRecharge is called.
     */
    public FormRechargeRQ formRechargeRQ;

    public View parentView;
    /**
     * Shown by onSaveBtnClick after a successful validation.
     */
    public ProgressDialog dialog;

    /**
     * TEXT1 to TEXT3 and PASSWORD1 to PASSWORD3 pair a typeChamps of text or password with a
     * formatChamps of 1 to 3; only TEXT3 gets an extra check in validateForm.
     */
    enum EditTextType {TEXT1, TEXT2, TEXT3, PASSWORD1, PASSWORD2, PASSWORD3}

    public DialogList dialogList;

    /**
     * Validation rules stored as the tag of each generated EditTextAdria and read back by
     * validateForm. minLent and maxLent are character counts taken from tailleMin and tailleMax;
     * maxLent is enforced at entry by the LengthFilter, not by validation. canBeEmpty is true for
     * every contrainte except 1.
     */
    class EditTextConstraints {
        public EditTextType type;
        public String name;
        public int minLent;
        public int maxLent;
        public boolean canBeEmpty;

        public EditTextConstraints(EditTextType type, String name, int minLent, int maxLent, boolean canBeEmpty) {
            this.type = type;
            this.name = name;
            this.minLent = minLent;
            this.maxLent = maxLent;
            this.canBeEmpty = canBeEmpty;
        }
    }

    /**
     * Builds a full-width, one-line input of the dimen height with an 8dp top margin. The
     * LengthFilter drops typed or pasted characters past maxLength; with maxLength 10, an eleventh
     * digit is refused.
     */
    private EditTextAdria createSampleEditText(int maxLength) {
        EditTextAdria editText = new EditTextAdria(getContext());
        int dim = (int) getResources().getDimension(R.dimen.dim_input_height);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, dim);
        layoutParams.setMargins(Utils.dpToPixel(getContext(), 0), Utils.dpToPixel(getContext(), 8), Utils.dpToPixel(getContext(), 0), Utils.dpToPixel(getContext(), 0));
        editText.setLayoutParams(layoutParams);
        editText.setTextColor(ContextCompat.getColor(getContext(), R.color.txtMainColor));
        editText.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
        editText.setPadding(10, 10, 10, 10);
        editText.setMaxLines(1);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        // View.setBackground exists from API 16 (Jelly Bean); older devices need the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            editText.setBackground(getResources().getDrawable(R.drawable.text_edit_background));
        else
            //noinspection deprecation
            editText.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_edit_background));
        return editText;
    }

    /**
     * Label placed above each field, with a 16dp top margin separating it from the previous field.
     */
    private TextViewAdria createSampleTextView(String text) {
        TextViewAdria textView = new TextViewAdria(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, Utils.dpToPixel(getContext(), 16), 0, 0);
        textView.setLayoutParams(params);
        textView.setFontLight();
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.txtMainColor));
        textView.setText(text);
        return textView;
    }

    /**
     * Turns each "champs" entry into views appended to formContainerLayout in array order. The
     * pair (typeChamps, formatChamps) picks the input. Password 1 is masked text, password 2 and 3
     * are masked numbers, text 1 is plain, text 2 is numeric and text 3 is decimal. Select becomes
     * a spinner and checkbox a checkbox. Any other combination, such as text with format 4, adds
     * nothing.
     */
    private void generateFormulaireFromJson(JSONArray json) throws JSONException {
        // Clearing all views and arrays
        editTexts.clear();
        spinners.clear();
        checkBoxes.clear();
        formContainerLayout.removeAllViews();

        for (int i = 0; i < json.length(); i++) {
            JSONObject object = json.getJSONObject(i);
            String libelle = object.optString("libelle");
            String nomChamps = object.optString("nomChamps");
            String formatChamps = object.optString("formatChamps");
            // getJSONArray throws JSONException when options is absent, so every field, not only
            // selects, must carry an options array.
            JSONArray options = object.getJSONArray("options");
            // optString renders a number as its string form, so tailleMin may arrive as 8 or "8";
            // either way it must parse as a decimal integer.
            int tailleMin = Integer.parseInt(object.optString("tailleMin"));
            int tailleMax = Integer.parseInt(object.optString("tailleMax"));
            int contrainte = Integer.parseInt(object.optString("contrainte"));
            //  0: Facultatif : Doit être facultatif
            //  1: Obligatoire : Ce champ doit être obligatoirement renseigné
            String typeChamps = object.optString("typeChamps");

            // equalsIgnoreCase lets values such as "PASSWORD" or "Text" match as well.
            if (typeChamps.equalsIgnoreCase("password") && formatChamps.equalsIgnoreCase("1")) {
                final TextViewAdria textViewAdria = createSampleTextView(libelle);
                final EditTextAdria editTextAdria = createSampleEditText(tailleMax);
                editTextAdria.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                // contrainte 1 means mandatory, so canBeEmpty is false only then; 0 or any other
                // number leaves the field optional.
                final EditTextConstraints constraints = new EditTextConstraints(EditTextType.PASSWORD1, nomChamps,
                        tailleMin, tailleMax,
                        contrainte != 1);
                editTextAdria.setTag(constraints);
                formContainerLayout.addView(textViewAdria);
                formContainerLayout.addView(editTextAdria);
                editTexts.add(editTextAdria);
                // Only this password variant and the text 3 field warn while typing; the others
                // are checked only by validateForm.
                editTextAdria.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Example: with tailleMin 6, typing "abc" shows this warning, and it keeps
                        // appearing on each keystroke while fewer than six characters are entered.
                        if (s.toString().length() < constraints.minLent)
                            editTextAdria.setError(Html.fromHtml("<font color='red'>" + "Le nombre de charactères doit être supérieur à " + constraints.minLent + "</font>"));
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            } else if (typeChamps.equalsIgnoreCase("password") && formatChamps.equalsIgnoreCase("2")) {
                final TextViewAdria textViewAdria = createSampleTextView(libelle);
                final EditTextAdria editText = createSampleEditText(tailleMax);
                // Numeric keyboard with the digits masked.
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                final EditTextConstraints constraints = new EditTextConstraints(EditTextType.PASSWORD2, nomChamps,
                        tailleMin, tailleMax,
                        contrainte != 1);
                editText.setTag(constraints);
                formContainerLayout.addView(textViewAdria);
                formContainerLayout.addView(editText);
                editTexts.add(editText);
            } else if (typeChamps.equalsIgnoreCase("password") && formatChamps.equalsIgnoreCase("3")) {
                final TextViewAdria textViewAdria = createSampleTextView(libelle);
                final EditTextAdria editText = createSampleEditText(tailleMax);
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                final EditTextConstraints constraints = new EditTextConstraints(EditTextType.PASSWORD3, nomChamps,
                        tailleMin, tailleMax,
                        contrainte != 1);
                editText.setTag(constraints);
                formContainerLayout.addView(textViewAdria);
                formContainerLayout.addView(editText);
                editTexts.add(editText);
            } else if (typeChamps.equalsIgnoreCase("text") && formatChamps.equalsIgnoreCase("1")) {
                final TextViewAdria textViewAdria = createSampleTextView(libelle);
                final EditTextAdria editText = createSampleEditText(tailleMax);
                final EditTextConstraints constraints = new EditTextConstraints(EditTextType.TEXT1, nomChamps,
                        tailleMin, tailleMax,
                        contrainte != 1);
                editText.setTag(constraints);
                formContainerLayout.addView(textViewAdria);
                formContainerLayout.addView(editText);
                editTexts.add(editText);
            } else if (typeChamps.equalsIgnoreCase("text") && formatChamps.equalsIgnoreCase("2")) {
                final TextViewAdria textViewAdria = createSampleTextView(libelle);
                final EditTextAdria editText = createSampleEditText(tailleMax);
                // Numeric keyboard without a decimal point.
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                final EditTextConstraints constraints = new EditTextConstraints(EditTextType.TEXT2, nomChamps,
                        tailleMin, tailleMax,
                        contrainte != 1);
                editText.setTag(constraints);
                formContainerLayout.addView(textViewAdria);
                formContainerLayout.addView(editText);
                editTexts.add(editText);
            } else if (typeChamps.equalsIgnoreCase("text") && formatChamps.equalsIgnoreCase("3")) {
                final TextViewAdria textViewAdria = createSampleTextView(libelle);
                final EditTextAdria editTextAdria = createSampleEditText(tailleMax);
                // The decimal flag allows a point, so the four-decimal rule below can be met.
                editTextAdria.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                final EditTextConstraints constraints = new EditTextConstraints(EditTextType.TEXT3, nomChamps,
                        tailleMin, tailleMax,
                        contrainte != 1);
                editTextAdria.setTag(constraints);
                formContainerLayout.addView(textViewAdria);
                formContainerLayout.addView(editTextAdria);
                editTexts.add(editTextAdria);
                editTextAdria.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Same rule as the TEXT3 branch of validateForm, shown while typing.
                        // Example: "12.3456" has its point at index 2 and "3456" after it, so no
                        // error. "12.34", ".1234" (point at index 0) and "1234" (no point) all
                        // show the error.
                        String inputText = s.toString();
                        boolean mustError = false;
                        int index = inputText.indexOf(".");
                        if (index != -1 && index != 0) {
                            inputText = inputText.substring(inputText.indexOf(".") + 1);
                            if (inputText.length() != 4)
                                mustError = true;
                        } else {
                            mustError = true;
                        }

                        if (mustError)
                            editTextAdria.setError(Html.fromHtml("<font color='red'>" + "Veuillez entrer un chiffre avec 4 digits après la virgule" + "</font>"));
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            } else if (typeChamps.equalsIgnoreCase("select")) {
                final TextViewAdria textViewAdria = createSampleTextView(libelle);
                formContainerLayout.addView(textViewAdria);
                LayoutInflater inflater = LayoutInflater.from(getContext());
                // Inflated with no parent, so the layout root itself must be a Spinner for the
                // cast below to succeed.
                View spinnerParent = inflater.inflate(R.layout.spinner, null, false);
                final Spinner spinner = (Spinner) spinnerParent;
                // The tag holds the field name, unlike edit texts, whose tag holds
                // EditTextConstraints.
                spinner.setTag(nomChamps);
                final List<String> value = new ArrayList<>();
                // The spinner shows each option's "valeur"; the matching "cle" is kept on the
                // adapter for the current selection.
                for (int j = 0; j < options.length(); j++)
                    value.add(options.optJSONObject(j).optString("valeur"));
                final SpinnAdapter spinnerAdapter = new SpinnAdapter(getContext(), android.R.layout.simple_spinner_item, value);
                // Preselects the first option's key before any selection event; options must have
                // at least one entry, since optJSONObject(0) otherwise yields null.
                spinnerAdapter.setSelectedCle(options.optJSONObject(0).optString("cle"));
                spinner.setAdapter(spinnerAdapter);
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Keeps the adapter's selected value, key and position in step with the
                        // spinner. position indexes options directly because value was filled in
                        // the same order.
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
                final CheckBox checkBox = new CheckBox(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                        (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, Utils.dpToPixel(getContext(), 16), 0, 0);
                checkBox.setLayoutParams(params);
                checkBox.setText(libelle);
                checkBox.setTag(nomChamps);
                //  0: Facultatif : Doit être checked
                //  1: Obligatoire : Ce champ peut être éventuellement ne pas être sélectionné
                checkBox.setChecked(contrainte != 1);
                formContainerLayout.addView(checkBox);
                checkBoxes.add(checkBox);
            }

        }

        // The form is shown only after every field has been added. If the JSON fails part way, the
        // form stays hidden.
        progressBar.setVisibility(View.GONE);
        relativeForm.setVisibility(View.VISIBLE);
    }


    /**
     * The account is set on the field and also saved in the arguments. onCreateView reads the
     * arguments, which the fragment manager keeps when it recreates the fragment; a recreated
     * fragment would have a null field.
     */
    public static RechargeTelFragment newInstance(Account account) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("ACCOUNT", account);
        RechargeTelFragment rechargeTelFragment = new RechargeTelFragment();
        rechargeTelFragment.account = account;
        rechargeTelFragment.setArguments(bundle);
        return rechargeTelFragment;
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.recharger_tel);
    }

    private void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_recharge_tel, container, false);
        ButterKnife.bind(this, parentView);

        // The progress bar stays up and the form stays hidden until generateFormulaireFromJson
        // finishes.
        progressBar.setVisibility(View.VISIBLE);
        relativeForm.setVisibility(View.GONE);

        // getArguments returns null for a fragment not created through newInstance or
        // setArguments.
        account = getArguments().getParcelable("ACCOUNT");

        dialog = new ProgressDialog(getContext(), R.style.AppCompatAlertDialogStyle);
        dialog.setMessage("Chargement en cours...");

        // Binding comes before loadListCreanciers so the results can reach this view through the
        // show* callbacks.
        presenter = RechargeTelPresenter.getRechargeTelPresenterInstance();
        presenter.bind(this);
        BaseRQModelWithoutCSRF rqModel = new BaseRQModelWithoutCSRF();
        // Created before the creditor list is requested, because showListCreanciers writes into
        // it.
        formRechargeRQ = new FormRechargeRQ();
        presenter.loadListCreanciers(rqModel);

        accountView.bind(account);

        // Runs on every layout pass. The gap between the root view's height and the bottom of the
        // visible frame approximates the keyboard height. Example: a root of 2000 px with a
        // visible bottom of 1200 px gives 800, above the 300 px threshold, so the form scrolls to
        // the bottom. A gap of 100 px scrolls back to the top.
        parentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //r will be populated with the coordinates of your view that area still visible.
                parentView.getWindowVisibleDisplayFrame(r);
                int heightView = parentView.getRootView().getHeight();
                int heightDiff = heightView - r.bottom;
                Timber.d("keypadHeight = " + heightDiff);
                if (heightDiff > heightView * 0.15) { // if more than 15% of the screen, its probably a keyboard...
                    // keyboard is opened
                    scrollViewParent.fullScroll(View.FOCUS_DOWN);
                } else {
                    // keyboard is closed
                    scrollViewParent.fullScroll(View.FOCUS_UP);
                }
            }
        });

        return parentView;
    }

    /**
     * Only edit texts are validated; on success the loading dialog is shown.
     */
    @OnClick(R.id.btn_save)
    public void onSaveBtnClick() {
        if (!validateForm())
            return;

        dialog.show();
    }

    /* -------------- Presenter Implementation ----------------- */

    @Override
    public void showLoading() {

    }

    @Override
    public void showError(String error) {
    }

    @Override
    public void showErrorMessage(Throwable throwable, int errorCode) {
        // Hands the throwable and code to ErrorReporter with this fragment.
        ErrorReporter.handleError(this, throwable, errorCode);
    }

    /**
     * Called once per form request and may therefore run twice for the first creditor; each call
     * rebuilds the form from scratch.
     */
    @Override
    public void showFormRecharge(JSONObject response) {
        try {
            // A JSONException from a bad "champs" array hides the progress bar, keeps the form
            // hidden and tells the user.
            generateFormulaireFromJson(response.getJSONArray("champs"));
        } catch (JSONException e) {
            progressBar.setVisibility(View.GONE);
            showMessage("Impossible de charger le formulaire");
        }
    }

    /**
     * Replaces the creditor radio buttons with one equal-weight button per entry of listForm, then
     * checks the first.
     */
    @Override
    public void showListCreanciers(final List<CreancierRS> listForm) {
        if (listCreanciers != null && listCreanciers.size() != 0)
            listCreanciers.clear();
        if (radioGroup != null)
            radioGroup.removeAllViews();

        listCreanciers = listForm;
        spinnerItemList.clear();
        for (int i = 0; i < listCreanciers.size(); i++) {
            RadioButtonAdria btn = new RadioButtonAdria(getActivity());
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, (float) 1.0);
            params.setMargins(2, 2, 2, 2);
            btn.setLayoutParams(params);
            btn.setTextColor(getResources().getColor(R.color.txtMainColor));
            btn.setTextSize(10);
            btn.setText(listForm.get(i).getNom());

            // The anonymous listener needs a final copy of i, so each button keeps its creditor's
            // index in listCreanciers.
            final int finalI = i;
            btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only the newly checked button acts. The RadioGroup unchecks the previous
                    // button, which fires with isChecked false and is ignored.
                    if (isChecked) {
                        spinnerItemList.clear();
                        // Item ids start at 1 while creance indexes start at 0. Example: creances
                        // A (code c1) and B (code c2) give items (1, A, c1, true) and (2, B, c2,
                        // false); only the first gets true.
                        for (int j = 1; j <= listCreanciers.get(finalI).getCreances().size(); j++) {
                            if (j == 1)
                                spinnerItemList.add(new SpinnerItem(j, listCreanciers.get(finalI).getCreances().get(j - 1).getNom(), listCreanciers.get(finalI).getCreances().get(j - 1).getCode(), true));
                            else
                                spinnerItemList.add(new SpinnerItem(j, listCreanciers.get(finalI).getCreances().get(j - 1).getNom(), listCreanciers.get(finalI).getCreances().get(j - 1).getCode(), false));
                        }
                        spinnerCreance.setItems(spinnerItemList);
                        formRechargeRQ.setCodeCreancier(listCreanciers.get(finalI).getCode());
                        // Reads the creance code from the spinner's selection right after
                        // setItems, then requests that creditor's form.
                        formRechargeRQ.setCodeCreance(spinnerCreance.getSelectedItem().getSecondValue());
                        presenter.loadFormRecharge(formRechargeRQ);
                    }
                }
            });

            radioGroup.addView(btn);
            // Checking the first button after its listener is attached fires that listener, which
            // loads the first creditor's creances and form.
            if (i == 0)
                btn.setChecked(true);
        }
        // Requests the first creditor's form a second time. This throws if the first creditor
        // has no creances.
        if (!listCreanciers.isEmpty()) {
            formRechargeRQ.setCodeCreancier(listCreanciers.get(0).getCode());
            formRechargeRQ.setCodeCreance(listCreanciers.get(0).getCreances().get(0).getCode());
            presenter.loadFormRecharge(formRechargeRQ);
        }
    }

    /**
     * Stops at the first failing field and sets its error. Rule order: the mandatory-empty check,
     * then the minimum length, then the TEXT3 four-decimal format. Spinners and checkboxes are not
     * checked here. An empty optional field is skipped.
     */
    public boolean validateForm() {
        for (EditTextAdria editTextAdria : editTexts) {
            // Rules come from the tag set when generateFormulaireFromJson built the field.
            EditTextConstraints constraints = (EditTextConstraints) editTextAdria.getTag();
            int minLent = constraints.minLent;
            String text = editTextAdria.getText().toString();
            if (!constraints.canBeEmpty && text.isEmpty()) {
                editTextAdria.setError(Html.fromHtml("<font color='red'>" + "Veuillez renseigner tous les champs obligatoires" + "</font>"));
                return false;
            }
            // An optional field left empty passes without the length or format checks.
            if (text.isEmpty())
                continue;
            if (text.length() < minLent) {
                editTextAdria.setError(Html.fromHtml("<font color='red'>" + "Le nombre de charactères doit être supérieur à " + minLent + "</font>"));
                return false;
            } else {
                // Runs only after the minimum length passed. Example: "10.5" fails because one
                // digit follows the point, while "0.1234" passes.
                if (constraints.type == EditTextType.TEXT3) {
                    boolean mustError = false;
                    int index = text.indexOf(".");
                    if (index != -1 && index != 0) {
                        text = text.substring(text.indexOf(".") + 1);
                        if (text.length() != 4)
                            mustError = true;
                    } else {
                        mustError = true;
                    }

                    if (mustError) {
                        editTextAdria.setError(Html.fromHtml("<font color='red'>" + "Veuillez entrer un chiffre avec 4 digits après la virgule" + "</font>"));
                        return false;
                    }
                }
            }
        }
        // Reached only when every edit text passed; a form with no edit texts also returns true.
        return true;
    }
}
