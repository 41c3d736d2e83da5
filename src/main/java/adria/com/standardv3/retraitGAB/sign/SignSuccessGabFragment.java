/*
 * Shows a confirmation dialog after a signed withdrawal, displaying the token from the sign
 * response. The OK button dismisses the dialog and, when requested at creation and the device is
 * not a tablet, also backs out of the host activity. The dialog can also get a receipt PDF through
 * the injected presenter once storage permission is granted, write the returned bytes to a cache
 * file and open that file in a PDF viewer through a content URI. Callers create it with
 * newInstance and must set the sign response before its view is created.
 */
package adria.com.standardv3.retraitGAB.sign;

import adria.com.standardv3.R;
import adria.com.standardv3.common.sign.SignSuccessPresenter;
import adria.com.standardv3.common.sign.SignSuccessView;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.responses.BaseSignResponse;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

import unnamed.ErrorReporter;

public class SignSuccessGabFragment extends DialogFragment implements SignSuccessView {

  @BindView(R.id.label_token) public TextViewAdria labeltoken;
  @Inject public SignSuccessPresenter presenter;

  /**
   * Passed to the presenter as the id when the receipt PDF is requested.
   */
  public String transactionId;
  public BaseSignResponse transactionSignResponse;

  /**
   * displayPDF hides it only when it is set and showing; no code here assigns it.
   */
  public ProgressDialog dialog;

  /**
   * Request code matched in onRequestPermissionsResult; it is static and not final.
   */
  public static int REQ_PERMISSION_EXTERNAL_STORAGE = 100;

  public String reference;

  public boolean finishActivity;

  public SignSuccessGabFragment() {

  }

  /**
   * The flag travels in the argument bundle, so it survives re-creation of the fragment; the
   * default constructor leaves the arguments unset, and onCreateView reads them, so this factory
   * must be used.
   */
  public static SignSuccessGabFragment newInstance(boolean finishActivity) {
    Bundle bundle = new Bundle();
    bundle.putBoolean("finish_activity", finishActivity);
    SignSuccessGabFragment fragment = new SignSuccessGabFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.sign_gab_success_layout, container, false);
    ButterKnife.bind(this, view);
    // The presenter is bound only if injection has already filled it in.
    if (presenter != null) {
      presenter.bind(this);
    }
    // transactionSignResponse must be set before this runs; the token passes through
    // Utils.checkNotNull before it is displayed.
    labeltoken.setText(Utils.checkNotNull(transactionSignResponse.getToken()));
    Bundle bundle = getArguments();
    finishActivity = bundle.getBoolean("finish_activity");
    return view;
  }

  @OnClick(R.id.ok_btn)
  public void close() {
    dismiss();
    //Si on n'est pas sur une tablette, on termine l'activity
    if(finishActivity && !getResources().getBoolean(R.bool.is_tablet)){
      // onBackPressed lets the activity leave through its usual back handling.
      getActivity().onBackPressed();
    }

  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Only this request code starts a download; other codes are ignored here.
    if (requestCode == REQ_PERMISSION_EXTERNAL_STORAGE) {

      // If request is cancelled, the result arrays are empty.
      if (grantResults.length > 0
          && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        downloadPdf();
      }
    }
  }

  /**
   * Obtenir le pdf
   */
  private void downloadPdf() {
    String transactionID = getTransactionId();
    if (presenter != null) {
      presenter.createPdf(transactionID);
    }
  }

  @Override
  public void onDestroy() {
    if (presenter != null) {
      presenter.unbind();
    }
    super.onDestroy();
  }

  public String getTransactionId() {
    return transactionId;
  }

  public void setTransactionId(String transactionId) {
    this.transactionId = transactionId;
  }

  public BaseSignResponse getTransactionSignResponse() {
    return transactionSignResponse;
  }

  public void setTransactionSignResponse(BaseSignResponse transactionSignResponse) {
    this.transactionSignResponse = transactionSignResponse;
  }

  @Override
  public void displayPDF(byte[] response) {
    if (dialog != null && dialog.isShowing()) {
      dialog.hide();
    }
    String filePath = null;
    try {
      filePath = saveFile(response);
      // saveFile returns an empty string when external storage is not mounted, and in that case a
      // generic error is shown instead of opening a viewer.
      if (filePath.isEmpty()) {
        Toast.makeText(getContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
        return;
      }
      File file = new File(filePath);
      Intent intent = new Intent(Intent.ACTION_VIEW);
      // FileProvider turns the cache file into a content URI under the app's authority, and the
      // read-grant flag added below lets the viewer app open it.
      intent.setDataAndType(FileProvider.getUriForFile(AdriaApp.getInstance(), "co.ma.sgma.wallet.provider", file), "application/pdf");
      // NO_HISTORY keeps the viewer off the back stack once the user leaves it.
      intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      startActivity(intent);
    } catch (IOException e) {
      e.printStackTrace();
      Toast.makeText(getContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
    } catch (ActivityNotFoundException e) {
      Toast.makeText(getContext(),
          "Vous ne disposez d'aucune application pour lire les documents PDF", Toast.LENGTH_LONG)
          .show();
    }
  }

  @Override
  public void showSuccess(String message) {

  }

  /**
   * The mounted check decides only whether the file is written at all; the file itself goes to
   * cache/tmp/Recu.pdf and replaces any earlier receipt.
   */
  private String saveFile(byte[] body) throws IOException {
    String extStorageState = Environment.getExternalStorageState();
    if (!extStorageState.equals(Environment.MEDIA_MOUNTED)) {
      return "";
    }
    File file;
    FileOutputStream fos;
    String FILENAME = "Recu.pdf";
    String path = AdriaApp.getInstance().getCacheDir() + File.separator + "tmp";
    File outFile = new File(path);
    // If the directory cannot be created, the FileOutputStream below throws, and displayPDF
    // reports the IOException.
    outFile.mkdirs();
    file = new File(path, FILENAME);

    fos = new FileOutputStream(file);
    try {
      fos.write(body);
      fos.flush();
    } finally {
      fos.close();
    }
    // Same location as file; on Android "/" matches File.separator.
    return path + "/" + FILENAME;
  }

  @Override
  public void showLoading() {

  }

  @Override
  public void showErrorMessage(Throwable throwable, int position) {
    // The error is passed to ErrorReporter together with this fragment and the position.
    ErrorReporter.report(this, throwable, position);
  }

  @Override
  public void showError(String message) {

  }

  public String getReference() {
    // Returns a fixed fallback string when no reference has been set.
    return reference == null ? "EXAMPLE_64648#99" : reference;
  }

  public void setReference(String reference) {
    this.reference = reference;
  }

}
