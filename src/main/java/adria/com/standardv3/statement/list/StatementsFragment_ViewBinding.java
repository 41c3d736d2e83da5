/*
 * Binds the statement screen's views to the fragment's fields and releases them. The constructor
 * looks up each view by id in the inflated layout and casts it to the field's type;
 * findRequiredViewAsType throws when a view is missing or of another type, naming the field in its
 * message.
 */
package adria.com.standardv3.statement.list;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

public class StatementsFragment_ViewBinding implements Unbinder {
    public StatementsFragment target;

    @UiThread
    public StatementsFragment_ViewBinding(StatementsFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
        target.actionPdf = Utils.findRequiredViewAsType(source, R.id.action_pdf, "field 'actionPdf'", FloatingActionButton.class);
        target.actionEmail = Utils.findRequiredViewAsType(source, R.id.action_email, "field 'actionEmail'", FloatingActionButton.class);
        target.multipleActions = Utils.findRequiredViewAsType(source, R.id.multiple_actions, "field 'multipleActions'", FloatingActionsMenu.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LinearLayout.class);
        target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'txtEmpty'", TextViewAdria.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StatementsFragment target = this.target;
        // A second unbind call throws here, because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding on to views after the binding is
        // released.
        target.recyclerView = null;
        target.actionPdf = null;
        target.actionEmail = null;
        target.multipleActions = null;
        target.loadingView = null;
        target.txtEmpty = null;
    }
}
