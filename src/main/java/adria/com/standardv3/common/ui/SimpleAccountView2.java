/*
 * An account card with the phone number, contract number, account title, real-time balance and, in
 * a separate view, its currency; tapping the balance area reloads the balance from the server.
 * init inflates the layout and then lets ButterKnife bind the fields and the click, in that order.
 * bindAccount fills the views and stores the account whose id refreshAccountBalance sends. The
 * refresh is asynchronous: the progress bar is shown first and hidden in both callbacks, and only
 * a successful response changes the balance text, the stored account and DataManager.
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

public class SimpleAccountView2 extends LinearLayout {
    @BindView(R.id.txtBalance)
    public TextViewAdria txtBalance;
    @BindView(R.id.txtNumTel)
    public TextViewAdria txtNumTel;
    @BindView(R.id.txtNumContrat)
    public TextViewAdria txtNumContrat;
    @BindView(R.id.txtintetule)
    public TextViewAdria txtintetule;
    @BindView(R.id.progressRefreshBalance)
    public ProgressBar progressRefreshBalance;
    @BindView(R.id.txtCurrency)
    public TextViewAdria txtCurrency;
    /**
     * Set by bindAccount and read by refreshAccountBalance for the account id.
     */
    public Account account;

    public SimpleAccountView2(Context context) {
        super(context);
        init();
    }

    public SimpleAccountView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SimpleAccountView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.simple_account_view2, this);
        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);
    }

    public void bindAccount(Account account) {
        this.account = account;
        txtNumTel.setText(Utils.checkNotNull(UserSession.getInstance().getTelephone()));
        txtNumContrat.setText(getResources().getString(R.string.txt_num_contrat, Utils.checkNotNull(account.getIdentifiantExterne())));
        txtintetule.setText(Utils.checkNotNull(account.getIntitule()));
        // The currency is not appended here, unlike in SimpleAccountView; it goes into
        // txtCurrency.
        txtBalance.setText(Utils.checkNotNull(account.getSoldeTempsReel()));
        // A missing accounting balance is shown in the non-negative colour.
        if (account.getSoldeComptable() != null && account.getSoldeComptable().startsWith("-")) {
            txtBalance.setTextColor(getContext().getResources().getColor(R.color.colorRed));
        } else {

            txtBalance.setTextColor(getContext().getResources().getColor(R.color.greenMainColor));
        }
        txtCurrency.setText(Utils.checkNotNull(account.getDevise()));
    }

    @OnClick(R.id.view_balance)
    public void onClickRefreshBalance() {
        refreshAccountBalance();
    }

    public void refreshAccountBalance() {
        progressRefreshBalance.setVisibility(VISIBLE);
        ApiManager.getInstance().refreshAccountBalance(new SoldeAccountRequest(account.getIdAccount())).enqueue(new Callback<SoldeAccountResponse>() {
            @Override
            public void onResponse(Call<SoldeAccountResponse> call, Response<SoldeAccountResponse> response) {
                // Requires both a successful HTTP status and the body's own success flag.
                if (response.isSuccessful() && response.body().isSuccess()) {
                    // The colour set in bindAccount stays unchanged after a refresh.
                    txtBalance.setText(response.body().getData().getSoldeTempsReel());
                    account.setSoldeTempsReel(response.body().getData().getSoldeTempsReel());
                    DataManager.getInstance().refreshBalanceOfAccount(response.body());
                }
                // Hidden after every response so the progress bar does not stay visible.
                progressRefreshBalance.setVisibility(INVISIBLE);
            }

            @Override
            public void onFailure(Call<SoldeAccountResponse> call, Throwable t) {
                // On a network or parsing error the previous balance stays on screen.
                progressRefreshBalance.setVisibility(INVISIBLE);
            }
        });

    }
}
