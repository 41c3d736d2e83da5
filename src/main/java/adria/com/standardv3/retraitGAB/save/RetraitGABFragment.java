/*
 * Screen for ATM withdrawal requests. It lists pending requests ("Emis,Verifie") and past ones
 * ("Traite,Annule") under two tabs, and submits a new withdrawal for the account passed to
 * newInstance. Results come back from RetraitGABPresenter through the RetraitGABView callbacks.
 * These cache each list in tasksRSEncours or tasksRS and set the string flags to "false", so later
 * resumes and tab taps replay the cache instead of asking again. A save shows the progress dialog,
 * and showSuccess or showError(String) closes it.
 */
package adria.com.standardv3.retraitGAB.save;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adapters.BusProvider;
import adria.com.standardv3.common.enums.PopupType;
import adria.com.standardv3.common.interfaces.DialogListListener;
import adria.com.standardv3.common.ui.SnackBarAdria;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.common.utils.MockUtil;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.AdriaItem;
import adria.com.standardv3.models.DialogListItem;
import adria.com.standardv3.models.UserSession;
import adria.com.standardv3.models.requests.FavoriteListRQ;
import adria.com.standardv3.models.requests.HistoriqueGabRequest;
import adria.com.standardv3.models.requests.TransferP2PSaveRQ;
import adria.com.standardv3.models.responses.Account;
import adria.com.standardv3.models.responses.FavoriteContact;
import adria.com.standardv3.models.responses.HistoriqueGab;
import adria.com.standardv3.models.responses.HistoriqueGabResponse;
import adria.com.standardv3.models.responses.TransferSaveResponse;
import adria.com.standardv3.retraitGAB.dialog.DialogMontantList;
import adria.com.standardv3.retraitGAB.sign.SignRetraitGABFragment;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import unnamed.ErrorReporter;

