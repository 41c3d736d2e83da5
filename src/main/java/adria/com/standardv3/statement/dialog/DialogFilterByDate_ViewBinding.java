/*
 * Binds a DialogFilterByDate to its views. The constructor finds the start and end date buttons,
 * the send button and the cancel text. It stores the two date buttons in the dialog's fields and
 * sends each view's clicks through a debouncing listener to showStartDate, showEndDate,
 * onClickSend or onCancel. Every view is kept in a field so that unbind can detach its listener
 * and clear the dialog's fields, and unbind works only once.
 */
package adria.com.standardv3.statement.dialog;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.ButtonAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DialogFilterByDate_ViewBinding implements Unbinder {
    public DialogFilterByDate target;

    public View viewDateDebut;

    public View viewDateFin;

    public View viewSend;

    public View viewCancel;

    @UiThread
    public DialogFilterByDate_ViewBinding(DialogFilterByDate target) {
        // This form uses the dialog window's decor view as the root, so the layout must already be
        // set, as onCreate does before calling ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DialogFilterByDate_ViewBinding(final DialogFilterByDate target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.date_debut_btn, "field 'startDateBtn' and method 'showStartDate'");
        // castView throws if the view with this id is not a ButtonAdria, so a change to the
        // layout's view type fails here, at bind time.
        target.startDateBtn = Utils.castView(view, R.id.date_debut_btn, "field 'startDateBtn'", ButtonAdria.class);
        viewDateDebut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showStartDate();
            }
        });
        view = Utils.findRequiredView(source, R.id.date_fin_btn, "field 'endDateBtn' and method 'showEndDate'");
        target.endDateBtn = Utils.castView(view, R.id.date_fin_btn, "field 'endDateBtn'", ButtonAdria.class);
        viewDateFin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showEndDate();
            }
        });
        // The send and cancel views are bound only for their clicks; the dialog has no field for
        // them.
        view = Utils.findRequiredView(source, R.id.btn_send, "method 'onClickSend'");
        viewSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSend();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'onCancel'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancel();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the dialog's fields be cleared after this.target is set to null. A
        // second call then finds null and throws.
        DialogFilterByDate target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.startDateBtn = null;
        target.endDateBtn = null;

        viewDateDebut.setOnClickListener(null);
        viewDateDebut = null;
        viewDateFin.setOnClickListener(null);
        viewDateFin = null;
        viewSend.setOnClickListener(null);
        viewSend = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
