/*
 * Shows a non-cancelable dialog after a signing operation, with a title, token and message built
 * from a BaseSignResponse and a reference that the caller sets before the view is created. The
 * print button shows a progress dialog and asks the injected SignSuccessPresenter to fetch a PDF
 * for transactionId. The presenter calls back displayPDF with the bytes, which are written to a
 * cache file and opened in an external viewer through a FileProvider URI. The presenter is bound
 * in onCreateView and unbound in onDestroy, so its callbacks only reach this fragment between
 * those two points.
 */
package adria.com.standardv3.common.sign;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.AdriaBasePresenter;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.responses.BaseSignResponse;

import android.app.Dialog;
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
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

import unnamed.ErrorReporter;

public class SignSuccessFragment extends DialogFragment implements SignSuccessView {

    /**
     * The four view fields are filled by ButterKnife.bind in onCreateView and stay null before
     * that.
     */
    @BindView(R.id.transaction_sign_ok_message)
    public TextViewAdria messageTV;

    @BindView(R.id.transaction_sign_success_label)
    public TextViewAdria txtTitleTransaction;

    @BindView(R.id.tansaction_success_icon)
    public ImageView tansactionSuccessIcon;

    @BindView(R.id.txt_token)
    public TextViewAdria textViewAdriaToken;

    /**
     * Read from the arguments in onCreateView, so close() sees false until the view exists.
     */
    public boolean finishActivity;

    /**
     * Sent to the presenter by downloadPdf; callers set it through setTransactionId before
     * printing.
     */
    public String transactionId;

    /**
     * Shown in bold in the success message; when null, getReference substitutes a fixed fallback.
     */
    public String reference;
    /**
     * Request code that onRequestPermissionsResult matches before retrying the download.
     */
    public static int REQ_PERMISSION_EXTERNAL_STORAGE = 100;

    public void setReference(String reference) {
        this.reference = reference;
    }

    /**
     * Injected from outside; every use checks it for null, so an uninjected fragment still shows
     * its content but cannot print.
     */
    @Inject
    public SignSuccessPresenter presenter;

    /**
     * Must be set before onCreateView, which reads its status and token without a null check on
     * the response itself.
     */
    public BaseSignResponse transactionSignResponse;


    /**
     * Created by printTransaction and dismissed by displayPDF once the bytes arrive.
     */
    public ProgressDialog dialog;

