/*
 * A card that shows the session phone number, a contract number and two balances of an account. It
 * has a button that hides or shows the balances and a method that reloads one balance from the
 * server. During init, ButterKnife binds the annotated fields and the click handler after the
 * layout is inflated into this view. bindAccount must run before refreshAccountBalance, which
 * reads the stored account. The refresh is asynchronous: the progress bar is shown before the call
 * and hidden in both callbacks, and a success updates the shown text, the stored account and the
 * shared DataManager.
 */
package adria.com.standardv3.common.ui;

import adria.com.standardv3.R;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.common.utils.DataManager;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.models.UserSession;
import adria.com.standardv3.models.requests.SoldeAccountRequest;
import adria.com.standardv3.models.responses.Account;
import adria.com.standardv3.models.responses.SoldeAccountResponse;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SimpleAccountView extends LinearLayout {

    @BindView(R.id.txtNumTel)
    public TextViewAdria txtNumTel;
    @BindView(R.id.txtNumContrat)
    public TextViewAdria txtNumContrat;
    @BindView(R.id.txtSoldeDisponible)
    public TextViewAdria txtSoldeDisponible;
    @BindView(R.id.sode_du_compte)
    public TextViewAdria txtSodeDuCompte;
    @BindView(R.id.progressRefreshBalance)
    public ProgressBar progressRefreshBalance;

    /**
     * Set by bindAccount. refreshAccountBalance reads its id and currency and writes the new
     * balance back into it.
     */
    public Account account;

    public SimpleAccountView(Context context) {
        super(context);
        init();
    }

    public SimpleAccountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SimpleAccountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflation must come before binding, because binding looks up the inflated child views.
        inflate(getContext(), R.layout.simple_account_view, this);
        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);
    }

    public void bindAccount(Account account) {
        this.account = account;
        // The phone number comes from the session, not from the account.
        txtNumTel.setText(Utils.checkNotNull(UserSession.getInstance().getTelephone()));
        txtNumContrat.setText(getResources().getString(R.string.txt_num_contrat, Utils.checkNotNull(account.getIdentifiantExterne())));
        String balance = Utils.checkNotNull(account.getSoldeTempsReel());
        String balanceCompte = Utils.checkNotNull(account.getSoldeCompteTempsReel());
        // Example: a balance of 1200.00 with currency EUR shows as "1200.00 EUR".
        txtSoldeDisponible.setText(balance + " " + account.getDevise());
        txtSodeDuCompte.setText(balanceCompte + " " + account.getDevise());

        // The balance is shown in red only when the accounting balance is present and starts
        // with a minus sign.
        if (account.getSoldeComptable() != null && account.getSoldeComptable().startsWith("-")) {
            txtSoldeDisponible.setTextColor(getContext().getResources().getColor(R.color.colorRed));
        } else {

            txtSoldeDisponible.setTextColor(getContext().getResources().getColor(R.color.greenMainColor));
        }
    }

    @OnClick(R.id.btn_kda)
    public void onClickHideBalance() {
        // Both balances follow the state of the available balance. INVISIBLE keeps their space in
        // the layout, so the card does not resize.
        if (txtSoldeDisponible.getVisibility() == VISIBLE) {
            txtSoldeDisponible.setVisibility(INVISIBLE);
            txtSodeDuCompte.setVisibility(INVISIBLE);
        } else {
            txtSoldeDisponible.setVisibility(VISIBLE);
            txtSodeDuCompte.setVisibility(VISIBLE);
        }
    }

    public void refreshAccountBalance() {
        progressRefreshBalance.setVisibility(VISIBLE);
        // Retrofit delivers these callbacks on the Android main thread, so the views can be
        // updated directly.
        ApiManager.getInstance().refreshAccountBalance(new SoldeAccountRequest(account.getIdAccount())).enqueue(new Callback<SoldeAccountResponse>() {
            @Override
            public void onResponse(Call<SoldeAccountResponse> call, Response<SoldeAccountResponse> response) {
                // Both the HTTP status and the body's own success flag must hold; otherwise only
                // the progress bar changes.
                if (response.isSuccessful() && response.body().isSuccess()) {
                    // Only the available balance is refreshed; the account balance text and the
                    // colour keep the values from bindAccount.
                    txtSoldeDisponible.setText(response.body().getData().getSoldeTempsReel() + " " + account.getDevise());
                    account.setSoldeTempsReel(response.body().getData().getSoldeTempsReel());
                    DataManager.getInstance().refreshBalanceOfAccount(response.body());
                }
                // Hidden after every response, successful or not.
                progressRefreshBalance.setVisibility(INVISIBLE);
            }

            @Override
            public void onFailure(Call<SoldeAccountResponse> call, Throwable t) {
                // On a network or parsing error the old balance stays on screen.
                progressRefreshBalance.setVisibility(INVISIBLE);
            }
        });

    }

}
