/*
 * Collects a confirmation code typed into six masked fields and sends it with the token from the
 * fragment arguments to confirm the default wallet, then changes the screen depending on the
 * outcome. The six fields show '*' for each character, and focus moves forward as each field gets
 * one character. On OK, saveWallet builds a ConfirmDefWalletRQ and passes it to the shared
 * WalletPrincipalPresenter. The presenter calls back into showSuccessConfirmWallet or showError,
 * which update shared preferences and the static WalletPrincipalActivity.walletSaved flag, and
 * swap which blocks and buttons are visible. The isRegisterWalletCalled flag turns a second OK
 * press into navigation instead of a new request.
 */
package adria.com.standardv3.walletPrincipal;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseSaveFragment;
import adria.com.standardv3.common.services.ActivitySwitcherHelper;
import adria.com.standardv3.common.ui.ButtonAdria;
import adria.com.standardv3.common.ui.SnackBarAdria;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.common.utils.ADRTextWatcher;
import adria.com.standardv3.common.utils.PrefsUtil;
import adria.com.standardv3.models.DefaultWalletRS;
import adria.com.standardv3.models.requests.ConfirmDefWalletRQ;
import adria.com.standardv3.models.responses.RegisterDefWalletRS;
import adria.com.standardv3.moneytransfert.dialog.DialogList;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import unnamed.ErrorReporter;

public class ConfirmWalletPrincipalFragment extends BaseSaveFragment implements WalletPrincipalView {

    /**
     * The six fields in on-screen order; a field's position in this list is stored as its tag and
     * used to find the next field to focus.
     */
    @BindViews({R.id.txtCodeSecret_1, R.id.txtCodeSecret_2, R.id.txtCodeSecret_3, R.id.txtCodeSecret_4,
            R.id.txtCodeSecret_5, R.id.txtCodeSecret_6})
    public List<EditText> secretCodeEditTexts;
    /**
     * The two halves are read in order by getSecretCode, so the code comes out in the same order
     * as secretCodeEditTexts.
     */
    @BindViews({R.id.txtCodeSecret_1, R.id.txtCodeSecret_2, R.id.txtCodeSecret_3})
    public List<EditText> secretCodeEditTexts_1;
    @BindViews({R.id.txtCodeSecret_4, R.id.txtCodeSecret_5, R.id.txtCodeSecret_6})
    public List<EditText> secretCodeEditTexts_2;
    @BindView(R.id.constraintLayout)
    public ConstraintLayout constraintLayout;
    @BindView(R.id.imageWallet)
    public ImageView imageWallet;
    @BindView(R.id.ic_error)
    public ImageView error;

    @BindView(R.id.btnOk)
    public ButtonAdria btnOk;
    @BindView(R.id.btnAbandonner)
    public ButtonAdria btnAbandonner;
    @BindView(R.id.saisirCode)
    public TextViewAdria saisirCode;
    @BindView(R.id.code)
    public LinearLayout codeSms;
    @BindView(R.id.bottomBloc)
    public ConstraintLayout bottomBloc;
    @BindView(R.id.topTriangle)
    public ImageView topTriangle;

    @BindView(R.id.btnSuivant)
    public ButtonAdria btnSuivant;
    @BindView(R.id.txtCodeSecret_1)
    public EditText txtCodeSecret1;
    @BindView(R.id.blocPrincipal)
    public ConstraintLayout blocPrincipal;
    @BindView(R.id.topTriangleBlocPrincipal)
    public ImageView topTriangleBlocPrincipal;
    @BindView(R.id.walletPrincipal)
    public TextView mainText;
    public int indexMotif = -1;
    public boolean isFirstLogin;
    /**
     * Set to true once a confirmation request has been sent and reset in onCreateView; showError
     * does not reset it, so after an error the next OK press leaves the screen instead of
     * resending.
     */
    public boolean isRegisterWalletCalled = false;
    public String token;
    public DialogList dialogList;
    public WalletPrincipalPresenter presenter;
    public ProgressDialog dialog;
    public View parentView;

