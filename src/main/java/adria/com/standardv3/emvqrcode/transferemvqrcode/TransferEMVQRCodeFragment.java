/*
 * Runs a screen for phone-number transfers from one account. The form is filled by hand or from a
 * scanned EMV QR code, and each saved request goes to a signing dialog. The fragment is the view
 * for TransferEMVQRCodePresenter: it binds the presenter in onCreateView and again in onStart,
 * unbinds it in onStop, and gets results back through VirementQRView callbacks such as
 * onSetBeneficiary, onDecryptMerchantPhone and showSuccessSaveTransfer. A scan comes back in
 * onActivityResult, is kept in qrResult and fills the QR form; typing a phone on the manual form
 * starts a delayed beneficiary lookup. Both save paths show the progress dialog built in onStart
 * and set isViaQR, so the success callback knows which form's fields to report.
 */
package adria.com.standardv3.emvqrcode.transferemvqrcode;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseSaveFragment;
import adria.com.standardv3.common.enums.PopupType;
import adria.com.standardv3.common.interfaces.DialogListListener;
import adria.com.standardv3.common.ui.EditTextAdria;
import adria.com.standardv3.common.ui.SimpleAccountView3;
import adria.com.standardv3.common.ui.SnackBarAdria;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.common.utils.MockUtil;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.favoritelist.EditFavContactFragment;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.AccountCodeQR;
import adria.com.standardv3.models.DialogListItem;
import adria.com.standardv3.models.requests.BeneficiaryRQ;
import adria.com.standardv3.models.requests.TransferP2PSaveRQ;
import adria.com.standardv3.models.requests.TransfersSaveRQ;
import adria.com.standardv3.models.responses.Account;
import adria.com.standardv3.models.responses.FavoriteContact;
import adria.com.standardv3.models.responses.TransferSaveResponse;
import adria.com.standardv3.models.responses.transfer.DecryptedPhoneRS;
import adria.com.standardv3.moneytransfert.dialog.DialogList;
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
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

public class TransferEMVQRCodeFragment extends BaseSaveFragment implements VirementQRView, DialogListListener {
    public static int REQ_CODE_CHOOSE_CONTACT = 100;
    @BindView(R.id.simple_account)
    public SimpleAccountView3 simpleAccount;
    @BindView(R.id.edit_phone)
    public EditTextAdria editPhone;
    @BindView(R.id.edit_montant_1)
    public EditTextAdria editMontant1;
    @BindView(R.id.edit_montant)
    public EditTextAdria editMontant;
    @BindView(R.id.edit_motif)
    public EditTextAdria editMotif;
    @BindView(R.id.btnSelectContact)
    public ImageView btnSelectContact;
    @BindView(R.id.add_to_favorite1)
    public SwitchCompat addToFavCheckBox;
    @BindView(R.id.txt_transfert_1)
    public TextViewAdria txtTransfert;
    @BindView(R.id.txt_motif)
    public TextViewAdria txt_motif;
    @BindView(R.id.txt_montant)
    public TextViewAdria txt_montant;
    @BindView(R.id.indicatorFetchBenefName)
    public AVLoadingIndicatorView indicatorFetchBenefName;
    @BindView(R.id.txtBeneficiaryName)
    public EditTextAdria txtBeneficiaryName;
    @BindView(R.id.btnSaveTransfer)
    public TextViewAdria btnSave;
    @BindView(R.id.txt_compte)
    public TextViewAdria accountName1;
    @BindView(R.id.scroll_view)
    public ScrollView scrollView;
    @BindView(R.id.image_scan_)
    public ImageView image_scan_;
    @BindView(R.id.linear_success)
    public LinearLayout linearSuccess;
    @BindView(R.id.linear_info)
    public LinearLayout linearInfo;
    @BindView(R.id.first_ll)
    public LinearLayout first_ll;
    @BindView(R.id.image_scan_ll)
    public LinearLayout image_scan_ll;
    @BindView(R.id.scan_qr_code_result)
    public View scan_qr_code_result;

