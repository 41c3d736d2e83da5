/*
 * Shows one account and lets the user either view its RIB as a PDF or have it emailed. Viewing
 * first makes sure write-storage permission is granted on API 23 and later. It then builds a URL
 * from the account's internal identifier and asks the presenter to fetch it. The presenter calls
 * back displayPDF with the bytes, which are written to a cache file and opened in a PDF viewer
 * through a FileProvider URI. Sending opens an address dialog whose value goes to
 * presenter.sendEmail. A single ProgressDialog, created in onCreateView, is shown by showLoading
 * and hidden by the success, error and PDF callbacks.
 */
package adria.com.standardv3.rib;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseFragment;
import adria.com.standardv3.common.ui.AccountView;
import adria.com.standardv3.common.ui.EditTextAdria;
import adria.com.standardv3.common.utils.Constants;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.responses.Account;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.content.PermissionChecker;
import android.support.v7.app.AlertDialog;
import android.view.ContextThemeWrapper;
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

public class EditRibFragment extends BaseFragment implements EditRibView {

    /**
     * Matched in onRequestPermissionsResult, and EditRibActivity forwards the result with this
     * same code.
     */
    public static int REQ_PERMISSION_EXTERNAL_STORAGE = 100;
    @BindView(R.id.account_view)
    public AccountView accountView;
    public ViewGroup parentView ;
    /**
     * Read from the arguments in onCreateView, so downloadPdf and send rely on the view having
     * been created first.
     */
    public Account account ;
    public ProgressDialog dialog;
    /**
     * Filled by the app component's inject call in onCreateView, before presenter.bind runs.
     */
    @Inject
    public EditRibPresenter presenter;


    /**
     * The account travels in the arguments bundle under "ACCOUNT" so it survives fragment
     * re-creation, and onCreateView reads the same key back.
     */
    public static EditRibFragment newInstance(Account account) {

        Bundle args = new Bundle();
        args.putParcelable("ACCOUNT", account);
        EditRibFragment fragment = new EditRibFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle() {
        return this.getResources().getString(R.string.edition_rib);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_edit_rib, container, false);
        ButterKnife.bind(this, view);
        // Injection has to come before presenter.bind below, or presenter is still null there.
        AdriaApp.getInstance().getAdriaComponent().inject(this);
        accountView.setVisibilityIndicator(false);

        account = getArguments().getParcelable("ACCOUNT");
        accountView.bind(account);
        // Registers this fragment as the presenter's view, and onDestroy reverses it with unbind.
        presenter.bind(this);
        // One dialog is reused for every loading state, and showLoading(String) replaces its
        // message each time.
        dialog = new ProgressDialog(getContext(), R.style.AppCompatAlertDialogStyle);
        dialog.setMessage("Chargement...");
        parentView = (ViewGroup) view;
        return view;
    }

    @Override
    public void onDestroy() {
        // Unbinding and dismissing here keep the presenter and the dialog window from staying
        // attached once the fragment is gone.
        presenter.unbind();
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQ_PERMISSION_EXTERNAL_STORAGE) {
            // An empty grantResults array means the request was interrupted, so only an explicit
            // grant starts the download and a denial does nothing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadPdf();
            }
        }
    }

    @Override
    public void showSuccess(String message) {
        if(dialog.isShowing()) {
            dialog.hide();
        }
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorMessage(Throwable t, int errorCode) {
        ErrorReporter.report(this,t,errorCode);
    }

    @Override
    public void showError(String message) {
        if(dialog.isShowing()) {
            dialog.hide();
        }
        // Whatever message the presenter passes, the toast shows the fixed error_message string.
        Toast.makeText(getContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() { }

    @Override
    public void showLoading(String message) {
        dialog.setMessage(message);
        dialog.show();
    }

    @OnClick(R.id.visualiser_btn)
    public void getRibPDF() {

        // Below API 23, permissions are granted at install time, so the download starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionChecker.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PermissionChecker.PERMISSION_GRANTED) {
                // The request goes through the activity, so the answer arrives in
                // EditRibActivity.onRequestPermissionsResult and is forwarded back here.
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQ_PERMISSION_EXTERNAL_STORAGE);
            } else {
                this.downloadPdf();
            }
        }else {
            this.downloadPdf();
        }
    }

    private void downloadPdf(){
        // The URL is a fixed base, then Constants.CREATE_RIB_WS, then the account's internal
        // identifier, and the presenter's request uses it.
        String ribInfo = Constants.CREATE_RIB_WS + account.getIdentifiantInterne();
        String url = "https://bank.example/Client/" + ribInfo;
        this.presenter.createPdf(url);
    }

    // Returns an empty path when external storage is not mounted.
    private String saveFile(byte[] pdfAsBytes) throws IOException {
        String root = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            root = AdriaApp.getInstance().getCacheDir() + File.separator + "tmp";

            File myDir = new File(root);


            // mkdirs returns false when the folder already exists, so its result is ignored and an
            // existing tmp folder is reused.
            myDir.mkdirs();
            // The name is fixed, so each save overwrites the previous RIB.pdf.
            String fileName = "RIB.pdf";
            File file = new File(myDir, fileName);
            FileOutputStream os= new FileOutputStream(file);
            try {
                os.write(pdfAsBytes);
                os.flush();
            } finally {
                os.close();
            }
            // With cache directory C, the returned path is C/tmp/RIB.pdf.
            root = root + "/" + fileName;

            return root;
        }else {
            return root;
        }
    }



    @Override
    public void displayPDF(byte[] file) {
        // hide() rather than dismiss() keeps the dialog usable for the next showLoading call.
        if(dialog.isShowing()) {
            dialog.hide();
        }
        try {

            String PATH = saveFile(file);
            // saveFile returns an empty path when storage is not mounted, and that case gets the
            // generic error toast.
            if (PATH.isEmpty()) {
                Toast.makeText(getContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
                return;
            }
            File newFile = new File(PATH);

            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The file must lie under a path that the FileProvider with this authority is
            // configured to share, or getUriForFile throws IllegalArgumentException.
            intent.setDataAndType(FileProvider.getUriForFile(AdriaApp.getInstance(), "co.ma.sgma.wallet.provider", newFile), "application/pdf");
            // NO_HISTORY keeps the viewer out of the back stack, and the read-grant flag lets the
            // viewer open the content URI.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        }
        catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
        }
        catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(),
                    "Vous ne disposez d'aucune application pour lire les documents PDF",
                    Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.send_btn)
    public void send() {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(),
                R.style.AlertDialogCustom));
        // Inflated against parentView without attaching it, so the layout params resolve but the
        // view is not added to the fragment.
        View dialogLayout = LayoutInflater.from(getContext()).inflate(R.layout.popup_email, parentView, false);
        EditTextAdria input = dialogLayout.findViewById(R.id.input);

        builder.setView(dialogLayout);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // An empty field only shows a hint toast, and since AlertDialog closes after a
                // button listener returns, the user must reopen the dialog.
                if (input.getText().length() == 0) {
                    Toast.makeText(getContext(), R.string.enter_email_message, Toast.LENGTH_SHORT).show();
                } else {
                    dialog.dismiss();
                    // The unformatted identifier is sent here, unlike the PDF URL, and no check on
                    // the address is made beyond non-empty.
                    presenter.sendEmail(account.getIdentifiantInterne_NOT_FORMATTED(), input.getText().toString());
                }
            }
        });

        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }
}
