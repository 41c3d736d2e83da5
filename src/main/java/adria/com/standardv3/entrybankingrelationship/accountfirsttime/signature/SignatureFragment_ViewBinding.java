/*
 * Connects the signature layout to SignatureFragment. The constructor finds the container, the
 * sign button and six text views by id, casting each to its declared type. It attaches debounced
 * click listeners to three views: the sign button calls onSign, the validate button onValidate and
 * the resend image onNotify. The sign button is both a field and a click target, so it is looked
 * up once and cast separately. unbind runs once: it nulls the fragment's eight view fields,
 * removes the three listeners and clears target, and any later call throws.
 */
package adria.com.standardv3.entrybankingrelationship.accountfirsttime.signature;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SignatureFragment_ViewBinding implements Unbinder {
    public SignatureFragment target;

    /**
     * Each clickable view is kept so that unbind can remove its listener.
     */
    public View viewImgResend;
    public View viewBtnSigner;
    public View viewBtnValider;

    @UiThread
    public SignatureFragment_ViewBinding(final SignatureFragment target, View source) {
        this.target = target;

        View view;
        target.linearSignature = Utils.findRequiredViewAsType(source, R.id.linear_signature, "field 'linearSignature'", LinearLayout.class);
        // Throws with this description if the id is missing from the layout; castView then checks
        // that the view is a TextViewAdria.
        view = Utils.findRequiredView(source, R.id.btn_signer, "field 'btnSignature' and method 'onSign'");
        target.btnSignature = Utils.castView(view, R.id.btn_signer, "field 'btnSignature'", TextViewAdria.class);
        viewBtnSigner = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSign();
            }
        });
        target.tvNom = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvNom'", TextViewAdria.class);
        target.tvPrenom = Utils.findRequiredViewAsType(source, R.id.tv_prenom, "field 'tvPrenom'", TextViewAdria.class);
        target.tvNumeroPiece = Utils.findRequiredViewAsType(source, R.id.tv_numero_piece, "field 'tvNumeroPiece'", TextViewAdria.class);
        target.tvNumeroCommande = Utils.findRequiredViewAsType(source, R.id.tv_numero_demande, "field 'tvNumeroCommande'", TextViewAdria.class);
        target.tvOffre = Utils.findRequiredViewAsType(source, R.id.tv_offre, "field 'tvOffre'", TextViewAdria.class);
        target.tvOtpSms = Utils.findRequiredViewAsType(source, R.id.tv_otpSms, "field 'tvOtpSms'", TextViewAdria.class);
        view = Utils.findRequiredView(source, R.id.btn_valider, "method 'onValidate'");
        viewBtnValider = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onValidate();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_resend, "method 'onNotify'");
        viewImgResend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNotify();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SignatureFragment target = this.target;
        // Reading and clearing target first makes a repeated unbind fail at once instead of
        // clearing the fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearSignature = null;
        target.btnSignature = null;
        target.tvNom = null;
        target.tvPrenom = null;
        target.tvNumeroPiece = null;
        target.tvNumeroCommande = null;
        target.tvOffre = null;
        target.tvOtpSms = null;

        // Removing the listeners drops the references they hold back to the fragment.
        viewBtnSigner.setOnClickListener(null);
        viewBtnSigner = null;
        viewBtnValider.setOnClickListener(null);
        viewBtnValider = null;
        viewImgResend.setOnClickListener(null);
        viewImgResend = null;
    }
}