    public SignTransfertp2pFragment fragmentSign;
    public ViewGroup parentView;
    public long amount = 0L;
    public Account selectedAccountDB;
    public TransfersSaveRQ transfersSaveRQ;
    /**
     * Set from the scanned phone through Utils.moroccanPhoneNumber, never from editPhone; it is
     * the recipient in both mock responses and in the QR path's success response.
     */
    public String phoneBeneficiaire = "";
    /**
     * Holds the scanned QR purpose. The QR request and QR responses use it, while the manual
     * request reads editMotif instead.
     */
    public String motif = "";
    public TransferEMVQRCodePresenter presenter;
    public ProgressDialog dialog;
    public FavoriteContact selectcontact;
    public EditFavContactFragment.OnEditContactListener editContactListener;
    public boolean selectContact;
    public DialogList dialogList;
    /**
     * Null until the first valid scan. saveTransferWithQR reads its phone and QR string, so the QR
     * save path depends on a scan having been accepted first.
     */
    public QRResult qrResult;
    /**
     * Set by each save method before the request goes out. showSuccessSaveTransfer reads it later
     * to choose between the QR fields and the manual fields.
     */
    public boolean isViaQR = false;
    public AccountCodeQR accountCodeQR;

    /**
     * The account is stored under "ACCOUNT" and read back with the same key in onCreateView. A
     * null account is only logged and is still put in the bundle.
     */
    public static TransferEMVQRCodeFragment newInstance(Account selectedAccountDB) {
        if (selectedAccountDB == null) {
            Log.d("account", "account null");
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("ACCOUNT", selectedAccountDB);
        TransferEMVQRCodeFragment transfertQRFragment = new TransferEMVQRCodeFragment();
        transfertQRFragment.setArguments(bundle);
        return transfertQRFragment;
    }


    private void showSnackbar(String message) {
        SnackBarAdria.initSnackBar(getActivity(), parentView, message);
    }

    @OnClick(R.id.edit)
    public void edit() {
        // Swaps the read-only amount text for the editable field, so the user can change the
        // amount that saveTransferWithQR validates and sends.
        editMontant1.setVisibility(View.VISIBLE);
        txt_montant.setVisibility(View.GONE);
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.transfert_mastercard_qr);
    }

