/*
 * Binds a contact row's name and initial text views from the row view, requiring both, and clears
 * them on unbind.
 */
package adria.com.standardv3.favoritelist;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ListFavContactsAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ListFavContactsAdapter.ViewHolder target;

    @UiThread
    public ListFavContactsAdapter$ViewHolder_ViewBinding(ListFavContactsAdapter.ViewHolder target, View source) {
        this.target = target;

        // Required lookups fail at once, with a message naming the field, when the row layout
        // lacks the id.
        target.nametextView = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nametextView'", TextViewAdria.class);
        target.premierelettretextView = Utils.findRequiredViewAsType(source, R.id.premiere_lettre_tv, "field 'premierelettretextView'", TextViewAdria.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ListFavContactsAdapter.ViewHolder target = this.target;
        // Calling unbind twice throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nametextView = null;
        target.premierelettretextView = null;
    }
}
