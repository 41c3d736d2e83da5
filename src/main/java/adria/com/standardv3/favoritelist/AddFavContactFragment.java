/*
 * Form for adding a favourite contact by name and phone, filled in by hand or from the device
 * contacts picker. onCreate injects and binds the presenter, and onCreateView binds the views and
 * builds the progress dialog. The add button validates the phone, splits the name, builds a
 * FavoriteContact and passes it to the presenter with RQ_ADD_FAV. The presenter answers through
 * the AddFavoriteView callbacks. These dismiss the dialog and toggle the form's enabled state, and
 * on success they notify the optional listener and finish the activity.
 */
package adria.com.standardv3.favoritelist;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseSaveFragment;
import adria.com.standardv3.common.ui.EditTextAdria;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.responses.FavoriteContact;
import adria.com.standardv3.utils.TextUtilsFormat;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

public class AddFavContactFragment extends BaseSaveFragment implements AddFavoriteView {

    /**
     * Request code passed to the presenter with every add call.
     */
    public final static int RQ_ADD_FAV = 990;

    @Inject
    public AddFavoritePresenter presenter;

    @BindView(R.id.account_name)
    public EditTextAdria account_name;

    @BindView(R.id.edit_phone)
    public EditTextAdria edit_phone;

    @BindView(R.id.impcontact)
    public LinearLayout impcontact;

    @BindView(R.id.txt_cancel)
    public TextViewAdria txtCancel;

    @BindView(R.id.add_favorite)
    public TextViewAdria addFavorite;

    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;

    public Activity activity;

    public ProgressDialog progressDialog;

    public ViewGroup parentView;

    /**
     * Request code for the contact picker, checked in onActivityResult.
     */
    public static final int PICK_CONTACT_REQUEST = 1;

    /**
     * Optional listener; when set, it receives the saved contact on success.
     */
    public EditFavContactFragment.OnEditContactListener editContactListener;

    public static AddFavContactFragment newInstance() {
        Bundle args = new Bundle();
        AddFavContactFragment addFavContactFragment = new AddFavContactFragment();
        addFavContactFragment.setArguments(args);

        return addFavContactFragment;
    }

