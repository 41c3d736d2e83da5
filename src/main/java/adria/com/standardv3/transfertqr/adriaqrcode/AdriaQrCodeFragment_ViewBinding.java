/*
 * Connects the fragment's annotated fields and click handlers to views in its layout, and undoes
 * that on unbind. The constructor looks up each required view by its id and assigns it to the
 * matching field. It then wires the refresh image and the generate button to refreshView and
 * generateQR through debouncing listeners, keeping both views so unbind can detach them. unbind
 * may run only once per binding: it clears the target first, then every field and both listeners.
 */
package adria.com.standardv3.transfertqr.adriaqrcode;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.AccountView;
import adria.com.standardv3.common.ui.EditTextAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AdriaQrCodeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind treats null here as a sign that the bindings were already
     * cleared.
     */
    public AdriaQrCodeFragment target;

    /**
     * Generate button, kept only so unbind can remove its click listener.
     */
    public View view2131230893;
    /**
     * Refresh image, kept for the same reason.
     */
    public View view2131231212;

    @UiThread
    public AdriaQrCodeFragment_ViewBinding(final AdriaQrCodeFragment target, View source) {
        this.target = target;

        View view;
        target.accountView = Utils.findRequiredViewAsType(source, R.id.account_view, "field 'accountView'", AccountView.class);
        target.imageScanned = Utils.findRequiredViewAsType(source, R.id.image_scanned, "field 'imageScanned'", ImageView.class);
        target.editMontant = Utils.findRequiredViewAsType(source, R.id.edit_montant, "field 'editMontant'", EditTextAdria.class);
        target.linearMontant = Utils.findRequiredViewAsType(source, R.id.linear_montant, "field 'linearMontant'", LinearLayout.class);
        target.linearMontantChecked = Utils.findRequiredViewAsType(source, R.id.linear_montant_checked, "field 'linearMontantChecked'", LinearLayout.class);
        target.relativeImage = Utils.findRequiredViewAsType(source, R.id.rel_image, "field 'relativeImage'", RelativeLayout.class);
        target.radioGroupPrice = Utils.findRequiredViewAsType(source, R.id.radio_group_price, "field 'radioGroupPrice'", RadioGroup.class);
        target.scrollViewQR = Utils.findRequiredViewAsType(source, R.id.scrollView_qr, "field 'scrollViewQR'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.img_refresh, "method 'refreshView'");
        view2131231212 = view;
        // The debouncing listener drops a click that arrives right after another, so a double tap
        // does not call refreshView twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.refreshView();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_generate_qr, "method 'generateQR'");
        view2131230893 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.generateQR();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AdriaQrCodeFragment target = this.target;
        // A second unbind fails here before touching any view, because every view reference was
        // already cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.accountView = null;
        target.imageScanned = null;
        target.editMontant = null;
        target.linearMontant = null;
        target.linearMontantChecked = null;
        target.relativeImage = null;
        target.radioGroupPrice = null;
        target.scrollViewQR = null;

        // Removing the listeners drops their references to the fragment, so the views no longer
        // hold it after unbinding.
        view2131231212.setOnClickListener(null);
        view2131231212 = null;
        view2131230893.setOnClickListener(null);
        view2131230893 = null;
    }
}
