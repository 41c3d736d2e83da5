/*
 * Runs the merchant payment form. The user either types a phone number and an amount, or scans an
 * EMV payment QR code. A typed number gets its beneficiary name looked up after a two-second
 * pause, while a scan fills in the merchant name, phone, amount and purpose. Either path builds a
 * TransferP2PSaveRQ of type "PAYMENT" and passes it to PayerCommercantPresenter, which is bound in
 * onStart with this fragment as its VirementQRView and unbound in onStop. Results come back
 * through the view overrides, which share the progress dialog built in onStart. A successful save
 * opens SignTransfertp2pFragment as a dialog. In mock mode that dialog opens straight from local
 * values, with no request.
 */
package adria.com.standardv3.emvqrcode.payercommercant;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseSaveFragment;
import adria.com.standardv3.common.ui.CheckBoxAdria;
import adria.com.standardv3.common.ui.EditTextAdria;
import adria.com.standardv3.common.ui.SimpleAccountView3;
import adria.com.standardv3.common.ui.SnackBarAdria;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.common.utils.MockUtil;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.models.AccountCodeQR;
import adria.com.standardv3.models.requests.BeneficiaryRQ;
import adria.com.standardv3.models.requests.TransferP2PSaveRQ;
import adria.com.standardv3.models.requests.TransfersSaveRQ;
import adria.com.standardv3.models.responses.Account;
import adria.com.standardv3.models.responses.TransferSaveResponse;
import adria.com.standardv3.models.responses.transfer.DecryptedPhoneRS;
import adria.com.standardv3.transfertp2p.sign.SignTransfertp2pFragment;
import adria.com.standardv3.transfertqr.virementqr.VirementQRView;
import adria.com.standardv3.utils.TextUtilsFormat;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralbelix.qrcode.emvco.PushPaymentBuilder;
import com.ralbelix.qrcode.scan.QREMVIntentIntegrator;
import com.ralbelix.qrcode.scan.model.QRResult;
import com.wang.avi.AVLoadingIndicatorView;

import java.math.BigDecimal;
import java.util.Date;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import unnamed.ErrorReporter;