    /**
     * The caller's extras are expected to carry "token" and "isFirstLogin", which onCreateView
     * reads back from the arguments.
     */
    public static ConfirmWalletPrincipalFragment newInstance(Bundle extras) {
        Bundle args = new Bundle();
        args.putAll(extras);
        ConfirmWalletPrincipalFragment fragment = new ConfirmWalletPrincipalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // On landscape tablets the window pans instead of resizing when the keyboard opens, so the
        // layout keeps its size.
        if (getResources().getBoolean(R.bool.is_tablet_landscape)) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_confirm_wallet_principal, container, false);
        ButterKnife.bind(this, view);

        // Without arguments, token stays null and isFirstLogin stays false.
        Bundle args = getArguments();
        if(args != null) {
            token = args.getString("token");
            isFirstLogin = args.getBoolean("isFirstLogin");
        }
        isRegisterWalletCalled = false;
        // Only this combination makes the abandon button visible here; showSuccessConfirmWallet
        // and showError both hide it again.
        if(isFirstLogin && PrefsUtil.isIsInteropEnabled()) {
            btnAbandonner.setVisibility(View.VISIBLE);
        }
        // The presenter is a singleton; bind attaches this view so callbacks reach it, and
        // onDestroy unbinds it.
        presenter = WalletPrincipalPresenter.getInstance();

