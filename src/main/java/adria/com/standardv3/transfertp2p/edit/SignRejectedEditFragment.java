/*
 * Dialog fragment showing the outcome of a rejected transfer signature, with an optional PDF
 * receipt of the transaction. The caller creates it through newInstance and sets the sign
 * response, reference and transaction id before showing it. onCreateView then binds the views and
 * the presenter and fills in the title, icon and message. Printing shows a progress dialog, checks
 * storage permission and asks the presenter for the PDF. The presenter answers through displayPDF,
 * showSuccess or showErrorMessage; it is bound in onCreateView and unbound in onDestroy.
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

public class SignRejectedEditFragment extends DialogFragment implements SignSuccessEditView {


    /**
     * Request code that onRequestPermissionsResult matches to resume the PDF download after the
     * permission prompt.
     */
    public static int REQ_PERMISSION_EXTERNAL_STORAGE = 100;
    public String reference;
    public String transactionId;
    @BindView(R.id.transaction_sign_ok_message)
    public TextViewAdria messageTV;
    @BindView(R.id.transaction_sign_success_label)
    public TextViewAdria txtTitleTransaction;

    @BindView(R.id.tansaction_success_icon)
    public ImageView tansactionSuccessIcon;

    /**
     * Read in onCreateView outside mock mode, so it must be set before the view is created.
     */
    public BaseSignResponse transactionSignResponse;
    @BindView(R.id.btn_print)
    public ButtonAdria btnPrint;

    public boolean finishActivity;
    public boolean isP2P;
    /**
     * Created by printTransaction and closed by showSuccess, displayPDF or showError; the first
     * two expect a print to have been started.
     */
    public ProgressDialog dialog;
    @Inject
    public
    SignSuccessEditPresenter presenter;

    public byte[] bytes;

    public static SignRejectedEditFragment newInstance(boolean finishActivity) {
        Bundle args = new Bundle();
        // onCreateView reads this argument back and requires the arguments bundle, so instances
        // should come from this factory.
        args.putBoolean("finish_activity", finishActivity);
        SignRejectedEditFragment fragment = new SignRejectedEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setReference(String message) {
        this.reference = message;
    }


    public BaseSignResponse getTransactionSignResponse() {
        return transactionSignResponse;
    }

    public void setTransactionSignResponse(BaseSignResponse transactionSignResponse) {
        this.transactionSignResponse = transactionSignResponse;
    }


    public String getReference() {
        // With no reference set, a fixed string is returned instead; it then appears in the
        // message and in saveFile's file name.
        if (reference == null) {
            return "SGPay_64648#99";
        }
        return reference;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.sign_transfer_success_layout, container, false);
        ButterKnife.bind(this, v);
        // Builds a presenter when members injection has not filled the field before the view is
        // created.
        if (presenter == null)
            presenter = new SignSuccessEditPresenter();
        presenter.bind(this);
        btnPrint.setVisibility(View.GONE);

        if (!MockUtil.isMockMode()) {
            String statut = Utils.checkNotNull(transactionSignResponse.getStatut());
            txtTitleTransaction.setText(statut);
            // Red when the status text contains "Rejeté", green otherwise.
            txtTitleTransaction.setTextColor(statut.contains("Rejeté") ? getResources().getColor(R.color.colorRed) : getResources().getColor(R.color.greenMainColor));
            tansactionSuccessIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_uncheck));
            tansactionSuccessIcon.setColorFilter(getResources().getColor(R.color.colorRed));
        }
        // Applied after the branch and in every mode, so the icon, its tint and the title colour
        // always end up in the red style.
        tansactionSuccessIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_uncheck));
        tansactionSuccessIcon.setColorFilter(getResources().getColor(R.color.colorRed));
        txtTitleTransaction.setTextColor(getResources().getColor(R.color.colorRed));
        // The reference is wrapped in a bold tag and the whole string is parsed as HTML; with
        // reference "R1" the text ends in " <b style="color:red">R1</b>".
        String message = getString(R.string.demande_signee_message) + " <b style=\"color:red\">" + getReference() + "</b>";
        messageTV.setText(Html.fromHtml(message));

        finishActivity = this.getArguments().getBoolean("finish_activity");

        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Click listener on object {@link R.id#btn_print}
     */
    @OnClick(R.id.btn_print)
    public void printTransaction() {
        dialog = new ProgressDialog(getContext(), R.style.AppCompatAlertDialogStyle);
        dialog.setMessage(getResources().getString(R.string.chargement_en_cours));
        dialog.show();
        downloadPdf();
    }

    private void downloadPdf() {
        // From Android M, storage permission is granted at run time; older versions hold it from
        // install, so the PDF is requested directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                presenter.createPdf(getTransactionId());
            } else {
                // No PDF is requested on this path; the download resumes only from
                // onRequestPermissionsResult once access is granted.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQ_PERMISSION_EXTERNAL_STORAGE);
            }
        } else {
            presenter.createPdf(getTransactionId());
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQ_PERMISSION_EXTERNAL_STORAGE) {
            // An empty result array, as with a cancelled prompt, counts as a refusal; on a grant,
            // downloadPdf runs again and now passes the check.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                downloadPdf();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreateDialog, so the window becomes full width and as tall as its content,
        // replacing the fixed size set there.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Click liistener on object {@link adria.com.standardv3.R.id.close_btn}
     */
    @OnClick(R.id.close_btn)
    public void close() {
        // Dismisses the dialog and then also performs a back press on the host activity.
        dismiss();
        getActivity().onBackPressed();
    }

    @Override
    public void onDestroy() {
        presenter.unbind();
        super.onDestroy();

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showSuccess(String message) {
        dialog.dismiss();

    }

    /**
     * Writes the bytes to tmp/<reference>.pdf under external storage and returns that path, or an
     * empty string when external storage is not mounted.
     */
    private String saveFile(byte[] bytes) throws IOException {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return "";
        }
        String filePath = Environment.getExternalStorageDirectory() + File.separator + "tmp";
        File dir = new File(filePath);
        dir.mkdirs();
        File file = new File(dir, getReference() + ".pdf");
        FileOutputStream f = new FileOutputStream(file);
        f.write(bytes);
        f.flush();
        f.close();
        return filePath + "/" + getReference() + ".pdf";
    }

    @Override
    public void displayPDF(byte[] datas) {
        if (dialog.isShowing()) {
            // Dismisses the progress dialog before the PDF viewer opens.
            dialog.dismiss();
        }
        ActivitySwitcherHelper.goToPDFViewerActivity(datas, "Transfert_p2p.pdf");

    }

    @Override
    public void showError(String message) {
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    @Override
    public void showErrorMessage(Throwable t, int timeout) {
        ErrorReporter.report(this, t, timeout);

    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog starts with an empty full-size layout; DialogFragment then installs the view
        // returned by onCreateView as its content.
        RelativeLayout root = new RelativeLayout(this.getActivity());
        root.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Dialog dialog = new Dialog(this.getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // Fixed size in dp, converted to pixels: 500 by 600 on tablets and 320 by 500 elsewhere.
        if (getResources().getBoolean(R.bool.is_tablet)) {
            int loginDialogWidth = Utils.dipToPixels(getContext(), 500);
            int loginDialogHeight = Utils.dipToPixels(getContext(), 600);
            if (window != null)
                window.setLayout(loginDialogWidth, loginDialogHeight);
        } else {
            int loginDialogWidth = Utils.dipToPixels(getContext(), 320);
            int loginDialogHeight = Utils.dipToPixels(getContext(), 500);
            if (window != null)
                window.setLayout(loginDialogWidth, loginDialogHeight);
        }
        // Back presses and outside touches leave the dialog open, so the close button is the way
        // out.
        setCancelable(false);
        return dialog;
    }

    public void setP2P(boolean b) {
        isP2P = b;
    }
}
