/*
 * Lets the user write a complaint subject and message and send them through
 * GestionReclamationPresenter, with a progress dialog shown while the request runs. Empty fields
 * are rejected before sending. Success shows a PopupInfos dialog whose confirmation returns to the
 * previous screen, while errors and loading go through ErrorReporter. The footer text opens an
 * assistance page in WebViewerActivity.
 */
package adria.com.standardv3.reclamation;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseFragment;
import adria.com.standardv3.common.dialogs.PopupInfos;
import adria.com.standardv3.common.interfaces.CallBackDialogConfirm;
import adria.com.standardv3.common.ui.EditTextAdria;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.requests.ReclamationRQ;
import adria.com.standardv3.webview.WebViewerActivity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import unnamed.ErrorReporter;

public class GestionReclamationFragment extends BaseFragment
    implements CallBackDialogConfirm, GestionReclamationView {

  /**
   * Request id passed to the presenter and echoed back to showErrorMessage to identify this send.
   */
  public static final int RQ_GES_REC = 990;
  @BindView(R.id.edit_objet) public EditTextAdria editTextObjet;
  @BindView(R.id.edit_message) public EditTextAdria editTextMessage;
  @BindView(R.id.footer_message) public TextViewAdria footerMessage;

  @Inject public GestionReclamationPresenter presenter;

  public ProgressDialog progressDialog;

  public static GestionReclamationFragment newInstance() {
    GestionReclamationFragment fragment = new GestionReclamationFragment();
    fragment.setArguments(new Bundle());
    return fragment;
  }

  @Override
  public void onCallBackDialogConfirm(boolean isConfirmed) {
    // The popup's answer is ignored, so any confirmation closes the screen through the activity's
    // back handling.
    getActivity().onBackPressed();
  }

  @OnClick(R.id.footer_message) public void onClickAssistanceFooter(){
    Intent pageWebIntent = new Intent(getContext(), WebViewerActivity.class);
    pageWebIntent.putExtra(WebViewerActivity.URL_PAGE, "https://www.portal.example/Client/login/auth");
    pageWebIntent.putExtra("title", getResources().getString(R.string.assistance));
    startActivity(pageWebIntent);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.dialog_gestion_reclamation, container, false);
    ButterKnife.bind(this, view);
    // Injection must come before presenter.bind, because presenter stays null until this line.
    AdriaApp.getInstance().getAdriaComponent().inject(this);
    // The subject field cannot take focus or open a long-press menu, so it cannot be typed or
    // pasted into from here.
    editTextObjet.setFocusable(false);
    editTextObjet.setLongClickable(false);
    presenter.bind(this);
    progressDialog = new ProgressDialog(getContext(), R.style.AppCompatAlertDialogStyle);
    progressDialog.setMessage("Traitement en cours...");
    return view;
  }

  @OnClick(R.id.btn_envoyer) public void onSend() {
    if (validateForm()) {
      // The dialog is dismissed in onSuccessReclamation or showErrorMessage.
      progressDialog.show();
      ReclamationRQ reclamationRQ = new ReclamationRQ();
      reclamationRQ.setObjet(editTextObjet.getText().toString());
      reclamationRQ.setMessage(editTextMessage.getText().toString());
      presenter.gestionReclamation(reclamationRQ, RQ_GES_REC);
    }
  }

  @Override
  public void onSuccessReclamation(String message) {
    progressDialog.dismiss();
    // The fragment itself is the popup's callback, so confirming the popup leads to
    // onCallBackDialogConfirm.
    new PopupInfos(getActivity(), this, message).show();
  }

  @Override
  public void showError(String message) {
    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
  }

  public boolean validateForm() {
    boolean isValidated;
    // Both fields must be non-empty; for example, an empty subject with the message "x" gives
    // false and shows a toast.
    isValidated = ((editTextObjet.getText().length() != 0)
        & (editTextMessage.getText().length() != 0));
    if (!isValidated) {
      Utils.showToast(getContext(), getString(R.string.veuillez_remplir_tous_les_champs));
    }
    return isValidated;
  }

  @Override
  public String getTitle() {
    return "";
  }

  @Override
  public void showErrorMessage(Throwable t, int reqId) {
    progressDialog.dismiss();
    ErrorReporter.reportError(this, t, reqId);
  }

  @Override
  public void showLoading() {
    ErrorReporter.showLoading(this);
  }
}
