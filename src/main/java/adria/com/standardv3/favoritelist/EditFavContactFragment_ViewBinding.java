/*
 * Finds the fragment's six views in the inflated layout and assigns them to its fields. It
 * attaches click listeners that route the delete, edit and select-contact views to the matching
 * handlers. unbind clears the fields and detaches those listeners.
 */
package adria.com.standardv3.favoritelist;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.EditTextAdria;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditFavContactFragment_ViewBinding implements Unbinder {
    public EditFavContactFragment target;

    public View viewTxtDelete;
    public View viewAddEdit;
    public View viewSelectContact;
    @UiThread
    public EditFavContactFragment_ViewBinding(EditFavContactFragment target, View source) {
        this.target = target;

        View view;
        target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditTextAdria.class);
        target.account_name = Utils.findRequiredViewAsType(source, R.id.account_name, "field 'account_name'", EditTextAdria.class);
        // Required views throw if they are missing; the description string is used in the error
        // message.
        view = Utils.findRequiredView(source, R.id.txt_delete, "field 'txtDelete' and method 'onClickDelete'");
        target.txtDelete = Utils.castView(view, R.id.txt_delete, "field 'txtDelete'", TextViewAdria.class);
        viewTxtDelete = view;
        // The debouncing listener drops a click that arrives before clicks are re-enabled on the
        // main thread, so a double tap does not start two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDelete();
            }
        });
        target.txtPL = Utils.findRequiredViewAsType(source, R.id.premiere_lettre_tv, "field 'txtPL'", TextViewAdria.class);
        view = Utils.findRequiredView(source, R.id.add_edit, "field 'addEdit' and method 'onClickEditFavContact'");
        target.addEdit = Utils.castView(view, R.id.add_edit, "field 'addEdit'", TextViewAdria.class);
        viewAddEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEditFavContact();
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        // select_contact has no field, only a listener. The view is kept in viewSelectContact so
        // unbind can detach that listener.
        view = Utils.findRequiredView(source, R.id.select_contact, "method 'onSelectContact'");
        viewSelectContact = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectContact();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditFavContactFragment target = this.target;
        // The target is nulled first, so a second unbind call throws instead of clearing fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edit_phone = null;
        target.account_name = null;
        target.txtDelete = null;
        target.txtPL = null;
        target.addEdit = null;
        target.progressBar = null;

        // Detaching the listeners stops the views from keeping a reference to the fragment after
        // unbind.
        viewTxtDelete.setOnClickListener(null);
        viewTxtDelete = null;
        viewAddEdit.setOnClickListener(null);
        viewAddEdit = null;
        viewSelectContact.setOnClickListener(null);
        viewSelectContact = null;
    }
}
