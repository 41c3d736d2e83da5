package adria.com.standardv3.common.utils;

import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.models.SoldeAccountData;
import adria.com.standardv3.models.requests.AccountsRQ;
import adria.com.standardv3.models.responses.Account;
import adria.com.standardv3.models.responses.AccountBF;
import adria.com.standardv3.models.responses.AccountsBFList;
import adria.com.standardv3.models.responses.AccountsList;
import adria.com.standardv3.models.responses.SoldeAccountResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Cache of the user's account lists: transaction accounts (CR), beneficiary accounts (BF) and
 * debit accounts (DB). Loaded after login and reloaded after a contract switch; a list stays null
 * until its first successful answer, and a failed reload keeps the previous list.
 */
public class DataManager {

    private static DataManager instance;

    private List<Account> accountsCR;
    private List<AccountBF> accountsBF;
    private List<Account> accountsDB;

    public static synchronized DataManager getInstance() {
        if (instance == null)
            instance = new DataManager();
        return instance;
    }

    /**
     * (Re)loads every cached account list.
     */
    public void getAllAccounts() {
        requestAccountsCR();
        requestAccountsBF();
        requestAccountsDB();
    }

    public void requestAccountsCR() {
        ApiManager.getInstance().getAccountsCR(request(AccountsRQ.AccountOperationType.ACCOUNTOPERATIONTYPECR))
                .enqueue(new Callback<AccountsList>() {
                    @Override
                    public void onResponse(Call<AccountsList> call, Response<AccountsList> response) {
                        if (response.isSuccessful() && response.body() != null)
                            accountsCR = response.body().getAccounts();
                    }

                    @Override
                    public void onFailure(Call<AccountsList> call, Throwable t) {
                        Timber.w(t, "Accounts CR not loaded");
                    }
                });
    }

    public void requestAccountsBF() {
        ApiManager.getInstance().getAccountsBF(request(AccountsRQ.AccountOperationType.ACCOUNTOPERATIONTYPEBF))
                .enqueue(new Callback<AccountsBFList>() {
                    @Override
                    public void onResponse(Call<AccountsBFList> call, Response<AccountsBFList> response) {
                        if (response.isSuccessful() && response.body() != null)
                            accountsBF = response.body().getAccounts();
                    }

                    @Override
                    public void onFailure(Call<AccountsBFList> call, Throwable t) {
                        Timber.w(t, "Accounts BF not loaded");
                    }
                });
    }

    public void requestAccountsDB() {
        ApiManager.getInstance().getAccountsDB(request(AccountsRQ.AccountOperationType.ACCOUNTOPERATIONTYPEDB))
                .enqueue(new Callback<AccountsList>() {
                    @Override
                    public void onResponse(Call<AccountsList> call, Response<AccountsList> response) {
                        if (response.isSuccessful() && response.body() != null)
                            accountsDB = response.body().getAccounts();
                    }

                    @Override
                    public void onFailure(Call<AccountsList> call, Throwable t) {
                        Timber.w(t, "Accounts DB not loaded");
                    }
                });
    }

    /**
     * The cached debit accounts, or null while they have not been loaded.
     */
    public List<Account> getAccountsDB() {
        return accountsDB;
    }

    /**
     * Writes a freshly fetched balance into the cached copies of that account.
     */
    public void refreshBalanceOfAccount(SoldeAccountResponse soldeAccountResponse) {
        SoldeAccountData data = soldeAccountResponse.getData();
        if (data == null)
            return;
        refreshBalance(accountsCR, data);
        refreshBalance(accountsDB, data);
    }

    private static void refreshBalance(List<Account> accounts, SoldeAccountData data) {
        if (accounts == null)
            return;
        for (Account account : accounts) {
            boolean same = data.getIdentifiantInterne() != null
                    ? data.getIdentifiantInterne().equals(account.getIdentifiantInterne())
                    : String.valueOf(data.getId()).equals(account.getIdAccount());
            if (same) {
                account.setSoldeTempsReel(data.getSoldeTempsReel());
                account.setSoldeComptable(data.getSoldeComptable());
            }
        }
    }

    private static AccountsRQ request(AccountsRQ.AccountOperationType type) {
        AccountsRQ rq = new AccountsRQ();
        rq.setAccountOperationType(type);
        return rq;
    }
}
