/*
 * Runs a multi-step remote enrolment form. The first page collects identity and contact data. A
 * second page asks a oui/non question; on oui it takes an identity document, a 24-character
 * account number and an offer. A recap page shows the values, and a popup sends the user to login.
 * Which page is showing is held only in the visibility of firstll, showclient, recapView and
 * creatWalletOnline. The injected presenter fills the document and offer lists through callbacks
 * here and gets requests built from the form; isOffUs tells onSubscribeSuccess which of two paths
 * the finished request took.
 */
package adria.com.standardv3.enrolementadistance;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseSaveFragment;
import adria.com.standardv3.common.dialogs.PopupInfos;
import adria.com.standardv3.common.interfaces.CallBackDialogConfirm;
import adria.com.standardv3.common.services.ActivitySwitcherHelper;
import adria.com.standardv3.common.ui.ButtonAdria;
import adria.com.standardv3.common.ui.CheckBoxAdria;
import adria.com.standardv3.common.ui.EditTextAdria;
import adria.com.standardv3.common.ui.SnackBarAdria;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.RemoteEnrollmentData;
import adria.com.standardv3.models.UserSession;
import adria.com.standardv3.models.requests.RemoteEnrollementSubscribRQ;
import adria.com.standardv3.models.responses.AccountsItem;
import adria.com.standardv3.models.responses.Customer;
import adria.com.standardv3.models.responses.RemoteEnrollementSubscribeRS;
import adria.com.standardv3.utils.TextUtilsFormat;
import adria.com.standardv3.webview.WebViewerActivity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

import unnamed.ErrorReporter;

/**
 * Serves as the presenter's view and as the confirm callback of the final popup, whose
 * confirmation leads back to login.
 */
