/*
 * Lets the user rename one favorite contact or delete it. The contact arrives in the fragment
 * arguments; the view shows its phone number, name and initials. The edit and delete clicks hand
 * the contact to the injected EditFavoritePresenter together with a request code. The presenter
 * answers through the EditFavoriteView methods. On success the progress dialog is dismissed, a
 * toast is shown, the optional listener is told and the host activity is closed. The success paths
 * cast the activity to EditFavContactActivity, so the fragment must be hosted by that activity.
 */
package adria.com.standardv3.favoritelist;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseSaveFragment;
import adria.com.standardv3.common.ui.EditTextAdria;
import adria.com.standardv3.common.ui.SnackBarAdria;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.responses.FavoriteContact;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

public class EditFavContactFragment extends BaseSaveFragment implements EditFavoriteView {
    /**
     * This request code and RQ_EDIT_FAV are passed to the presenter, which returns them as the
     * requestID in showErrorMessage; this fragment does not branch on them.
     */
    public static final int RQ_DELETE_FAV = 990;
    public static final int RQ_EDIT_FAV = 991;
    public static final String CONTACT_MODEL = "contact_model";
    /**
     * The constant REQUEST_SELECT_PHONE_NUMBER.
     */
    public static final int REQUEST_SELECT_PHONE_NUMBER = 102;
    /**
     * Holds the initials last written to txtPL; it is set in onCreateView.
     */
    public String pl;
    /**
     * Created in onCreateView, so it is null until the view exists. It is shown before each
     * presenter request and dismissed by the success and showErrorMessage callbacks.
     */
    public ProgressDialog progressDialog;

    /**
     * The Edit phone.
     */
    @BindView(R.id.edit_phone)
    public EditTextAdria edit_phone;
    /**
     * The Account name.
     */
    @BindView(R.id.account_name)
    public EditTextAdria account_name;
    /**
     * The txtDelete.
     */
    @BindView(R.id.txt_delete)
    public TextViewAdria txtDelete;
    /**
     * The txtPL.
     */
    @BindView(R.id.premiere_lettre_tv)
    public TextViewAdria txtPL;
    /**
     * The add/edit button.
     */
    @BindView(R.id.add_edit)
    public TextViewAdria addEdit;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;


    @Inject
    public EditFavoritePresenter presenter;
    /**
     * Optional. When it is null, a success only shows the toast and closes the screen.
     */
    public OnEditContactListener editContactListener;

    /**
     * Instantiates a new edit favorite contact fragment.
     */
    public EditFavContactFragment() {
        // Required empty public constructor
    }