    public void setEditContactListener(EditFavContactFragment.OnEditContactListener editContactListener) {
        this.editContactListener = editContactListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before presenter.bind, because only the injector sets the presenter
        // field.
        AdriaApp.getInstance().getAdriaComponent().inject(this);
        presenter.bind(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_favourite_fragment, container, false);
        ButterKnife.bind(this, view);
        parentView = (ViewGroup) view;

        // A new dialog is built for each view. It is shown on submit and dismissed by the result
        // callbacks.
        progressDialog = new ProgressDialog(getContext(), R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage("Traitement en cours...");
        return view;
    }

    @OnClick(R.id.impcontact)
    public void onSelectContact() {
        selectContact();
    }

    public void selectContact() {
        // Without READ_CONTACTS, the permission is requested and this call ends. The picker opens
        // only on a later call, once the permission is granted.
        if (PermissionChecker.checkSelfPermission(getActivity(),
                Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.READ_CONTACTS}, 1);

        } else {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    Uri.parse("content://contacts"));
            // Limiting the type to phone entries makes the picker return a row that has the NUMBER
            // and DISPLAY_NAME columns queried below.
            intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            startActivityForResult(intent, PICK_CONTACT_REQUEST);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick or any other request code leaves the fields unchanged.
        if (requestCode == PICK_CONTACT_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                // Get the URI that points to the selected contact
                Uri contactUri = data.getData();
                // We need the NUMBER and DISPLAY_NAME columns of the selected contact
                String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER,
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};

                Cursor cursor = AdriaApp.getInstance().getContentResolver()
                        .query(contactUri, projection, null, null, null);

                if (cursor != null) {
                    // Only the first row is read, and an empty cursor leaves both fields as they
                    // were.
                    if (cursor.moveToFirst()) {

                        // Retrieve the phone number from the NUMBER column
                        int column = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                        String number = cursor.getString(column);

                        // Retrieve the Name from the DISPLAY_NAME column - Récuperer le nom depuis la colonne du display DISPLAY_NAME
                        int columnName = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                        String name = cursor.getString(columnName);

                        //Receive phone number correctly formatted - Recevoir numero de téléphone correctement formaté
                        edit_phone.setText(Utils.moroccanPhoneNumber(number));
                        account_name.setText(name);
                    }
                }

                // The cursor is closed whether or not a row was found.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    @OnClick(R.id.txt_cancel)
    public void cancel() {
        getActivity().finish();
    }

    // Add contact related actions - Les actions en rélation d'ajouter un contact
    @OnClick(R.id.add_favorite)
    public void onClickAddContactToFav() {
        if (validateForm()) {
            // Runs only after validateForm has passed. An empty phone or an empty name stops here
            // with one toast and no request.
            if (edit_phone.getText().toString().length() == 0 || account_name.getText().toString().trim().length() == 0) {
                Utils.showToast(getContext(), getString(R.string.plz_fill_all_mandatory_fields));
                return;
            } else {
                progressDialog.show();
                FavoriteContact favoriteRequest = new FavoriteContact();
                // The trimmed name is split on spaces. One word fills only nom. With more words,
                // the first goes to nom and the second to prenom, and any later words appear only
                // in fullName. For example, "A B C" gives nom A, prenom B and fullName "A B C".
                String[] linkedList = account_name.getText().toString().trim().split("\\s+");
                if (linkedList.length == 1) {
                    favoriteRequest.setNom(linkedList[0]);
                    favoriteRequest.setPhone(edit_phone.getText().toString());
                    favoriteRequest.setFullName(account_name.getText().toString());
                } else {
                    String lastName = linkedList[0];
                    favoriteRequest.setPrenom(linkedList[1]);
                    favoriteRequest.setNom(lastName);
                    favoriteRequest.setPhone(edit_phone.getText().toString());
                    favoriteRequest.setFullName(account_name.getText().toString());
                }
                // The loading state and the outcome come back through the view callbacks below.
                presenter.addFavorite(favoriteRequest, RQ_ADD_FAV);

            }
        }
    }

    @Override
    public void showLoading() {
        updateView(true);
    }

    @Override
    public void showError(String error) {
        updateView(false);
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorMessage(Throwable throwable, int id) {
        // Also hides the dialog shown on submit and enables the form again.
        progressDialog.dismiss();
        Utils.showToastTechnicalError();
        updateView(false);
    }

    /**
     * The one place that toggles the progress bar and the enabled state of both inputs and both
     * actions, so the form cannot be edited or resubmitted while a request is pending.
     */
    private void updateView(boolean isLoading) {
        if (isLoading) {
            progressBar.setVisibility(View.VISIBLE);
            edit_phone.setEnabled(false);
            account_name.setEnabled(false);
            txtCancel.setEnabled(false);
            addFavorite.setEnabled(false);
        } else {
            progressBar.setVisibility(View.GONE);
            edit_phone.setEnabled(true);
            account_name.setEnabled(true);
            txtCancel.setEnabled(true);
            addFavorite.setEnabled(true);
        }
    }

    @Override
    public void onSuccessAddFavoriteContact(FavoriteContact response) {
        progressDialog.dismiss();
        Toast.makeText(getContext(), getResources().getString(R.string.success_add_fav_contact), Toast.LENGTH_SHORT).show();
        if (editContactListener != null) {
            editContactListener.onEditContactSuccess(response);
        }
        // cancel finishes the host activity, which closes the form after a successful add.
        cancel();
    }

    @Override
    public void maxFavoriteReached() {
        progressDialog.dismiss();
        Utils.showToast(getContext(), getString(R.string.message_max_fav_contact_reached));
    }

    @Override
    public void onFailureAddFavoriteContact() {
        progressDialog.dismiss();
        Utils.showToast(getContext(), getString(R.string.failure_add_fav_contact));
    }

    /**
     * Only the phone is checked here. On a regex mismatch the field gets an error message and
     * false is returned.
     */
    public boolean validateForm() {
        boolean validate = true;
        if (!TextUtilsFormat.regexPhone(edit_phone.getText().toString())) {
            edit_phone.setError(getString(R.string.phone_regex));
            validate = false;
        }
        return validate;
    }
}
