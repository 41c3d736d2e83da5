/*
 * Lets the user fetch an account's movement statement as a PDF and open it in an external viewer.
 * Tapping the button checks the storage permission, requesting it first if needed, then asks the
 * shared presenter to create the PDF. The presenter reports back through showLoading, then
 * displayPDF or showError. displayPDF writes the stream to a cache file and launches a viewer
 * through a FileProvider URI. The presenter and progress dialog are created in onCreateView, so
 * every callback depends on that having run.
 */
package adria.com.standardv3.mvt.editMvt;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseFragment;
import adria.com.standardv3.common.ui.AccountView;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.responses.Account;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v4.content.PermissionChecker;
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
import java.io.InputStream;

import unnamed.ErrorReporter;

public class EditMvtFragment extends BaseFragment implements EditMvtView {


    @BindView(R.id.account_view)
    public AccountView accountView;
    public Account account;
    /**
     * Request code sent with the permission request and matched again in
     * onRequestPermissionsResult.
     */
    public static int REQ_PERMISSION_EXTERNAL_STORAGE = 100;
    public EditMvtPresenter presenter;
    public ProgressDialog dialog;

    private void downloadPdf() {
        presenter.createPdf();
    }

    public static EditMvtFragment newInstance(Account account) {
        Bundle args = new Bundle();
        args.putParcelable("ACCOUNT", account);
        EditMvtFragment fragment = new EditMvtFragment();
        // The field gives immediate access, while the arguments copy survives fragment recreation
        // and is what onCreateView actually reads.
        fragment.account = account;
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns "" when external storage is not mounted, which displayPDF treats as a failure.
     * Otherwise it copies the stream into cacheDir/tmp/MVT.pdf, overwriting the previous file, and
     * returns that path.
     */
    private String saveFile(InputStream body) throws IOException {
        String fullFilePath = "";
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return fullFilePath;
        }
        File destinationFolder = new File(AdriaApp.getInstance().getCacheDir()
                + File.separator + "tmp");
        // Creates the tmp folder if it is absent; the boolean result is not checked.
        destinationFolder.mkdirs();
        File destinationFile = new File(destinationFolder, "MVT.pdf");
        byte fileReader[] = new byte[4096];
        FileOutputStream fileOutputStream = new FileOutputStream(destinationFile);
        try {
            while (true) {
                // read returns -1 at end of stream. Each chunk is written with its real length, so
                // 10000 bytes are written as 4096, 4096 and 1808.
                int read = body.read(fileReader);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(fileReader, 0, read);
            }
        } finally {
            // Closing in finally releases the file handle even if reading or writing throws; the
            // input stream itself is left open here.
            fileOutputStream.close();
        }
        return destinationFolder + "/MVT.pdf";
    }

    @Override
    public void displayPDF(InputStream response) {
        // The loading dialog is hidden before any outcome, including errors, is reported.
        if (dialog.isShowing())
            dialog.hide();
        try {
            String fileName = saveFile(response);
            if (fileName.isEmpty()) {
                Toast.makeText(getContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
                return;
            }
            File pdfFile = new File(fileName);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // FileProvider turns the cache file into a content URI; the authority must match a
            // provider declared in the manifest or getUriForFile throws.
            intent.setDataAndType(FileProvider.getUriForFile(AdriaApp.getInstance(), "co.ma.sgma.wallet.provider", pdfFile), "application/pdf");
            // NO_HISTORY keeps the viewer out of the back stack, and the read grant lets it open
            // the content URI.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
        }catch (ActivityNotFoundException anfe) {
            Toast.makeText(getContext() , "Vous ne disposez d'aucune application pour lire les documents PDF" ,
                    Toast.LENGTH_LONG).show() ;
        }
    }

    @Override
    public void showErrorMessage(Throwable throwable, int line) {
        ErrorReporter.report(this, throwable, line);
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.edit_mouvements);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_mvt, container, false);
        ButterKnife.bind(this, view);
        // The field is not set when the fragment is restored, so read it from the arguments first
        account = getArguments().getParcelable("ACCOUNT");
        // The presenter is shared per account id through getEditMvtInstance, and bind attaches
        // this fragment as its view.
        presenter = EditMvtPresenter.getEditMvtInstance(account.getIdAccount());
        accountView.setVisibilityIndicator(false);
        accountView.bind(account);
        presenter.bind(this);
        // The dialog is created here and reused by the show methods, which dereference it without
        // a null check.
        dialog = new ProgressDialog(getContext(), R.style.AppCompatAlertDialogStyle);
        dialog.setMessage("Chargement...");
        return view;

    }
    @Override
    public void onDestroy() {
        // Detaches this fragment from the shared presenter so later network callbacks do not reach
        // a destroyed view.
        presenter.unbind();
        // The dialog stays null if onCreateView never ran.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
    @Override
    public void showLoading() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQ_PERMISSION_EXTERNAL_STORAGE) {
            // grantResults is empty when the request is cancelled. Only the first entry is checked
            // because exactly one permission was requested.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadPdf();
            }
        }
    }

    @Override
    public void showError(String errorTitle) {
        // hide rather than dismiss, so the same dialog can be shown again by showLoading.
        if (dialog.isShowing())
            dialog.hide();
        Toast.makeText(getContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading(String message) {
        dialog.setMessage(message);
        dialog.show();
    }

    @Override
    public void showSuccess(String message) {
        if (dialog.isShowing())
            dialog.hide();
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }


    @OnClick(R.id.visualiser_btn)
    public void getRibPDF() {
        // Without the write-storage grant, the system asks for it and the download continues in
        // onRequestPermissionsResult.
        if (PermissionChecker.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQ_PERMISSION_EXTERNAL_STORAGE);
        }else {
            downloadPdf();
        }

    }
}
