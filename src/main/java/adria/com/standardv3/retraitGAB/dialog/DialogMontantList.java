/*
 * Shows an amount picker for a cash withdrawal. The caller's DialogListItem list is copied into a
 * spinner, and a radio button swaps the spinner for a free-text amount field. isList records which
 * of the two inputs is active. The text watcher enables the validate button only for typed amounts
 * that pass its checks. Validating builds one DialogListItem from the active input and hands it to
 * the DialogListListener, while cancelling dismisses the dialog and then notifies the listener.
 * The views can only be used after onCreate has run ButterKnife.bind.
 */
package adria.com.standardv3.retraitGAB.dialog;

import adria.com.standardv3.R;
import adria.com.standardv3.common.enums.PopupType;
import adria.com.standardv3.common.interfaces.DialogListListener;
import adria.com.standardv3.common.ui.ButtonAdria;
import adria.com.standardv3.common.ui.EditTextAdria;
import adria.com.standardv3.common.ui.RadioButtonAdria;
import adria.com.standardv3.common.ui.SpinnerAdria;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.models.DialogListItem;
import adria.com.standardv3.models.SpinnerItem;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public class DialogMontantList extends Dialog {

    @BindView(R.id.txt_dialog_title)
    public TextViewAdria txtDialogTitle;
    @BindView(R.id.btn_valider)
    public ButtonAdria btnValider;
    @BindView(R.id.radio_other)
    public RadioButtonAdria radioOther;
    @BindView(R.id.edit_montant_list)
    public EditTextAdria editMontant;
    @BindView(R.id.spinner_soldes)
    public SpinnerAdria spinnerSoldes;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager rvLayoutManager;
    public RecyclerView.Adapter rvAdapter;
    /**
     * Items supplied by the caller, read only in onCreate to build the spinner entries, so changes
     * made to this list afterwards are not shown.
     */
    public List<DialogListItem> items;
    public DialogListListener dialogListListener;
    public String title;
    /**
     * True while the spinner is the active input and false while the custom amount field is;
     * onCreate resets it to true and radioOther flips it.
     */
    public boolean isList;
    public PopupType popupType;

    public DialogMontantList(Context context, DialogListListener dialogListListener, List<DialogListItem> items, String title, PopupType popupType) {
        super(context);
        this.dialogListListener = dialogListListener;
        this.title = title;
        this.items = items;
        this.popupType = popupType;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because a window feature cannot be requested once the
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_montant_list);

        // Fills the @BindView fields and wires the @OnClick handlers; every view access below
        // depends on this call.
        ButterKnife.bind(this);

        isList = true;

        txtDialogTitle.setText(this.title);

        List<SpinnerItem> spinnerItems=new ArrayList<>();
        SpinnerItem spinnerItem;
        // Each entry keeps its id, label and checked flag, and the checked flag becomes the
        // spinner default so onValidate can copy it back.
        for(DialogListItem dialogListItem:items){
            spinnerItem=new SpinnerItem();
            spinnerItem.setId(dialogListItem.getId());
            spinnerItem.setValue(dialogListItem.getValue());
            spinnerItem.setDefault(dialogListItem.isChecked());

            spinnerItems.add(spinnerItem);
        }
        spinnerSoldes.setItems(spinnerItems);

        radioOther.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means custom amount, so the button starts disabled until the text
                // watcher accepts a value; switching back to the spinner re-enables it for the
                // spinner selection.
                isList=!isChecked;
                if(isChecked) {
                    Utils.setEnableButton(btnValider, false);
                    editMontant.setVisibility(View.VISIBLE);
                    spinnerSoldes.setVisibility(View.GONE);
                }else{
                    Utils.setEnableButton(btnValider, true);
                    editMontant.setVisibility(View.GONE);
                    spinnerSoldes.setVisibility(View.VISIBLE);
                }
            }
        });

        editMontant.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // An empty field returns before any parsing and leaves the button state unchanged.
                if (s.toString().equals(""))
                    return;
                // A leading zero clears the field.
                if (s.toString().substring(0, 1).equals("0"))
                    editMontant.setText("");

                // Amounts of three or more digits must be multiples of 100 and at most 4000. For
                // example, "250" fails the multiple check, "5000" exceeds the limit and "300"
                // enables the button, while one or two digits, such as "50", keep the button
                // disabled.
                boolean montantIsDivisble = (Integer.parseInt(s.toString().trim()) % 100 == 0);
                if (s.length() > 2 && !montantIsDivisble) {
                    Utils.setEnableButton(btnValider, false);
                    editMontant.setError(getContext().getString(R.string.valeur_invalide_multiple_100));
                } else if (s.length() > 2) {
                    if (Integer.parseInt(s.toString().trim()) > 4000) {
                        Utils.setEnableButton(btnValider, false);
                        editMontant.setError(getContext().getString(R.string.montant_limite_est_4000));
                    } else {
                        Utils.setEnableButton(btnValider, true);
                    }
                } else if (s.length() < 3) {
                    Utils.setEnableButton(btnValider, false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.btn_annuler)
    public void onClickCancel() {
        // Dismisses first, so the listener callback runs with the dialog already closed.
        dismiss();
        dialogListListener.onCancelDailogList();
    }

    @OnClick(R.id.btn_valider)
    public void onValidate() {

        DialogListItem dialogListItem=new DialogListItem();

        // The spinner branch copies the selected entry back into the result item and narrows its
        // id to an int.
        if(isList){
            dialogListItem.setId((int) spinnerSoldes.getSelectedItem().getId());
            dialogListItem.setValue(spinnerSoldes.getSelectedItem().getValue());
            dialogListItem.setChecked(spinnerSoldes.getSelectedItem().isDefault());

        } else {
            // The custom branch stops without notifying the listener when there is no text,
            // showing a toast when the text is empty.
            if(editMontant.getText()==null)
                return;
            if(editMontant.getText().toString().matches("")) {
                Toast.makeText(getContext(),"Merci de remplir le montant",Toast.LENGTH_LONG).show();
                return;
            }
            // Id -1 marks a typed amount rather than a spinner entry; the checked flag still comes
            // from the current spinner selection.
            dialogListItem.setId(-1);
            dialogListItem.setValue(editMontant.getText().toString());
            dialogListItem.setChecked(spinnerSoldes.getSelectedItem().isDefault());
        }

        // The listener receives the popupType passed to the constructor, and the dialog stays
        // open here.
        dialogListListener.onSelectItemList(dialogListItem, popupType);

    }

}
