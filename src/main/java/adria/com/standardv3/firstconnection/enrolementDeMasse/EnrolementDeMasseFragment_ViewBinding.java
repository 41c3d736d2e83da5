/*
 * Binds the enrolment fragment's views to its fields from a given root view, and routes four
 * clickable views to the fragment's handler methods. The constructor looks up each id in the
 * source view and casts it to the expected type. A missing or mistyped view fails at that point,
 * with the quoted description in the error. The four click views are also kept in this object so
 * that unbind can detach their listeners. Call unbind once, after construction: it clears every
 * bound field and every listener, and a second call throws.
 */
package adria.com.standardv3.firstconnection.enrolementDeMasse;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.CheckBoxAdria;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EnrolementDeMasseFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and that null is what marks the bindings as
   * already cleared.
   */
  public EnrolementDeMasseFragment target;

  /**
   * Each of these four views has a listener that calls into target, so each is kept here for
   * unbind to detach without looking the id up again.
   */
  public View txtModifierClick;
  public View txtSuivantClick;
  public View addImageRectoClick;
  public View addImageVersoClick;

  /**
   * Requires the layout under source to contain every id listed below; the first missing one
   * aborts the binding with an exception naming the field.
   */
  @UiThread
  public EnrolementDeMasseFragment_ViewBinding(final EnrolementDeMasseFragment target, View source) {
    this.target = target;

    // Reused for the four ids that need both a typed field and a click listener.
    View view;
    // Lookup and cast in one step; the string only names the field in the failure message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.sopay = Utils.findRequiredViewAsType(source, R.id.sopay, "field 'sopay'", TextViewAdria.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextViewAdria.class);
    target.tvPrenom = Utils.findRequiredViewAsType(source, R.id.tv_prenom, "field 'tvPrenom'", TextViewAdria.class);
    target.tvSexe = Utils.findRequiredViewAsType(source, R.id.tv_sexe, "field 'tvSexe'", TextViewAdria.class);
    target.tvDateNaissance = Utils.findRequiredViewAsType(source, R.id.tv_date_de_naissance, "field 'tvDateNaissance'", TextViewAdria.class);
    target.tvLieuDeNaissance = Utils.findRequiredViewAsType(source, R.id.tv_lieu_de_naissance, "field 'tvLieuDeNaissance'", TextViewAdria.class);
    target.tvTelephone = Utils.findRequiredViewAsType(source, R.id.tv_telephone, "field 'tvTelephone'", TextViewAdria.class);
    target.tvAdresseMail = Utils.findRequiredViewAsType(source, R.id.tv_adresse_mail, "field 'tvAdresseMail'", TextViewAdria.class);
    target.tvPieceIdentite = Utils.findRequiredViewAsType(source, R.id.tv_piece_identite, "field 'tvPieceIdentite'", TextViewAdria.class);
    target.tvNumeroDeLaPiece = Utils.findRequiredViewAsType(source, R.id.tv_numero_de_la_piece, "field 'tvNumeroDeLaPiece'", TextViewAdria.class);
    target.tvNumeroCompte = Utils.findRequiredViewAsType(source, R.id.tv_numero_de_compte, "field 'tvNumeroCompte'", TextViewAdria.class);
    target.tvOffreCommercial = Utils.findRequiredViewAsType(source, R.id.tv_offre_commercial, "field 'tvOffreCommercial'", TextViewAdria.class);
    // Lookup and cast are split here because the untyped view is also needed for the listener and
    // the click field; the description names both the field and the handler.
    view = Utils.findRequiredView(source, R.id.txt_modifier, "field 'txtModifier' and method 'onClickModifier'");
    target.txtModifier = Utils.castView(view, R.id.txt_modifier, "field 'txtModifier'", TextViewAdria.class);
    txtModifierClick = view;
    // The debouncing listener drops a click that follows another debounced click too closely, so a
    // double tap calls onClickModifier once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickModifier();
      }
    });
    // Same pattern as txt_modifier, wired to onClickSuivant.
    view = Utils.findRequiredView(source, R.id.txt_suivant, "field 'txtSuivant' and method 'onClickSuivant'");
    target.txtSuivant = Utils.castView(view, R.id.txt_suivant, "field 'txtSuivant'", TextViewAdria.class);
    txtSuivantClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSuivant();
      }
    });
    target.linearTermsConditions = Utils.findRequiredViewAsType(source, R.id.linear_terms_conditions, "field 'linearTermsConditions'", LinearLayout.class);
    target.linearConditionsEco = Utils.findRequiredViewAsType(source, R.id.linear_conditions_eco, "field 'linearConditionsEco'", LinearLayout.class);
    // The field name and the id differ here, so renaming one of them does not rename the other.
    target.checkConditionGenerale = Utils.findRequiredViewAsType(source, R.id.conditions_checkbox, "field 'checkConditionGenerale'", CheckBoxAdria.class);
    target.conditions_eco_checkbox = Utils.findRequiredViewAsType(source, R.id.conditions_eco_checkbox, "field 'conditions_eco_checkbox'", CheckBoxAdria.class);
    target.linearButtons = Utils.findRequiredViewAsType(source, R.id.linear_buttons, "field 'linearButtons'", LinearLayout.class);
    target.linearSexe = Utils.findRequiredViewAsType(source, R.id.linearSexe, "field 'linearSexe'", LinearLayout.class);
    target.linearLieuNaissance = Utils.findRequiredViewAsType(source, R.id.linearLieuNaissance, "field 'linearLieuNaissance'", LinearLayout.class);
    target.linearEmail = Utils.findRequiredViewAsType(source, R.id.linearEmail, "field 'linearEmail'", LinearLayout.class);
    target.linearRib = Utils.findRequiredViewAsType(source, R.id.linearRib, "field 'linearRib'", LinearLayout.class);
    target.linearOffreCommercial = Utils.findRequiredViewAsType(source, R.id.linearOffreCommercial, "field 'linearOffreCommercial'", LinearLayout.class);
    // Same pattern for the front-side image button, which calls addImageRecto.
    view = Utils.findRequiredView(source, R.id.add_image_recto, "field 'add_image_recto' and method 'addImageRecto'");
    target.add_image_recto = Utils.castView(view, R.id.add_image_recto, "field 'add_image_recto'", ImageView.class);
    addImageRectoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addImageRecto();
      }
    });
    // Same pattern for the back-side image button, which calls addImageVerso.
    view = Utils.findRequiredView(source, R.id.add_image_verso, "field 'add_image_verso' and method 'addImageVerso'");
    target.add_image_verso = Utils.castView(view, R.id.add_image_verso, "field 'add_image_verso'", ImageView.class);
    addImageVersoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addImageVerso();
      }
    });
    target.general_conditions_souscription = Utils.findRequiredViewAsType(source, R.id.general_conditions_souscription, "field 'general_conditions_souscription'", TextViewAdria.class);
    target.conditions_eco_souscription = Utils.findRequiredViewAsType(source, R.id.conditions_eco_souscription, "field 'conditions_eco_souscription'", TextViewAdria.class);
    target.linearPiecesJointes = Utils.findRequiredViewAsType(source, R.id.linearPiecesJointes, "field 'linearPiecesJointes'", LinearLayout.class);
  }

  /**
   * Copies target into a local before clearing the field, so a second call finds null and throws
   * instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    EnrolementDeMasseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every bound field of the fragment is null, so fragment code must not touch
    // them until it is bound again.
    target.toolbar = null;
    target.sopay = null;
    target.tvName = null;
    target.tvPrenom = null;
    target.tvSexe = null;
    target.tvDateNaissance = null;
    target.tvLieuDeNaissance = null;
    target.tvTelephone = null;
    target.tvAdresseMail = null;
    target.tvPieceIdentite = null;
    target.tvNumeroDeLaPiece = null;
    target.tvNumeroCompte = null;
    target.tvOffreCommercial = null;
    target.txtModifier = null;
    target.txtSuivant = null;
    target.linearTermsConditions = null;
    target.linearConditionsEco = null;
    target.checkConditionGenerale = null;
    target.conditions_eco_checkbox = null;
    target.linearButtons = null;
    target.linearSexe = null;
    target.linearLieuNaissance = null;
    target.linearEmail = null;
    target.linearRib = null;
    target.linearOffreCommercial = null;
    target.add_image_recto = null;
    target.add_image_verso = null;
    target.general_conditions_souscription = null;
    target.conditions_eco_souscription = null;
    target.linearPiecesJointes = null;

    // Removing the listeners drops their captured reference to the fragment, then the click fields
    // are cleared too.
    txtModifierClick.setOnClickListener(null);
    txtModifierClick = null;
    txtSuivantClick.setOnClickListener(null);
    txtSuivantClick = null;
    addImageRectoClick.setOnClickListener(null);
    addImageRectoClick = null;
    addImageVersoClick.setOnClickListener(null);
    addImageVersoClick = null;
  }
}
