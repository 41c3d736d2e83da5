/*
 * Shows a fixed-size dialog that cannot be cancelled and reports the outcome of a signed transfer.
 * It can also fetch that transfer as a PDF. Callers create it with newInstance and then set the
 * reference, transaction id and sign response before it is shown, because onCreateView reads them.
 * Printing opens a progress dialog, checks the storage permission and asks the presenter for the
 * PDF. The presenter answers through displayPDF, which dismisses the progress dialog and opens a
 * viewer with the bytes. The presenter is bound in onCreateView and unbound in onDestroy.
 */
package adria.com.standardv3.transfertp2p.edit;

import adria.com.standardv3.R;
import adria.com.standardv3.common.services.ActivitySwitcherHelper;
import adria.com.standardv3.common.ui.ButtonAdria;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.common.utils.MockUtil;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.models.responses.BaseSignResponse;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

import unnamed.ErrorReporter;

public class SignSuccessEditFragment extends DialogFragment implements SignSuccessEditView{


    @BindView(R.id.transaction_sign_ok_message)
    public TextViewAdria messageTV;
    /**
     * Sent to presenter.createPdf; it stays null if setTransactionId is never called before
     * printing.
     */
    public String transactionId;
    public String reference;
    public byte[] bytes;
    /**
     * Copied from the "finish_activity" argument in onCreateView.
     */
    public boolean finishActivity;

    public boolean isP2P;

    @BindView(R.id.tansaction_success_icon)
    public ImageView tansactionSuccessIcon;
    @BindView(R.id.transaction_sign_success_label)
    public TextViewAdria txtTitleTransaction;
    /**
     * Must be set before the view is created when mock mode is off, since its statut decides the
     * title text, the icon and the colors.
     */
    public BaseSignResponse transactionSignResponse;
    /**
     * Created only by printTransaction, so showSuccess and displayPDF expect printing to have
     * started first.
     */
    public ProgressDialog dialog ;

    /**
     * Tags the storage permission request so onRequestPermissionsResult can match the answer to
     * this fragment's download.
     */
    public static int REQ_PERMISSION_EXTERNAL_STORAGE = 100;
    @BindView(R.id.btn_print)
    public ButtonAdria btnPrint;
    @Inject
    public SignSuccessEditPresenter presenter;
    /**
     * The flag goes into the arguments Bundle rather than a field, so it is kept when the system
     * recreates the fragment.
     */
    public static SignSuccessEditFragment newInstance(boolean finishActivity) {
        Bundle args = new Bundle();
        args.putBoolean("finish_activity", finishActivity);
        SignSuccessEditFragment fragment = new SignSuccessEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    public void setReference(String reference) {
        this.reference = reference;
    }
    /**
    *  imprimer la demande de transfert dans  un PDF
    * */
    @OnClick(R.id.btn_print)
    public void printTransaction() {
        // The progress dialog stays up until showSuccess, displayPDF or showError dismisses it.
        dialog = new ProgressDialog(getContext(), R.style.AppCompatAlertDialogStyle);
        dialog.setMessage(getResources().getString(R.string.chargement_en_cours));
        dialog.show();
        downloadPdf();
    }

    /**
     * Writes the bytes to <external storage>/tmp/<reference>.pdf and returns that path, or "" when
     * storage is not mounted. For example, reference "R1" gives ".../tmp/R1.pdf". The name comes
     * from getReference, so an unset reference uses the fallback name.
     */
    private String saveFile(byte[] response) throws IOException {
        String path = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
             path = Environment.getExternalStorageDirectory()
                    + File.separator
                    + "tmp";
            File folder = new File(path);
            // The mkdirs result is ignored; when the folder already exists this does nothing.
            folder.mkdirs();

            File f = new File(folder, getReference() + ".pdf");
            FileOutputStream outputStreamWriter = new FileOutputStream(f);
            outputStreamWriter.write(response);
            outputStreamWriter.flush();
            outputStreamWriter.close();
         path = path + "/" + getReference() + ".pdf";

        }



        return path;
    }

    /**
    * fermer le @dialog actuel
    * */
    @OnClick(R.id.close_btn)
    public void close() {
        // Dismissing alone would leave the host screen in place, so the back action is forwarded
        // to the activity too.
        dismiss();
        getActivity().onBackPressed();
    }