    @OnClick(2131231177)
    public void goToScanQR() {
        // Only switches the visible layout to the scan section; no scan begins until scanCode or
        // rescanCode is clicked.
        first_ll.setVisibility(View.GONE);
        image_scan_ll.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only results carrying the library's QR_RESULT extra are handled here; any other result
        // goes straight to super, which also runs after a handled scan.
        if (intent != null && intent.hasExtra(QREMVIntentIntegrator.QR_RESULT)) {
            QRResult scanned = intent.getParcelableExtra(QREMVIntentIntegrator.QR_RESULT);

            // An invalid scan stops here, leaving the previous form state and qrResult as they were.
            if (!scanned.isValid()) {
                SnackBarAdria.initSnackBar(getContext(), parentView, getString(R.string.format_qr_code_invalid));
                return;
            }
            qrResult = scanned;

            StringBuilder builder = new StringBuilder();
            String merchantName = qrResult.getMerchantName();
            if (!TextUtils.isEmpty(merchantName))
                builder.append(merchantName);

            if (!TextUtils.isEmpty(qrResult.getPhoneObfuscated()))
                builder.append("\n").append(qrResult.getPhoneObfuscated());

            // The purpose feeds the display text, the edit field and motif, and the amount is
            // written into all three amount fields, so both the read-only and the editable views
            // start from the scanned values.
            txt_motif.setText(qrResult.getPurpose());
            editMotif.setText(qrResult.getPurpose());
            motif = qrResult.getPurpose();
            editMontant.setText(String.valueOf(qrResult.getAmount()));
            editMontant1.setText(String.valueOf(qrResult.getAmount()));
            txt_montant.setText(String.valueOf(qrResult.getAmount()));
            image_scan_.setVisibility(View.GONE);
            linearInfo.setVisibility(View.VISIBLE);
            scan_qr_code_result.setVisibility(View.VISIBLE);
            txt_montant.setVisibility(View.VISIBLE);

            // For an encrypted phone, the display text is shown but both save controls are
            // disabled until onDecryptMerchantPhone stores the decrypted number in qrResult and
            // re-enables them.
            if (qrResult.isPhoneAESEncrypted()) {
                editPhone.setText(qrResult.getPhoneObfuscated());
                accountName1.setText(qrResult.getPhoneObfuscated());
                phoneBeneficiaire = Utils.moroccanPhoneNumber(qrResult.getPhoneObfuscated());
                btnSave.setEnabled(false);
                txtTransfert.setEnabled(false);
                presenter.getMerchantPhone(qrResult.getEncryptedPhone());
            } else {
                // For a plain phone, the number is used directly and txtTransfert is enabled;
                // btnSave keeps whatever state it already had.
                txtTransfert.setEnabled(true);
                editPhone.setText(qrResult.getPhone());
                accountName1.setText(qrResult.getPhone());
                phoneBeneficiaire = Utils.moroccanPhoneNumber(qrResult.getPhone());
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @OnClick(R.id.imageCancel)
    public void onCancel() {
        getActivity().finish();
    }

    @OnClick(R.id.imageCancel1)
    public void onCancel1() {
        getActivity().finish();
    }

    @OnClick(R.id.btnSelectContact)
    public void onClickBtnChooseFavContact() {
        // A null list means favorites have not loaded yet. This click only starts a load, and the
        // user must tap again to see the dialog.
        List<FavoriteContact> favoriteContacts = presenter.getFavoriteContacts();
        if (favoriteContacts == null) {
            presenter.loadFavoriteList();
            return;
        }

        List<DialogListItem> temp = new ArrayList<>();
        // Each dialog item keeps its index i in the presenter's list, and onSelectItemList uses
        // that id to look the contact up again.
        for (int i = 0; i < favoriteContacts.size(); i++) {
            FavoriteContact data = favoriteContacts.get(i);
            // A contact with only nom N gives item "N", one with only prenom P gives "P", both
            // give "N P", and a contact with neither is left out of the dialog.
            if (data.getPrenom() != null || data.getNom() != null) {
                if (data.getPrenom() == null) {
                    temp.add(new DialogListItem(i, data.getNom(), false));
                }
                if (data.getNom() == null) {
                    temp.add(new DialogListItem(i, data.getPrenom(), false));
                }
            }
            if (data.getNom() != null & data.getPrenom() != null) {
                temp.add(new DialogListItem(i, data.getNom() + " " + data.getPrenom(), false));
            }
        }
        dialogList = new DialogList(getActivity(), this, temp, getResources().getString(R.string.title_favorite_list), PopupType.ListeFavoris);
        dialogList.show();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_mastercard_qr, container, false);
        ButterKnife.bind(this, view);
        // Dependencies are injected only after ButterKnife binding, so the bound views exist
        // before anything else uses them.
        AdriaApp.getInstance().getAdriaComponent().inject(this);
        this.selectedAccountDB = getArguments().getParcelable("ACCOUNT");
        simpleAccount.bindAccount(selectedAccountDB);
        // The inflated root serves as the anchor for every snackbar this fragment shows.
        parentView = (ViewGroup) view;
        /* beginning of load beneficiary by parameter*/
        presenter = TransferEMVQRCodePresenter.getInstance();
        presenter.bind(this);
        presenter.loadFavoriteList();
        // get the favorite contact from parameter

        if (savedInstanceState == null) {
            // The favoriteContact extra is read only on first creation. The TextWatcher is added
            // further down, so this setText does not start a second lookup; the explicit lookup
            // runs 2000 ms later instead.
            Bundle data = getActivity().getIntent().getExtras();
            if (data != null) {
                String favoriteContact = data.getString("favoriteContact");
                if (favoriteContact != null) {
                    editPhone.setText(favoriteContact);
                    txtBeneficiaryName.setText("");
                    indicatorFetchBenefName.setVisibility(View.VISIBLE);

                    Handler handler = new Handler();
                    handler.postDelayed(() -> {
                        BeneficiaryRQ beneficiaryRQ = new BeneficiaryRQ();
                        beneficiaryRQ.setTelephone(favoriteContact.toString());
                        presenter.getBeneficiary(beneficiaryRQ);

                    }, 2000);
                }
            }
        } else {
            String favoriteContact = (String) savedInstanceState.getSerializable("favoriteContact");
        }
        /*end*/

        KeyboardVisibilityEvent.setEventListener(
                getActivity(),
                isOpen -> {
                    // Scrolling is posted so it runs after the layout adjusts to the keyboard,
                    // keeping the lower fields and buttons in view.
                    if (isOpen) {
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.scrollTo(0, scrollView.getBottom());
                            }
                        });
                    }
                });
        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // On every change the spinner is hidden first. Text that matches regexPhone clears
                // the name and queues a lookup 2000 ms later, and each matching change queues its
                // own lookup.
                indicatorFetchBenefName.setVisibility(View.GONE);
                if (TextUtilsFormat.regexPhone(s.toString())) {
                    txtBeneficiaryName.setText("");
                    indicatorFetchBenefName.setVisibility(View.VISIBLE);

                    Handler handler = new Handler();
                    handler.postDelayed(() -> {
                        BeneficiaryRQ beneficiaryRQ = new BeneficiaryRQ();
                        beneficiaryRQ.setTelephone(s.toString());
                        presenter.getBeneficiary(beneficiaryRQ);

                    }, 2000);
                } else {
                    // Text that is not a phone disables save until onSetBeneficiary or
                    // onErrorFetchBeneficiaryName enables it again.
                    btnSave.setEnabled(false);
                    txtBeneficiaryName.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        return view;
    }

