/*
 * Fills a form with the user's identity and account details from a login response, and only lets
 * the user go on once the terms are accepted. In the isCovid flow it also needs front and back ID
 * images. These come in through onActivityResult into fixed slots of docModels, and the presenter
 * then encrypts the phone number and uploads them. The presenter reports back through
 * documentSaved, showError or showErrorMessage. Otherwise the fragment shows extra fields and goes
 * straight to first connection with the token. The values come from the factory arguments and are
 * read in onCreateView before the form is filled.
 */
package adria.com.standardv3.firstconnection.enrolementDeMasse;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseSaveFragment;
import adria.com.standardv3.common.services.ActivitySwitcherHelper;
import adria.com.standardv3.common.ui.CheckBoxAdria;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.common.utils.PictureHelper;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.DocModel;
import adria.com.standardv3.models.responses.LoginResponse;
import adria.com.standardv3.utils.ImageFilePath;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class EnrolementDeMasseFragment extends BaseSaveFragment implements EnrolementDeMasseView {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.conditions_checkbox)
    public CheckBoxAdria checkConditionGenerale;

    @BindView(R.id.conditions_eco_checkbox)
    public CheckBoxAdria conditions_eco_checkbox;
    @BindView(R.id.conditions_eco_souscription)
    public TextViewAdria conditions_eco_souscription;

    @BindView(R.id.linear_conditions_eco)
    public LinearLayout linearConditionsEco;
    @BindView(R.id.linear_terms_conditions)
    public LinearLayout linearTermsConditions;
    @BindView(R.id.linearPiecesJointes)
    public LinearLayout linearPiecesJointes;

    @BindView(R.id.tv_name)
    public TextViewAdria tvName;
    @BindView(R.id.tv_prenom)
    public TextViewAdria tvPrenom;
    @BindView(R.id.tv_date_de_naissance)
    public TextViewAdria tvDateNaissance;

    @BindView(R.id.tv_adresse_mail)
    public TextViewAdria tvAdresseMail;
    @BindView(R.id.tv_numero_de_compte)
    public TextViewAdria tvNumeroCompte;
    @BindView(R.id.tv_telephone)
    public TextViewAdria tvTelephone;
    @Inject
    public EnrolementDeMassePresenter presenter;
    @BindView(R.id.sopay)
    public TextViewAdria sopay;

    @BindView(R.id.add_image_recto)
    public ImageView add_image_recto;

    @BindView(R.id.general_conditions_souscription)
    public TextViewAdria general_conditions_souscription;
    @BindView(R.id.add_image_verso)
    public ImageView add_image_verso;
    @BindView(R.id.tv_lieu_de_naissance)
    public TextViewAdria tvLieuDeNaissance;
    @BindView(R.id.tv_numero_de_la_piece)
    public TextViewAdria tvNumeroDeLaPiece;
    @BindView(R.id.tv_piece_identite)
    public TextViewAdria tvPieceIdentite;
    @BindView(R.id.tv_sexe)
    public TextViewAdria tvSexe;
    @BindView(R.id.tv_offre_commercial)
    public TextViewAdria tvOffreCommercial;
    @BindView(R.id.txt_suivant)
    public TextViewAdria txtSuivant;
    @BindView(R.id.linear_buttons)
    public LinearLayout linearButtons;
    @BindView(R.id.linearEmail)
    public LinearLayout linearEmail;
    @BindView(R.id.linearLieuNaissance)
    public LinearLayout linearLieuNaissance;
    @BindView(R.id.linearRib)
    public LinearLayout linearRib;
    @BindView(R.id.linearOffreCommercial)
    public LinearLayout linearOffreCommercial;
    @BindView(R.id.linearSexe)
    public LinearLayout linearSexe;
    @BindView(R.id.txt_modifier)
    public TextViewAdria txtModifier;

    public ViewGroup parentView;

    /**
     * Index 0 holds the front image and index 1 the back image.
     */
    public List<DocModel> docModels = new ArrayList<>();
    public ProgressDialog progressDialog;
    public String tokenFirstAttempt;
    public Boolean shouldAcceptConditions;
    /**
     * Stays null unless the login-response factory supplied it, and in that case getFormInfo
     * leaves the form as laid out.
     */
    public LoginResponse response;
    /**
     * Set by getFormInfo and passed to the report screen once the documents are saved.
     */
    public String rib;
    public boolean isCovid;
    /**
     * Set once the upload succeeds, so a later tap on next skips the upload and calls
     * documentSaved directly.
     */
    public boolean documentsSaved = false;
    public Boolean isMassEnrolled;


    /**
     * This factory sets an empty arguments bundle; the login factory puts its values in the
     * arguments, so they outlive a recreation, and the last one sets fields directly.
     */
    public static EnrolementDeMasseFragment newInstance() {

        Bundle args = new Bundle();

        EnrolementDeMasseFragment fragment = new EnrolementDeMasseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static EnrolementDeMasseFragment newInstance(LoginResponse loginResponse, String tokenFirstAttempt, boolean isCovid) {
        Bundle args = new Bundle();
        args.putParcelable("loginResponse", loginResponse);
        args.putString("tokenFirstAttempt", tokenFirstAttempt);
        args.putBoolean("isCovid", isCovid);
        EnrolementDeMasseFragment fragment = new EnrolementDeMasseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No arguments are set, so onCreateView skips its argument block. isCovid stays false and
     * response stays null, which gives the non-Covid layout with an empty form and the token given
     * here.
     */
    public static EnrolementDeMasseFragment newInstance(Boolean shouldAcceptConditions, String tokenFirstAttempt) {
        EnrolementDeMasseFragment fragment = new EnrolementDeMasseFragment();
        fragment.shouldAcceptConditions = shouldAcceptConditions;
        fragment.tokenFirstAttempt = tokenFirstAttempt;
        return fragment;
    }

    @OnClick(R.id.add_image_recto)
    public void addImageRecto() {
        // The picked front image is handled in onActivityResult under request code 200.
        PictureHelper.lunchPicture(0);
    }


    @Override
    public void documentSaved() {
        // Called by the presenter after a successful upload, and directly from onClickSuivant once
        // the documents are already saved. It opens the report screen with the rib, the token and
        // the phone number shown, then clears the convention box so it must be ticked again before
        // the next tap.
        progressDialog.hide();
        documentsSaved = true;
        isMassEnrolled = true;
        ActivitySwitcherHelper.goToCompteRenduActivity(rib, tokenFirstAttempt, isMassEnrolled, tvTelephone.getText().toString());
        conditions_eco_checkbox.setChecked(false);
    }

    /**
     * A null response leaves every field as laid out and leaves rib unchanged.
     */
    public void getFormInfo(LoginResponse response) {
        if (response != null) {
            tvName.setText(response.getLastName());
            tvPrenom.setText(response.getFirstName());

            tvAdresseMail.setText(response.getEmail());
            tvDateNaissance.setText(response.getBirthDate());
            tvLieuDeNaissance.setText(response.getCity());
            tvNumeroCompte.setText(response.getRib());
            tvTelephone.setText(response.getPhoneNumber());
            tvNumeroDeLaPiece.setText(response.getIdentityCardNumber());
            tvPieceIdentite.setText(response.getIdentityCardType());
            tvSexe.setText(response.getGender());
            tvOffreCommercial.setText(response.getCommercialOffer());
            rib = response.getRib();

        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 200 carries the front image. If the list has any entry, the image replaces
        // slot 0; otherwise it becomes the first entry. Example: after the back image is picked
        // first the list is [null, back], so the front image replaces the null.
        if (requestCode == 200) {
            if (data != null) {
                String path = ImageFilePath.getPath(getActivity(), data.getData());
                DocModel docModel = Utils.createFileUpload(getContext(), path);
                if (docModels.size() > 0) {
                    docModels.set(0, docModel);
                } else {
                    docModels.add(0, docModel);
                }
                // Swaps the button image so the user can see this side has been filled.
                add_image_recto.setImageDrawable(getResources().getDrawable(R.drawable.ic_valider));

            }
        } else if (requestCode == 201) {
            if (data != null) {
                String path = ImageFilePath.getPath(getActivity(), data.getData());
                DocModel docModel = Utils.createFileUpload(getContext(), path);
                // If verso is picked while the list is empty, slot 0 is held by a null until recto
                // is picked.
                if (docModels.size() > 1) {
                    docModels.set(1, docModel);
                } else {
                    if (docModels.isEmpty()) {
                        docModels.add(null);
                    }
                    docModels.add(1, docModel);
                }
                // Same visual change as for the front image.
                add_image_verso.setImageDrawable(getResources().getDrawable(R.drawable.ic_valider));

            }
        }
    }

    @OnClick(R.id.add_image_verso)
    public void addImageVerso() {
        // The picked back image is handled in onActivityResult under request code 201.
        PictureHelper.lunchPicture(1);
    }

    @OnClick(R.id.txt_modifier)
    public void onClickModifier() {
        // Opens the confirm dialog, whose OK button logs out and returns to login.
        EnrolementDeMassDialog.showWith_(getContext());
    }

    @OnClick(R.id.txt_suivant)
    public void onClickSuivant() {
        if (isCovid) {
            // Both images must be present; the size and the absence of a null slot show this
            // because of the slot rules in onActivityResult.
            if (docModels.size() < 2 || docModels.contains(null)) {
                Toast.makeText(getActivity(), getString(R.string.image_piece_identite_obligatoire), Toast.LENGTH_LONG).show();
                return;
            }

            // The account convention box must be ticked before any upload starts.
            if (conditions_eco_checkbox.isChecked()) {
                shouldAcceptConditions = false;
                if (!documentsSaved) {
                    // The progress dialog stays up until the presenter calls documentSaved,
                    // showError or showErrorMessage, and each of these hides it.
                    progressDialog.show();
                    presenter.encryptPhoneAndUploadFiles(tvTelephone.getText().toString(), docModels);
                } else {
                    documentSaved();
                }

            } else {
                Toast.makeText(getActivity(), R.string.accept_convention_compte, Toast.LENGTH_LONG).show();
            }
        } else {
            // The non-Covid flow uploads nothing. It needs only the general terms and goes to
            // first connection with the token, marked as mass enrolled.
            if (checkConditionGenerale.isChecked()) {
                shouldAcceptConditions = false;
                isMassEnrolled = true;
                ActivitySwitcherHelper.goToFirstConnectionActivity(tokenFirstAttempt, isMassEnrolled);
            } else {
                Toast.makeText(getActivity(), "Veuillez accepter les conditions d'utilisation de FINORA", Toast.LENGTH_LONG).show();
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_enrolement_masse, container, false);
        ButterKnife.bind(this, view);
        parentView = (ViewGroup) view;
        // The presenter field is filled here, so injection must happen before presenter.bind.
        AdriaApp.getInstance().getAdriaComponent().inject(this);
        presenter.bind(this);
        // Made non-cancelable so the user cannot dismiss it while an upload is running.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.traitement_en_cours));

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.getNavigationIcon().setColorFilter(ContextCompat.getColor(getContext(), R.color.whiteColor), PorterDuff.Mode.SRC_ATOP);
        // The toolbar arrow goes straight to login and does not make the logout call that the
        // activity's back handling makes.
        toolbar.setNavigationOnClickListener(v -> ActivitySwitcherHelper.goToLogin());
        // The token key is always present when the login-response factory was used, even with a
        // null value. The empty-bundle factory's arguments skip this block.
        if (getArguments() != null && getArguments().containsKey("tokenFirstAttempt")) {
            response = getArguments().getParcelable("loginResponse");
            tokenFirstAttempt = getArguments().getString("tokenFirstAttempt");
            isCovid = getArguments().getBoolean("isCovid");
        }
        getFormInfo(response);
        // The Covid flow keeps the layout as inflated.
        if(isCovid == false){
            adjustNonCovidLayout();
        }
        // The convention text is HTML built from a string resource with a link argument filled in.
        // LinkMovementMethod makes that link open when tapped.
        Spanned jaccepteCgu = Html.fromHtml(getResources().getString(R.string.jaccepte_cgs_convention_compte, "https://finora.example/Client/"));
        conditions_eco_souscription.setTextColor(getResources().getColor(R.color.txtMainColor));
        conditions_eco_souscription.setText(jaccepteCgu);
        conditions_eco_souscription.setMovementMethod(LinkMovementMethod.getInstance());
        return view;
    }
    /**
     * Shows the general terms in place of the account convention, hides the ID image block,
     * reveals the extra identity fields and the modify link, and relabels the next button as
     * confirm.
     */
    private void adjustNonCovidLayout() {
        sopay.setVisibility(View.VISIBLE);
        linearTermsConditions.setVisibility(View.VISIBLE);
        linearConditionsEco.setVisibility(View.GONE);
        linearPiecesJointes.setVisibility(View.GONE);
        linearSexe.setVisibility(View.VISIBLE);
        linearLieuNaissance.setVisibility(View.VISIBLE);
        linearEmail.setVisibility(View.VISIBLE);
        linearRib.setVisibility(View.VISIBLE);
        linearOffreCommercial.setVisibility(View.VISIBLE);
        txtModifier.setVisibility(View.VISIBLE);
        Spanned jaccepteCgu = Html.fromHtml(getResources().getString(R.string.jaccepte_cgs_enrolement_masse));
        general_conditions_souscription.setTextColor(getResources().getColor(R.color.txtMainColor));
        general_conditions_souscription.setText(jaccepteCgu);
        general_conditions_souscription.setMovementMethod(LinkMovementMethod.getInstance());
        txtSuivant.setText(getString(R.string.confirm));

    }


    @Override
    public void onDestroy() {
        // Detaches the presenter and dismisses the progress dialog before the fragment is
        // destroyed, so its window is not leaked.
        presenter.unbind();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void showError(final String message) {
        // documentsSaved stays false, so the next tap on next tries the upload again.
        progressDialog.hide();
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showErrorMessage(final Throwable e, int responseCode) {
        // Hides the progress dialog without showing any message.
        progressDialog.hide();
    }

    @Override
    public void showLoading() {
    }
}