    /**
     * Only the flag goes into the arguments bundle; the response, reference and transaction id
     * must be set through the setters after this call.
     */
    public static SignSuccessFragment newInstance(boolean finishActivity) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("finish_activity", finishActivity);
        SignSuccessFragment signSuccessFragment = new SignSuccessFragment();
        signSuccessFragment.setArguments(bundle);
        return signSuccessFragment;
    }


    @OnClick(R.id.close_btn)
    public void close() {
        dismiss();
        // Phones with finishActivity set also leave the host screen; tablets keep the activity
        // open whatever the flag is.
        if (finishActivity && !getResources().getBoolean(R.bool.is_tablet)) {
            getActivity().onBackPressed();
        }
    }

    @OnClick(R.id.btn_print)
    public void printTransaction() {
        // The spinner appears before the request starts, and displayPDF hides it when the PDF
        // bytes arrive.
        dialog = new ProgressDialog(getContext(), R.style.AppCompatAlertDialogStyle);
        dialog.setMessage(getResources().getString(R.string.chargement_en_cours));
        dialog.show();
        downloadPdf();
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The empty layout is only a placeholder content view; the real layout is inflated in
        // onCreateView, and the size comes from window.setLayout.
        RelativeLayout relativeLayout = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(relParams);

        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(relativeLayout);

        Window window = dialog.getWindow();

        int width;
        int height;
        // Tablets get a 500 by 600 dp window and phones 320 by 500 dp, converted to pixels for the
        // current density.
        if (getResources().getBoolean(R.bool.is_tablet)) {
            width = Utils.dipToPixels(getContext(), 500);
            height = Utils.dipToPixels(getContext(), 600);
            if (window != null) {
                window.setLayout(width, height);
            }
        } else {
            width = Utils.dipToPixels(getContext(), 320);
            height = Utils.dipToPixels(getContext(), 500);
            if (window != null) {
                window.setLayout(width, height);
            }
        }
        // The back key and outside taps no longer dismiss the dialog, so the close button is the
        // only way out.
        setCancelable(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sign_transfer_success_layout, container, false);

        ButterKnife.bind(this, view);
        if (this.presenter != null) {
            this.presenter.bind(this);
        }

        String title = Utils.checkNotNull(transactionSignResponse.getStatut());
        //set title label
        txtTitleTransaction.setText(title);
        // Any status containing "Rejeté" turns both the title and the icon red; every other
        // status, such as an accepted one, shows them green.
        txtTitleTransaction.setTextColor(title.contains("Rejeté") ?
                getResources().getColor(R.color.colorRed) : getResources().getColor(R.color.greenMainColor));
        tansactionSuccessIcon.setColorFilter(title.contains("Rejeté") ?
                getResources().getColor(R.color.colorRed) : getResources().getColor(R.color.greenMainColor));
        //set the token
        textViewAdriaToken.setText(Utils.checkNotNull(transactionSignResponse.getToken()));
        // The reference is wrapped in a b tag so that Html.fromHtml renders it bold after the
        // localized message.
        String message = getString(R.string.demande_signee_message).concat(" <b style=\"color:red\">"
                + getReference() + "</b>");
        messageTV.setText(Html.fromHtml(message));

        finishActivity = getArguments().getBoolean("finish_activity");

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (this.presenter != null) {
            this.presenter.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        //Do nothing here
    }



    /**
     * Does nothing when no presenter was injected.
     */
    private void downloadPdf(){
        String transactionId = getTransactionId();
        if (this.presenter != null) {
            this.presenter.createPdf(transactionId);
        }
    }

    @Override
    public void showError(String error) {
        //Do nothing here
    }

    @Override
    public void showSuccess(String success) {
        //Do nothing here
    }

    @Override
    public void showErrorMessage(Throwable e, int httpErrorCode) {
        ErrorReporter.report(this, e, httpErrorCode);
    }


    /**
     * Receives the response body bytes from the presenter. An empty path means external storage
     * was not mounted, so nothing opens. The read-URI grant lets the outside viewer open a file in
     * this app's cache. An IOException is only logged, and a missing PDF app produces a toast.
     */
    @Override
    public void displayPDF(byte[] stream) {
        if (dialog.isShowing())
            dialog.dismiss();
        String path = null;
        try {
            path = saveFile(stream);
            if (path.isEmpty()) {
                return;
            }
            File mFile = new File(path);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(FileProvider.getUriForFile(AdriaApp.getInstance(), "co.ma.sgma.wallet.provider", mFile), "application/pdf");
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), "Vous ne disposez d'aucune application pour lire les documents PDF", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Writes the bytes to cacheDir/tmp/Recu.pdf, replacing the previous receipt each time, but
     * only when the external storage state is MEDIA_MOUNTED; otherwise it returns "". The finally
     * block closes the stream even when the write fails, and the exception still propagates to
     * displayPDF.
     */
    private String saveFile(byte[] pdfContent) throws IOException {
        String state;
        state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            String path = AdriaApp.getInstance().getCacheDir() + File.separator + "tmp";
            File fileDir = new File(path);
            fileDir.mkdirs();
            File pdfFile = new File(path, "Recu.pdf");
            FileOutputStream f_out = new FileOutputStream(pdfFile);
            try {
                f_out.write(pdfContent);

                f_out.flush();
            } finally {
                f_out.close();
            }
            // Built from the same directory and file name as pdfFile, so it points at the file
            // just written.
            return path + "/Recu.pdf";
        } else {
            return "";
        }
    }

    public String getReference() {
        // A null reference becomes the fixed fallback string, so the message never shows the word
        // null.
        return reference == null ? "ACME_64648#99" : reference;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Retries the download only when the request code matches and the first result is a grant;
        // a denial or an empty result does nothing.
        if (requestCode == REQ_PERMISSION_EXTERNAL_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadPdf();
            }
        }
    }

    public BaseSignResponse getTransactionSignResponse() {
        return transactionSignResponse;
    }

    public void setTransactionSignResponse(BaseSignResponse transactionSignResponse) {
        this.transactionSignResponse = transactionSignResponse;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

}