public class EnrolementADistanceFragment extends BaseSaveFragment
        implements EnrolementADistanceView, CallBackDialogConfirm {
    @BindView(R.id.check_condition_generale)
    public CheckBoxAdria checkConditionGenerale;
    @BindView(R.id.first_ll)
    public LinearLayout firstll;
    @Inject
    public EnrolementADistancePresenter presenter;
    @BindView(R.id.creat_wallet_online)
    public LinearLayout creatWalletOnline;
    @BindView(R.id.oui)
    public LinearLayout oui;
    @BindView(R.id.cercleoui)
    public ImageView cercleoui;
    @BindView(R.id.cercenon)
    public ImageView cercenon;
    @BindView(R.id.txt_suivant)
    public TextViewAdria txt_suivant;
    @BindView(R.id.formulaire_enrollement_view)
    public LinearLayout formulaireEnrollementView;
    @BindView(R.id.show_client)
    public View showclient;
    @BindView(R.id.message_not_clientsg_view)
    public LinearLayout messageNotClientSG;
    @BindView(R.id.tv_name)
    public TextViewAdria name;
    @BindView(R.id.tv_prenom)
    public TextViewAdria prenom;
    @BindView(R.id.tv_sexe)
    public TextViewAdria sexe;
    @BindView(R.id.tv_date_de_naissance)
    public TextViewAdria dateDeNaissance;
    @BindView(R.id.tv_lieu_de_naissance)
    public TextViewAdria lieuDeNaissance;
    @BindView(R.id.tv_telephone)
    public TextViewAdria telephone;
    @BindView(R.id.tv_adresse_mail)
    public TextViewAdria adresseMail;
    @BindView(R.id.tv_piece_identite)
    public TextViewAdria pieceIdentite;
    @BindView(R.id.tv_numero_de_la_piece)
    public TextViewAdria numeroDeLaPiece;
    @BindView(R.id.tv_numero_de_compte)
    public TextViewAdria numeroDeCompte;
    @BindView(R.id.tv_offre_commercial)
    public TextViewAdria offreCommercial;
    @BindView(R.id.btnOkSuccessRemoteEnrollement)
    public ButtonAdria btnOkSuccessRemoteEnrollement;
    @BindView(R.id.viewSuccessRemoteEnrollement)
    public LinearLayout viewSuccessRemoteEnrollement;
    @BindView(R.id.recap_view)
    public RelativeLayout recapView;
    @BindView(R.id.text_numero_de_compte)
    public EditTextAdria TextNumeroDeCompte;
    /**
     * Codes of the identity document types, index-aligned with listLibellePiece and filled only by
     * getTypePieceIdentites.
     */
    public CharSequence[] listCodePiece;
    @BindView(R.id.nom)
    public LinearLayout nom;
    @BindView(R.id.edit_lieu_de_naissance)
    public EditTextAdria editLieuDeNaissance;
    @BindView(R.id.edit_date)
    public EditTextAdria editdate;
    /**
     * sexe_ holds the word shown on the recap page and sexe__ the one-letter code sent in
     * Customer. sexe__ stays null until a gender is tapped, and validateForm rejects the form in
     * that case.
     */
    public String sexe_;
    public String sexe__;
    @BindView(R.id.general_conditions)
    public TextViewAdria generalConditions;
    /**
     * selectedIdPiece holds the document label shown on numCompte and in the recap, while
     * selectedCodePiece holds the matching code sent as the document type. Both stay null until a
     * choice is made, which onBtnEnvoyer checks.
     */
    public String selectedIdPiece;
    public String selectedIdOffre;
    public String selectedCodePiece;
    /**
     * Mirrors clientSG as "oui" or "non"; onCreateView starts it at "oui" through isSgClient.
     */
    public String isClientSG = "";
    @BindView(R.id.sexefemme)
    public LinearLayout sexefemme;
    @BindView(R.id.texthomme)
    public TextViewAdria textHomme;
    @BindView(R.id.textfemme)
    public TextViewAdria textFemme;
    /**
     * Starts at the current date and keeps the last date picked, so the picker reopens on that
     * date.
     */
    public Calendar myCalendar = Calendar.getInstance();
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.sexehomme)
    public LinearLayout sexehomme;
    @BindView(R.id.tv_offre)
    public ButtonAdria offre;
    @BindView(R.id.num_compte)
    public ButtonAdria numCompte;
    @BindView(R.id.edit_telephone)
    public EditTextAdria editTelephone;
    @BindView(R.id.edit_adresse_mail)
    public EditTextAdria editAdressemail;
    @BindView(R.id.cerclehomme)
    public ImageView cerclehomme;
    @BindView(R.id.cercefemme)
    public ImageView cercefemme;
    @BindView(R.id.text_numero_de_la_piece)
    public EditTextAdria textNumeroDeLaPiece;
    @BindView(R.id.txtBeneficiaryName)
    public EditTextAdria txtBeneficiaryName;
    @BindView(R.id.txtBeneficiaryPrenom)
    public EditTextAdria txtBeneficiaryPrenom;
    @BindView(R.id.conditions_checkbox)
    public CheckBoxAdria conditionsCheckBox;
    @BindView(R.id.txt_confirmer)
    public TextViewAdria txtVonfirmer;
    @BindView(R.id.txt_modifier)
    public TextViewAdria txtModifier;
    /**
     * Dialog item arrays built from the presenter's lists; they remain null until the matching
     * callback has run.
     */
    public CharSequence[] listLibellePiece;
    public CharSequence[] listLibelleOffre;
    public ArrayList<String> ListLibellePieceIdentites = new ArrayList<>();
    public ArrayList<String> ListCodePieceIdentites = new ArrayList<>();
    public ArrayList<String> ListOffreCommerciales = new ArrayList<>();
    @BindView(R.id.txt_envoyer)
    public TextViewAdria txtEnvoyer;
    @BindView(R.id.txt_cancel)
    public TextViewAdria txtcancel;
    public Boolean isValid = true;
    public Boolean isEmpty = false;
    public ViewGroup parentView;
    public ProgressDialog progressDialog;
    /**
     * Chooses the path in onBtnEnvoyer and is sent as the onus flag on every request built here.
     */
    public boolean clientSG;
    /**
     * Set to true by subscribeOffUsClient and to false by onClickConfirmer before each request, so
     * onSubscribeSuccess can tell which request succeeded.
     */
    public boolean isOffUs = false;
    public boolean isRetourClicked = false;
    public boolean isModifyClicked = false;
    /**
     * Set to true on the first date pick on an affected API level and never cleared afterwards.
     */
    public Boolean isBrokenDatePicker = false;
    public String offres, pieces, codePiece;

    /**
     * Attaches an empty argument bundle, so the fragment reads nothing from its arguments.
     */
    public static EnrolementADistanceFragment newInstance() {
        Bundle args = new Bundle();
        EnrolementADistanceFragment fragment = new EnrolementADistanceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({2131231684, R.id.cercleoui, R.id.oui})
    public void OnClickOui() {
        // Also runs from onCreateView, which makes oui the starting answer with the form visible.
        isSgClient();
    }

    public void isSgClient() {
        oui.setBackgroundResource(R.drawable.back_gray);
        cercleoui.setBackgroundResource(R.drawable.cercle);
        cercenon.setBackgroundResource(R.drawable.cercle_bleu);
        formulaireEnrollementView.setVisibility(View.VISIBLE);
        messageNotClientSG.setVisibility(View.GONE);
        txtEnvoyer.setText(R.string.send__);
        clientSG = true;
        isClientSG = "oui";
    }

    @OnClick(R.id.txt_cancel)
    public void OnClickCancel() {
        // Finishes the hosting activity outright; no page state is kept.
        getActivity().finish();
    }

    @OnClick(R.id.edit_date)
    public void OnClickDate() {
        // editdate is made non-focusable in onCreateView, so a tap opens this picker instead of
        // the keyboard; disabling long click also keeps the text-selection menu off the field.
        editdate.setLongClickable(false);
        int style;
        // On API levels LOLLIPOP through LOLLIPOP_MR1 a Holo light dialog theme with a transparent
        // window background is used; every other level gets the app's custom picker style.
        if (isBrokenSamsungDevice()) {
            isBrokenDatePicker = true;
            style = android.R.style.Theme_Holo_Light_Dialog;
        } else
            style = R.style.AlertDialogCustom_date_picker;
        DatePickerDialog datepickerdialog = new DatePickerDialog(
                getContext(), style, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        // Clicks the first touchable child of the picker before the dialog is shown. get(0) needs
        // the picker to expose at least one touchable view.
        datepickerdialog.getDatePicker().getTouchables().get(0).performClick();
        if (isBrokenDatePicker) {
            datepickerdialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        datepickerdialog.show();
        // The dialog buttons can only be fetched after show(), which is why the colours are
        // applied after it.
        datepickerdialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.mainColor));
        datepickerdialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.mainColor));
    }

    public DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // monthOfYear is zero-based, just as Calendar.MONTH is, so it is stored unchanged.
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel();
        }

    };

    private void updateLabel() {
        String myFormat = "dd/MM/yyyy";
        // Locale.US keeps the digits ASCII. For example, year 1990, monthOfYear 4 and day 7 become
        // "07/05/1990", because the format adds one to the zero-based month.
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        editdate.setText(sdf.format(myCalendar.getTime()));
    }

    @OnClick({R.id.cerclehomme, R.id.sexehomme, R.id.texthomme})
    public void OnClickHomme() {
        // The chosen option gets the cercle drawable and the other one gets cercle_bleu, the same
        // pairing used for the oui/non circles.
        cerclehomme.setBackgroundResource(R.drawable.cercle);
        cercefemme.setBackgroundResource(R.drawable.cercle_bleu);
        sexe_ = "homme";
        sexe__ = "M";
    }

    @OnClick({R.id.cercefemme, R.id.sexefemme, R.id.textfemme})
    public void OnClickFemme() {
        cerclehomme.setBackgroundResource(R.drawable.cercle_bleu);
        cercefemme.setBackgroundResource(R.drawable.cercle);
        sexe_ = "femme";
        sexe__ = "F";
    }

    @OnClick({2131231683, R.id.cercenon, R.id.non})
    public void OnClickNon() {
        oui.setBackgroundResource(R.drawable.back_gray);
        cercleoui.setBackgroundResource(R.drawable.cercle_bleu);
        cercenon.setBackgroundResource(R.drawable.cercle);
        // Hides the document and account form and shows the non-client message, and the send
        // button becomes "ok". onBtnEnvoyer then skips its field checks and calls
        // subscribeOffUsClient.
        formulaireEnrollementView.setVisibility(View.GONE);
        messageNotClientSG.setVisibility(View.VISIBLE);
        txtEnvoyer.setText(R.string.ok);
        clientSG = false;
        isClientSG = "non";
    }

    @OnClick(R.id.tv_offre)
    public void onClickOffre() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(
                new ContextThemeWrapper(getContext(), R.style.AlertDialogCustom));

        builder.setItems(listLibelleOffre, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // which indexes the full offer list. The stored value is the offer text itself,
                // and it is both displayed and later shown in the recap.
                offres = ListOffreCommerciales.get(which);
                selectedIdOffre = offres;
                offre.setText(selectedIdOffre);

            }
        });

        builder.setTitle(getString(R.string.offre_commercial)).
                show();

    }

    @OnClick(R.id.num_compte)
    public void onClickNumCompte() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(
                new ContextThemeWrapper(getContext(), R.style.AlertDialogCustom));

        builder.setItems(listLibellePiece, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The same index is read from both lists, so ListLibellePieceIdentites and
                // ListCodePieceIdentites must stay aligned. The label is displayed, and the code
                // is sent as the document type.
                pieces = ListLibellePieceIdentites.get(which);
                codePiece = ListCodePieceIdentites.get(which);
                selectedIdPiece = pieces;
                selectedCodePiece = codePiece;
                numCompte.setText(selectedIdPiece);

            }

        });
        builder.setTitle(getString(R.string.piece_identite)).show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View contentView = inflater.inflate(R.layout.fragment_enrolementad, container, false);
        // Views must be bound before anything touches them, and injection must come before
        // presenter.bind, since presenter is only set by the inject call.
        ButterKnife.bind(this, contentView);
        parentView = (ViewGroup) contentView;
        AdriaApp.getInstance().getAdriaComponent().inject(this);
        presenter.bind(this);
        isSgClient();
        // The progress dialog is built before the two presenter requests, so it already exists
        // when any callback hides it.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.traitement_en_cours));
        presenter.getTypePieceIdentites();
        presenter.getOffreCommerciale();
        editdate.setFocusable(false);
        // Listener de clic sur bouton "suivant" du clavier virtuel
        editTelephone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    // donner le focus au champ de l'email
                    editAdressemail.requestFocus();
                    return true;
                }
                return false;
            }
        });
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.getNavigationIcon().setColorFilter(ContextCompat.getColor(getContext(),
                R.color.whiteColor), PorterDuff.Mode.SRC_ATOP);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow moves back one page: from the client page to the first page, from
                // the recap to the client page, and otherwise out to login.
                if (showclient.getVisibility() == View.VISIBLE) {
                    showclient.setVisibility(View.INVISIBLE);
                    firstll.setVisibility(View.VISIBLE);
                    creatWalletOnline.setVisibility(View.VISIBLE);
                } else if (recapView.getVisibility() == View.VISIBLE) {
                    showclient.setVisibility(View.VISIBLE);
                    creatWalletOnline.setVisibility(View.VISIBLE);
                    recapView.setVisibility(View.GONE);
                } else
                    ActivitySwitcherHelper.goToLogin();
            }
        });
        return contentView;
    }

    @Override
    public void onDestroy() {
        if (progressDialog != null) {
            // Dismissing here keeps a showing dialog from outliving the fragment's window.
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onSubscribeSuccess(String response) {
        // isOffUs is set to true only by subscribeOffUsClient and cleared by onClickConfirmer, so the browser branch follows the off-us
        // request, and every other success rebuilds the request from the form and sends it again
        // through subscribeRemoteEnrollment.
        if (isOffUs) {
            // Hands the browser a fixed page through an implicit VIEW intent; the progress dialog
            // is not hidden on this branch.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://onlinebank.example/fr/app/infoPrimaires"));
            startActivity(intent);
        } else {
            AccountsItem accountsItem = new AccountsItem();
            accountsItem.setCategorie("200");
            accountsItem.setConvertible(false);
            accountsItem.setDevise("000");
            accountsItem.setIsDepot(0);
            accountsItem.setIsEpargne(0);
            accountsItem.setIsTechnicalAccount(0);
            accountsItem.setCodeProduit("004");
            // The RIB is cut into fixed slices, so it needs at least 24 characters; onBtnEnvoyer
            // only lets exactly 24 reach the recap. For "123456789012345678901234" the bank code
            // is "123", the agency is "00" plus "012" giving "00012", the key is "34", and the
            // account number is "0" plus "567890" giving "0567890".
            accountsItem.setRib(TextNumeroDeCompte.getText().toString());
            //CodeBanque
            accountsItem.setCodeBanque(TextNumeroDeCompte.getText().toString().substring(0, 3));
            //CodeAgence
            accountsItem.setCodeAgence("00" + TextNumeroDeCompte.getText().toString().substring(9, 12));
            //clé RIB
            accountsItem.setCleRib(TextNumeroDeCompte.getText().toString().substring(22, 24));
            //Numero compte
            accountsItem.setNumeroCompte("0" + TextNumeroDeCompte.getText().toString().substring(14, 20));

            Customer customer = new Customer();
            customer.setDateNaissance(editdate.getText().toString());
            customer.setEmailUser(editAdressemail.getText().toString());
            customer.setEmploi(" ");
            customer.setFirstNameUser(txtBeneficiaryPrenom.getText().toString());
            customer.setLastNameUser(txtBeneficiaryName.getText().toString());
            customer.setFullName(txtBeneficiaryPrenom.getText().toString() + " " + txtBeneficiaryName.getText().toString());
            accountsItem.setIntitule(customer.getFullName());
            customer.setCity(editLieuDeNaissance.getText().toString());
            customer.setMail(editAdressemail.getText().toString());
            customer.setNumeroPieceIdentiteUser(textNumeroDeLaPiece.getText().toString());
            customer.setPhone(editTelephone.getText().toString());
            customer.setSexe(sexe__);
            customer.setTelephoneUser(editTelephone.getText().toString());
            customer.setCodePostal("2000");
            customer.setCodePays("900");
            customer.setNationality("900");
            customer.setLieuNaissance("NA");
            customer.setTitre("01");
            customer.setTypePieceIdentiteUser(selectedCodePiece);
            customer.setDependents("0");
            customer.setOnus(clientSG);

            RemoteEnrollmentData remoteEnrollmentData = new RemoteEnrollmentData();
            remoteEnrollmentData.setCustomer(customer);
            remoteEnrollmentData.setAccountsItem(accountsItem);

            RemoteEnrollementSubscribRQ remoteEnrollementSubscribRQ = new RemoteEnrollementSubscribRQ();
            remoteEnrollementSubscribRQ.setRemoteEnrollmentData(remoteEnrollmentData);
            remoteEnrollementSubscribRQ.setTelephone(editTelephone.getText().toString());
            remoteEnrollementSubscribRQ.setTypeOperation("SD");
            remoteEnrollementSubscribRQ.setCanal("Mobile");

            // This second request carries the same data as the one from onClickConfirmer; only its
            // success reaches onRemoteEnrollmentSuccess.
            presenter.subscribeRemoteEnrollment(remoteEnrollementSubscribRQ);
        }
    }

    @Override
    public void onSubscribeFailed(RemoteEnrollementSubscribeRS response) {
        // Hides the dialog and queues the server message twice as long toasts; response must be
        // non-null, since its message is read directly.
        progressDialog.hide();
        for (int i = 0; i < 2; i++)
            Toast.makeText(getActivity(), response.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRemoteEnrollmentSuccess() {
        // The keyboard is hidden before the recap and popup are shown.
        Utils.hideKeyboard();
        showSuccessRemoteEnrollment();
    }

    private void showSuccessRemoteEnrollment() {
        recapView.setVisibility(View.VISIBLE);
        progressDialog.hide();
        PopupInfos popUp = new PopupInfos(getActivity(), this,
                "Votre wallet NOVA vient d'être créé. Pour l'activer, suivez les étapes indiquées par e-mail.");
        // Passes this as the confirm callback, so confirming the popup calls
        // onCallBackDialogConfirm and goes to login.
        popUp.show();
    }

    @Override
    public void showError(String result) {
        progressDialog.hide();
        // The snackbar is attached to the root view saved in onCreateView.
        SnackBarAdria.initSnackBar(getContext(), parentView, result);
    }

    @Override
    public void showLoading() {
        // Loading display and error reporting are both left to ErrorReporter, which is given this
        // fragment.
        ErrorReporter.showLoadingState(this);
    }

    @Override
    public void showErrorMessage(final Throwable error, final int code) {
        ErrorReporter.reportError(this, error, code);
    }

    @Override
    public void getOffreCommerciale(ArrayList<String> list) {
        // The list is copied into a raw ArrayList only to produce the CharSequence array. The
        // field then keeps the presenter's own list reference, and any earlier selection text is
        // cleared.
        ArrayList tmpList = new ArrayList<>();
        offre.setText("");
        String data;
        for (int i = 0; i < list.size(); i++) {
            data = list.get(i);
            tmpList.add(data);
        }
        ListOffreCommerciales = list;
        listLibelleOffre = (CharSequence[]) tmpList.toArray(new CharSequence[tmpList.size()]);
    }

    @Override
    public void getTypePieceIdentites(ArrayList<String> list, ArrayList<String> list1) {
        ArrayList tmpList = new ArrayList<>();
        ArrayList tmpList1 = new ArrayList<>();
        String data, data1;
        numCompte.setText("");
        // list1 is read with the indexes of list, so it must be at least as long as list, or get
        // throws. The code array is sized from tmpList, and toArray grows it if list1 were longer.
        for (int i = 0; i < list.size(); i++) {
            data = list.get(i);
            data1 = list1.get(i);
            tmpList.add(data);
            tmpList1.add(data1);
        }
        ListLibellePieceIdentites = list;
        ListCodePieceIdentites = list1;
        listLibellePiece = (CharSequence[]) tmpList.toArray(new CharSequence[tmpList.size()]);
        listCodePiece = (CharSequence[]) tmpList1.toArray(new CharSequence[tmpList.size()]);
    }

    @OnClick(R.id.btnOkSuccessRemoteEnrollement)
    public void OnbtnClicked() {
        // Leaves the flow for login from the success view's OK button.
        ActivitySwitcherHelper.goToLogin();
    }

    @OnClick(R.id.general_conditions)
    public void onClickConditionGeneralSouscription() {
        Intent intent = new Intent(getContext(), WebViewerActivity.class);
        // Opens the subscription conditions in the in-app web viewer, passing the URL and a
        // localized title as extras.
        intent.putExtra(WebViewerActivity.URL_PAGE, "https://wallet-test.example/Client/login/CG?cb=00022");
        intent.putExtra("title", getResources().getString(R.string.conditions_souscription));
        startActivity(intent);
    }

    @OnClick(R.id.check_condition_generale)
    public void onClickConditionGeneral() {
        // The checkbox's own click still toggles it before this runs, so each tap flips the state
        // that onBtnShowClientClicked checks and also opens the conditions page.
        Intent intent = new Intent(getContext(), WebViewerActivity.class);
        intent.putExtra(WebViewerActivity.URL_PAGE, "https://wallet.example/Client/login/conditions");
        intent.putExtra("title", getResources().getString(R.string.conditions_souscription));
        startActivity(intent);
    }

    public boolean validateForm() {
        // The stored pattern accepts 0, 00212 or +212, then a digit from 1 to 9, then eight
        // digits. For example, "0612345678" and "+212612345678" both match.
        UserSession.getInstance().setPhoneRegex("^(0|00212|\\+212){1}[1-9]{1}\\d{8}$");
        // Checks run in order and only the first failure is reported: empty required fields or no
        // gender, then the phone, then the email. isValid records the last result.
        if (TextUtils.isEmpty(txtBeneficiaryName.getText().toString()) ||
                TextUtils.isEmpty(txtBeneficiaryPrenom.getText().toString())
                || TextUtils.isEmpty(editdate.getText().toString())
                || TextUtils.isEmpty(editLieuDeNaissance.getText().toString())
                || sexe__ == null) {
            for (int i = 0; i < 2; i++)
                Utils.showToast(getContext(), getString(R.string.veuillez_remplir_tous_les_champs));
            isValid = false;
        } else if (!TextUtilsFormat.regexPhone(editTelephone.getText().toString())) {
            editTelephone.setError(getString(R.string.verify_enrolement_phone_regex));
            isValid = false;
        } else if (!TextUtilsFormat.validateEmail(editAdressemail.getText().toString())) {
            editAdressemail.setError(getString(R.string.verify_email_regex));
            isValid = false;
        } else
            isValid = true;
        return isValid;
    }

    @OnClick(R.id.txt_confirmer)
    public void onClickConfirmer() {
        // This checkbox is on the recap page and is separate from checkConditionGenerale on the
        // first page. Without it, no request is sent and a toast is queued twice.
        if (conditionsCheckBox.isChecked()) {
            progressDialog.show();
            // Cleared before the request, so onSubscribeSuccess builds the second request instead
            // of opening the browser, even after an earlier off-us attempt.
            isOffUs = false;
            AccountsItem accountsItem = new AccountsItem();
            accountsItem.setCategorie("200");
            accountsItem.setConvertible(false);
            accountsItem.setDevise("000");
            accountsItem.setIsDepot(0);
            accountsItem.setIsEpargne(0);
            accountsItem.setIsTechnicalAccount(0);
            accountsItem.setCodeProduit("004");
            // Same fixed RIB slicing as in onSubscribeSuccess. It is safe here only because
            // reaching the recap required exactly 24 characters, and the field is not re-checked.
            accountsItem.setRib(TextNumeroDeCompte.getText().toString());
            //CodeBanque
            accountsItem.setCodeBanque(TextNumeroDeCompte.getText().toString().substring(0, 3));
            //CodeAgence
            accountsItem.setCodeAgence("00" + TextNumeroDeCompte.getText().toString().substring(9, 12));
            //clé RIB
            accountsItem.setCleRib(TextNumeroDeCompte.getText().toString().substring(22, 24));
            //Numero compte
            accountsItem.setNumeroCompte("0" + TextNumeroDeCompte.getText().toString().substring(14, 20));

            Customer customer = new Customer();
            customer.setDateNaissance(editdate.getText().toString());
            customer.setEmailUser(editAdressemail.getText().toString());
            customer.setEmploi(" ");
            customer.setFirstNameUser(txtBeneficiaryPrenom.getText().toString());
            customer.setLastNameUser(txtBeneficiaryName.getText().toString());
            customer.setFullName(txtBeneficiaryPrenom.getText().toString() + " " + txtBeneficiaryName.getText().toString());
            accountsItem.setIntitule(customer.getFullName());
            customer.setCity(editLieuDeNaissance.getText().toString());
            customer.setMail(editAdressemail.getText().toString());
            customer.setNumeroPieceIdentiteUser(textNumeroDeLaPiece.getText().toString());
            customer.setPhone(editTelephone.getText().toString());
            customer.setSexe(sexe__);
            customer.setTelephoneUser(editTelephone.getText().toString());
            customer.setCodePostal("2000");
            customer.setCodePays("900");
            customer.setNationality("900");
            customer.setLieuNaissance("NA");
            customer.setTitre("01");
            customer.setTypePieceIdentiteUser(selectedCodePiece);
            customer.setDependents("0");
            customer.setOnus(clientSG);

            RemoteEnrollmentData remoteEnrollmentData = new RemoteEnrollmentData();
            remoteEnrollmentData.setCustomer(customer);
            remoteEnrollmentData.setAccountsItem(accountsItem);

            RemoteEnrollementSubscribRQ remoteEnrollementSubscribRQ = new RemoteEnrollementSubscribRQ();
            remoteEnrollementSubscribRQ.setRemoteEnrollmentData(remoteEnrollmentData);
            remoteEnrollementSubscribRQ.setTelephone(editTelephone.getText().toString());
            remoteEnrollementSubscribRQ.setTypeOperation("SD");
            remoteEnrollementSubscribRQ.setCanal("Mobile");
            // The progress dialog shown above stays up until onSubscribeFailed, showError or the
            // final success hides it.
            presenter.subscribeClient(remoteEnrollementSubscribRQ);
        } else
            for (int i = 0; i < 2; i++)
                Toast.makeText(getActivity(), getResources().getString(R.string.accept_sopay_general_conditions),
                        Toast.LENGTH_LONG).show();

    }

    @OnClick(R.id.txt_modifier)
    public void onClickModifier() {
        // Returns to the client page without clearing any field, so sending again rebuilds the
        // recap from the edited values.
        isModifyClicked = true;
        showclient.setVisibility(View.VISIBLE);
        creatWalletOnline.setVisibility(View.VISIBLE);
        recapView.setVisibility(View.GONE);
    }

    @OnClick(R.id.txt_suivant)
    public void onBtnShowClientClicked() {
        // The client page opens only when the form is valid and the first-page conditions box is
        // ticked.
        if (validateForm())
            if (checkConditionGenerale.isChecked()) {
                firstll.setVisibility(View.INVISIBLE);
                showclient.setVisibility(View.VISIBLE);
            } else
                for (int i = 0; i < 2; i++) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.accept_sopay_conditions), Toast.LENGTH_LONG).show();
                }
        else
            validateForm();
    }

    public static boolean isBetweenAndroidVersions(int min, int max) {
        // Both bounds are inclusive.
        return Build.VERSION.SDK_INT >= min && Build.VERSION.SDK_INT <= max;
    }

    public static boolean isBrokenSamsungDevice() {
        // True for API levels 21 and 22 only.
        return isBetweenAndroidVersions(Build.VERSION_CODES.LOLLIPOP, Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    public boolean subscribeOffUsClient() {
        // Set before the request so the success callback opens the browser. The request carries no
        // RIB, account parts, document type or document number, and no progress dialog is shown.
        isOffUs = true;
        AccountsItem accountsItem = new AccountsItem();
        accountsItem.setCategorie("200");
        accountsItem.setConvertible(false);
        accountsItem.setDevise("000");
        accountsItem.setIsDepot(0);
        accountsItem.setIsEpargne(0);
        accountsItem.setIsTechnicalAccount(0);
        accountsItem.setCodeProduit("004");

        Customer customer = new Customer();
        customer.setDateNaissance(editdate.getText().toString());
        customer.setEmailUser(editAdressemail.getText().toString());
        customer.setEmploi(" ");
        customer.setFirstNameUser(txtBeneficiaryPrenom.getText().toString());
        customer.setLastNameUser(txtBeneficiaryName.getText().toString());
        customer.setFullName(txtBeneficiaryPrenom.getText().toString() + " " + txtBeneficiaryName.getText().toString());
        accountsItem.setIntitule(customer.getFullName());
        customer.setCity(editLieuDeNaissance.getText().toString());
        customer.setMail(editAdressemail.getText().toString());
        customer.setPhone(editTelephone.getText().toString());
        customer.setSexe(sexe__);
        customer.setTelephoneUser(editTelephone.getText().toString());
        customer.setCodePostal("2000");
        customer.setCodePays("900");
        customer.setNationality("900");
        customer.setLieuNaissance("NA");
        customer.setTitre("01");
        customer.setOnus(clientSG);

        RemoteEnrollmentData remoteEnrollmentData = new RemoteEnrollmentData();
        remoteEnrollmentData.setCustomer(customer);
        remoteEnrollmentData.setAccountsItem(accountsItem);

        RemoteEnrollementSubscribRQ remoteEnrollementSubscribRQ = new RemoteEnrollementSubscribRQ();
        remoteEnrollementSubscribRQ.setRemoteEnrollmentData(remoteEnrollmentData);
        remoteEnrollementSubscribRQ.setTelephone(editTelephone.getText().toString());
        remoteEnrollementSubscribRQ.setTypeOperation("SD");
        remoteEnrollementSubscribRQ.setCanal("Mobile");
        presenter.subscribeClient(remoteEnrollementSubscribRQ);
        return isOffUs;
    }

    @OnClick(R.id.txt_envoyer)
    public void onBtnEnvoyer() {
        // The non-client answer sends at once without any field checks. The client answer must
        // pass the checks and then moves to the recap page, where onClickConfirmer does the
        // sending.
        if (!clientSG)
            subscribeOffUsClient();
        else {
            if (TextUtils.isEmpty(textNumeroDeLaPiece.getText().toString())
                    || TextUtils.isEmpty(TextNumeroDeCompte.getText().toString())
                    || selectedIdOffre == null
                    || selectedCodePiece == null) {
                for (int i = 0; i < 2; i++)
                    Utils.showToast(getContext(), getString(R.string.veuillez_remplir_tous_les_champs));
                isEmpty = true;
            } else if (TextNumeroDeCompte.getText().toString().length() != 24) {
                for (int i = 0; i < 2; i++)
                    Utils.showToast(getContext(), getString(R.string.veuillez_saisir_un_rib_valide));
                isEmpty = true;
            } else {
                showclient.setVisibility(View.GONE);
                recapView.setVisibility(View.VISIBLE);
                creatWalletOnline.setVisibility(View.GONE);
                // The recap views get the current field values; the sexe view gets the word form,
                // not the sent code.
                name.setText(txtBeneficiaryName.getText());
                prenom.setText(txtBeneficiaryPrenom.getText());
                sexe.setText(sexe_);
                dateDeNaissance.setText(editdate.getText());
                lieuDeNaissance.setText(editLieuDeNaissance.getText());
                telephone.setText(editTelephone.getText());
                adresseMail.setText(editAdressemail.getText());
                pieceIdentite.setText(selectedIdPiece);
                numeroDeLaPiece.setText(textNumeroDeLaPiece.getText());
                numeroDeCompte.setText(TextNumeroDeCompte.getText());
                offreCommercial.setText(selectedIdOffre);
            }
        }
    }

    @OnClick(R.id.txt_retour)
    public void onBtnRetour() {
        isRetourClicked = true;
        // Works like the back arrow on the client page: that page is hidden and the first page
        // shown again, with all fields kept.
        showclient.setVisibility(View.INVISIBLE);
        firstll.setVisibility(View.VISIBLE);
        creatWalletOnline.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCallBackDialogConfirm(boolean status) {
        // Any answer from the popup, confirmed or not, leads to login.
        ActivitySwitcherHelper.goToLogin();
    }
}