public class PayerCommercantFragment extends BaseSaveFragment
        implements VirementQRView {

  @BindView(R.id.edit_phone) public EditTextAdria editPhone;
  @BindView(R.id.txtBeneficiaryName) public EditTextAdria txtBeneficiaryName;
  @BindView(R.id.indicatorFetchBenefName) public AVLoadingIndicatorView indicatorFetchBenefName;
  @BindView(R.id.edit_montant) public EditTextAdria editMontant;
  @BindView(R.id.edit_montant_1) public EditTextAdria editMontant1;
  @BindView(R.id.edit_motif) public EditTextAdria editMotif;
  @BindView(R.id.img_edit) public ImageView imgEdit;
  @BindView(R.id.add_to_favorite) public CheckBoxAdria addToFavCheckBox;
  @BindView(R.id.scroll_view) public ScrollView scrollView;
  @BindView(R.id.simple_account) public SimpleAccountView3 simpleAccount;
  @BindView(R.id.first_ll) public LinearLayout first_ll;
  @BindView(R.id.linear_info) public LinearLayout linearInfo;
  @BindView(R.id.btnSaveTransfer) public TextViewAdria btnSave;
  @BindView(R.id.scan_qr_code_result) public View scan_qr_code_result;
  @BindView(R.id.linear_success) public LinearLayout linearSuccess;
  @BindView(R.id.image_scan_ll) public LinearLayout image_scan_ll;
  @BindView(R.id.image_scan_) public ImageView image_scan_;
  @BindView(R.id.txt_compte) public TextViewAdria accountName1;
  @BindView(R.id.txt_motif) public TextViewAdria txt_motif;
  @BindView(R.id.tv_motif) public TextViewAdria tvMotif;
  @BindView(R.id.txt_montant) public TextViewAdria txt_montant;

  public long amount = 0;
  public Account selectedAccountDB;
  /**
   * Filled from a scanned QR code; used as the recipient and purpose of the signing response on
   * the QR path and in mock mode.
   */
  public String phoneBeneficiaire = "";
  public String motif = "";

  public AccountCodeQR accountCodeQR;

  public ProgressDialog dialog;
  public static int REQ_CODE_CHOOSE_CONTACT = 100;

  public SignTransfertp2pFragment fragmentSign;

  public QRResult qrResult;
  public PayerCommercantPresenter presenter;

  public ViewGroup parentView;
  /**
   * Delivery fields from the last scan; they go into the request only when isMfcj is true, which
   * happens when the scan carried a delivery-man id.
   */
  public String referenceDocument="";
  public String numeroLivreur="";
  public Boolean isMfcj= false;
  /**
   * Chooses which fields feed the success response: the QR state when true, the typed fields when
   * false.
   */
  public boolean isViaQR=false;
  public TransfersSaveRQ transfersSaveRQ;
  public PayerCommercantFragment() {
    // Required empty public constructor
  }

  /**
   * The account travels in the arguments bundle under "ACCOUNT", so it survives recreation and is
   * read back in onCreateView.
   */
  public static PayerCommercantFragment newInstance(Account selectedAccountDB) {
    Bundle args = new Bundle();
    args.putParcelable("ACCOUNT", selectedAccountDB);
    PayerCommercantFragment demandeOpposition = new PayerCommercantFragment();
    demandeOpposition.setArguments(args);
    return demandeOpposition;
  }

  private void showSnackbar(String message) {
    SnackBarAdria.initSnackBar(getActivity(), parentView, message);
  }

  @Nullable
  @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                     @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_payer_commercant, container, false);
    ButterKnife.bind(this, view);
    // Reads back the account stored by newInstance; it is null when the hosting intent carried
    // none.
    selectedAccountDB = getArguments().getParcelable("ACCOUNT");
    simpleAccount.bindAccount(selectedAccountDB);

    parentView = (ViewGroup) view;

    // When the soft keyboard opens, the form scrolls to its bottom so the lower fields and buttons
    // stay reachable; posting waits for the pending layout pass.
    KeyboardVisibilityEvent.setEventListener(getActivity(),
            new KeyboardVisibilityEventListener() {
              @Override
              public void onVisibilityChanged(boolean isOpen) {
                if (isOpen) {
                  scrollView.post(new Runnable() {
                    @Override public void run() {
                      scrollView.scrollTo(0, scrollView.getBottom());
                    }
                  });
                }
              }
            });

    // Every change first hides the spinner. A number matching the phone pattern clears the name,
    // shows the spinner and schedules a lookup 2000 ms later. The pattern is checked again when
    // that task runs, so the lookup is sent only if the text still matches.
    editPhone.addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        indicatorFetchBenefName.setVisibility(View.GONE);
        if (TextUtilsFormat.regexPhone(s.toString())) {
          txtBeneficiaryName.setText("");
          indicatorFetchBenefName.setVisibility(View.VISIBLE);
          new Handler().postDelayed(() -> {
            if (!TextUtilsFormat.regexPhone(s.toString())) return;
            BeneficiaryRQ beneficiaryRQ = new BeneficiaryRQ();
            beneficiaryRQ.setTelephone(s.toString());

            presenter.getBeneficiary(beneficiaryRQ);
          }, 2000);
        } else {
          // A non-matching number disables sending until a lookup answers; onSetBeneficiary and
          // onErrorFetchBeneficiaryName turn it back on.
          btnSave.setEnabled(false);
          txtBeneficiaryName.setText("");
        }
      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void afterTextChanged(Editable s) {

      }

    });

    // Favorites checkbox stays hidden in both modes
    addToFavCheckBox.setVisibility(MockUtil.isMockMode() ? View.GONE : View.GONE );

    return view;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

      linearSuccess.setVisibility(View.GONE);
  }

  @OnClick(R.id.img_edit)
  public void edit() {
    // Swaps the read-only amount label for the editable field so a scanned amount can be changed.
    editMontant1.setVisibility(View.VISIBLE);
    txt_montant.setVisibility(View.GONE);
  }

  @OnClick(R.id.goToQR)
  public void goToScanQR() {
    // Leaves the typed-number form for the scan section; the scanner itself starts from scanQR.
    first_ll.setVisibility(View.GONE);
    image_scan_ll.setVisibility(View.VISIBLE);
  }



  @OnClick(R.id.scan_qr)
  public void scanQR(){
    // Starts the EMV scanner for a payment QR; the parsed result comes back through
    // onActivityResult.
    new QREMVIntentIntegrator(getActivity())
            .withQR(PushPaymentBuilder.QRType.PAYMENT)
            .initiateScan();
  }

  @OnClick(R.id.txt_fermer)
  public void onCancel(){
    getActivity().finish();
  }
  @OnClick(R.id.btnInfo)
  public void onCancel1(){
    getActivity().finish();
  }
    @OnClick(R.id.rescanqr)
  public void rescanQR(){
    new QREMVIntentIntegrator(getActivity())
            .withQR(PushPaymentBuilder.QRType.PAYMENT)
            .initiateScan();
  }
  @Override
  public String getTitle() {
    return getResources().getString(R.string.transfert_mastercard_qr);
  }

  @Override public void setPeriodicitiesLoaded(boolean isLoad) {

  }

  @Override public void showLoading() {

  }

  @Override public void showError(String message) {
    // The shared progress dialog is hidden before every error message so the message is not left
    // behind it.
    dialog.hide();
    SnackBarAdria.initSnackBar(getContext(), parentView, message);
  }

  @Override public void showErrorMessage(Throwable throwable, int code) {
    ErrorReporter.handleError(this, throwable, code);
  }

  @Override public void showErrorSaveTransfer(TransferSaveResponse response) {
    dialog.hide();
    // The server's error code is shown as it is; when it is empty, the generic
    // R.string.error_message is shown instead.
    String errorCode = response.getCodeErreur();
    showSnackbar(TextUtils.isEmpty(errorCode) ? getString(R.string.error_message) : errorCode);
  }

  @Override
  public void showSuccessSaveTransfer(TransferSaveResponse response) {
      onTaskSaved();
    dialog.hide();
    // isViaQR decides where the response comes from. On the QR path the amount comes from
    // editMontant1, the recipient is phoneBeneficiaire and the purpose is the scanned motif. On
    // the manual path they are editMontant, the looked-up beneficiary name and the typed motif.
    response.setAmount(Utils.checkNotNull(isViaQR?editMontant1.getText().toString():editMontant.getText().toString()));
    response.setFrom(selectedAccountDB.getIdentifiantInterne_NOT_FORMATTED());
      response.setTo((isViaQR?phoneBeneficiaire:txtBeneficiaryName.getText().toString()));
    response.setPurpose((isViaQR?motif:editMotif.getText().toString()));

    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
    Bundle bundle2 = new Bundle();
    // Unlike the mock paths, the signing dialog is told here that the payment goes to a merchant.
    bundle2.putBoolean("isMerchant",true);
    fragmentSign = new SignTransfertp2pFragment();
    fragmentSign.setTransfersSaveResponse(response);
      fragmentSign.setArguments(bundle2);
    fragmentSign.setRadical(selectedAccountDB.getRadical());
    fragmentSign.setTitle(getResources().getString(R.string.transfert_qr));
    fragmentSign.show(fragmentManager, "transaction_sign_fragment");
  }

  @Override public void showErrorSaveTransfer() {
    dialog.hide();
    String errorMessage = getString(R.string.problem_message);
    showSnackbar(errorMessage);
  }

    @OnClick(R.id.btnSaveTransfer)
    public void saveTransfer() {
        // Cleared first so that a later success response reads the typed fields, not the state of
        // an earlier scan.
        isViaQR=false;
    // Mock mode skips amount validation and the request, and opens the signing dialog with the
    // typed amount and the QR-derived recipient and purpose.
    if (MockUtil.isMockMode()) {
      TransferSaveResponse response = new TransferSaveResponse();
      response.setAmount(Utils.checkNotNull(editMontant.getText().toString()));
      response.setFrom(selectedAccountDB.getIdentifiantInterne_NOT_FORMATTED());
      response.setTo(phoneBeneficiaire);
      response.setPurpose(motif);
      FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
      fragmentSign = new SignTransfertp2pFragment();
      fragmentSign.setTransfersSaveResponse(response);
      fragmentSign.setRadical(selectedAccountDB.getRadical());
      fragmentSign.setTitle(getResources().getString(R.string.transfert_qr));
      fragmentSign.show(fragmentManager, "transaction_sign_fragment");
    } else {

      // The amount is sent only when it matches the amount pattern and is not below the minimum.
      // Otherwise a below-minimum amount gets a snackbar and a malformed one gets a field error.
      if (TextUtilsFormat.regexAmount(editMontant.getText().toString())
              && !TextUtilsFormat.isAmountMin(editMontant.getText().toString())) {
        dialog.show();
        TransferP2PSaveRQ transfersSaveRQ = new TransferP2PSaveRQ();
        transfersSaveRQ.setNumeroCompte(selectedAccountDB.getRib());
        transfersSaveRQ.setCodeProduitCompte("2222");
        transfersSaveRQ.setDeviseOperation(selectedAccountDB.getDevise_code());
        transfersSaveRQ.setDeviseCompte(selectedAccountDB.getDevise_code());
        transfersSaveRQ.setAgenceCompte(selectedAccountDB.getAgence());
        // The execution date is today, formatted with Utils.DMY_DATE_FORMAT.
        transfersSaveRQ.setBeanDateExecution(Utils.DMY_DATE_FORMAT.format(new Date()));
        transfersSaveRQ.setTelephone(editPhone.getText().toString());
        // The amount string has already passed regexAmount above before it is parsed into a
        // BigDecimal.
        transfersSaveRQ.setMontant(new BigDecimal(Utils.checkNotNull(editMontant.getText().toString())));
        transfersSaveRQ.setIntituleBeneficiaire(txtBeneficiaryName.getText().toString());
        transfersSaveRQ.setMotif(editMotif.getText().toString());
        transfersSaveRQ.setOperationType("PAYMENT");
          presenter.saveDemandP2P(transfersSaveRQ);
      } else {
        if (TextUtilsFormat.isAmountMin(editMontant.getText().toString())) {
          SnackBarAdria.initSnackBar(getContext(), parentView, "Veuillez saisir un montant valide");
        } else {
          editMontant.setError(getString(R.string.invalid_amount_regex));
        }
      }
    }
  }

  @OnClick(R.id.transferQR)
  public void saveTransferWithQR() {
      // Set before validation, so the success response reads the QR state even though the send
      // itself may be refused below.
      isViaQR = true;
      String amountt = "";
      // The editable amount is checked below; only a valid amount not below the minimum is sent.
      amountt =  txt_montant.getText().toString();

      // Validation uses editMontant1, which the scan filled with the QR amount and which the user
      // may have edited. A malformed value also reveals the editable field in place of the label,
      // so the error is visible.
      if (!TextUtilsFormat.regexAmount(editMontant1.getText().toString())
              || TextUtilsFormat.isAmountMin(editMontant1.getText().toString())){
          if (TextUtilsFormat.isAmountMin(editMontant1.getText().toString())) {
              SnackBarAdria.initSnackBar(getContext(), parentView, "Veuillez saisir un montant valide");
          } else {
              editMontant1.setError(getString(R.string.invalid_amount_regex));
              editMontant1.setVisibility(View.VISIBLE);
              txt_montant.setVisibility(View.GONE);
          }
      }
      else{

      if (MockUtil.isMockMode()) {
          TransferSaveResponse response = new TransferSaveResponse();
          response.setAmount(Utils.checkNotNull(editMontant1.getText().toString()));
          response.setFrom(selectedAccountDB.getIdentifiantInterne_NOT_FORMATTED());
          response.setTo(phoneBeneficiaire);
          response.setPurpose(motif);
          FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
          fragmentSign = new SignTransfertp2pFragment();
          fragmentSign.setTransfersSaveResponse(response);
          fragmentSign.setRadical(selectedAccountDB.getRadical());
          fragmentSign.setTitle(getResources().getString(R.string.transfert_qr));
          fragmentSign.show(fragmentManager, "transaction_sign_fragment");
      } else {
          dialog.show();
          TransferP2PSaveRQ transfersSaveRQ = new TransferP2PSaveRQ();
          transfersSaveRQ.setNumeroCompte(selectedAccountDB.getRib());
          transfersSaveRQ.setCodeProduitCompte("2222");
          transfersSaveRQ.setDeviseOperation(selectedAccountDB.getDevise_code());
          transfersSaveRQ.setDeviseCompte(selectedAccountDB.getDevise_code());
          transfersSaveRQ.setAgenceCompte(selectedAccountDB.getAgence());
          transfersSaveRQ.setBeanDateExecution(Utils.DMY_DATE_FORMAT.format(new Date()));
          // For an encrypted QR phone this is the decrypted number stored by
          // onDecryptMerchantPhone; the QR send button stays disabled until that value has
          // arrived.
          transfersSaveRQ.setTelephone(qrResult.getPhone());
          transfersSaveRQ.setMontant(new BigDecimal(Utils.checkNotNull(amountt)));
          // This second call replaces the amount set just above, so the amount sent is the one in
          // editMontant1.
          transfersSaveRQ.setMontant(new BigDecimal(Utils.checkNotNull(editMontant1.getText().toString())));
          transfersSaveRQ.setIntituleBeneficiaire(qrResult.getMerchantName());
          transfersSaveRQ.setMotif(motif);
          transfersSaveRQ.setOperationType("PAYMENT");
          // The raw QR string goes with the request together with the merchant name taken from the
          // scan.
          transfersSaveRQ.setQrCode(qrResult.getQrString());
          // Delivery-man and reference fields are added only for scans that carried a delivery-man
          // id.
          if (isMfcj) {
              transfersSaveRQ.setMFCJ(isMfcj);
              transfersSaveRQ.setDeliveryManId(numeroLivreur);
              transfersSaveRQ.setReferenceId(referenceDocument);
          }
          presenter.saveDemandP2P(transfersSaveRQ);
      }
          }
  }

  @OnClick(R.id.btnAddContact)
  public void onClickSelectContact() {

  }

  @Override public void onDecryptMerchantPhone(DecryptedPhoneRS response) {
    // Both send buttons were disabled in onActivityResult while the phone was encrypted. They are
    // re-enabled only once the decrypted number is stored in qrResult, where saveTransferWithQR
    // reads it.
    btnSave.setEnabled(true);
    parentView.findViewById(R.id.txt_transfert_1).setEnabled(true);
    qrResult.setPhone(response.getDecryptedPhone().getData());
  }

  @Override public void onStart() {
    super.onStart();
    accountCodeQR = new AccountCodeQR();
    // Presenter
    presenter = PayerCommercantPresenter.getInstance();
    presenter.bind(this);

    // Handle Progress dialog
    if (dialog != null) {
      dialog.dismiss();
    }
    dialog = new ProgressDialog(getContext(), R.style.AppCompatAlertDialogStyle);
    dialog.setMessage(getString(R.string.chargement_en_cours));
    // Cancelling the progress dialog also cancels the request in flight; the presenter can then
    // report it through showCancelRequest.
    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
      @Override public void onCancel(DialogInterface dialog) {
        presenter.cancelCurrentRequest();
      }
    });
  }

  public void isAmountEditable(double ss){
    // A positive amount fixed by the QR code hides the edit icon, while zero or a negative amount
    // shows it. For example, an amount of 150 hides the icon and an amount of 0 shows it. The
    // txt_edit label next to the icon follows the same visibility.
    if(ss>0){
      imgEdit.setVisibility(View.GONE);

    }else {
    imgEdit.setVisibility(View.VISIBLE);
    }
    ((View) imgEdit.getParent()).findViewById(R.id.txt_edit).setVisibility(imgEdit.getVisibility());

  }

  /*
     * Handle the QR code result
     * */
  @Override
  public void onActivityResult(int requestCode, int resultCode,
                               Intent intent) {
    // Only intents carrying a QR_RESULT extra are handled here; for an invalid code a snackbar is
    // shown and the method returns before calling super.
    if (intent != null){
      if(intent.hasExtra(QREMVIntentIntegrator.QR_RESULT)){

        qrResult =intent.getParcelableExtra(QREMVIntentIntegrator.QR_RESULT);

        if (!qrResult.isValid()) {
          SnackBarAdria.initSnackBar(this.getContext(), parentView, getString(R.string.format_qr_code_invalid));
          return;
        }

        // The purpose label and its caption are hidden, although the purpose is still kept in
        // motif and editMotif for the request.
        txt_motif.setVisibility(View.GONE);
        tvMotif.setVisibility(View.GONE);

        StringBuilder builder = new StringBuilder();
        String merchantName = qrResult.getMerchantName();
        if (!TextUtils.isEmpty(merchantName)) builder.append(merchantName);

        String phoneObfuscated = qrResult.getPhoneObfuscated();
        if (!TextUtils.isEmpty(phoneObfuscated)) builder.append("\n").append(phoneObfuscated);
        txt_motif.setText(qrResult.getPurpose());

        editMotif.setText(qrResult.getPurpose());
          motif = qrResult.getPurpose();
          referenceDocument = qrResult.getReferenceId();

          // numeroLivreur takes the delivery-man id or null, and isMfcj is true exactly when it is
          // non-null; referenceDocument is copied as it is, null included.
          if(qrResult.getDeliveryManId()!=null){
              numeroLivreur = qrResult.getDeliveryManId();
          }else
              numeroLivreur= null;


          if(numeroLivreur!=null) {
              isMfcj = true;
          }
          else {
              isMfcj = false;
          }
        // The scanned amount fills all three amount views, so both send paths and the read-only
        // label start from the same value.
        editMontant.setText(String.valueOf(qrResult.getAmount()));
        editMontant1.setText(String.valueOf(qrResult.getAmount()));
          txt_montant.setText(String.valueOf(qrResult.getAmount()));

        image_scan_.setVisibility(View.GONE);
        linearInfo.setVisibility(View.VISIBLE);
        scan_qr_code_result.setVisibility(View.VISIBLE);
         txt_montant.setVisibility(View.VISIBLE);

        // Called after the amount is set, so the edit icon reflects the amount of this scan.
        isAmountEditable(qrResult.getAmount());

        if (qrResult.isPhoneAESEncrypted()) {
          editPhone.setText(qrResult.getPhoneObfuscated());
          accountName1.setText(qrResult.getPhoneObfuscated());

          /*
          * donner la valeur du téléphone obfuscated pour assurer l'absence*/
          phoneBeneficiaire = Utils.moroccanPhoneNumber(qrResult.getPhoneObfuscated());
          btnSave.setEnabled(false);
          parentView.findViewById(R.id.txt_transfert_1).setEnabled(false);
          presenter.getMerchantPhone(qrResult.getEncryptedPhone());
        } else {
          parentView.findViewById(R.id.txt_transfert_1).setEnabled(true);
          editPhone.setText(qrResult.getPhone());
            accountName1.setText(qrResult.getPhone());

          phoneBeneficiaire = Utils.moroccanPhoneNumber(qrResult.getPhone());
        }
      }
    }
    // Every other result still goes through the normal fragment handling.
    super.onActivityResult(requestCode, resultCode, intent);
  }


  @Override public void onStop() {
    super.onStop();
    // Unbinding here pairs with the bind in onStart, so no presenter callback reaches a stopped
    // fragment.
    presenter.unbind();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The dialog is dismissed and dropped with the fragment; onStart builds a fresh one if the
    // fragment starts again.
    if (dialog != null) {
      dialog.dismiss();
      dialog = null;
    }
  }

  @Override public void showCancelRequest() {
    // Called after a request was cancelled through the progress dialog; the dialog is hidden and
    // the user is told.
    dialog.hide();
    showSnackbar("Demande annulée");
  }

  /**
   * A failed name lookup only hides the spinner and still enables sending, so the user can send
   * with whatever name is in the field.
   */
  @Override public void onErrorFetchBeneficiaryName() {
    indicatorFetchBenefName.setVisibility(View.GONE);
    btnSave.setEnabled(true);
  }

  /**
   * A successful lookup fills the beneficiary name that the manual request sends, and it enables
   * sending.
   */
  @Override public void onSetBeneficiary(String intitule) {
    indicatorFetchBenefName.setVisibility(View.GONE);
    txtBeneficiaryName.setText(intitule);
    btnSave.setEnabled(true);
  }
}
