/*
 * Registration step in which the user adds attachments, uploads them, and then moves on to the
 * signature step. onCreateView creates and binds an AttachementPresenter, and onDestroyView
 * unbinds it. Files picked in the gallery or camera come back through onActivityResult and are
 * added to the AttachmentListController. On Next, the fragment drops a trailing empty slot, then
 * either uploads the files under the customer id from the "ACCOUNT_RESPONSE" argument or goes
 * straight to SignatureFragment when nothing is left. The same account response is forwarded to
 * the signature step.
 */
package adria.com.standardv3.entrybankingrelationship.accountfirsttime.attachments;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.AttachmentListController;
import adria.com.standardv3.common.ui.DialogLoadingAdria;
import adria.com.standardv3.common.ui.SnackBarAdria;
import adria.com.standardv3.common.utils.PictureHelper;
import adria.com.standardv3.entrybankingrelationship.accountfirsttime.AccountFirstRegistrationActivity;
import adria.com.standardv3.entrybankingrelationship.accountfirsttime.ManagerFrags;
import adria.com.standardv3.entrybankingrelationship.accountfirsttime.signature.SignatureFragment;
import adria.com.standardv3.models.FileModel;
import adria.com.standardv3.models.responses.AccountSaveResponse;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import unnamed.ErrorReporter;

public class AttachmentFragment extends Fragment  implements AttachementView {

    public ViewGroup parentView;
    public AttachementPresenter presenter;
    /**
     * Starts empty in onViewCreated and is replaced by the controller's list in nextStep.
     */
    public List<FileModel> fileModels;
    public Bitmap bitmap;
    public Uri selectedImageUri;
    public DialogLoadingAdria progressDialog;
    /**
     * Read from the arguments; it supplies the customer id for the upload and is forwarded to
     * SignatureFragment.
     */
    public AccountSaveResponse accountSaveResponse;

    @BindView(R.id.attachment_list)
    public AttachmentListController attachmentListController;

    @OnClick(R.id.btn_next)
    public void passToNext() {
        nextStep();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_attachment, container, false);
        // Binds attachmentListController and the btn_next click through
        // AttachmentFragment_ViewBinding.
        ButterKnife.bind(this, view);
        parentView = (ViewGroup) view;
        presenter = new AttachementPresenter();
        // Binding makes this fragment the presenter's view; it is unbound in onDestroyView.
        presenter.bind(this);


        return view;
    }


    @Override
    public void onDestroyView() {
        if (presenter != null) {
            // After unbind, the presenter's onResponse skips any response that arrives late,
            // because the view is null.
            presenter.unbind();
        }
        super.onDestroyView();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fileModels = new ArrayList<>();

        // Initialised with the host activity before any file can be added through
        // onActivityResult.
        attachmentListController.initController(getActivity());

        if (getArguments() != null)
            accountSaveResponse = (AccountSaveResponse) getArguments().getSerializable("ACCOUNT_RESPONSE");


        // Shown in nextStep just before the upload and dismissed in onSuccess.
        progressDialog = new DialogLoadingAdria(getActivity());

    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 200 is for the gallery and 300 for the camera; onActivityResult checks the
        // same codes.
        switch (requestCode) {
            case 200:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PictureHelper.lunchPicture(getActivity());
                } else {
                    Toast.makeText(getActivity(), R.string.droit_access_gallery, Toast.LENGTH_LONG).show();
                }
                // This return stops the gallery case from falling through into the camera case.
                return;
            case 300:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PictureHelper.lunchCamera(getActivity());
                } else {
                    Toast.makeText(getActivity(), R.string.droits_access_camera, Toast.LENGTH_LONG).show();
                }
        }
    }

    @Override
    public void onResume() {
        // The cast needs the host to be AccountFirstRegistrationActivity; any other host throws
        // ClassCastException.
        super.onResume();
        ((AccountFirstRegistrationActivity) getActivity()).setTitleActionBar(getString(R.string.ajout_piece_jointe));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result carrying data from the gallery (200) or camera (300) request adds its URI to
        // the list.
        if (data != null && (requestCode == 200 || requestCode == 300)) {
            selectedImageUri = data.getData();
            attachmentListController.putFileToList(selectedImageUri);
        }
    }

    public void nextStep() {

        fileModels = attachmentListController.getFileModels();

        if (fileModels != null) {
            // Only the last entry is checked and, when it has no URI, removed. For example, [a, b,
            // empty] becomes [a, b].
            if(fileModels.get(fileModels.size()-1).getUriFile()==null){
                fileModels.remove(fileModels.size()-1);
            }

            // The upload runs only if at least one file remains; otherwise the flow skips straight
            // to the signature step.
            if (fileModels.size() > 0) {
                progressDialog.show();
                // The customer id comes from the account response received in the arguments.
                presenter.uploadFiles(getActivity(),accountSaveResponse.getThirdPartyCustomer().getIdTiers(),fileModels);
            } else {
                goToSignatureFragment();
            }
        } else {
            goToSignatureFragment();
        }

    }

    public void goToSignatureFragment() {
        Fragment signaFrag = new SignatureFragment();
        Bundle bundle = new Bundle();
        // The key matches the one onViewCreated reads, so the signature step receives the same
        // account response.
        bundle.putSerializable("ACCOUNT_RESPONSE", accountSaveResponse);
        signaFrag.setArguments(bundle);

        // The signature fragment goes onto the back stack, so Back returns to this attachment
        // step.
        ManagerFrags.replaceFragment((AppCompatActivity) getActivity(), signaFrag);

    }


    @Override
    public void onSuccess(int code) {
        // The dialog is closed before the flow routes on the status code.
        progressDialog.dismiss();

        if(code==200) {
            goToSignatureFragment();
        }
        else
        if(code==500) {
            SnackBarAdria.initSnackBar(getActivity(), parentView, "Merci de réessayer plutard ! error 500 ");
        }

    }


    @Override
    public void showErrorMessage(Throwable t, int code) {
        // Errors are passed to ErrorReporter together with their code.
        ErrorReporter.report(this, t, code);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError(String error) {

    }
}
