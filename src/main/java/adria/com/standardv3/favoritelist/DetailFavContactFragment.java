/*
 * Shows one favorite contact's name, phone number and initials, and offers three actions: send
 * money by QR code transfer, edit or return the contact, and delete it after confirmation. The
 * contact arrives as a parcel in the fragment arguments. onCreate injects and binds a
 * DetailFavoritePresenter, and the delete result comes back through the DetailFavoriteView
 * callbacks. A progress dialog created in onCreateView is shown when a delete starts and dismissed
 * on its success or error. When the edit screen is opened as a separate activity, a flag makes
 * this screen finish once it resumes.
 */
package adria.com.standardv3.favoritelist;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseSaveFragment;
import adria.com.standardv3.common.ui.SnackBarAdria;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.dashboard.newDashboard.NewDashboardPresenter;
import adria.com.standardv3.emvqrcode.transferemvqrcode.TransferEMVQRCodeActivity;
import adria.com.standardv3.emvqrcode.transferemvqrcode.TransferEMVQRCodeFragment;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.responses.FavoriteContact;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

public class DetailFavContactFragment extends BaseSaveFragment implements DetailFavoriteView {

    /**
     * Request id sent with the delete call and handed back in the error callback.
     */
    public static final int RQ_DELETE_FAV = 990;

    @Inject
    public DetailFavoritePresenter presenter;

    @BindView(R.id.nomcomplet)
    public TextViewAdria nomcomplet;

    @BindView(R.id.numerotel)
    public TextViewAdria numerotel;

    @BindView(R.id.premiere_lettre_tv)
    public TextViewAdria txtpl;

    @BindView(R.id.envoyer_argent)
    public LinearLayout envoyer_argent;

    @BindView(R.id.lmodifier)
    public RelativeLayout lmodifier;

    @BindView(R.id.lgretirer)
    public RelativeLayout lgretirer;

    public static final String CONTACT_MODEL = "contact_model";
    /**
     * Created in onCreateView, so the handlers that show or dismiss it depend on the view having
     * been created.
     */
    public ProgressDialog progressDialog;

    public FavoriteContact contact;
    /**
     * Optional listener told about a successful delete or edit; it is public and not set in this
     * class, so callers that want the notice must assign it.
     */
    public OnDetailContactListener detailContactListener;
    /**
     * When true, the edit action returns the contact to the calling activity instead of opening
     * the edit screen; it is not set in this class and starts false.
     */
    public boolean selectContact;
    /**
     * Initials currently shown in txtpl.
     */
    public String pl;
    public ViewGroup parentView;
    /**
     * String flag holding "true" or "false"; it is set to "true" when the edit activity is
     * launched, and onResume then finishes this screen.
     */
    public String sucess="false";

