/*
 * Lets the user pick a beneficiary by scanning a QR code, review or edit the amount, and save a
 * transfer from the account passed in its arguments. A scan fills the form in onActivityResult,
 * then save sends the request through the shared presenter. The presenter's callbacks hide the
 * progress dialog and either show an error in a snackbar or open the signing dialog with the saved
 * response. The presenter is bound in onStart and unbound in onStop, and the progress dialog is
 * rebuilt on each start, so save and the callbacks depend on onStart having run.
 */
package adria.com.standardv3.transfertqr.virementqr;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseSaveFragment;
import adria.com.standardv3.common.ui.AccountView;
import adria.com.standardv3.common.ui.EditTextAdria;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.models.AccountCodeQR;
import adria.com.standardv3.models.requests.TransfersSaveRQ;
import adria.com.standardv3.models.requests.VirementType;
import adria.com.standardv3.models.responses.Account;
import adria.com.standardv3.models.responses.AccountBF;
import adria.com.standardv3.models.responses.TransferSaveResponse;
import adria.com.standardv3.models.responses.transfer.DecryptedPhoneRS;
import adria.com.standardv3.transfertqr.sign.SignTransferFragment;
import adria.com.standardv3.utils.TextUtilsFormat;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import unnamed.BeneficiaryHelper;
import unnamed.ErrorReporter;

public class VirementQRFragment extends BaseSaveFragment implements VirementQRView {

  @BindView(R.id.linear_success)
  public LinearLayout linearSuccess;
  @BindView(R.id.txt_compte)
  public TextViewAdria tvCompte;
  @BindView(R.id.txt_montant)
  public TextViewAdria tvMontant;
  @BindView(R.id.edit_montant)
  public EditTextAdria editMontant;
  @BindView(R.id.image_scan)
  public ImageView imageScan;
  @BindView(R.id.linear_info)
  public LinearLayout linearInfo;
  @BindView(R.id.account_view)
  public AccountView accountView;
  /**
   * The shared instance, fetched and bound in onStart.
   */
  public VirementQRPresenter presenter;
  public Account account;
  /**
   * Progress dialog shown during save; cancelling it aborts the presenter's current request.
   */
  public ProgressDialog dialog;
  /**
   * The inflated root, used as the snackbar anchor and to find the scan hint text.
   */
  public ViewGroup parentView;
  /**
   * The debit account, read from the fragment arguments in onCreateView.
   */
  public Account selectedAccountDB;
  /**
   * The beneficiary parsed from the last successful scan; it stays null until a scan succeeds.
   */
  public AccountCodeQR accountCodeQR;
  public String amount, purpose;
  public AccountBF selectedAccountBF;
  public TransfersSaveRQ transfersSaveRQ;

  /**
   * The account is stored under the same "ACCOUNT" key that onCreateView reads back.
   */
  public static VirementQRFragment newInstance(Account account) {
    Bundle args = new Bundle();
    args.putParcelable("ACCOUNT", account);
    VirementQRFragment fragment = new VirementQRFragment();
    fragment.setArguments(args);
    return fragment;
  }