    @Override
    public void onDecryptMerchantPhone(DecryptedPhoneRS data) {
        // Re-enables the controls disabled in onActivityResult. The decrypted number replaces
        // qrResult's phone, and that phone is what saveTransferWithQR sends.
        btnSave.setEnabled(true);
        txtTransfert.setEnabled(true);
        qrResult.setPhone(data.getDecryptedPhone().getData());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

    }

    @Override
    public void onErrorFetchBeneficiaryName() {
        indicatorFetchBenefName.setVisibility(View.GONE);
        // Save is enabled even though no name came back, so txtBeneficiaryName keeps the empty
        // text set before the lookup.
        btnSave.setEnabled(true);
    }

    @Override
    public void onCancelDailogList() {

    }

    @Override
    public void onSelectItemList(DialogListItem selectItem, PopupType type) {
        dialogList.dismiss();
        if (type == PopupType.ListeFavoris) {
            // The item id is the list index given when the dialog was built. Setting the phone
            // fires the TextWatcher, which in turn starts a beneficiary lookup.
            FavoriteContact tel = presenter.getFavoriteContacts().get(selectItem.getId());
            this.editPhone.setText(tel.getPhone());

        }
    }

    @Override
    public void setPeriodicitiesLoaded(boolean val) {

    }

    @Override
    public void onSetBeneficiary(String name) {
        indicatorFetchBenefName.setVisibility(View.GONE);
        this.txtBeneficiaryName.setText(name);
        btnSave.setEnabled(true);
    }

