/*
 * Carries a document's bytes and file name for a viewer screen and lets the user save those bytes
 * to external storage through a floating download button. The factories put the bytes, name and
 * download flag into the arguments bundle, and onCreateView reads them back into fields once
 * ButterKnife has bound the button. A click on the button writes the field bytes into a tmp folder
 * while a progress dialog is shown, then reports the saved path or an error in a toast. onDestroy
 * dismisses the dialog if it is still open.
 */
package adria.com.standardv3.pdfviewer;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseFragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.getbase.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PDFViewerFragment extends BaseFragment {
    @BindView(R.id.action_download)
    public FloatingActionButton btnDownload;
    public byte[] fileBytes;
    public String fileName;
    /**
     * Set by the three-argument factory and restored from arguments, so it survives
     * recreation.
     */
    public boolean downloadable = true;
    public ProgressDialog dialog;

    /**
     * No DOWNLOADABLE key is stored here, so onCreateView reads the default true and the download
     * button stays visible.
     */
    public static PDFViewerFragment newInstance(byte[] fileBytes, String fileName) {
        Bundle args = new Bundle();
        args.putByteArray("RIB_BYTES", fileBytes);
        args.putString("FILE_NAME", fileName);
        PDFViewerFragment fragment = new PDFViewerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The flag is also written to the field, but onCreateView reassigns that field from the
     * DOWNLOADABLE argument, so the bundle value is what counts.
     */
    public static PDFViewerFragment newInstance(byte[] fileBytes, String fileName, boolean downloadable) {
        Bundle args = new Bundle();
        args.putByteArray("RIB_BYTES", fileBytes);
        args.putString("FILE_NAME", fileName);
        PDFViewerFragment fragment = new PDFViewerFragment();
        fragment.setArguments(args);
        args.putBoolean("DOWNLOADABLE", downloadable);
        fragment.downloadable = downloadable;
        return fragment;
    }

    /**
     * Writes the bytes to the tmp folder under external storage, creating the folder when it is
     * missing, and returns the full path. It returns an empty string when storage is not mounted.
     * A file with the same name is overwritten, because the stream is opened without append. The
     * finally block closes the stream even when write or flush throws, and the IOException still
     * reaches the caller.
     */
    private String saveFile(byte[] fileBytes, String filename) throws IOException {
        String dir = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String dirPath = Environment.getExternalStorageDirectory() + File.separator + "tmp";
            new File(dirPath).mkdirs(); //create folders where write files
            File file = new File(dirPath, filename);

            FileOutputStream fOut = new FileOutputStream(file);
            try {
                fOut.write(fileBytes);
                fOut.flush();
            } finally {
                fOut.close();
            }

            // Example: with external storage at /storage/emulated/0 and the filename doc.pdf, the
            // result is /storage/emulated/0/tmp/doc.pdf.
            dir = dirPath + File.separator + filename;
        }
        return dir;
    }

    @Override
    public String getTitle() {
        // The title is read from the arguments rather than from the field, so it is available
        // before onCreateView has run.
        return this.getArguments().getString("FILE_NAME");
    }

    @OnClick(R.id.action_download)
    public void onClickDownload() {
        // The field is filled only in onCreateView; null means no bytes were passed, so only an
        // error toast is shown and nothing is written.
        if (fileBytes == null) {
            Toast.makeText(getContext(), getString(R.string.problem_message), Toast.LENGTH_LONG).show();
            return;
        }
        if (dialog != null) {
            dialog.show();
        }
        try {
            byte[] fileBytes = getArguments().getByteArray("RIB_BYTES");
            if (fileBytes != null) {
                String dir = saveFile(this.fileBytes, this.fileName);
                // A blank path means storage was not mounted, and then neither a success toast nor
                // an error toast appears.
                if (!dir.trim().isEmpty())
                    Toast.makeText(getContext(), getString(R.string.fichier_telecharge, dir), Toast.LENGTH_LONG).show();
            }
        } catch (IOException e) {
            // Write failures are logged and reported; the dialog is still dismissed below.
            e.printStackTrace();
            Toast.makeText(getContext(), getString(R.string.problem_message), Toast.LENGTH_LONG).show();
        }

        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_rib_viewer, container, false);
        ButterKnife.bind(this, rootView);
        // Created with each view so that onClickDownload and onDestroy have a dialog to show and
        // dismiss.
        dialog = new ProgressDialog(getContext(), R.style.AppCompatAlertDialogStyle);
        dialog.setMessage(getResources().getString(R.string.chargement_en_cours));
        fileName = this.getArguments().getString("FILE_NAME");
        fileBytes = this.getArguments().getByteArray("RIB_BYTES");
        downloadable = this.getArguments().getBoolean("DOWNLOADABLE", true);
        // The button is hidden only when bytes exist and downloading is off; with null bytes it
        // stays visible, and a click shows the error toast.
        if (fileBytes != null && !downloadable)
            btnDownload.setVisibility(View.INVISIBLE);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null)
            dialog.dismiss();
    }
}
