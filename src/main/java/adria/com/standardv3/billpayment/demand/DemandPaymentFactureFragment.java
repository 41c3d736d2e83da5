/*
 * Runs one step of a bill or telecom top-up payment flow. onCreateView reads creditor, claim and
 * bill-detail JSON from the arguments, shows the global parameters as label/value rows and lists
 * the unpaid bills in an ImpayedFacturesAdapter. The adapter reports ticks through onCheck,
 * onUncheck, onSelectAll and onDeselectAll, which keep selectedPositions and the total label in
 * step. The account list is requested through the presenter and arrives in getIdentifiantInterne,
 * which fills the pick dialog. onClickSave then joins forced and chosen bills into a SaveBillRQ,
 * and onDemandSaved moves a successful save on to the signature step.
 */
package adria.com.standardv3.billpayment.demand;

import adria.com.standardv3.R;
import adria.com.standardv3.billpayment.DetailPaymentActivity;
import adria.com.standardv3.billpayment.MenuBillPaymentActivity;
import adria.com.standardv3.billpayment.MenuPayFacFragment;
import adria.com.standardv3.billpayment.OnStepFragmentListener;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.common.ui.ButtonAdria;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.common.utils.MockUtil;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.requests.AccountsRQ;
import adria.com.standardv3.models.requests.SaveBillRQ;
import adria.com.standardv3.models.requests.SendOtpSmsRQ;
import adria.com.standardv3.models.responses.Account;
import adria.com.standardv3.models.responses.BaseRSModel;
import adria.com.standardv3.models.responses.billPayment.Bill;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class DemandPaymentFactureFragment extends Fragment implements
        DemandPaymentFactureView, ImpayedFacturesAdapter.OnListImpayedInteractionListener {

    public boolean useMockData = MenuBillPaymentActivity.mockBillPayment;
    @BindView(R.id.txt_factures_a_payer)
    public TextViewAdria FacturesAAayer;

    @BindView(R.id.container_params_view)
    public View containerParamsView;
    @BindView(R.id.params_view)
    public LinearLayout paramsLayout;
    // parms Global
    @BindView(R.id.libelle)
    public TextViewAdria txtLibelle;
    // parms Global
    @BindView(R.id.valeur)
    public TextViewAdria txtValeur;

    @BindView(R.id.list)
    public RecyclerView recyclerView;

    @BindView(R.id.txt_total_price)
    public TextViewAdria txtTotalPrice;
    @BindView(R.id.btn_select_all_bills)
    public Button btnSelectAll;

    // spinner comptes
    @BindView(R.id.spinner_comptes)
    public Spinner spinnerComptes;

    //Numcompte
    @BindView(R.id.num_compte)
    public ButtonAdria numcompte;

    //nested scrollView
    @BindView(R.id.nested_scroll_view)
    public NestedScrollView nestedScrollView;

    //params view
    @BindView(R.id.params_global_view)
    public LinearLayout paramsGlobalLayout;

    /**
     * Parsed once in onCreateView from the argument strings and read again in onClickSave to fill
     * the request's codes, labels and logo path.
     */
    public JSONObject jsonCreancier;
    public JSONObject jsonCreance;
    public JSONObject jsonFactureDetail;
    public JSONObject jsonDemandePaiementFactureInstance;

    /**
     * The impayesForSave array of the demand instance; null when the response has no instance or
     * no such array, so loops over it guard for null.
     */
    public JSONArray jsonArrayUnpaidBills;
    /**
     * Rebuilt on every save click and read again by onDemandSaved, which passes it to the
     * signature step as SelectedBills.
     */
    public JSONArray arraySelectedBills;
    public Account account;
    /**
     * id, referenceDemande and taskId are filled from the save response; per and selectedid hold
     * the account identifier picked in the dialog.
     */
    public String id, referenceDemande, taskId, per, selectedid;
    /**
     * Items of the account pick dialog, index-aligned with ListidentifiantInternes so the tapped
     * position maps back to an identifier.
     */
    public CharSequence[] list;

    public ImpayedFacturesAdapter adapter;
    public DemandPaymentFacturePresenter presenter;
    /**
     * One progress dialog shared by loading, saving and error handling; onDestroyView dismisses it
     * and sets it to null.
     */
    public ProgressDialog dialog;
    /**
     * Positions the user has chosen; in single-selection mode onCheck clears it first, so it holds
     * one index at most.
     */
    public List<Integer> selectedPositions = new ArrayList<>();
    /**
     * Positions always sent with the save and skipped by onSelectAll when it adds prices; filled
     * in onCreateView from contrPaiement and typeArticle and handed to the adapter.
     */
    public List<Integer> unselectedPositions = new ArrayList<>();
    public OnStepFragmentListener stepFragmentListener;
    public boolean isListMultiSelection = false;
    public MenuPayFacFragment.TypePayment typePayment;
    /**
     * Last computed result of whether every unpaid bill was in the saved selection.
     */
    public Boolean selected = false;
    /**
     * Same list object the presenter delivered to getIdentifiantInterne, indexed by the dialog's
     * which argument.
     */
    public ArrayList<String> ListidentifiantInternes = new ArrayList<>();

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public DemandPaymentFactureFragment() {
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_demand_payment_facture, container, false);
        // Views must be bound before anything below touches the annotated fields.
        ButterKnife.bind(this, view);
        presenter = DemandPaymentFacturePresenter.getInstance();
        // The presenter is a shared instance, so it is bound to this fragment before
        // setupAccountsSpinner makes its request.
        presenter.bind(this);
        String creancier = "";
        String creance = "";
        String responseDetailFacture = "";
        // Without arguments or an intent_data bundle the three strings stay empty, new
        // JSONObject("") throws, and the catch below only logs it.
        if (getArguments() != null) {

            Bundle intentData = getArguments().getBundle("intent_data");
            if (intentData != null) {
                creancier = intentData.getString("creancier");
                creance = intentData.getString("creance");
                typePayment = (MenuPayFacFragment.TypePayment) intentData.getSerializable(MenuPayFacFragment.EXTRA_TYPE_PAYMENT);
                responseDetailFacture = intentData.getString("response_detail_facture");
            }
        }
        // Non-cancelable and left showing until getIdentifiantInterne or showErrorMessage hides
        // it.
        dialog = new ProgressDialog(getContext(), R.style.AppCompatAlertDialogStyle);
        String loadingMsg = getString(R.string.traitement_en_cours);
        dialog.setMessage(loadingMsg);
        dialog.setCancelable(false);
        dialog.show();
        setupAccountsSpinner();
        // Disabled so the list scrolls along with the enclosing NestedScrollView instead of on its
        // own.
        recyclerView.setNestedScrollingEnabled(false);
        if (!Utils.isBillPayment(typePayment))
            FacturesAAayer.setVisibility(View.GONE);

        try {
            jsonCreancier = new JSONObject(creancier);
            jsonCreance = new JSONObject(creance);
            jsonFactureDetail = new JSONObject(responseDetailFacture);

            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);

            // get paramsGlobal and unpaid bills array
            jsonDemandePaiementFactureInstance = jsonFactureDetail.optJSONObject("demandePaiementFactureInstance");
            // This stays null when the response has no demandePaiementFactureInstance. The loops
            // below check it before calling length() on it.
            jsonArrayUnpaidBills = jsonDemandePaiementFactureInstance != null ?
                    jsonDemandePaiementFactureInstance.optJSONArray("impayesForSave") : null;
            //GET PARAMS GLOBAL
            JSONArray paramsGlobal = jsonFactureDetail.optJSONObject("detailsCreance").optJSONArray("paramsGlobal");
            // Counts only rows actually added, so the container can be hidden when every label is
            // empty.
            int nbParams = 0;
            if (paramsGlobal != null) {
                // paramsGlobal comes from detailsCreance here, while onClickSave sends the
                // paramsGlobal of demandePaiementFactureInstance.
                for (int i = 0; i < paramsGlobal.length(); i++) {
                    JSONObject jsonObject = paramsGlobal.optJSONObject(i);
                    String libelle = jsonObject.optString("libelle");
                    String valeur = jsonObject.optString("valeurChamp");
                    // set dynamic views and add it to params layout
                    txtLibelle.setText(libelle);
                    txtValeur.setText(valeur);

                    // Entries whose label is empty or the text "null" get no row and are not
                    // counted.
                    if (libelle.isEmpty() || libelle.equalsIgnoreCase("null"))
                        continue;
                    nbParams++;

                    // Each parameter becomes a horizontal row with an 8dp top margin: label at its
                    // natural width, value filling the rest and aligned to the end.
                    LinearLayout mLayout = new LinearLayout(getActivity());
                    mLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLayout.getLayoutParams();
                    layoutParams.setMargins(0, Utils.dpToPixel(AdriaApp.getInstance(), 8), 0, 0);
                    mLayout.setLayoutParams(layoutParams);
                    mLayout.setOrientation(LinearLayout.HORIZONTAL);

                    // The row shows the trimmed value, while the bound txtValeur above received it
                    // untrimmed.
                    String value = jsonObject.optString("valeurChamp").trim();

                    // This local shadows the field of the same name for the rest of the loop body.
                    TextViewAdria txtLibelle = createSampleTextView(libelle, ViewGroup.LayoutParams.WRAP_CONTENT);
                    txtLibelle.setTextColor(getResources().getColor(R.color.colorBlack));
                    txtLibelle.setTextSize(12);


                    TextViewAdria txtValue = createSampleTextView(value, ViewGroup.LayoutParams.MATCH_PARENT);
                    txtValue.setGravity(Gravity.END);
                    txtValue.setTextColor(getResources().getColor(R.color.colorBlack));
                    txtValue.setTextSize(12);
                    mLayout.addView(txtLibelle);
                    mLayout.addView(txtValue);
                    paramsLayout.addView(mLayout);
                }
            }
            // Example: two entries both labelled "null" leave nbParams at 0, so the whole
            // parameter container is hidden.
            if (nbParams == 0)
                containerParamsView.setVisibility(View.GONE);

            // For any other payment type no position is forced and multi-selection stays false.
            if (typePayment.equals(MenuPayFacFragment.TypePayment.FACTURE)) {
                String contrPaiement = "";
                if(paramsGlobal != null ) {
                    // Scans from the end, so when several entries are named contrPaiement the last
                    // one wins.
                    for (int i = paramsGlobal.length() - 1; i >= 0; i--) {
                        JSONObject paramGlobal = paramsGlobal.getJSONObject(i);
                        if (paramGlobal.optString("nomChamp").equals("contrPaiement")) {
                            contrPaiement = paramGlobal.optString("valeurChamp");
                            break;
                        }
                    }
                }
                // With "2" every bill is forced and single selection is used; for example, 3 bills
                // give unselectedPositions [0, 1, 2], which onClickSave accepts with no tick.
                if (contrPaiement.equals("2")) {
                    isListMultiSelection = false;
                    for (int i = 0; jsonArrayUnpaidBills != null && i < jsonArrayUnpaidBills.length(); i++) {
                        unselectedPositions.add(i);
                    }
                } else {
                    // Any value other than "3", including an empty one, turns on multi-selection.
                    // Only bills whose typeArticle is "1" or "2" are forced.
                    isListMultiSelection = !contrPaiement.equals("3");
                    for (int i = 0; jsonArrayUnpaidBills != null && i < jsonArrayUnpaidBills.length(); i++) {
                        JSONObject unpaidBill = jsonArrayUnpaidBills.optJSONObject(i);
                        String typeArticle = unpaidBill.optString("typeArticle");
                        if (typeArticle.equals("1") || typeArticle.equals("2")) {
                            unselectedPositions.add(i);
                        }
                    }
                }
            }

            adapter = new ImpayedFacturesAdapter(jsonArrayUnpaidBills,
                    unselectedPositions, this, isListMultiSelection,typePayment);
            // The total label starts at the adapter's getTotalFrais value. The check and select
            // callbacks adjust it from there, and onClickSave reads it back.
            recyclerView.setAdapter(adapter);

            //set total fees
            txtTotalPrice.setText(Utils.formatPriceWithDH(adapter.getTotalFrais()));

        } catch (JSONException e) {
            // Only logged. The view is still returned, the adapter stays null if parsing failed
            // before it was created, and the progress dialog keeps showing until another callback
            // hides it.
            Timber.d(e, "Error while parsing JSON");
        }
        return view;
    }

    /**
     * width is used as the layout width; height always wraps the text.
     */
    private TextViewAdria createSampleTextView(String text, int width) {
        TextViewAdria title = new TextViewAdria(getActivity());
        title.setLayoutParams(new LinearLayout.LayoutParams(width,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        title.setText(text);
        return title;
    }

    /**
     * Both branches make the same call, so the payment type has no effect in mock mode.
     */
    private void mockSaveDemand() {
        if (Utils.isBillPayment(typePayment)) {
            presenter.saveMockDemand();
        } else {
            presenter.saveMockDemand();
        }
    }

    /**
     * In mock mode the built request is dropped; otherwise the controller name is chosen from the
     * payment type before the request goes to the presenter.
     */
    private void saveDemand(SaveBillRQ request) {
        if (MockUtil.isMockMode()) {
            mockSaveDemand();
            return;
        }
        String controller = Utils.isBillPayment(typePayment) ? "paiementFacture" : "rechargeTelecom";
        request.setController(controller);
        presenter.saveDemand(request);
    }

    /**
     * Uses id, referenceDemande and taskId, which only onDemandSaved fills, so it has values only
     * after a save response.
     */
    private void sendOtpSMS() {
        SendOtpSmsRQ sendOtpSmsRQ = new SendOtpSmsRQ();
        sendOtpSmsRQ.setDemandId(id);
        sendOtpSmsRQ.setDemandRef(referenceDemande);
        sendOtpSmsRQ.setTaskId(taskId);
        sendOtpSmsRQ.setTypeOperation("DPF");
        ApiManager.getInstance().sendOtpSMS(Utils.getController(referenceDemande), sendOtpSmsRQ).enqueue(new Callback<BaseRSModel>() {
            @Override
            public void onFailure(Call<BaseRSModel> call, Throwable t) {
                Toast.makeText(getActivity(), getString(R.string.probleme_techniques), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<BaseRSModel> call, Response<BaseRSModel> response) {
                // Success needs both an HTTP success and isSuccess in the body. An HTTP success
                // with a business failure shows codeErreur, or the generic message when that is
                // empty.
                if (response.isSuccessful() && response.body().isSuccess()) {
                    Toast.makeText(getActivity(), R.string.sms_success_sent, Toast.LENGTH_SHORT).show();
                } else if (response.isSuccessful()) {
                    String errorMsg = response.body().getCodeErreur();
                    if (errorMsg == null || errorMsg.isEmpty())
                        errorMsg = getString(R.string.probleme_techniques);
                    Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), getString(R.string.probleme_techniques), Toast.LENGTH_SHORT).show();

                }

            }
        });
    }

    /**
     * Despite the name, nothing here touches spinnerComptes; it only asks the presenter for
     * accounts of the CLRB operation type.
     */
    private void setupAccountsSpinner() {
        AccountsRQ request = new AccountsRQ();
        request.setAccountOperationType(AccountsRQ.AccountOperationType.ACCOUNTOPERATIONTYPECLRB);
        presenter.getAccounts(request);
    }


    @Override
    public void getIdentifiantInterne(ArrayList<String> identifiantInterne) {
        // Copies the identifiers into a CharSequence array for AlertDialog.setItems. Clearing
        // numcompte drops any earlier pick, so onClickSave asks for an account again.
        ArrayList<CharSequence> listt = new ArrayList<>();
        numcompte.setText("");
        for (int i = 0; i < identifiantInterne.size(); i++) {

            listt.add(identifiantInterne.get(i));
        }
        ListidentifiantInternes = identifiantInterne;
        list = listt.toArray(new CharSequence[listt.size()]);
        // Hides the loading dialog shown in onCreateView.
        dialog.hide();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnStepFragmentListener, or this cast throws
        // ClassCastException on attach.
        stepFragmentListener = (OnStepFragmentListener) context;
    }

    @Override
    public void onCheck(int index, float price, boolean checkAllPositions) {
        if (checkAllPositions) {
            String txtPrice = txtTotalPrice.getText().toString();
            float priceAmountFloat = Float.valueOf((Utils.extractPriceFromDHString(txtPrice)).replaceAll(",", "."));
            txtTotalPrice.setText(Utils.formatPriceWithDH(priceAmountFloat + price));
        } else {
            txtTotalPrice.setText(Utils.formatPriceWithDH(adapter.getTotalFrais() + price));
            selectedPositions.clear();
        }
        // Runs in both branches, so after a clear the list holds exactly this index.
        selectedPositions.add(index);
    }

    @OnClick(R.id.save)
    public void onClickSave() {
        arraySelectedBills = new JSONArray();
        List<Integer> unpaidBillsPositions = new ArrayList<>();

        // Forced positions plus chosen ones, sorted so the bills go out in list order.
        unpaidBillsPositions.addAll(unselectedPositions);
        unpaidBillsPositions.addAll(selectedPositions);

        Collections.sort(unpaidBillsPositions);
        for (int idx : unpaidBillsPositions) {
            JSONObject selectedBill = jsonArrayUnpaidBills.optJSONObject(idx);
            arraySelectedBills.put(selectedBill);
        }
        Account selectedAccount = (Account) spinnerComptes.getSelectedItem();

        try {
            // An account must have been picked in the dialog, which writes the identifier into
            // numcompte.
            if (numcompte.getText().equals(""))

            {
                Utils.showToast(getContext(), getString(R.string.veuillez_selectionner_le_compte));


            } else {
                // Valid when at least one bill beyond the forced ones is included, or when every
                // bill is forced. Example: 3 bills with [0] forced and no tick give length 1, not
                // above 1, and 3 ≠ 1, so the user is asked to pick a bill.
                boolean selectedBillsValid = arraySelectedBills.length() > unselectedPositions.size() ||
                        (jsonArrayUnpaidBills != null && jsonArrayUnpaidBills.length() == unselectedPositions.size());

                if (!selectedBillsValid) {
                    Utils.showToast(getContext(), getString(R.string.veuillez_selectionner_une_facture));

                } else {
                    dialog.show();
                    SaveBillRQ request = new SaveBillRQ();
                    // The fee value is the instance's montantTotalTTC, not the displayed total.
                    request.setValeurFrais(jsonDemandePaiementFactureInstance.optString("montantTotalTTC"));
                    if (jsonFactureDetail.optJSONObject("demandePaiementFactureInstance").optJSONArray("paramsGlobal") != null)
                        request.setParamsGlobal(jsonFactureDetail.optJSONObject("demandePaiementFactureInstance").optJSONArray("paramsGlobal").toString());
                    request.setImpayesDetails(arraySelectedBills.toString());
                    request.setImpayesJson(arraySelectedBills.toString());
                    request.setCodeCreance(jsonCreance.optString("code"));
                    request.setCodeCreancier(jsonCreancier.optString("code"));
                    request.setLibelleCreance(jsonCreance.optString("nom"));
                    request.setLibelleCreancier(jsonCreancier.optString("nom"));
                    // getString throws when logoPath is missing; the catch below then hides the
                    // dialog and shows the generic error.
                    request.setLogoPath(jsonCreancier.getString("logoPath"));
                    // "F" for bill payment, "T" otherwise; the same value is sent as the request
                    // type.
                    String partOfTTC = "F";
                    if (!Utils.isBillPayment(typePayment))
                        partOfTTC = "T";
                    // Example: 4 unpaid bills of type "F" with all 4 selected give paiementTotal
                    // true; 3 selected give false. A single bill, or type "T", always gives false.
                    if (jsonArrayUnpaidBills.length() == 1) {
                        request.setPaiementTotal(false);
                    } else if (partOfTTC.contains("T")) {
                        request.setPaiementTotal(false);
                    } else {
                        selected = jsonArrayUnpaidBills.length() == arraySelectedBills.length();
                        request.setPaiementTotal(selected);
                    }
                    request.setTypeFrais(jsonCreancier.optString("nom"));
                    // optDouble yields NaN when seuilMinimal is missing or not numeric, which is
                    // sent as 0.
                    double seuilMinimal = jsonDemandePaiementFactureInstance.optDouble("seuilMinimal");
                    request.setSeuilMinimal(Double.isNaN(seuilMinimal) ? 0 : seuilMinimal);
                    request.setReferencePartenaire(jsonDemandePaiementFactureInstance.optString("referencePartenaire"));
                    request.setId("");
                    request.setVersion("");
                    // The account chosen under "N° de compte" is the one debited; rib is the account's RIB.
                    request.setRib(account.getRib());
                    request.setNumeroCompte(selectedid);
                    request.setType(partOfTTC);
                    // Takes the amount from the label text: commas become dots and the first
                    // space-separated token is kept, so a label such as "125,40 DH" yields
                    // "125.40".
                    String hhh = txtTotalPrice.getText().toString().trim();
                    hhh = hhh.replace(",", ".");
                    String[] splStrMontantTTCToString = hhh.split(" ");
                    request.setMontantTotalTTCToString(new String(splStrMontantTTCToString[0]));
                    request.setMontantTotalTTCAPAyer(new String(splStrMontantTTCToString[0]));
                    String[] splStrMontantTTC = hhh.split(" ");
                    request.setMontantTotalTTC(new String(splStrMontantTTC[0]));
                    ArrayList<Bill> bills = new ArrayList<>();
                    JSONObject impayes;
                    for (int i = 0; i < arraySelectedBills.length(); i++) {
                        impayes = arraySelectedBills.optJSONObject(i);
                        // Each selected bill JSON is converted with the creditor and claim codes.
                        bills.add(Bill.fromJSON(impayes, jsonCreancier.optString("code"), jsonCreance.optString("code")));

                    }
                    request.setImpayes(bills);
                    saveDemand(request);
                }

            }
        } catch (Exception e) {
            // Any failure while building the request hides the progress dialog shown above and
            // shows the generic error.
            dialog.hide();
            Toast.makeText(getContext(), getString(R.string.probleme_techniques), Toast.LENGTH_LONG).show();

        }
    }

    @OnClick(R.id.btn_select_all_bills)
    public void onClickSelectAllBills() {
        // The button's selected state tracks the toggle; the adapter is told which way to go.
        if (btnSelectAll.isSelected()) {
            adapter.selectAll(false);
            btnSelectAll.setSelected(false);
        } else {
            adapter.selectAll(true);
            btnSelectAll.setSelected(true);
        }
    }

    @Override
    public void onDeselectAll() {
        // Forced positions are left untouched; only the user's picks are dropped and the total
        // goes back to the adapter base.
        selectedPositions.clear();
        txtTotalPrice.setText(Utils.formatPriceWithDH(adapter.getTotalFrais()));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        // Pairs with the bind in onCreateView, since the presenter instance is shared.
        presenter.unbind();
    }

    @Override
    public void onSelectAll() {
        // Starts at the adapter base and adds prixTTC of every non-forced bill. Example: base 0,
        // prices 10, 20, 30 and [0] forced give 50 with selectedPositions [1, 2]. A missing or
        // non-numeric prixTTC makes parseFloat throw.
        float totalFees = adapter.getTotalFrais();
        selectedPositions.clear();
        for (int i = 0; i < jsonArrayUnpaidBills.length(); i++) {
            if (!unselectedPositions.contains(i)) {
                selectedPositions.add(i);
                JSONObject jsonObject = jsonArrayUnpaidBills.optJSONObject(i);
                totalFees += Float.parseFloat(jsonObject.optString("prixTTC"));
            }
        }
        txtTotalPrice.setText(Utils.formatPriceWithDH(totalFees));
    }

    @Override
    public void onUncheck(int index, float price, boolean checkAllPositions) {
        // Mirrors onCheck: in accumulating mode the price is subtracted from the parsed label;
        // otherwise the total resets to the base and the picks are cleared.
        if (checkAllPositions) {
            String txtPrice = txtTotalPrice.getText().toString();
            float priceAmountFloat = Float.valueOf((Utils.extractPriceFromDHString(txtPrice)).replaceAll(",", "."));
            txtTotalPrice.setText(Utils.formatPriceWithDH(priceAmountFloat - price));
            // The Integer cast selects remove(Object), removing the value rather than the element
            // at that position.
            selectedPositions.remove((Integer) index);
        } else {
            txtTotalPrice.setText(Utils.formatPriceWithDH(adapter.getTotalFrais()));
            selectedPositions.clear();
        }
    }

    /**
     * Stores the account whose RIB onClickSave sends.
     */
    public void setAccount(Account account) {
        this.account = account;
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override

    public void showErrorMessage(Throwable throwable, int requestType) {
        // Every request type gets the same generic message.
        dialog.hide();

        Toast.makeText(getContext(), getString(R.string.probleme_techniques), Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.num_compte)
    public void onClickNumCompte() {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AlertDialogCustom));

        // which indexes both list and ListidentifiantInternes, which getIdentifiantInterne keeps
        // aligned.
        builder.setItems(list, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The 'which' argument contains the index

                per = ListidentifiantInternes.get(which);
                selectedid = per;
                numcompte.setText(selectedid);

            }
        });
        // Refers to the fragment's progress dialog field; the listener's dialog parameter shadows
        // it only inside onClick.
        dialog.hide();
        builder.setTitle(getString(R.string.n_compte));


        builder.show();
    }

    @Override
    public void onDemandSaved(JSONObject responseSave) {
        // Ids are stored before the success check, so they are kept even when the save failed.
        dialog.hide();

        Bundle data = new Bundle();
        boolean isSuccess = responseSave.optBoolean("success");
        referenceDemande = responseSave.optString("referenceDemande");
        taskId = responseSave.optString("taskId");
        id = responseSave.optString("id");

        if(isSuccess) {
            data.putString("response_save_facture", responseSave.toString());
            data.putString("SelectedBills", arraySelectedBills.toString());

            data.putString("referenceDemande", referenceDemande);
            data.putString("taskId", taskId);
            data.putString("id", id);

            // On success the save response, selected bills and ids move on to the SIGNATURE step
            // through the host activity.
            stepFragmentListener.goToStep(DetailPaymentActivity.StepsPayment.SIGNATURE, data);
        }
        else{
            // Failure shows codeErreur, or the generic message when it is empty.
            String errorMsg = responseSave.optString("codeErreur");
            if (errorMsg == null || errorMsg.isEmpty()) {
                errorMsg = getString(R.string.probleme_techniques);
            }
            Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
          }


    }
}
