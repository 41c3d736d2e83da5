/*
 * ButterKnife binding that, in its constructor, finds the required views in the inflated layout
 * and assigns them to the fragment's fields. It also wires the print and close buttons to
 * printTransaction and close. A missing view or wrong type makes the lookup throw. unbind clears
 * the fields and listeners once; a second call throws.
 */
package adria.com.standardv3.transfertp2p.edit;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.ButtonAdria;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SignSuccessEditFragment_ViewBinding implements Unbinder {
    public SignSuccessEditFragment target;

    /**
     * Both button views are kept only so unbind can detach their listeners.
     */
    public View printButtonView;
    public View closeButtonView;

    @UiThread
    public SignSuccessEditFragment_ViewBinding(final SignSuccessEditFragment target, View source) {
        this.target = target;

        target.messageTV = Utils.findRequiredViewAsType(source, R.id.transaction_sign_ok_message, "field 'messageTV'", TextViewAdria.class);
        target.tansactionSuccessIcon = Utils.findRequiredViewAsType(source, R.id.tansaction_success_icon, "field 'tansactionSuccessIcon'", ImageView.class);
        target.txtTitleTransaction = Utils.findRequiredViewAsType(source, R.id.transaction_sign_success_label, "field 'txtTitleTransaction'", TextViewAdria.class);
        // One lookup serves both the btnPrint field and its click handler; the quoted text appears
        // in the error if the view is missing.
        View viewById = Utils.findRequiredView(source, R.id.btn_print, "field 'btnPrint' and method 'printTransaction'");
        target.btnPrint = Utils.castView(viewById, R.id.btn_print, "field 'btnPrint'", ButtonAdria.class);
        printButtonView = viewById;
        // The debouncing listener ignores further clicks until it is re-enabled on the main
        // thread, so a double tap starts only one download.
        viewById.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.printTransaction();

            }
        });
        viewById = Utils.findRequiredView(source, R.id.close_btn, "method 'close'");
        closeButtonView = viewById;
        viewById.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();

            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SignSuccessEditFragment target = this.target;
        // target is cleared first, so calling unbind again throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.messageTV = null;
        target.tansactionSuccessIcon = null;
        target.txtTitleTransaction = null;
        target.btnPrint = null;


        // Removing the listeners stops the views from keeping the fragment reachable after unbind.
        printButtonView.setOnClickListener(null);
        printButtonView = null;
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
    }
}
