/*
 * Builds fixed, hard-coded sample responses for the app's models: two beneficiary accounts, two
 * debit and two credit accounts, a 32-point balance chart and a single card. Every method is
 * static, takes no input and creates new objects on each call, so a caller may change what it gets
 * without affecting later calls, and no state is shared between methods. Balances, amounts and
 * dates are kept as strings, as the setters take them, except the chart balances, which are
 * doubles.
 */
package adria.com.standardv3.common.utils;

import adria.com.standardv3.models.responses.Account;
import adria.com.standardv3.models.responses.AccountBF;
import adria.com.standardv3.models.responses.AccountsBFList;
import adria.com.standardv3.models.responses.AccountsList;
import adria.com.standardv3.models.responses.Card;
import adria.com.standardv3.models.responses.ChartResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MockData {


    /**
     * Returns a mutable ArrayList of two beneficiary accounts that differ only by id and label;
     * both share the same branch, currency and internal identifier.
     */
    public static AccountsBFList getAccountsBF() {
        AccountBF acc1 = new AccountBF();

        acc1.setIdBenef("1");
        acc1.setCodeAgence("CASA");
        acc1.setDeviseCompte("Dh");
        acc1.setIntitule("Account BF 1");
        acc1.setIdentifiantInterneCompte("111111");

        AccountBF acc2 = new AccountBF();

        acc2.setIdBenef("2");
        acc2.setCodeAgence("CASA");
        acc2.setDeviseCompte("Dh");
        acc2.setIntitule("Account BF 2");
        acc2.setIdentifiantInterneCompte("111111");

        ArrayList<AccountBF> arrayList = new ArrayList<>();
        arrayList.add(acc1);
        arrayList.add(acc2);

        AccountsBFList accountsBFList = new AccountsBFList();
        accountsBFList.setAccounts(arrayList);

        return accountsBFList;
    }

    /**
     * Wraps two accounts in a fixed-size list from Arrays.asList, so callers can replace elements
     * but adding or removing one throws UnsupportedOperationException. Account 1 carries 100000 in
     * each balance field and account 2 carries 200000.
     */
    public static AccountsList getAccountsDB() {
        Account acc1 = new Account();

        acc1.setIdAccount("1");
        acc1.setAgence("CASA");
        acc1.setDevise("Dh");
        acc1.setIntitule("Account DB 1");
        acc1.setIdentifiantInterne("111111");
        acc1.setSoldeComptable("100000");
        acc1.setSoldeIndisponible("100000");
        acc1.setSoldeTempsReel("100000");

        Account acc2 = new Account();

        acc2.setIdAccount("2");
        acc2.setAgence("CASA");
        acc2.setDevise("MAD");
        acc2.setIntitule("Account DB 2");
        acc2.setIdentifiantInterne("222222");
        acc2.setSoldeComptable("200000");
        acc2.setSoldeIndisponible("200000");
        acc2.setSoldeTempsReel("200000");

        List<Account> arrayList = Arrays.asList(acc1, acc2);

        AccountsList accountsList = new AccountsList();
        accountsList.setAccounts(arrayList);

        return accountsList;
    }

    /**
     * Same shape as getAccountsDB, with "CR" labels and MAD as the currency of both accounts.
     */
    public static AccountsList getAccountsCR() {
        Account acc1 = new Account();

        acc1.setIdAccount("1");
        acc1.setAgence("CASA");
        acc1.setDevise("MAD");
        acc1.setIntitule("Account CR 1");
        acc1.setIdentifiantInterne("111111");
        acc1.setSoldeComptable("100000");
        acc1.setSoldeIndisponible("100000");
        acc1.setSoldeTempsReel("100000");

        Account acc2 = new Account();

        acc2.setIdAccount("2");
        acc2.setAgence("CASA");
        acc2.setDevise("MAD");
        acc2.setIntitule("Account CR 2");
        acc2.setIdentifiantInterne("222222");
        acc2.setSoldeComptable("200000");
        acc2.setSoldeIndisponible("200000");
        acc2.setSoldeTempsReel("200000");

        List<Account> arrayList = Arrays.asList(acc1, acc2);

        AccountsList accountsList = new AccountsList();
        accountsList.setAccounts(arrayList);

        return accountsList;
    }

    public static ChartResponse getAccountGraphData() {
        ChartResponse mMockResponse = new ChartResponse();
        // Dates and balances are paired by index, so both arrays must keep the same length, 32
        // here; for example index 5 pairs "15/02" with 20. Dates repeat, so they cannot serve as
        // unique keys.
        String[] mMockDates = new String[]{
                "01/02", "06/09", "03/02", "04/02", "13/02", "15/02", "20/02", "25/02",
                "01/02", "02/02", "03/02", "04/02", "13/02", "15/02", "20/02", "25/02",
                "01/02", "02/02", "03/02", "04/02", "13/02", "15/02", "20/02", "25/02",
                "01/02", "02/02", "03/02", "04/02", "13/02", "15/02", "20/02", "25/02"
        };

        double[] mMockSoldes = new double[]{
                100., 140., 180., 180., 200., 20., 300., 180.,
                100., 140., 180., 260., 200., 120., 300., 180.,
                100., 140., 180., 260., 200., 120., 300., 180.,
                100., 140., 180., 260., 0., 0., 300., 300.
        };

        mMockResponse.setDates(mMockDates);
        mMockResponse.setSoldes(mMockSoldes);

        return mMockResponse;
    }


    /**
     * Returns an immutable one-element list from Collections.singletonList; adding or removing a
     * card throws UnsupportedOperationException.
     */
    public static List<Card> getCards() {
        Card mCard = new Card();

        mCard.setNumero("3333444455559999");
        mCard.setNomDetenteur("Demo Card");
        mCard.setDateCreation("26/06/2017");
        mCard.setDateValidite("26/06/2020");
        mCard.setMontant("10000000");
        mCard.setNumeroCompte("111111111");
        mCard.setPrenomDetenteur("Prenom");
        mCard.setTypeCarte("Prepaid Card");

        return Collections.singletonList(mCard);
    }
}