    /**
     * Stores the contact parcel under CONTACT_MODEL; onCreate reads it back, also after
     * recreation, since fragment arguments are kept.
     */
    public static DetailFavContactFragment newInstance(FavoriteContact contact) {

        Bundle args = new Bundle();
        args.putParcelable(CONTACT_MODEL, contact);
        DetailFavContactFragment fragment = new DetailFavContactFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.lgretirer)
    public void onClickDelete() {

        // The context is wrapped in the custom dialog theme. Only the positive answer sends the
        // delete, and the negative button just closes the dialog.
        AlertDialog.Builder alert = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(),R.style.AlertDialogCustom));
        alert.setMessage(R.string.message_confirm_delete_fav_contact);
        alert.setPositiveButton(R.string.oui,(dialog,which)->{
            // Shown before the request so that the success or error callback can dismiss it.
            progressDialog.show();
            presenter.deleteContact(contact, RQ_DELETE_FAV);
        });
        alert.setNegativeButton(R.string.non,(dialog,which)-> {

        });
        alert.show();

    }

    @OnClick(R.id.envoyer_argent)
    public void onClickEnvoyerArgent() {

        // Opens the QR code transfer screen for this contact
        Activity currentActivity = AdriaApp.getInstance().getCurrentActivity();
        // Tablet landscape pushes the transfer fragment into the main content area with the
        // current account only. Otherwise the transfer activity also gets the phone number shown
        // on this screen as the "favoriteContact" extra.
        if (Utils.isTabletLandMode(AdriaApp.getInstance())) {
            Utils.addFragment(AdriaApp.getInstance().getCurrentActivity(), TransferEMVQRCodeFragment.newInstance(NewDashboardPresenter.getAccount()), R.id.main_content, true);
        } else {
            Intent intent = new Intent(currentActivity, TransferEMVQRCodeActivity.class);
            intent.putExtra("ACCOUNT",NewDashboardPresenter.getAccount());
            intent.putExtra("favoriteContact",numerotel.getText().toString());
            currentActivity.startActivity(intent);
        }

    }

    @OnClick(R.id.lmodifier)
    public void onClickModifier() {
        // In selection mode the contact goes back as the activity result under FAV_CONTACT_MODEL
        // and the host activity closes.
        if (selectContact) {
            Intent intent = new Intent();
            intent.putExtra(DetailFavContactActivity.FAV_CONTACT_MODEL , contact);
            getActivity().setResult(Activity.RESULT_OK,intent);
            getActivity().finish();
        } else {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            Fragment fragment;
            fragment = getFragmentManager().findFragmentByTag("EditFavContactFragment");
            if (fragment != null) {
                transaction.remove(fragment);
            }

            transaction.addToBackStack(null);
            // Landscape tablets add the edit fragment to the main content area. Other devices open
            // the edit activity with the contact under "ACCOUNT", the same key the detail activity
            // reads.
            if (getResources().getBoolean(R.bool.is_tablet_landscape)) {
                Utils.addFragment(AdriaApp.getInstance().getCurrentActivity(), EditFavContactFragment.newInstance(contact), R.id.main_content, true);
            } else {
                Intent intent = new Intent(getActivity(), EditFavContactActivity.class);
                intent.putExtra("ACCOUNT", contact);
                // Makes onResume close this screen when the user comes back from the edit
                // activity.
                sucess="true";
                startActivity(intent);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null)
            contact = getArguments().getParcelable(CONTACT_MODEL);

        // The presenter must be injected before bind, which connects it to this fragment as its
        // view.
        AdriaApp.getInstance().getAdriaComponent().inject(this);
        presenter.bind(this);
    }

    public interface OnDetailContactListener {

        void onDetailContactSuccess(FavoriteContact contact);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.detail_favourite_fragment, container, false);
        ButterKnife.bind(this, view);
        // Root view kept as the anchor for snackbars.
        parentView = (ViewGroup) view;

        // nom prenom
        if (contact.getPrenom() != null || contact.getNom() != null) {
            //nom only
            if (contact.getPrenom() == null) {
                // Only nom is set: it is shown alone as the name.
                numerotel.setText(contact.getPhone());
                nomcomplet.setText(contact.getNom());
                // Initial is the first character of nom, e.g. "Doe" gives "D".
                pl = contact.getNom().substring(0, 1);
                txtpl.setText(pl);

            }

            //prenom only
            if (contact.getNom() == null) {
                // Only prenom is set: it is shown alone as the name.
                numerotel.setText(contact.getPhone());
                nomcomplet.setText(contact.getPrenom());
                pl = contact.getPrenom().substring(0, 1);
                txtpl.setText(pl);
            }
        }
        //nom +prenom

        if (contact.getNom() != null & contact.getPrenom() != null) {
            // Both are set. The name is shown as nom then prenom, e.g. "Doe Jane", and the
            // initials join the first letter of each as ListFavContactsAdapter.firstLetter
            // computes it.
            numerotel.setText(contact.getPhone());
            nomcomplet.setText(contact.getNom() + " " + contact.getPrenom());
            pl = ListFavContactsAdapter.firstLetter(contact.getNom()) + ListFavContactsAdapter.firstLetter(contact.getPrenom());
            txtpl.setText(pl);
        }

        // Fallback to the full name: "Jane Doe" gives "JD", "Jane" gives "J"; extra spaces are
        // ignored and a blank name gives no initials.
        if (contact.getNom() == null & contact.getPrenom() == null & contact.getFullName() != null) {
            numerotel.setText(contact.getPhone());
            nomcomplet.setText(contact.getFullName());
            // Trimming before the split stops a leading space from making an empty first element,
            // so only a blank name yields a single empty element, which the next check handles.
            String[] names = contact.getFullName().trim().split("\\s+");
            if (names[0].isEmpty()) {
                pl = "";
                txtpl.setText(pl);
            } else if (names.length == 1) {
                pl = names[0].substring(0, 1);
                txtpl.setText(pl);
            } else {
                // Only the first two words count: "Jane Van Doe" gives "JV".
                pl = names[0].substring(0, 1) + names[1].substring(0, 1);
                txtpl.setText(pl);
            }
        }

        // Built once per view and not shown until a delete is confirmed.
        progressDialog = new ProgressDialog(getContext(), R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage("Traitement en cours...");

        return view;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorMessage(Throwable throwable, int r) {
        // The dismissed dialog can still be shown again on a retry.
        progressDialog.dismiss();
        Utils.showToastTechnicalError();
    }

    @Override
    public void favoriteAdded() {
        // Snackbar anchored on the root view stored in onCreateView.
        SnackBarAdria.initSnackBar(getActivity(), parentView, getResources().getString(R.string.message_new_favorite_item_added));
    }

    @Override
    public void maxFavoriteReached() {
        SnackBarAdria.initSnackBar(getActivity(), parentView, getResources().getString(R.string.message_favorite_max_reached));
    }

    @Override
    public void onSuccessDeleteFavContact(FavoriteContact contact) {

        // Dismisses the dialog shown in onClickDelete, then shows the toast and notifies any
        // listener before closing the host activity.
        progressDialog.dismiss();
        Utils.showToast(getContext(), getString(R.string.success_delete_fav_contact));
        if (detailContactListener != null) {
            detailContactListener.onDetailContactSuccess(contact);
        }
        getActivity().finish();
    }

    @Override
    public void onSuccessEditFavContact(FavoriteContact c) {

        progressDialog.dismiss();
        // Unlike a delete, an edit success keeps this screen open and only reports to the
        // listener.
        Utils.showToast(getContext(), getString(R.string.success_edit_fav_contact));
        if (detailContactListener != null) {
            detailContactListener.onDetailContactSuccess(c);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume after creation sees "false" and stays; after the edit activity was
        // started, returning here also closes the detail screen.
        if (sucess.equals("true") ){
            getActivity().finish();
        }

    }

}