    public void setP2P(boolean p2P) {
        isP2P = p2P;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // This empty layout only gives the Dialog some content. DialogFragment later installs the
        // view returned by onCreateView as the real content.
        RelativeLayout mainLayout = new RelativeLayout(getActivity());
        mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(mainLayout);
        Window window = dialog.getWindow();

        // The size in dp depends on the device class: 500x600 on tablets and 320x500 on phones,
        // converted to pixels. onResume later replaces this size.
        if (getResources().getBoolean(
                R.bool.is_tablet)) {
            int widthDimenPx = Utils.dipToPixels(getContext(),
                    500);
            int heightDimenPx = Utils.dipToPixels(getContext(),
                    600);
            if (window != null) {
                window.setLayout(widthDimenPx, heightDimenPx);
            }
        } else {
            int widthDimenPx = Utils.dipToPixels(getContext(),
                    320);
            int heightDimenPx = Utils.dipToPixels(getContext(),
                    500);
            if (window != null) {
                window.setLayout(widthDimenPx, heightDimenPx);
            }
        }
        // The back key and taps outside the dialog cannot dismiss it, so the close button is the
        // only way out.
        setCancelable(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view  = inflater.inflate(R.layout.sign_transfer_success_layout, container, false);

        ButterKnife.bind(this, view);
        // If injection did not run, a plain presenter is used so the bind and unbind calls never
        // hit null.
        if (presenter == null) {
            presenter = new SignSuccessEditPresenter();
        }
        presenter.bind(this);
        btnPrint.setVisibility(View.GONE);
        String statut = "";
        // In mock mode statut stays "", so none of the rejection texts below match and the check
        // icon and green color are used.
        if (!MockUtil.isMockMode()) {
            statut = Utils.checkNotNull(transactionSignResponse.getStatut());
            txtTitleTransaction.setText(statut);
           // A status containing "Rejeté" turns the title red; any other status turns it green.
           if(statut.contains("Rejeté"))
               txtTitleTransaction.setTextColor(getResources().getColor(R.color.colorRed));
            else
               txtTitleTransaction.setTextColor(getResources().getColor(R.color.greenMainColor));
        }
        // Each group of three lines writes the icon, tint and title color. The second group runs
        // last, so it checks both rejection texts to decide what stays, and it also replaces
        // the title color set above.
        tansactionSuccessIcon.setImageDrawable(statut.contains("Votre transfert a été rejeté") ? getResources().getDrawable(R.drawable.ic_uncheck): getResources().getDrawable(R.drawable.ic_check_mark));
        tansactionSuccessIcon.setColorFilter(statut.contains("Votre transfert a été rejeté") ? getResources().getColor(R.color.colorRed): getResources().getColor(R.color.greenMainColor));
        txtTitleTransaction.setTextColor(statut.contains("Votre transfert a été rejeté") ? getResources().getColor(R.color.colorRed): getResources().getColor(R.color.greenMainColor));
        tansactionSuccessIcon.setImageDrawable(statut.contains("Votre transfert a été rejeté") || statut.contains("Votre transfert ne peut être effectué car vous ne disposez pas du solde suffisant sur votre compte bancaire") ? getResources().getDrawable(R.drawable.ic_uncheck): getResources().getDrawable(R.drawable.ic_check_mark));
        tansactionSuccessIcon.setColorFilter(statut.contains("Votre transfert a été rejeté") || statut.contains("Votre transfert ne peut être effectué car vous ne disposez pas du solde suffisant sur votre compte bancaire") ? getResources().getColor(R.color.colorRed): getResources().getColor(R.color.greenMainColor));
        txtTitleTransaction.setTextColor(statut.contains("Votre transfert a été rejeté") || statut.contains("Votre transfert ne peut être effectué car vous ne disposez pas du solde suffisant sur votre compte bancaire") ? getResources().getColor(R.color.colorRed): getResources().getColor(R.color.greenMainColor));
        // The reference is wrapped in bold HTML, which Html.fromHtml turns into styled text.
        String text = getString(R.string.demande_signee_message) +" <b style=\"color:red\">" + getReference() + "</b>";
        messageTV.setText(Html.fromHtml(text));

        // getArguments is non-null only when the fragment was built through newInstance.
        finishActivity = getArguments().getBoolean("finish_activity");

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Widens the dialog to full width with wrapped height, replacing the size set in
        // onCreateDialog.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDestroy() {
        // The presenter is unbound before super.onDestroy so late network replies find no view to
        // update.
        presenter.unbind();
        super.onDestroy();
    }

    @Override
    public void showError(String error) {
        if (dialog != null)
            dialog.dismiss();
    }

    @Override
    public void showSuccess(String success) {
        // Closes the progress dialog opened by printTransaction.
        dialog.dismiss();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showErrorMessage(Throwable throwable, int requestCode) {
        ErrorReporter.report(this, throwable, requestCode);
    }

    public String getReference() {
        // Falls back to a fixed reference so the message and the file name never contain "null".
        if (reference == null)
            return "SGPay_64648#99";
        else
            return reference;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionSignResponse(BaseSignResponse transactionSignResponse) {
        this.transactionSignResponse = transactionSignResponse;
    }

    public BaseSignResponse getTransactionSignResponse() {
        return transactionSignResponse;
    }

    /*
    * télécharger la demande de trasnfert en format PDF
    * */
    private void downloadPdf() {
        // From API 23, write access is checked at runtime. If it is missing, the request is made
        // and no download starts; onRequestPermissionsResult calls downloadPdf again when it
        // receives a grant for this request code. Below API 23 the permission is granted at
        // install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int result = getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (result != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQ_PERMISSION_EXTERNAL_STORAGE);
            } else {
                presenter.createPdf(getTransactionId());

            }
        } else {
            presenter.createPdf(getTransactionId());

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQ_PERMISSION_EXTERNAL_STORAGE) {
            // An empty result array means the request was interrupted, so nothing is retried.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadPdf();

            }
        }
    }

    @Override
    public void displayPDF(byte[] bytes) {
        // The dialog is dismissed, only when it is visible, before the viewer opens with a
        // fixed file name.
        if (dialog.isShowing())
            dialog.dismiss();
        ActivitySwitcherHelper.goToPDFViewerActivity(bytes, "Transfert_p2p.pdf");
    }
}