public class RetraitGABFragment extends Fragment
        implements RetraitGABView, DialogListListener, SwipeRefreshLayout.OnRefreshListener  , RetraitGABAdapter.OnClickHistoriquegabListener {

    /**
     * Filled by the injector in onCreateView; it is null before then.
     */
    @Inject
    public RetraitGABPresenter presenter;
    @BindView(R.id.btn_retry)
    public TextViewAdria btnRetry;
    @BindView(R.id.error_view)
    public View errorView;
    @BindView(R.id.loading_view)
    public View loadingView;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.txt_error)
    public TextViewAdria txtError;
    @BindView(R.id.list)
    public RecyclerView recyclerView;
    @BindView(R.id.txt_historique)
    public TextViewAdria txthistorique;
    @BindView(R.id.txt_encours)
    public TextViewAdria txtencours;


    /**
     * Progress dialog shown while a save is pending.
     */
    public ProgressDialog dialog;

    /**
     * Backing list handed to each adapter this fragment creates.
     */
    public List<AdriaItem> listItems;


    public RetraitGABAdapter retraitGABAdapter;


    public RetraitGABEncoursAdapter  retraitGABEncoursAdapter;

    public Account account;

    public FavoriteListRQ favoriteListRQ;

    public ViewGroup parentView;

    public DialogMontantList dialogList;


    public String telBeneficiaire;
    public String purpose;
    public View view;

    public SignRetraitGABFragment fragmentSign;

    public HistoriqueGabRequest historiqueGabRequest = new HistoriqueGabRequest();

    /**
     * Id of the amount picked in the amount dialog; it stays -1 until one is picked.
     */
    public int indexType = -1;

    /**
     * Amount string picked in the dialog; if it is empty, onSave falls back to the session
     * minimum.
     */
    public String montant = "";


    /**
     * Stays "true" until a result or showEmpty sets it to "false"; while it contains "true",
     * onResume requests the pending list.
     */
    public String clicked = "true";
    /**
     * While it contains "true", the history tab asks the presenter instead of replaying tasksRS.
     */
    public String clickedHistorique = "true";
    /**
     * Becomes "false" once showEmpty runs; the history tab then shows the empty message instead of
     * cached rows.
     */
    public String ListVide = "true";


    /**
     * Stores the account under "ACCOUNT", which onCreateView reads back; onSave does nothing while
     * it is missing.
     */
    public static RetraitGABFragment newInstance(Account account) {
        Bundle args = new Bundle();

        args.putParcelable("ACCOUNT", account);
        RetraitGABFragment fragment = new RetraitGABFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_retrait_gab, container, false);
        // Views must be bound before the adapter and listeners below are attached to them.
        ButterKnife.bind(this, view);
        // Injection has to come before presenter.bind, otherwise presenter is still null.
        AdriaApp.getInstance().getAdriaComponent().inject(this);
        if (getArguments() != null) {
            account = getArguments().getParcelable("ACCOUNT");
        }
        presenter.bind(this);

        listItems = new ArrayList<>();

        favoriteListRQ = new FavoriteListRQ();
        parentView = (ViewGroup) view;
        dialog = new ProgressDialog(getContext(), R.style.AppCompatAlertDialogStyle);
        dialog.setMessage(getResources().getString(R.string.chargement_en_cours));



        //liste en cours
        retraitGABEncoursAdapter = new RetraitGABEncoursAdapter(listItems,()->{});
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The pending adapter gets a no-op load-more listener, and its row clicks come back to
        // onClickHistoriqueGab on this fragment.
        retraitGABEncoursAdapter.setListener(this);
        recyclerView.setAdapter(retraitGABEncoursAdapter);


        swipeRefreshLayout.setOnRefreshListener(this);
        // The selected tab is white and the other grey; the tab handlers swap these colours.
        txtencours.setBackgroundColor(Color.parseColor("#ffffff"));
        txthistorique.setBackgroundColor(Color.parseColor("#e0e1e3"));

        return view;
    }




    @Override
    public void onRefresh() {
        // Only stops the spinner; pulling to refresh sends no new request.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();


        // Empty dates are sent, so the search has no date bounds.
        historiqueGabRequest.setDateDebutRecherche("");
        historiqueGabRequest.setDateFinRecherche("");
        // After one result, clicked is "false", so coming back to the screen shows the existing
        // rows without a new request.
        if(clicked.contains("true")) {
            historiqueGabRequest.setStatutRecherche("Emis,Verifie");
            presenter.gethistoriquegabencours(historiqueGabRequest);
        }


        // Keeps whichever adapter the history tab installed; otherwise it reattaches the pending
        // adapter.
        if (retraitGABAdapter != null && recyclerView.getAdapter() == retraitGABAdapter) {
            retraitGABAdapter.notifyDataSetChanged();
        } else {
            retraitGABEncoursAdapter.notifyDataSetChanged();
            recyclerView.setAdapter(retraitGABEncoursAdapter);
        }

    }
    @OnClick(R.id.btn_valider)
    public void onSave() {
        if (account == null) {
            return;
        }
        // In mock mode no request is sent; the flow goes straight to the signing step with an
        // empty response.
        if (MockUtil.isMockMode()) {
            showSuccess(new TransferSaveResponse());
            return;
        }
        TransferP2PSaveRQ transferP2PSaveRQ = new TransferP2PSaveRQ();
        transferP2PSaveRQ.setNumeroCompte(account.getRib());
        transferP2PSaveRQ.setCodeProduitCompte("2222");
        transferP2PSaveRQ.setDeviseOperation(account.getDevise_code());
        transferP2PSaveRQ.setDeviseCompte(account.getDevise_code());

        transferP2PSaveRQ.setAgenceCompte(account.getAgence());
        // The execution date is today, in day-month-year form.
        transferP2PSaveRQ.setBeanDateExecution(Utils.DMY_DATE_FORMAT.format(new Date()));
        transferP2PSaveRQ.setTelephone(UserSession.getInstance().getTelephone());
        // The amount sent is the montant chosen in the dialog, or the session's minimum amount if none was chosen.
        transferP2PSaveRQ.setMontant(montant.isEmpty()
                ? new BigDecimal(UserSession.getInstance().getAmountMin())
                : new BigDecimal(montant));

        transferP2PSaveRQ.setIntituleBeneficiaire(UserSession.getInstance().getIntitule());
        transferP2PSaveRQ.setIntituleClient("intitule client");


        transferP2PSaveRQ.setMotif(purpose);

        transferP2PSaveRQ.setMiseADisposition(true);
        // The dialog stays up until showSuccess or showError(String) handles the presenter's
        // answer.
        dialog.show();
        presenter.saveDemand(transferP2PSaveRQ);
    }

    @Override
    public void onCancelDailogList() {

    }

    @Override
    public void onSelectItemList(DialogListItem item, PopupType popupType) {
        // Stores the picked amount and its id for onSave; dialogList must hold the open amount
        // dialog when this is called.
        montant = item.getValue();
        indexType = item.getId();
        dialogList.dismiss();

    }

    @Override
    public void showFavContacts(List<FavoriteContact> list) {
        // toggleView takes the list, loading and error visibilities in that order, so this shows
        // only the list.
        toggleView(View.VISIBLE, View.GONE, View.GONE);
        // Adds to the history adapter's items without clearing them first, so repeated calls
        // append.
        for (FavoriteContact favoriteContact : list) {
            AdriaItem adriaItem = new AdriaItem(favoriteContact);
            retraitGABAdapter.getItems().add(adriaItem);
        }
        retraitGABAdapter.notifyDataSetChanged();
    }

    @Override
    public void showRetraitGab(List<HistoriqueGab> list) {
        toggleView(View.VISIBLE, View.GONE, View.GONE);
        listItems.clear();
         // Cached so that GetHistoriqueGab can rebuild the history tab without another request.
         tasksRS.setHistoriqueGabs(list);
        clicked = "false";
        // Both flags are cleared, so neither onResume nor the history tab sends another request.
        clickedHistorique = "false";

        for (HistoriqueGab gabs : list) {
            AdriaItem Item = new AdriaItem(gabs);
            retraitGABAdapter.getItems().add(Item);
        }
        retraitGABAdapter.notifyDataSetChanged();
    }
    /**
     * Last history result; it starts empty so GetHistoriqueGab can loop over it before any load.
     */
    public HistoriqueGabResponse tasksRS = new HistoriqueGabResponse();
    public HistoriqueGabResponse tasksRSEncours = new HistoriqueGabResponse();


    @Override
    public void showRetraitGabencours(List<HistoriqueGab> list) {
        toggleView(View.VISIBLE, View.GONE, View.GONE);
        listItems.clear();
        // Cached for ongleEnCours. Only clicked is cleared here, so the first history tap still
        // asks the presenter.
        tasksRSEncours.setHistoriqueGabs(list);
        clicked = "false";

        for (HistoriqueGab gabs : list) {
            AdriaItem Item = new AdriaItem(gabs);
            retraitGABEncoursAdapter.getItems().add(Item);
        }
        retraitGABEncoursAdapter.notifyDataSetChanged();
    }


    @Override
    public void showSuccess(TransferSaveResponse transfersSaveResponse) {
        dialog.dismiss();
        // The response is filled with local values (amount, source account, phone and purpose)
        // before it goes to the signing dialog.
        transfersSaveResponse.setAmount(montant);
        transfersSaveResponse.setFrom(account.getIdentifiantInterne_NOT_FORMATTED());
        transfersSaveResponse.setTo(UserSession.getInstance().getTelephone());
        transfersSaveResponse.setPurpose(purpose);


        // Requires the fragment to be attached to an activity.
        FragmentManager fm = getActivity().getSupportFragmentManager();

        fragmentSign = new SignRetraitGABFragment();
        fragmentSign.setTitleTransaction(getString(R.string.retrait_gab));
        fragmentSign.setTransfersSaveResponse(transfersSaveResponse);
        fragmentSign.show(fm, "transaction_sign_fragment");
    }

    @Override
    public void showErrorMessage(Throwable throwable, int i) {
        ErrorReporter.showErrorMessage(this, throwable, i);

    }

    @Override
    public void showError(String error) {
        // Closes the progress dialog opened by onSave and shows the message in a snack bar over
        // the root view.
        dialog.hide();
        SnackBarAdria.initSnackBar(getContext(), parentView, error);
    }

    @Override
    public void showError(boolean isNetworkError) {
        toggleView(View.GONE, View.GONE, View.VISIBLE);
        // Retry is offered only for network errors; other errors show just the message.
        btnRetry.setVisibility(isNetworkError ? View.VISIBLE : View.GONE);
        txtError.setText(R.string.probleme_technoque_gab);
    }
    @Override
    public void showLoading() {

    }

    @OnClick(R.id.txt_encours )
    public void ongleEnCours() {

        toggleView(View.VISIBLE, View.GONE, View.GONE);
        // Rebuilds the pending tab from tasksRSEncours, the last pending result, without a new
        // request.
        listItems.clear();
        for (HistoriqueGab gabs : tasksRSEncours.getHistoriqueGabs()) {
            AdriaItem Item = new AdriaItem(gabs);
            retraitGABEncoursAdapter.getItems().add(Item);
        }

        retraitGABEncoursAdapter.notifyDataSetChanged();
        //changer les couleurs

        txtencours.setBackgroundColor(Color.parseColor("#ffffff"));
        txthistorique.setBackgroundColor(Color.parseColor("#e0e1e3"));


        // A fresh pending adapter over listItems replaces any adapter the history tab attached.
        retraitGABEncoursAdapter = new RetraitGABEncoursAdapter(listItems,()->{});
        retraitGABEncoursAdapter.setListener(this);
        recyclerView.setAdapter(retraitGABEncoursAdapter);
        retraitGABEncoursAdapter.notifyDataSetChanged();

    }
    @OnClick(R.id.txt_historique )
    public void ongleHistorique() {

        GetHistoriqueGab();

    }

    public void GetHistoriqueGab(){

       // There are three cases. With no history received yet, it sends a request. With history
       // cached and not marked empty, it replays tasksRS. With the list marked empty by showEmpty,
       // it shows "Aucune demande".
       if(clickedHistorique.contains("true")) {
          historiqueGabRequest.setStatutRecherche("Traite,Annule");
          // After the request, the method goes on below and switches the tab colours and the
          // adapter before the result arrives.
          presenter.gethistoriquegab(historiqueGabRequest);

       }else{
         if(ListVide.contains("true")){
             toggleView(View.VISIBLE, View.GONE, View.GONE);
             listItems.clear();

             for (HistoriqueGab tasks : tasksRS.getHistoriqueGabs()) {
                 AdriaItem Item = new AdriaItem(tasks);
                 retraitGABEncoursAdapter.getItems().add(Item);
             }

         }else{
             toggleView(View.GONE, View.GONE, View.VISIBLE);
             txtError.setText("Aucune demande");
             btnRetry.setVisibility(View.INVISIBLE);
             // Returns early, leaving the tab colours and the current adapter as they were.
             return;
         }

      }
       retraitGABEncoursAdapter.notifyDataSetChanged();
       txthistorique.setBackgroundColor(Color.parseColor("#ffffff"));
       txtencours.setBackgroundColor(Color.parseColor("#e0e1e3"));
       //instancier RetraitGABAdapter
       retraitGABAdapter = new RetraitGABAdapter(listItems,()->{});
       // The history tab gets a new RetraitGABAdapter over listItems, with this fragment as its
       // click listener.
       retraitGABAdapter.setListener(this);
       recyclerView.setAdapter(retraitGABAdapter);

    }

    @Override
    public void onClickHistoriqueGab(HistoriqueGab historiqueGab, int pisiton) {

    }

    @Override
    public void showEmpty() {

        // An empty result also marks both lists as loaded and empty, so onResume stops requesting
        // and the history tab shows only this message.
        toggleView(View.GONE, View.GONE, View.VISIBLE);
        txtError.setText("Aucune demande");

        clicked = "false";
        clickedHistorique = "false";
        ListVide = "false";

        btnRetry.setVisibility(View.INVISIBLE);
    }
    @Override
    public void showEmptyEnCours() {

        toggleView(View.GONE, View.GONE, View.VISIBLE);
        btnRetry.setVisibility(View.INVISIBLE);

        // When nothing is pending, the pending tab is disabled and the screen moves on to the
        // history tab.
        txtencours.setEnabled(false);


        GetHistoriqueGab();

    }

    private void toggleView(int swipeRefreshVisibility, int loadingVisibility, int errorVisibility) {
        loadingView.setVisibility(loadingVisibility);
        errorView.setVisibility(errorVisibility);
        swipeRefreshLayout.setVisibility(swipeRefreshVisibility);
    }
    private void showMessage(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onStart() {
        super.onStart();
        // Registers with the shared event bus on each start.
        BusProvider.getInstance().register(this);

        // Redraws the pending rows in case the data changed while the fragment was stopped.
        retraitGABEncoursAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed so the progress dialog does not stay open after the fragment is destroyed.
        if (dialog != null) {
            dialog.dismiss();
        }

    }

}