    // Setup on Start Activity
    @Override
    public void onStart() {
        super.onStart();
        accountCodeQR = new AccountCodeQR();
        // The presenter is fetched and bound again because onStop unbinds it, so callbacks reach
        // this view on every visible cycle.
        presenter = TransferEMVQRCodePresenter.getInstance();
        presenter.bind(this);
        // The progress dialog is created anew on each start, the previous one dismissed first;
        // cancelling it aborts the current request.
        if (dialog != null) {
            dialog.dismiss();
        }
        // showError, both save methods and the result callbacks show or hide this dialog, so they
        // depend on onStart having run first.
        dialog = new ProgressDialog(getContext(), R.style.AppCompatAlertDialogStyle);
        dialog.setMessage(getString(R.string.chargement_en_cours));
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                presenter.cancelCurrentRequest();
            }
        });

    }

    // Setup on Stop
    @Override
    public void onStop() {
        super.onStop();
        presenter.unbind();
    }

    // General Setup
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        linearSuccess.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showError(String error) {
        // Hides the dialog instead of dismissing it, so the same instance can be shown again by
        // the next save.
        dialog.hide();
        SnackBarAdria.initSnackBar(getContext(), parentView, error);
    }


    // Save Transfer (demande signature) from normal case
    @OnClick(R.id.btnSaveTransfer)
    public void saveTransfer() {
        isViaQR = false;
        if (MockUtil.isMockMode()) {
            //mock mode
            TransferSaveResponse result = new TransferSaveResponse();
            result.setAmount(Utils.checkNotNull(editMontant.getText().toString()));
            result.setFrom(selectedAccountDB.getIdentifiantInterne_NOT_FORMATTED());
            result.setTo(phoneBeneficiaire);
            result.setPurpose(motif);
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            fragmentSign = new SignTransfertp2pFragment();
            fragmentSign.setTransfersSaveResponse(result);
            fragmentSign.setRadical(selectedAccountDB.getRadical());
            fragmentSign.setTitle(getResources().getString(R.string.transfert_qr));
            fragmentSign.show(fragmentManager, "transaction_sign_fragment");
        } else {
            // An amount is accepted only when regexAmount matches and isAmountMin is false. A
            // too-small amount gets a snackbar, and any other rejection puts an error on the
            // field.
            if (TextUtilsFormat.regexAmount(editMontant.getText().toString()) && !TextUtilsFormat.isAmountMin(editMontant.getText().toString())) {
                dialog.show();
                TransferP2PSaveRQ transfersSaveRQ = new TransferP2PSaveRQ();
                transfersSaveRQ.setNumeroCompte(selectedAccountDB.getRib());
                // The fixed product code is sent unchanged on both save paths.
                transfersSaveRQ.setCodeProduitCompte("2222");
                transfersSaveRQ.setDeviseOperation(selectedAccountDB.getDevise_code());
                transfersSaveRQ.setDeviseCompte(selectedAccountDB.getDevise_code());
                transfersSaveRQ.setAgenceCompte(selectedAccountDB.getAgence());
                // The execution date is always today, formatted with Utils.DMY_DATE_FORMAT.
                transfersSaveRQ.setBeanDateExecution(Utils.DMY_DATE_FORMAT.format(new Date()));
                // The manual request sends the raw text of editPhone, not phoneBeneficiaire, which
                // is set only from a scan.
                transfersSaveRQ.setTelephone(editPhone.getText().toString());
                transfersSaveRQ.setMontant(new BigDecimal(Utils.checkNotNull(editMontant.getText().toString())));
                transfersSaveRQ.setIntituleBeneficiaire(txtBeneficiaryName.getText().toString());
                transfersSaveRQ.setMotif(editMotif.getText().toString());
                transfersSaveRQ.setOperationType("TRANSFER");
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

    @OnClick(R.id.rescanCode)
    public void rescanQR() {
        QREMVIntentIntegrator mIntegrator = new QREMVIntentIntegrator(getActivity());
        // Set our Scan QR View and start scanning
        mIntegrator.withQR(PushPaymentBuilder.QRType.TRANSFER).initiateScan();
    }

    @OnClick(R.id.scanCode)
    public void scanQR() {
        QREMVIntentIntegrator mIntegrator = new QREMVIntentIntegrator(getActivity());
        // Set our Scan QR View and start scanning
        mIntegrator.withQR(PushPaymentBuilder.QRType.TRANSFER).initiateScan();
    }

    // Save Transfer (demande signature) from QR
    @OnClick(R.id.saveTransfer1)
    public void saveTransferWithQR() {
        // Set before validation, so a rejected amount still leaves isViaQR true until the next
        // save.
        isViaQR = true;
        String textMontant = txt_montant.getText().toString();
        // Outside mock mode editMontant1 is validated as on the manual path: a valid amount goes on
        // to the request below, any other gets an error and nothing is sent.
        if (!MockUtil.isMockMode()) {
            if (TextUtilsFormat.regexAmount(editMontant1.getText().toString()) && !TextUtilsFormat.isAmountMin(editMontant1.getText().toString())) {
            } else {
                if (TextUtilsFormat.isAmountMin(editMontant1.getText().toString())) {
                    SnackBarAdria.initSnackBar(getContext(), parentView, "Veuillez saisir un montant valide");
                } else {
                    // The editable amount is brought back into view so the error shown on it is
                    // visible.
                    editMontant1.setError(getString(R.string.invalid_amount_regex));
                    editMontant1.setVisibility(View.VISIBLE);
                    txt_montant.setVisibility(View.GONE);
                }
                return;
            }
        }
        else {
            // Mock mode skips validation and the presenter, and signs a locally built response
            // using editMontant1's text.
            if (MockUtil.isMockMode()) {
                //mock mode
                TransferSaveResponse result = new TransferSaveResponse();
                result.setAmount(Utils.checkNotNull(editMontant1.getText().toString()));
                result.setFrom(selectedAccountDB.getIdentifiantInterne_NOT_FORMATTED());
                result.setTo(phoneBeneficiaire);
                result.setPurpose(motif);
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                fragmentSign = new SignTransfertp2pFragment();
                fragmentSign.setTransfersSaveResponse(result);
                fragmentSign.setRadical(selectedAccountDB.getRadical());
                fragmentSign.setTitle(getResources().getString(R.string.transfert_qr));
                fragmentSign.show(fragmentManager, "transaction_sign_fragment");
                return;
            }
        }

        // Reached only outside mock mode with a valid editMontant1 amount.
        dialog.show();
        TransferP2PSaveRQ transfersSaveRQ = new TransferP2PSaveRQ();
        transfersSaveRQ.setNumeroCompte(selectedAccountDB.getRib());
        transfersSaveRQ.setCodeProduitCompte("2222");
        transfersSaveRQ.setDeviseOperation(selectedAccountDB.getDevise_code());
        transfersSaveRQ.setDeviseCompte(selectedAccountDB.getDevise_code());
        transfersSaveRQ.setAgenceCompte(selectedAccountDB.getAgence());
        transfersSaveRQ.setBeanDateExecution(Utils.DMY_DATE_FORMAT.format(new Date()));
        // After an encrypted scan this holds the number stored by onDecryptMerchantPhone.
        transfersSaveRQ.setTelephone(qrResult.getPhone());
        transfersSaveRQ.setMontant(new BigDecimal(Utils.checkNotNull(textMontant)));
        // This overwrites the amount set from txt_montant just above, so the amount sent is always
        // editMontant1's text, the one validated above.
        transfersSaveRQ.setMontant(new BigDecimal(Utils.checkNotNull(editMontant1.getText().toString())));
        // The QR path sends a fixed beneficiary label instead of a looked-up name, and it attaches
        // the raw QR string read by the scanner.
        transfersSaveRQ.setIntituleBeneficiaire("Transfert QR Code");
        transfersSaveRQ.setMotif(motif);
        transfersSaveRQ.setOperationType("TRANSFER");
        transfersSaveRQ.setQrCode(qrResult.getQrString());
        presenter.saveDemandP2P(transfersSaveRQ);
    }

    // vers la page de signature une fois le virement enregistré
    @Override
    public void showSuccessSaveTransfer(TransferSaveResponse result) {
        // The reported fields come from the form, not the server: for example, after a QR save
        // with editMontant1 at "150", amount is "150" and to is phoneBeneficiaire; after a manual
        // save, to is the beneficiary name.
        onTaskSaved();
        dialog.hide();
        result.setAmount(Utils.checkNotNull(isViaQR ? editMontant1.getText().toString() : editMontant.getText().toString()));
        result.setFrom(selectedAccountDB.getIdentifiantInterne_NOT_FORMATTED());
        result.setTo(isViaQR ? phoneBeneficiaire : txtBeneficiaryName.getText().toString());
        result.setPurpose(isViaQR ? motif : editMotif.getText().toString());

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        fragmentSign = new SignTransfertp2pFragment();
        // A favorite is offered only on the manual path and only while the switch is on; QR
        // transfers never add one.
        if (addToFavCheckBox.isChecked() && !isViaQR) {
            FavoriteContact favoriteContact = new FavoriteContact();
            favoriteContact.setFullName(txtBeneficiaryName.getText().toString());
            // The trimmed name is split on spaces: "A B C" gives nom "A" and prenom "B", dropping
            // "C". An empty name yields one element and is stored as nom "".
            String[] splitName = txtBeneficiaryName.getText().toString().trim().split("\\s+");
            if (splitName.length == 1) {
                favoriteContact.setNom(splitName[0]);
            } else {
                String nom = splitName[0];
                String prenom = splitName[1];
                favoriteContact.setNom(nom);
                favoriteContact.setPrenom(prenom);
            }
            // The favorite stores the phone exactly as typed, and the signing fragment gets it
            // together with the add-to-favorites flag.
            favoriteContact.setPhone(editPhone.getText().toString());
            fragmentSign.setAddToFav(true);
            fragmentSign.setBenefContact(favoriteContact);
        }
        fragmentSign.setTransfersSaveResponse(result);
        fragmentSign.setRadical(selectedAccountDB.getRadical());
        fragmentSign.setTitle(getResources().getString(R.string.transfert_qr));
        fragmentSign.show(fragmentManager, "transaction_sign_fragment");
    }

    @Override
    public void showErrorMessage(Throwable throwable, int requestType) {

    }

    @Override
    public void showErrorSaveTransfer(TransferSaveResponse response) {
        dialog.hide();
        // The server's error code is shown as is. A null or empty code falls back to the generic
        // error string.
        String message = response.getCodeErreur();
        if (message == null || message.isEmpty()) message = getString(R.string.error_message);
        showSnackbar(message);
    }

    @Override
    public void showErrorSaveTransfer() {
        // This variant has no response to read, so it always shows the fixed problem message.
        dialog.hide();
        showSnackbar(getString(R.string.problem_message));
    }

    @Override
    public void showCancelRequest() {
        // Hides the progress dialog and tells the user the request was cancelled, for example
        // after the cancel listener set in onStart has called cancelCurrentRequest.
        dialog.hide();
        showSnackbar("Demande annulée");
    }

}
