/*
 * Lets the user mark their wallet as the default one with a switch and save that choice.
 * onCreateView inflates the layout, binds the views and gets the shared WalletPrincipalPresenter.
 * It binds itself to the presenter as its view and prepares the progress dialog. Switch changes
 * are mirrored into isDefaultWallet, and the save button sends a registration request through the
 * presenter. The presenter answers through showSuccessSaveDefaultWallet, which opens the
 * confirmation screen with the returned token, or through showError, which unchecks the switch and
 * shows a snackbar.
 */
package adria.com.standardv3.walletPrincipal;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseSaveFragment;
import adria.com.standardv3.common.ui.ButtonAdria;
import adria.com.standardv3.common.ui.SnackBarAdria;
import adria.com.standardv3.common.utils.PrefsUtil;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.models.DefaultWalletRS;
import adria.com.standardv3.models.UserSession;
import adria.com.standardv3.models.requests.RegisterDefWalletRQ;
import adria.com.standardv3.models.responses.RegisterDefWalletRS;
import adria.com.standardv3.moneytransfert.dialog.DialogList;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class WalletPrincipalFragment extends BaseSaveFragment implements
        CompoundButton.OnCheckedChangeListener, WalletPrincipalView {


    @BindView(R.id.switch_wallet)
    public Switch switchWallet;
    @BindView(R.id.btnEnregistrer)
    public ButtonAdria btnEnregistrer;
    @BindView(R.id.bottomBloc)
    public ConstraintLayout bottomBloc;
    @BindView(R.id.topTriangle)
    public ImageView triangle;
    @BindView(R.id.btnSuivant)
    public ButtonAdria btnSuivant;

    public int indexMotif = -1;
    /**
     * Mirrors the switch once onStart has registered the listener; saveWallet sends a request only
     * while this is true.
     */
    public boolean isDefaultWallet = false;
    public DialogList dialogList;
    public WalletPrincipalPresenter presenter;
    public ProgressDialog dialog;
    public View parentView;

    /**
     * The arguments bundle is empty; the fragment reads no arguments itself.
     */
    public static WalletPrincipalFragment newInstance() {
        Bundle args = new Bundle();
        WalletPrincipalFragment fragment = new WalletPrincipalFragment();
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public String getTitle() {
        return getResources().getString(R.string.wallet_principal);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // On tablet landscape the window pans instead of resizing when the soft keyboard opens.
        if (getResources().getBoolean(R.bool.is_tablet_landscape)) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        isDefaultWallet = isChecked;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_wallet_principal, container, false);
        ButterKnife.bind(this, contentView);
        // The presenter is one shared object; bind attaches this fragment as the view its network
        // callbacks report to, and onDestroy unbinds it.
        presenter = WalletPrincipalPresenter.getInstance();
        // Made once per created view and reused: saveWallet and showLoading show it, while
        // showError and showSuccessSaveDefaultWallet hide it rather than dismiss it.
        dialog = new ProgressDialog(getContext(), R.style.AppCompatAlertDialogStyle);
        dialog.setMessage(getString(R.string.chargement_en_cours));
        presenter.bind(this);
        parentView = contentView;
        return contentView;
    }

    @Override
    public void onDestroy() {
        // Detaches this fragment from the shared presenter before teardown, then dismisses the
        // dialog and drops it.
        presenter.unbind();
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onStart, so these setChecked calls reach onCheckedChanged and set
        // isDefaultWallet to true when the state changes.
        if(WalletPrincipalActivity.walletSaved)
            switchWallet.setChecked(true);
        // When the stored preference says the wallet is already the default, the switch is locked
        // on and the save button is hidden, so no second registration can be sent.
        if(PrefsUtil.isIsDefaultWallet())
        {
            switchWallet.setChecked(true);
            btnEnregistrer.setVisibility(View.GONE);
            switchWallet.setEnabled(false);

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        switchWallet.setOnCheckedChangeListener(this);
    }

    @OnClick(R.id.btnEnregistrer)
    public void saveWallet() {
        // With the switch off, a click does nothing; the request carries only the phone number of
        // the current session.
        if (isDefaultWallet) {
            RegisterDefWalletRQ registerDefWalletRQ = new RegisterDefWalletRQ();
            registerDefWalletRQ.setTelephone(UserSession.getInstance().getTelephone());
            dialog.show();
            presenter.registerDefaultWallet(registerDefWalletRQ);
        }

    }

    @Override
    public void showErrorMessage(Throwable throwable, int codeError) {

    }

    @Override
    public void showError(String message) {
        // Unchecking the switch also resets isDefaultWallet through the listener. A null or empty
        // message falls back to the generic error string, and otherwise every "<br />" is removed,
        // e.g. "Code<br />invalide" becomes "Codeinvalide".
        dialog.hide();
        switchWallet.setChecked(false);
        SnackBarAdria.initSnackBar(getActivity(), parentView, message != null && !message.isEmpty() ? message.replaceAll("<br />","") : getString(R.string.error_message));
    }

    @Override
    public void showLoading() {
        dialog.show();
    }

    @Override
    public void walletIsDefault(DefaultWalletRS defaultWalletRS) {

    }

    @Override
    public void showSuccessSaveDefaultWallet(RegisterDefWalletRS registerDefWalletRS) {
        dialog.hide();
        Bundle bundle = new Bundle();
        // The token from the registration response is handed to the confirmation fragment under
        // the key "token".
        bundle.putString("token", registerDefWalletRS.getToken());
        adria.com.standardv3.walletPrincipal.ConfirmWalletPrincipalFragment confirmCardFragment = adria.com.standardv3.walletPrincipal.ConfirmWalletPrincipalFragment.newInstance(bundle);
        // The cast needs the host to be a WalletPrincipalActivity, or it throws
        // ClassCastException.
        Utils.addFragment((WalletPrincipalActivity) getActivity(), confirmCardFragment, R.id.content, true);
    }

    @Override
    public void showSuccessConfirmWallet() {

    }

    @Override
    public void showSuccessUnregisterDefaultWallet() {

    }

    @OnClick(R.id.btnSuivant)
    public void suivant()
    {
        // "Suivant" just leaves the screen through the activity's back handling.
        getActivity().onBackPressed();
    }
}