    /**
     * Storing the contact in the arguments under CONTACT_MODEL lets it survive fragment
     * recreation; onCreate reads it back.
     */
    public static EditFavContactFragment newInstance(FavoriteContact contact) {
        Bundle args = new Bundle();
        args.putParcelable(CONTACT_MODEL, contact);
        EditFavContactFragment fragment = new EditFavContactFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passing true shows the progress bar and disables all four controls; passing false reverses
     * this. After an error, the phone field is therefore enabled, even though onCreateView starts
     * it disabled.
     */
    private void updateView(boolean show) {
        if (show) {
            progressBar.setVisibility(View.VISIBLE);
            edit_phone.setEnabled(false);
            account_name.setEnabled(false);
            txtDelete.setEnabled(false);
            addEdit.setEnabled(false);

        } else {
            progressBar.setVisibility(View.GONE);
            edit_phone.setEnabled(true);
            account_name.setEnabled(true);
            txtDelete.setEnabled(true);
            addEdit.setEnabled(true);
        }

    }

    /**
     * The contact being edited.
     */
    public FavoriteContact contact;

    /**
     * The Parent view.
     */
    public ViewGroup parentView;

    public OnEditContactListener getEditContactListener() {
        return editContactListener;
    }

    public void setEditContactListener(OnEditContactListener editContactListener) {
        this.editContactListener = editContactListener;
    }

    /**
     * Click handler of the select-contact button; does nothing.
     */
    @OnClick(R.id.select_contact)
    public void onSelectContact() {

    }

    /**
     * Select contact.
     */
    public void selectContact() {
        // Picking with the phone content type returns the URI of a single phone row, so that row's
        // NUMBER column can be queried in onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        // The pick is started only if some app can handle the intent, so no activity-not-found
        // error is thrown.
        if (intent.resolveActivity(AdriaApp.getInstance().getPackageManager()) != null) {
            // Because the pick is started on the activity, the result is delivered to the host
            // activity's onActivityResult, not routed straight to this fragment.
            getActivity().startActivityForResult(intent, REQUEST_SELECT_PHONE_NUMBER);
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Check which request it is that we're responding to
        if (resultCode == Activity.RESULT_OK) {
            // Only the phone-pick request is handled; any other request code passes through with
            // no effect.
            switch (requestCode) {
                case REQUEST_SELECT_PHONE_NUMBER:
                    if (data.getData() != null) {
                        // Get the URI and query the content provider for the phone number
                        Uri contactURI = data.getData();
                        String[] projection =
                                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER};
                        Cursor cursor = AdriaApp.getInstance().getContentResolver()
                                .query(contactURI, projection, null, null, null);

                        // If the cursor returned is valid, get the phone number
                        if (cursor != null && cursor.moveToFirst()) {
                            // The picked number is formatted with Utils.moroccanPhoneNumber before
                            // it is shown.
                            int numberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                            String number = cursor.getString(numberIndex);
                            int nameIndex = (cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                            this.edit_phone.setText(Utils.moroccanPhoneNumber(number));
                        }
                        // The cursor is closed whether or not it held a row.
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, contact stays null.
        if (getArguments() != null) {
            contact = getArguments().getParcelable(CONTACT_MODEL);
        }
        // Injection must come first, because presenter is null until the component fills it in.
        AdriaApp.getInstance().getAdriaComponent().inject(this);
        presenter.bind(this);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.edit_favourite_fragment, container, false);
        // The views must be bound before any of the field accesses below.
        ButterKnife.bind(this, view);
        // The phone field starts disabled, so at first only the name can be edited.
        edit_phone.setEnabled(false);
        edit_phone.setText(contact.getPhone());
        // Builds the initials: one name gives one letter, both give last-name letter then
        // first-name letter, e.g. nom "Alami", prenom "Sara" gives "AS". An empty name gives no
        // letter.
        if (contact.getPrenom() != null || contact.getNom() != null) {
            if (contact.getPrenom() == null) {
                account_name.setText(contact.getNom());
                pl = ListFavContactsAdapter.firstLetter(contact.getNom());
                txtPL.setText(pl);
            }
            if (contact.getNom() == null) {
                account_name.setText(contact.getPrenom());
                pl = ListFavContactsAdapter.firstLetter(contact.getPrenom());
                txtPL.setText(pl);
            }
        }
        if (contact.getNom() != null & contact.getPrenom() != null) {
            account_name.setText(contact.getNom() + " " + contact.getPrenom());
            pl = ListFavContactsAdapter.firstLetter(contact.getNom()) + ListFavContactsAdapter.firstLetter(contact.getPrenom());
            txtPL.setText(pl);
        }
        // This is the fallback when neither name part is set. The full name is trimmed and split
        // on runs of whitespace, so "  Nom  Prenom Autre " yields three parts and the initials
        // come from the first two.
        if (contact.getNom() == null & contact.getPrenom() == null & contact.getFullName() != null) {
            account_name.setText(contact.getFullName());
            String[] arrrr = contact.getFullName().trim().split("\\s+");
            if (arrrr.length == 1) {
                pl = ListFavContactsAdapter.firstLetter(arrrr[0]);
                txtPL.setText(pl);
            } else {
                pl = ListFavContactsAdapter.firstLetter(arrrr[0]) + ListFavContactsAdapter.firstLetter(arrrr[1]);
                txtPL.setText(pl);
            }
        }

        // Kept as the anchor view for the snackbars in favoriteAdded and maxFavoriteReached.
        parentView = (ViewGroup) view;
        progressDialog = new ProgressDialog(getContext(), R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage("Traitement en cours...");

        return view;
    }

    /**
     * Asks for confirmation, then deletes the contact from the favorite list.
     */
    @OnClick(R.id.txt_delete)
    public void onClickDelete() {
        // The theme wrapper applies the AlertDialogCustom style to the dialog.
        AlertDialog.Builder dialog = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AlertDialogCustom));
        dialog.setMessage(R.string.message_confirm_delete_fav_contact);
        // Deletion starts only from the positive button, with the progress dialog shown first. The
        // negative button just lets the dialog close.
        dialog.setPositiveButton(R.string.oui, (dialogInterface, i) -> {
            progressDialog.show();
            presenter.deleteContact(contact, RQ_DELETE_FAV);
        });
        dialog.setNegativeButton(R.string.non, (dialogInterface, i) -> {
        });
        dialog.show();
    }

    @OnClick(R.id.add_edit)
    public void onClickEditFavContact() {
        progressDialog.show();
        // A single word becomes nom, with prenom set to "". With two or more words, the first is
        // nom and the second is prenom. For example, "Nom Prenom Extra" sets nom "Nom" and prenom
        // "Prenom", and the untrimmed text goes to fullName. The contact is changed in place
        // before the server answers, so it keeps the edited values even if the request fails.
        String[] arrrr = account_name.getText().toString().trim().split("\\s+");
        if (arrrr.length == 1) {
            String nom = arrrr[0];
            contact.setNom(nom);
            contact.setPrenom("");
            contact.setPhone(edit_phone.getText().toString());
            contact.setFullName(account_name.getText().toString());
        } else {
            String nom = arrrr[0];
            String prenom = arrrr[1];
            contact.setPrenom(prenom);
            contact.setNom(nom);
            contact.setPhone(edit_phone.getText().toString());
            contact.setFullName(account_name.getText().toString());
        }
        presenter.editContact(contact, RQ_EDIT_FAV);
    }

    @Override
    public void showError(String messageError) {
        // Re-enables the controls and shows the given message as a short toast.
        updateView(false);
        Toast.makeText(getContext(), messageError, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        updateView(true);

    }

    @Override
    public void showErrorMessage(Throwable throwable, int requestID) {
        // The dismissed dialog can still be shown again on a retry.
        progressDialog.dismiss();
        // The throwable and requestID are not used here, so edit and delete failures show the same
        // technical-error toast.
        updateView(false);
        Utils.showToastTechnicalError();
    }

    @Override
    public void onSuccessDeleteFavContact(FavoriteContact deletedContact) {
        progressDialog.dismiss();
        Utils.showToast(getContext(), getString(R.string.success_delete_fav_contact));
        // The listener receives the same contact object that was sent to the presenter.
        if (getEditContactListener() != null) {
            getEditContactListener().onEditContactSuccess(deletedContact);
        }
        ((EditFavContactActivity) getActivity()).popToBack();
    }

    @Override
    public void onSuccessEditFavContact(FavoriteContact favoriteContact) {
        progressDialog.dismiss();
        Utils.showToast(getContext(), getString(R.string.success_edit_fav_contact));
        if (getEditContactListener() != null) {
            getEditContactListener().onEditContactSuccess(favoriteContact);
        }
        ((EditFavContactActivity) getActivity()).popToBack();
    }

    @Override
    public void favoriteAdded() {
        // Reached from the presenter's mock edit path; the snackbar is attached to parentView.
        SnackBarAdria.initSnackBar(getActivity(), parentView, getResources().getString(R.string.message_new_favorite_item_added));
    }

    @Override
    public void maxFavoriteReached() {
        SnackBarAdria.initSnackBar(getActivity(), parentView, getResources().getString(R.string.message_favorite_max_reached));
    }

    /**
     * Notified after a successful edit or delete, with the contact as it was sent rather than
     * anything read from the server.
     */
    public interface OnEditContactListener {
        void onEditContactSuccess(FavoriteContact favoriteContact);
    }

}