  private void showSnackbar(String message) {
    Snackbar sbar = Snackbar.make(parentView,
        message,
        Snackbar.LENGTH_LONG)
        .setAction("Fermer", new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // close
          }
        });

    sbar.setActionTextColor(
        getResources().getColor(android.R.color.holo_red_light));
    sbar.show();
  }

  /**
   * Swaps the read-only amount for the editable field; save always reads the editable one, which
   * the scan prefills.
   */
  @OnClick(R.id.img_edit)
  public void editMontant() {
    editMontant.setVisibility(View.VISIBLE);
    tvMontant.setVisibility(View.GONE);
  }

  @Override
  public String getTitle() {
    return getResources().getString(R.string.envoyer);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // parseActivityResult returns null for results that do not come from the scanner, and those go
    // to the base class.
    IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
    if (result != null) {
      // Null contents mean the user cancelled the scan, which is ignored.
      if (result.getContents() != null) {
        // A null parse result falls through to the toast below, which asks for a QR transfer code.
        accountCodeQR = AccountCodeQR.fromJson(result.getContents());
        if (accountCodeQR != null) {
          // Without a debit account the scan result is dropped and the form stays in scan mode.
          if (selectedAccountDB == null) {
            return;
          }
          TextUtilsFormat.convertStringAmountToLong(selectedAccountDB.getSoldeComptable());
          // Six zeros are put in front of both the display and the raw identifier; for example,
          // 123 becomes 000000123.
          accountCodeQR.setIdentifiantInterne(
              "000000" + accountCodeQR.getIdentifiantInterne());

          accountCodeQR.setIdentifiantInterne_NOT_FORMATTED(
              "000000" + accountCodeQR.getIdentifiantInterne_NOT_FORMATTED());

          tvCompte.setText(accountCodeQR.getIdentifiantInterne());
          tvMontant.setText(accountCodeQR.getMontant() + " " + accountCodeQR.getAccount().getDevise());
          editMontant.setText(accountCodeQR.getMontant().toString());
          // The account view is bound again with the scanned amount next to the debit account.
          accountView.bind(selectedAccountDB, accountCodeQR.getMontant());
          // Switches from scan mode to the review form: the scan image and hint are hidden and the
          // details are shown.
          imageScan.setVisibility(View.GONE);
          parentView.findViewById(R.id.txt_scan).setVisibility(View.GONE);
          linearInfo.setVisibility(View.VISIBLE);
          linearSuccess.setVisibility(View.GONE);
        } else {
          Toast.makeText(getActivity(),
              "Merci d'utiliser le générateur QR transfert !", Toast.LENGTH_LONG)
              .show();
        }
      }
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_transfet_qr, container, false);
    ButterKnife.bind(this, rootView);
    // Read before accountView is bound, because the bind needs it.
    selectedAccountDB = getArguments().getParcelable("ACCOUNT");
    accountView.bind(selectedAccountDB);
    parentView = (ViewGroup) rootView;
    return rootView;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Dismissing here keeps the dialog window from outliving the fragment.
    if (dialog != null) {
      dialog.dismiss();
      dialog = null;
    }
  }

  @Override
  public void onDecryptMerchantPhone(DecryptedPhoneRS response) {
  }

  @Override
  public void onErrorFetchBeneficiaryName() {
    BeneficiaryHelper.onErrorFetch(this);
  }

  @Override
  public void onSetBeneficiary(String beneficiary) {
    BeneficiaryHelper.onSet(this, beneficiary);
  }

  @Override
  public void onStart() {
    super.onStart();
    presenter = VirementQRPresenter.getInstance();
    presenter.bind(this);
    // A fresh dialog is made on every start; the previous one is dismissed first.
    if (dialog != null) {
      dialog.dismiss();
    }
    dialog = new ProgressDialog(getContext(),
        R.style.AppCompatAlertDialogStyle);

    dialog.setMessage("Traitement en cours...");
    // Pressing back while the dialog is up cancels it, and the presenter then aborts the request
    // in flight.
    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
      @Override
      public void onCancel(DialogInterface dialog) {
        presenter.cancelCurrentRequest();
      }
    });
  }

  @Override
  public void onStop() {
    super.onStop();
    presenter.unbind();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    imageScan.setVisibility(View.VISIBLE);
    linearInfo.setVisibility(View.GONE);
    linearSuccess.setVisibility(View.GONE);
  }

  @OnClick(R.id.txt_transfert)
  public void save() {
    // The dialog is created in onStart, so this needs the fragment to be started.
    dialog.show();
    transfersSaveRQ = new TransfersSaveRQ(selectedAccountDB, accountCodeQR);
    transfersSaveRQ.setExternal(false);
    transfersSaveRQ.setTransfersType(VirementType.VIREMENT_TYPE_N);
    // The amount is sent as the edit field's text, so any change made after the scan is what gets
    // saved.
    transfersSaveRQ.setMontant(editMontant.getText().toString());
    transfersSaveRQ.setMotif("test qr");
    transfersSaveRQ.setBeanDateExecution("");
    transfersSaveRQ.setStartDate("");
    transfersSaveRQ.setEndDate("");
    transfersSaveRQ.setCodeProduitCompte("1111");
    transfersSaveRQ.setCodeProduitCompteCrediter("1111");
    presenter.saveNormalBFTransfer(transfersSaveRQ);
  }

  @OnClick(R.id.image_scan)
  public void scanQR() {
    scanTextQR();
  }

  public void scanTextQR() {
    // The scanner is launched with the activity, so its result comes to the activity's
    // onActivityResult, which forwards it here.
    IntentIntegrator integrator = new IntentIntegrator(getActivity());
    integrator.setPrompt("Adria Scanner QR code");
    integrator.setOrientationLocked(false);
    integrator.initiateScan();
  }

  @Override
  public void showCancelRequest() {
    // hide keeps the dialog object for the next save, unlike the dismiss in onDestroy.
    dialog.hide();
    showSnackbar("Demande annulée");
  }

  /**
   * The dialog is hidden and the error text is displayed.
   */
  @Override
  public void showError(String error) {
    dialog.hide();
    showSnackbar(error);
  }

  @Override
  public void showErrorMessage(Throwable e, int what) {
    ErrorReporter.report(this, e, what);
  }

  @Override
  public void showErrorSaveTransfer(TransferSaveResponse response) {
    dialog.hide();
    // The server's error code is shown as the message; a null or empty code falls back to the
    // generic error string.
    String message = response.getCodeErreur();
    if (message == null || message.isEmpty()) {
      message = getString(R.string.error_message);
    }
    showSnackbar(message);
  }

  @Override
  public void showErrorSaveTransfer() {
    dialog.hide();
    showSnackbar(getString(R.string.problem_message));
  }

  /**
   * Left empty because save has already shown the dialog.
   */
  @Override
  public void showLoading() {
  }

  @Override
  public void setPeriodicitiesLoaded(boolean doesPeriodicityLoaded) {
  }

  @Override
  public void showSuccessSaveTransfer(TransferSaveResponse response) {
    VirementType type = VirementType.VIREMENT_TYPE_N;
    this.onTaskSaved();

    dialog.hide();
    // The response is filled with the data the sign dialog displays: the transfer type, the amount
    // as sent, the same purpose as the request's motif, and the debit account.
    response.setVirementType(type);
    response.setAmount(transfersSaveRQ.getMontant());
    response.setPurpose("test qr");
    response.setFrom(selectedAccountDB.getIntitule());
    response.setFrom_num_compte(selectedAccountDB.getIdentifiantInterne());

    // The beneficiary fields and the external flag are set only when a scan was parsed.
    if (accountCodeQR != null) {
      response.setTo(accountCodeQR.getIntitule());
      response.setExternal(true);
      response.setTo_num_compte(accountCodeQR.getIdentifiantInterne());
    }
    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
    // The signing fragment opens as a dialog over this screen and carries the filled response.
    SignTransferFragment editNameDialog = new SignTransferFragment();
    editNameDialog.setTransfersSaveResponse(response);
    editNameDialog.show(fragmentManager, "transaction_sign_fragment");
  }
}
