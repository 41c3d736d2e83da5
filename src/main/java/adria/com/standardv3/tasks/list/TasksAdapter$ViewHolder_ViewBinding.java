/*
 * Fills the date, label and card fields of a task row holder from its item view and clears them
 * again on unbind. The constructor fails fast if any of the three ids is absent from the layout.
 */
package adria.com.standardv3.tasks.list;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TasksAdapter$ViewHolder_ViewBinding implements Unbinder {
    public TasksAdapter.ViewHolder target;

    @UiThread
    public TasksAdapter$ViewHolder_ViewBinding(TasksAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup both finds the view and checks that it is a TextViewAdria or a CardView, and
        // it throws if either the id or the type does not match.
        target.txtDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'txtDate'", TextViewAdria.class);
        target.txtLibelle = Utils.findRequiredViewAsType(source, R.id.libelle, "field 'txtLibelle'", TextViewAdria.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TasksAdapter.ViewHolder target = this.target;
        // unbind can run only once; after the first call target is null, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtDate = null;
        target.txtLibelle = null;
        target.cardView = null;

    }
}
