/*
 * Connects an EnrolementADistanceFragment to its inflated layout. The constructor looks up each
 * required view by id, stores it in the fragment's fields and attaches debounced click listeners
 * that call the fragment's handlers. Views that carry a listener are also kept in this object's
 * own fields, so unbind can detach those listeners after the fragment's references are cleared.
 * Construction comes first and unbind may run only once; after it, every view field of the
 * fragment is null.
 */
package adria.com.standardv3.enrolementadistance;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.ButtonAdria;
import adria.com.standardv3.common.ui.CheckBoxAdria;
import adria.com.standardv3.common.ui.EditTextAdria;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds 24 views that carry listeners. Twenty of them are also fragment fields, while textoui,
 * textnon, txt_retour and general_conditions_souscription are reachable only from here.
 */
public class EnrolementADistanceFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, which uses it as the marker that the bindings
   * are still live.
   */
  public EnrolementADistanceFragment target;

  /**
   * Set once in the constructor to the same view as target.sexehomme and read only by unbind; the
   * other View fields below follow the same rule.
   */
  public View sexehommeView;

  public View sexefemmeView;

  public View cerclehommeView;

  public View cercefemmeView;

  public View texthommeView;

  public View textfemmeView;

  public View txtCancelView;

  public View txtSuivantView;

  public View editDateView;

  public View ouiView;

  public View nomView;

  public View cercleouiView;

  public View cercenonView;

  public View numCompteView;

  public View offreView;

  public View txtEnvoyerView;

  public View generalConditionsView;

  public View txtModifierView;

  public View txtConfirmerView;

  public View btnOkSuccessRemoteEnrollementView;

  public View textouiView;

  public View textnonView;

  public View txtRetourView;

  public View generalConditionsSouscriptionView;

  /**
   * Annotated for the main thread, where Android views must be read and given listeners; source is
   * the root under which every id is searched.
   */
  @UiThread
  public EnrolementADistanceFragment_ViewBinding(final EnrolementADistanceFragment target,
      View source) {
    this.target = target;

    // A single local is reused for each lookup, so the same View object goes into both the
    // fragment field and the matching listener field.
    View view;
    // findRequiredView throws IllegalStateException when the id is absent under source, and the
    // quoted description names the field and method in that message. Because the lookups run in
    // order, a missing view partway through leaves the earlier fields set and their listeners
    // attached.
    view = Utils.findRequiredView(source, R.id.sexehomme, "field 'sexehomme' and method 'OnClickHomme'");
    // castView throws IllegalStateException if the found view is not a LinearLayout, so changing
    // the widget type in the layout needs a matching change to the fragment field.
    target.sexehomme = Utils.castView(view, R.id.sexehomme, "field 'sexehomme'", LinearLayout.class);
    sexehommeView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. After a click it
    // disables every such listener until a reset posted to the view runs, so a quick double tap on
    // any two of these controls triggers only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickHomme();
      }
    });
    view = Utils.findRequiredView(source, R.id.sexefemme, "field 'sexefemme' and method 'OnClickFemme'");
    target.sexefemme = Utils.castView(view, R.id.sexefemme, "field 'sexefemme'", LinearLayout.class);
    sexefemmeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickFemme();
      }
    });
    // The row, its circle image and its label all route to OnClickHomme, so a tap on any of these
    // three views has the same effect. The femme, oui and non choices are wired the same way,
    // three views per handler.
    view = Utils.findRequiredView(source, R.id.cerclehomme, "field 'cerclehomme' and method 'OnClickHomme'");
    target.cerclehomme = Utils.castView(view, R.id.cerclehomme, "field 'cerclehomme'", ImageView.class);
    cerclehommeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickHomme();
      }
    });
    view = Utils.findRequiredView(source, R.id.cercefemme, "field 'cercefemme' and method 'OnClickFemme'");
    target.cercefemme = Utils.castView(view, R.id.cercefemme, "field 'cercefemme'", ImageView.class);
    cercefemmeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickFemme();
      }
    });
    view = Utils.findRequiredView(source, R.id.texthomme, "field 'textHomme' and method 'OnClickHomme'");
    target.textHomme = Utils.castView(view, R.id.texthomme, "field 'textHomme'", TextViewAdria.class);
    texthommeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickHomme();
      }
    });
    view = Utils.findRequiredView(source, R.id.textfemme, "field 'textFemme' and method 'OnClickFemme'");
    target.textFemme = Utils.castView(view, R.id.textfemme, "field 'textFemme'", TextViewAdria.class);
    textfemmeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickFemme();
      }
    });
    // The cancel label calls OnClickCancel, and the suivant label below calls
    // onBtnShowClientClicked; the field name txt_suivant differs from its handler name, so trace
    // behaviour by the handler.
    view = Utils.findRequiredView(source, R.id.txt_cancel, "field 'txtcancel' and method 'OnClickCancel'");
    target.txtcancel = Utils.castView(view, R.id.txt_cancel, "field 'txtcancel'", TextViewAdria.class);
    txtCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_suivant, "field 'txt_suivant' and method 'onBtnShowClientClicked'");
    target.txt_suivant = Utils.castView(view, R.id.txt_suivant, "field 'txt_suivant'", TextViewAdria.class);
    txtSuivantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnShowClientClicked();
      }
    });
    // The date field is wired as a clickable view, so taps on it reach OnClickDate through the
    // same shared debounce as every button here.
    view = Utils.findRequiredView(source, R.id.edit_date, "field 'editdate' and method 'OnClickDate'");
    target.editdate = Utils.castView(view, R.id.edit_date, "field 'editdate'", EditTextAdria.class);
    editDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickDate();
      }
    });
    // Views without a handler are bound through findRequiredView or findRequiredViewAsType alone;
    // showclient keeps the plain View type, so no cast check happens for it.
    target.showclient = Utils.findRequiredView(source, R.id.show_client, "field 'showclient'");
    target.firstll = Utils.findRequiredViewAsType(source, R.id.first_ll, "field 'firstll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.oui, "field 'oui' and method 'OnClickOui'");
    target.oui = Utils.castView(view, R.id.oui, "field 'oui'", LinearLayout.class);
    ouiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickOui();
      }
    });
    // R.id.nom is the negative choice: its row and the cercenon and textnon views all call
    // OnClickNon.
    view = Utils.findRequiredView(source, R.id.nom, "field 'nom' and method 'OnClickNon'");
    target.nom = Utils.castView(view, R.id.nom, "field 'nom'", LinearLayout.class);
    nomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickNon();
      }
    });
    view = Utils.findRequiredView(source, R.id.cercleoui, "field 'cercleoui' and method 'OnClickOui'");
    target.cercleoui = Utils.castView(view, R.id.cercleoui, "field 'cercleoui'", ImageView.class);
    cercleouiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickOui();
      }
    });
    view = Utils.findRequiredView(source, R.id.cercenon, "field 'cercenon' and method 'OnClickNon'");
    target.cercenon = Utils.castView(view, R.id.cercenon, "field 'cercenon'", ImageView.class);
    cercenonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickNon();
      }
    });
    // Both num_compte and tv_offre must be ButtonAdria in the layout, otherwise castView fails the
    // whole binding at this point.
    view = Utils.findRequiredView(source, R.id.num_compte, "field 'numCompte' and method 'onClickNumCompte'");
    target.numCompte = Utils.castView(view, R.id.num_compte, "field 'numCompte'", ButtonAdria.class);
    numCompteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNumCompte();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_offre, "field 'offre' and method 'onClickOffre'");
    target.offre = Utils.castView(view, R.id.tv_offre, "field 'offre'", ButtonAdria.class);
    offreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOffre();
      }
    });
    // The form container and the not-client message are plain LinearLayouts with no listener, so
    // unbind only clears their fragment fields.
    target.formulaireEnrollementView = Utils.findRequiredViewAsType(source, R.id.formulaire_enrollement_view, "field 'formulaireEnrollementView'", LinearLayout.class);
    target.messageNotClientSG = Utils.findRequiredViewAsType(source, R.id.message_not_clientsg_view, "field 'messageNotClientSG'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_envoyer, "field 'txtEnvoyer' and method 'onBtnEnvoyer'");
    target.txtEnvoyer = Utils.castView(view, R.id.txt_envoyer, "field 'txtEnvoyer'", TextViewAdria.class);
    txtEnvoyerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnEnvoyer();
      }
    });
    view = Utils.findRequiredView(source, R.id.general_conditions, "field 'generalConditions' and method 'onClickConditionGeneral'");
    target.generalConditions = Utils.castView(view, R.id.general_conditions, "field 'generalConditions'", TextViewAdria.class);
    generalConditionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickConditionGeneral();
      }
    });
    // The editable inputs from here on are bound for reading only; no handler is tied to their
    // text by this class.
    target.txtBeneficiaryName = Utils.findRequiredViewAsType(source, R.id.txtBeneficiaryName, "field 'txtBeneficiaryName'", EditTextAdria.class);
    target.txtBeneficiaryPrenom = Utils.findRequiredViewAsType(source, R.id.txtBeneficiaryPrenom, "field 'txtBeneficiaryPrenom'", EditTextAdria.class);
    target.editLieuDeNaissance = Utils.findRequiredViewAsType(source, R.id.edit_lieu_de_naissance, "field 'editLieuDeNaissance'", EditTextAdria.class);
    target.editTelephone = Utils.findRequiredViewAsType(source, R.id.edit_telephone, "field 'editTelephone'", EditTextAdria.class);
    target.editAdressemail = Utils.findRequiredViewAsType(source, R.id.edit_adresse_mail, "field 'editAdressemail'", EditTextAdria.class);
    target.textNumeroDeLaPiece = Utils.findRequiredViewAsType(source, R.id.text_numero_de_la_piece, "field 'textNumeroDeLaPiece'", EditTextAdria.class);
    target.TextNumeroDeCompte = Utils.findRequiredViewAsType(source, R.id.text_numero_de_compte, "field 'TextNumeroDeCompte'", EditTextAdria.class);
    // The recap block and the TextViewAdria fields inside it are bound together with the form.
    // Lookup ignores visibility, so both exist in the fragment whichever one is shown.
    target.recapView = Utils.findRequiredViewAsType(source, R.id.recap_view, "field 'recapView'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextViewAdria.class);
    target.prenom = Utils.findRequiredViewAsType(source, R.id.tv_prenom, "field 'prenom'", TextViewAdria.class);
    target.sexe = Utils.findRequiredViewAsType(source, R.id.tv_sexe, "field 'sexe'", TextViewAdria.class);
    target.dateDeNaissance = Utils.findRequiredViewAsType(source, R.id.tv_date_de_naissance, "field 'dateDeNaissance'", TextViewAdria.class);
    target.lieuDeNaissance = Utils.findRequiredViewAsType(source, R.id.tv_lieu_de_naissance, "field 'lieuDeNaissance'", TextViewAdria.class);
    target.telephone = Utils.findRequiredViewAsType(source, R.id.tv_telephone, "field 'telephone'", TextViewAdria.class);
    target.adresseMail = Utils.findRequiredViewAsType(source, R.id.tv_adresse_mail, "field 'adresseMail'", TextViewAdria.class);
    target.pieceIdentite = Utils.findRequiredViewAsType(source, R.id.tv_piece_identite, "field 'pieceIdentite'", TextViewAdria.class);
    target.numeroDeLaPiece = Utils.findRequiredViewAsType(source, R.id.tv_numero_de_la_piece, "field 'numeroDeLaPiece'", TextViewAdria.class);
    target.numeroDeCompte = Utils.findRequiredViewAsType(source, R.id.tv_numero_de_compte, "field 'numeroDeCompte'", TextViewAdria.class);
    target.offreCommercial = Utils.findRequiredViewAsType(source, R.id.tv_offre_commercial, "field 'offreCommercial'", TextViewAdria.class);
    view = Utils.findRequiredView(source, R.id.txt_modifier, "field 'txtModifier' and method 'onClickModifier'");
    target.txtModifier = Utils.castView(view, R.id.txt_modifier, "field 'txtModifier'", TextViewAdria.class);
    txtModifierView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickModifier();
      }
    });
    // The field name txtVonfirmer is used as it stands in the fragment, and the description
    // repeats it so a lookup failure names that field.
    view = Utils.findRequiredView(source, R.id.txt_confirmer, "field 'txtVonfirmer' and method 'onClickConfirmer'");
    target.txtVonfirmer = Utils.castView(view, R.id.txt_confirmer, "field 'txtVonfirmer'", TextViewAdria.class);
    txtConfirmerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickConfirmer();
      }
    });
    target.checkConditionGenerale = Utils.findRequiredViewAsType(source, R.id.check_condition_generale, "field 'checkConditionGenerale'", CheckBoxAdria.class);
    target.viewSuccessRemoteEnrollement = Utils.findRequiredViewAsType(source, R.id.viewSuccessRemoteEnrollement, "field 'viewSuccessRemoteEnrollement'", LinearLayout.class);
    // The success panel's OK button calls OnbtnClicked, while the panel itself at
    // viewSuccessRemoteEnrollement gets no listener.
    view = Utils.findRequiredView(source, R.id.btnOkSuccessRemoteEnrollement, "field 'btnOkSuccessRemoteEnrollement' and method 'OnbtnClicked'");
    target.btnOkSuccessRemoteEnrollement = Utils.castView(view, R.id.btnOkSuccessRemoteEnrollement, "field 'btnOkSuccessRemoteEnrollement'", ButtonAdria.class);
    btnOkSuccessRemoteEnrollementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnbtnClicked();
      }
    });
    target.creatWalletOnline = Utils.findRequiredViewAsType(source, R.id.creat_wallet_online, "field 'creatWalletOnline'", LinearLayout.class);
    target.conditionsCheckBox = Utils.findRequiredViewAsType(source, R.id.conditions_checkbox, "field 'conditionsCheckBox'", CheckBoxAdria.class);
    // Uses the support v7 Toolbar class, so the layout's toolbar view must be that type or the
    // cast inside findRequiredViewAsType fails.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // From here on the views have no fragment field. The description names only the method, and
    // the View is held solely in this binding so that its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.textoui, "method 'OnClickOui'");
    textouiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickOui();
      }
    });
    view = Utils.findRequiredView(source, R.id.textnon, "method 'OnClickNon'");
    textnonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickNon();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_retour, "method 'onBtnRetour'");
    txtRetourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnRetour();
      }
    });
    // general_conditions_souscription calls a different handler from general_conditions, so the
    // two condition links can act independently.
    view = Utils.findRequiredView(source, R.id.general_conditions_souscription, "method 'onClickConditionGeneralSouscription'");
    generalConditionsSouscriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickConditionGeneralSouscription();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local before nulling the field lets the method still clear the
    // fragment's fields, while a second call finds null and throws.
    EnrolementADistanceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 48 fragment view fields are cleared, including the 28 that never had a listener, so the
    // fragment holds no reference into the old view tree.
    target.sexehomme = null;
    target.sexefemme = null;
    target.cerclehomme = null;
    target.cercefemme = null;
    target.textHomme = null;
    target.textFemme = null;
    target.txtcancel = null;
    target.txt_suivant = null;
    target.editdate = null;
    target.showclient = null;
    target.firstll = null;
    target.oui = null;
    target.nom = null;
    target.cercleoui = null;
    target.cercenon = null;
    target.numCompte = null;
    target.offre = null;
    target.formulaireEnrollementView = null;
    target.messageNotClientSG = null;
    target.txtEnvoyer = null;
    target.generalConditions = null;
    target.txtBeneficiaryName = null;
    target.txtBeneficiaryPrenom = null;
    target.editLieuDeNaissance = null;
    target.editTelephone = null;
    target.editAdressemail = null;
    target.textNumeroDeLaPiece = null;
    target.TextNumeroDeCompte = null;
    target.recapView = null;
    target.name = null;
    target.prenom = null;
    target.sexe = null;
    target.dateDeNaissance = null;
    target.lieuDeNaissance = null;
    target.telephone = null;
    target.adresseMail = null;
    target.pieceIdentite = null;
    target.numeroDeLaPiece = null;
    target.numeroDeCompte = null;
    target.offreCommercial = null;
    target.txtModifier = null;
    target.txtVonfirmer = null;
    target.checkConditionGenerale = null;
    target.viewSuccessRemoteEnrollement = null;
    target.btnOkSuccessRemoteEnrollement = null;
    target.creatWalletOnline = null;
    target.conditionsCheckBox = null;
    target.toolbar = null;

    // Each of the 24 listener views has its listener removed before the reference is dropped. This
    // reaches the four views the fragment never stored, which nulling the target fields alone
    // would miss.
    sexehommeView.setOnClickListener(null);
    sexehommeView = null;
    sexefemmeView.setOnClickListener(null);
    sexefemmeView = null;
    cerclehommeView.setOnClickListener(null);
    cerclehommeView = null;
    cercefemmeView.setOnClickListener(null);
    cercefemmeView = null;
    texthommeView.setOnClickListener(null);
    texthommeView = null;
    textfemmeView.setOnClickListener(null);
    textfemmeView = null;
    txtCancelView.setOnClickListener(null);
    txtCancelView = null;
    txtSuivantView.setOnClickListener(null);
    txtSuivantView = null;
    editDateView.setOnClickListener(null);
    editDateView = null;
    ouiView.setOnClickListener(null);
    ouiView = null;
    nomView.setOnClickListener(null);
    nomView = null;
    cercleouiView.setOnClickListener(null);
    cercleouiView = null;
    cercenonView.setOnClickListener(null);
    cercenonView = null;
    numCompteView.setOnClickListener(null);
    numCompteView = null;
    offreView.setOnClickListener(null);
    offreView = null;
    txtEnvoyerView.setOnClickListener(null);
    txtEnvoyerView = null;
    generalConditionsView.setOnClickListener(null);
    generalConditionsView = null;
    txtModifierView.setOnClickListener(null);
    txtModifierView = null;
    txtConfirmerView.setOnClickListener(null);
    txtConfirmerView = null;
    btnOkSuccessRemoteEnrollementView.setOnClickListener(null);
    btnOkSuccessRemoteEnrollementView = null;
    textouiView.setOnClickListener(null);
    textouiView = null;
    textnonView.setOnClickListener(null);
    textnonView = null;
    txtRetourView.setOnClickListener(null);
    txtRetourView = null;
    // This is the last listener view; after this line neither the fragment nor this binding holds
    // any view reference.
    generalConditionsSouscriptionView.setOnClickListener(null);
    generalConditionsSouscriptionView = null;
  }
}