        // One dialog is reused: saveWallet and showLoading show it, the presenter callbacks hide
        // it, and onDestroy dismisses it.
        dialog = new ProgressDialog(getContext(), R.style.AppCompatAlertDialogStyle);
        dialog.setMessage(getString(R.string.chargement_en_cours));
        presenter.bind(this);
        parentView = view;
        return view;
    }

    @Override
    public void onDestroy() {
        presenter.unbind();
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Puts the cursor at the start of the first field before the watchers are attached.
        txtCodeSecret1.setSelection(0);
        configureSecretCodeEditTexts();
    }

    private void configureSecretCodeEditTexts() {
        for (int index = 0; index < secretCodeEditTexts.size(); index++) {
            EditText editText = secretCodeEditTexts.get(index);
            configureSecretEditText(editText, index);
        }
    }

    private void configureSecretEditText(final EditText secretCodeEditText, final int index) {
        // The tag keeps the field's position in secretCodeEditTexts and the watcher reads the
        // position back from it.
        secretCodeEditText.setTag(index);
        secretCodeEditText.setTransformationMethod(new AsteriskPasswordTransformationMethod());
        secretCodeEditText.addTextChangedListener(new ADRTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // move focus to the next digit once this one is filled
                int i = (Integer) secretCodeEditText.getTag();
                // Focus moves only when this field holds exactly one character and it is not the
                // last one, e.g. filling the field at index 2 focuses index 3, filling index 5
                // does nothing; clearing a field never moves focus back.
                if (secretCodeEditText.getText().length() == 1) {
                    if (i < secretCodeEditTexts.size() - 1) {
                        secretCodeEditTexts.get(i + 1).requestFocus();
                    }
                }
            }
        });
    }

    @OnClick(R.id.btnAbandonner)
    public void abandonner() {
        // On first login abandoning goes back to login; otherwise it only closes the hosting
        // activity.
        if(isFirstLogin)
            ActivitySwitcherHelper.goToLogin();
        else
            getActivity().finish();
    }

    @OnClick(R.id.btnSuivant)
    public void finish() {
        // Reached after a successful confirmation; first login goes to login, otherwise to the
        // main screen.
        if(isFirstLogin)
            ActivitySwitcherHelper.goToLogin();
        else
            ActivitySwitcherHelper.goToMainActivity();
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.wallet_principal);
    }

    @OnClick(R.id.btnOk)
    public void saveWallet() {
        // Second press after a request was sent: with interop enabled and not a first login the
        // activity closes, in all other cases the user goes to login.
        if (isRegisterWalletCalled) {
            if(!isFirstLogin && PrefsUtil.isIsInteropEnabled())
                getActivity().finish();
            else
                ActivitySwitcherHelper.goToLogin();
        } else {
            // Only an entirely empty code is rejected; a partial code such as three digits is sent
            // as typed.
            if (getSecretCode().isEmpty())
                Toast.makeText(getContext(), R.string.veuillez_saisir_le_code_recu_par_sms, Toast.LENGTH_SHORT).show();
            else {
                ConfirmDefWalletRQ request = new ConfirmDefWalletRQ();
                request.setOtp(getSecretCode());
                request.setToken(token);
                // The progress dialog is shown before the request, and the flag is set right after
                // the call so a second press does not resend.
                dialog.show();
                presenter.confirmDefaultWallet(request);
                isRegisterWalletCalled = true;
            }
        }
    }

    /**
     * Joins the fields in order; empty fields add nothing, so "1", "", "3" gives "13".
     */
    private String getSecretCode() {

        StringBuilder sb = new StringBuilder();
        for (EditText et : secretCodeEditTexts_1) {
            sb.append(et.getText().toString());
        }
        for (EditText et : secretCodeEditTexts_2) {
            sb.append(et.getText().toString());
        }
        return sb.toString();
    }

    @Override
    public void showLoading() {
        dialog.show();
    }

    @Override
    public void showErrorMessage(Throwable t, int code) {
        ErrorReporter.reportError(this, t, code);
    }

    /**
     * Nothing to do for this callback on the confirmation screen.
     */
    @Override
    public void showSuccessSaveDefaultWallet(RegisterDefWalletRS response) {

    }

    @Override
    public void showSuccessUnregisterDefaultWallet() {

    }

    @Override public void walletIsDefault(DefaultWalletRS response) { }

    @Override
    public void showSuccessConfirmWallet() {
        // hide keeps the dialog for reuse. walletSaved lets WalletPrincipalActivity run the
        // default back handling before finishing.
        dialog.hide();
        WalletPrincipalActivity.walletSaved = true;
        PrefsUtil.setIsDefaultWallet(true);
        PrefsUtil.setIsInteropEnabled(true);
        blocPrincipal.setVisibility(View.GONE);
        topTriangleBlocPrincipal.setVisibility(View.GONE);

        bottomBloc.setVisibility(View.VISIBLE);
        topTriangle.setVisibility(View.VISIBLE);
        btnOk.setVisibility(View.GONE);
        btnAbandonner.setVisibility(View.GONE);
        // Links bottomBloc's top to imageWallet's bottom and imageWallet's bottom to bottomBloc's
        // top, so the newly shown bottomBloc sits right below the image now that blocPrincipal is
        // gone.
        ConstraintSet set = new ConstraintSet();
        set.clone(constraintLayout);
        set.connect(R.id.bottomBloc, ConstraintSet.TOP, R.id.imageWallet, ConstraintSet.BOTTOM, 0);
        set.connect(R.id.imageWallet, ConstraintSet.BOTTOM, R.id.bottomBloc, ConstraintSet.TOP, 0);
        set.applyTo(constraintLayout);
    }

    @Override
    public void showError(String message) {
        // Marks the wallet as not saved and not default, hides the code entry and shows the error
        // icon.
        WalletPrincipalActivity.walletSaved = false;
        PrefsUtil.setIsDefaultWallet(false);
        btnAbandonner.setVisibility(View.GONE);
        error.setVisibility(View.VISIBLE);
        saisirCode.setVisibility(View.GONE);
        codeSms.setVisibility(View.GONE);
        // Interop enabled gives the general failure text; interop disabled on first login gives
        // the wallet failure text and turns OK into a retry label; otherwise mainText is left as
        // it was.
        if(PrefsUtil.isIsInteropEnabled()) {
            mainText.setText(R.string.votre_demande_pas_abouti);
        }
        if(PrefsUtil.isIsInteropEnabled() == false && isFirstLogin) {
            mainText.setText(R.string.votre_demande_pas_abouti_wallet);
            btnOk.setText(R.string.r_essayez);
        }
        dialog.hide();
        // Shows the server message with "<br />" removed, or the default error string when the
        // message is empty.
        SnackBarAdria.initSnackBar(getActivity(), parentView, !message.isEmpty() ? message.replaceAll("<br />", "") : getString(R.string.error_message));
    }

}
