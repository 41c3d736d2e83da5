/*
 * A read-only account card that shows the phone number, contract number, real-time balance and
 * currency, with no refresh or click handling. init inflates the layout into this view before
 * ButterKnife binds the four fields. bindAccount fills them from the session and the given
 * account.
 */
package adria.com.standardv3.common.ui;

import adria.com.standardv3.R;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.models.UserSession;
import adria.com.standardv3.models.responses.Account;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

public class SimpleAccountView3 extends LinearLayout {
    @BindView(R.id.txtBalance)
    public TextViewAdria txtBalance;
    @BindView(R.id.txtNumTel)
    public TextViewAdria txtNumTel;
    @BindView(R.id.txtNumContrat)
    public TextViewAdria txtNumContrat;

    @BindView(R.id.txtCurrency)
    public TextViewAdria txtCurrency;
    /**
     * Stored by bindAccount; nothing else in this class reads it.
     */
    public Account account;

    public SimpleAccountView3(Context context) {
        super(context);
        init();
    }

    public SimpleAccountView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SimpleAccountView3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.simple_account_view3, this);
        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);
    }

    public void bindAccount(Account account) {
        this.account = account;
        txtNumTel.setText(Utils.checkNotNull(UserSession.getInstance().getTelephone()));
        // The contract id is formatted into the txt_num_contrat string resource.
        txtNumContrat.setText(getResources().getString(R.string.txt_num_contrat, Utils.checkNotNull(account.getIdentifiantExterne())));
        // The text colour is chosen from the accounting balance below, not from the text shown
        // here.
        txtBalance.setText(Utils.checkNotNull(account.getSoldeTempsReel()));
        // A missing accounting balance is shown in the non-negative colour.
        if (account.getSoldeComptable() != null && account.getSoldeComptable().startsWith("-")) {
            txtBalance.setTextColor(getContext().getResources().getColor(R.color.colorRed));
        } else {

            txtBalance.setTextColor(getContext().getResources().getColor(R.color.greenMainColor));
        }
        txtCurrency.setText(Utils.checkNotNull(account.getDevise()));
    }
}
