/*
 * Shows an account's statement lines for a date range, grouped under date headers in a paged list,
 * and lets the user open or share the range as a PDF or send it by email. onCreateView binds the
 * views, sets a default range of the last three months and calls getRelevesList. That method
 * builds a RelevesRequest and hands it to the shared StatementsPresenter, which answers through
 * showLoading, showData, showError and showErrorMessage. loadMore reuses the stored request with
 * the next page, while a new date range resets the list. The PDF path checks storage permission,
 * fetches the bytes (or a bundled asset in mock mode), writes them to the cache directory and
 * launches a chooser.
 */
package adria.com.standardv3.statement.filter;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adapters.LoadMoreViewHolder;
import adria.com.standardv3.common.adriabase.BaseFragment;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.common.ui.ListMarginDecorator;
import adria.com.standardv3.common.ui.SimpleAccountView;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.common.utils.MockUtil;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.AdriaItem;
import adria.com.standardv3.models.requests.RelevesRequest;
import adria.com.standardv3.models.requests.StatementPdfRQ;
import adria.com.standardv3.models.responses.Account;
import adria.com.standardv3.models.responses.RelevesListResponse;
import adria.com.standardv3.models.responses.RelevesResponse;
import adria.com.standardv3.statement.dialog.DialogFilterByDate;
import adria.com.standardv3.statement.list.StatementsAdapter;
import adria.com.standardv3.statement.list.StatementsPresenter;
import adria.com.standardv3.statement.list.StatementsView;
import adria.com.standardv3.statement.send.SendStatementsFragment;

import android.Manifest;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.content.PermissionChecker;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ErrorReporter;

public class FilterStatementsFragment extends BaseFragment implements StatementsView, StatementDateListner, ActionBarListner {

    /**
     * Request code for the storage permission prompt; onRequestPermissionsResult compares against
     * it to know the answer belongs to the PDF action.
     */
    public static int REQ_PERMISSION_EXTERNAL_STORAGE = 100;

    @BindView(R.id.account_view)
    public SimpleAccountView accountView;
    @BindView(R.id.list)
    public RecyclerView recyclerView;
    @BindView(R.id.action_pdf)
    public FloatingActionButton actionPdf;
    @BindView(R.id.action_email)
    public FloatingActionButton actionEmail;
    @BindView(R.id.multiple_actions)
    public FloatingActionsMenu multipleActions;
    @BindView(R.id.loading_view)
    public LinearLayout loadingView;
    @BindView(R.id.linear_retry)
    public LinearLayout linearRetry;
    @BindView(R.id.txt_empty)
    public TextViewAdria txtEmpty;

    public StatementsPresenter presenter;

    public StatementsAdapter adapter;

    public List<RelevesResponse> currentList;

    /**
     * Backing list passed to the adapter at construction; showData reads its size to decide
     * whether the empty-result message applies.
     */
    public List<AdriaItem> listItems;
    /**
     * Last request sent by getRelevesList; loadMore changes only its page number, so later pages
     * keep the same account and dates.
     */
    public RelevesRequest relevesRequest;

    /**
     * Range bounds built by Utils.getDateString; they feed the list request, the PDF request and
     * the email dialog, and onChangeDateFilter replaces them.
     */
    public String startDate;
    public String endDate;
    public Account selectedAccount;
    /**
     * Modal shown only while the PDF download runs; dismissed in onDestroy.
     */
    public ProgressDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view =  inflater.inflate(R.layout.fragment_filter_statements, container, false);

        // The fragment is passed to the action bar as its listener, which is how onClickFilter and
        // onClickDownLoad get called.
        Utils.setActionBarReleves((AppCompatActivity) getActivity(),getResources().getString(R.string.releves),this);

        // Binding must happen before any @BindView field is touched below, otherwise accountView
        // and the rest are still null.
        ButterKnife.bind(this, view);

        // Without arguments selectedAccount stays null, and getRelevesList at the end of this
        // method dereferences it, so the fragment must be created through newInstance.
        if (getArguments() != null) {

            selectedAccount = getArguments().getParcelable("ACCOUNT");

            accountView.bindAccount(selectedAccount);
        }


        Calendar calendar = Calendar.getInstance();


        Calendar dbf = Calendar.getInstance();

        // Calendar.add clamps the day when the target month is shorter, so day 31 moved back three
        // months into a 30-day month becomes day 30.
        dbf.add(Calendar.MONTH, -3);


        // The month comes from Calendar.MONTH, which counts from zero, and is passed unchanged to
        // Utils.getDateString.
        startDate = Utils.getDateString(dbf.get(Calendar.YEAR), dbf.get(Calendar.MONTH), dbf.get(Calendar.DATE));
        endDate = Utils.getDateString(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));


        // The list stays invisible until showData arrives; INVISIBLE keeps its layout space,
        // unlike GONE.
        loadingView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.INVISIBLE);

        listItems = new ArrayList<>();

        adapter = new StatementsAdapter(listItems, new LoadMoreViewHolder.onClickLoadMoreListener() {
            @Override
            public void onClickLoadMore() {

                // The last adapter row gets false as its object and is redrawn before the next
                // page is requested through loadMore.
                adapter.getItems().get(adapter.getItemCount() - 1).setObject(false);
                adapter.notifyItemChanged(adapter.getItemCount() - 1);

                loadMore();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new ListMarginDecorator(4));

        recyclerView.setAdapter(adapter);




        currentList = new ArrayList<>();

        // Both buttons collapse the floating menu first so it does not stay expanded under the
        // viewer or dialog that follows.
        actionPdf.setOnClickListener(view1 -> {

            multipleActions.collapse();
            visualise();

        });

        actionEmail.setOnClickListener(view1 -> {

            multipleActions.collapse();
            sendReleve();
        });


        // Created once here and reused for every PDF download; show and hide toggle it instead of
        // recreating it.
        dialog = new ProgressDialog(getContext());
        dialog.setMessage(getResources().getString(R.string.chargement_en_cours));

        // The first load runs at once with the default three-month range.
        getRelevesList();


        return view;
    }

    /**
     * Buckets statements by their operation date string; LinkedHashMap keeps dates in the order
     * each first appears, and same-date items share one bucket even when not adjacent. Example:
     * dates A, B, A give A:[1st, 3rd], B:[2nd].
     */
    private LinkedHashMap<String, List<RelevesResponse>> groupByDate(List<RelevesResponse> items) {
        LinkedHashMap<String, List<RelevesResponse>> result = new LinkedHashMap<>();
        for (RelevesResponse item : items) {
            String date = item.getDateOperation();
            if (result.containsKey(date)) {
                result.get(date).add(item);
            } else {
                List<RelevesResponse> releves = new ArrayList<>();
                releves.add(item);
                result.put(date, releves);
            }
        }

        return result;
    }

    /**
     * Flattens the buckets into rows: one DATE_VIEW header per date followed by its NORMAL_VIEW
     * statements, so A, B, A becomes [header A, 1st, 3rd, header B, 2nd]. Grouping is per call, so
     * a date that continues onto the next page gets a second header.
     */
    private List<AdriaItem> groupStatementsByDate(List<RelevesResponse> items) {
        List<AdriaItem> result = new ArrayList<>();
        LinkedHashMap<String, List<RelevesResponse>> groupedStatements = groupByDate(items);

        for (String key : groupedStatements.keySet()) {
            AdriaItem adriaItem = new AdriaItem(key);
            adriaItem.setType(StatementsAdapter.DATE_VIEW);
            result.add(adriaItem);

            for (RelevesResponse releve : groupedStatements.get(key)) {
                AdriaItem<Object> statement = new AdriaItem(releve);
                statement.setType(StatementsAdapter.NORMAL_VIEW);
                result.add(statement);
            }
        }



        return result;
    }

    @Override
    public void onClickDownLoad() {

        visualise();
    }

    /**
     * Opens the email dialog on the activity's platform FragmentManager with the account id and
     * current range; selectedAccount must be set.
     */
    @Override
    public void sendReleve() {

        FragmentManager fm = getActivity().getFragmentManager();
        SendStatementsFragment sendStatementsFragment = SendStatementsFragment.newInstance(selectedAccount.getIdAccount(), startDate, endDate);
        sendStatementsFragment.show(fm, "transaction_sign_success_fragment");
    }

    @OnClick(R.id.linear_retry)
    public void onClickRetry(){

        getRelevesList();
    }

    /**
     * Restarts the list: clears the rows, shows the loading state and sends a brand-new request,
     * so the page number starts again from the RelevesRequest default.
     */
    public void getRelevesList(){

        adapter.getItems().clear();

        loadingView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.INVISIBLE);


        relevesRequest = new RelevesRequest();

        relevesRequest.setnCompte(selectedAccount.getIdAccount());

        relevesRequest.setNumeroCompte(selectedAccount.getIdentifiantInterne_NOT_FORMATTED());


        relevesRequest.setDateOperationMin(startDate);

        relevesRequest.setDateOperationMax(endDate);

        // The presenter is a shared instance, so binding this fragment on each load routes its
        // answers back here.
        presenter = StatementsPresenter.getInstance();
        presenter.bind(this);
        presenter.fetchReleves(relevesRequest);


    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Dismissing the progress dialog before destruction keeps it from outliving the fragment's
        // window.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }


    @Override
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        linearRetry.setVisibility(View.GONE);
    }

    /**
     * Appends one page of results; the empty message appears only when this page is empty and the
     * list held nothing before.
     */
    @Override
    public void showData(RelevesListResponse data) {
        loadingView.setVisibility(View.INVISIBLE);
        recyclerView.setVisibility(View.VISIBLE);

        List<RelevesResponse> newItems = data.getReleves();

        if (newItems.size() == 0 && listItems.size() == 0){

            txtEmpty.setVisibility(View.VISIBLE);
            txtEmpty.setText(R.string.no_result_message);
        }else {

            // When rows already exist, the last one is removed and the removal notified before the
            // new page is appended.
            if (adapter.getItems().size() > 0){

                adapter.getItems().remove(adapter.getItemCount() - 1);
                adapter.notifyItemRemoved(adapter.getItemCount() - 1);
            }

            // add all items :
            adapter.getItems().addAll(groupStatementsByDate(newItems));

            // A full refresh redraws everything after the bulk append.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(String error) {

        // Swaps the loading view for the retry row, whose click runs getRelevesList again through
        // onClickRetry.
        loadingView.setVisibility(View.GONE);

        linearRetry.setVisibility(View.VISIBLE);

        Toast.makeText(getContext(), R.string.erreur_message_statements, Toast.LENGTH_SHORT).show();


    }

    @Override
    public void showErrorMessage(Throwable t, int httpCode) {
        ErrorReporter.report(this, t, httpCode);
    }


    /**
     * Starts the PDF flow only once write-storage permission is held; otherwise asks for it and
     * leaves the follow-up to onRequestPermissionsResult.
     */
    private void visualise(){


        if(PermissionChecker.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(getActivity(), new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE},REQ_PERMISSION_EXTERNAL_STORAGE);
        }else{
            visualisePDF();
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant for this request code continues to the PDF; a denial or an empty result
        // array, as when the prompt is cancelled, does nothing.
        if (requestCode == REQ_PERMISSION_EXTERNAL_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                visualisePDF();

            }
        }

    }

    private void visualisePDF(){


        // Mock mode reads a bundled asset instead of calling the server and returns before the
        // progress dialog is shown.
        if (MockUtil.isMockMode()){

            try {
                InputStream is;
                is = getContext().getAssets().open("paiement_facture.pdf");
                // available() is taken as the whole asset size, and a single read fills the array.
                int size = is.available();
                byte[] b = new byte[size];
                is.read(b);

                is.close();

                displayPdf(b);
            } catch (Exception e) {
                e.printStackTrace();
            }


            return;
        }



        // From here the account id and current range are sent with format "pdf", and Retrofit
        // delivers the answer to the callback on the main thread.
        dialog.show();


        StatementPdfRQ statementPdfRQ = new StatementPdfRQ();

        statementPdfRQ.setnCompte(selectedAccount.getIdAccount());

        statementPdfRQ.setDateOperationMin(startDate);
        statementPdfRQ.setDateOperationMax(endDate);
        statementPdfRQ.setFormat("pdf");

        ApiManager.getInstance().getRelevesPdf(statementPdfRQ).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // The dialog is hidden first on both paths so it never stays up after the call
                // ends.
                dialog.hide();

                if (response.isSuccessful()) {

                    try {
                        byte[] bytes = response.body().bytes();

                        // The response can arrive after the user has left; isAdded keeps
                        // displayPdf from using a detached fragment's context.
                        if (isAdded())
                            displayPdf(bytes);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                }else {

                    // The toast uses the application context, so it still shows if the fragment
                    // has been detached.
                    Toast.makeText(AdriaApp.getInstance(),R.string.error_message,Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                dialog.hide();

                Toast.makeText(AdriaApp.getInstance(),R.string.error_message,Toast.LENGTH_SHORT).show();
            }
        });

    }



    /**
     * Saves the bytes, then offers a chooser built on a share intent, with a view intent added as
     * an extra initial choice so the user can open or share the same file. Both use a FileProvider
     * content URI, with read permission granted so the receiving app can open it.
     */
    public void displayPdf(byte[] bytes){



        try {
            String path = saveFile(bytes);
            // An empty path means saveFile found external storage not mounted.
            if (path.isEmpty()) {
                Toast.makeText(getContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
                return;
            }
            File file = new File(path);
            Intent target = new Intent(Intent.ACTION_VIEW);
            Uri fileUri = FileProvider.getUriForFile(AdriaApp.getInstance(), "co.ma.sgma.wallet.provider", file);
            target.setDataAndType(fileUri, "application/pdf");
            // NO_HISTORY keeps the viewer out of the back stack once the user leaves it.
            target.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("application/pdf");
            intent.putExtra(Intent.EXTRA_STREAM, fileUri);
            intent.putExtra(Intent.EXTRA_SUBJECT, "Sharing File...");
            intent.putExtra(Intent.EXTRA_TEXT, "Sharing File...");

            Intent openInChooser = Intent.createChooser(intent, "Share File");
            Intent[] stackIntents = {target};
            openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, stackIntents);

            startActivity(openInChooser);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), R.string.vous_ne_disposez_pas_d_aucune_application_pour_lire_les_documents_pdf, Toast.LENGTH_LONG).show();
        }

    }


    /**
     * Writes the bytes to tmp/extrait_compte.pdf under the app cache directory, replacing any
     * earlier copy, and returns that path; returns an empty string without writing when external
     * storage is not in the mounted state.
     */
    private String saveFile(byte[] bytes) throws IOException {

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String sdcard = AdriaApp.getInstance().getCacheDir() + File.separator + "tmp";
            File folder = new File(sdcard);
            // mkdirs returns false when the folder already exists; the result is not checked, and
            // FileOutputStream throws if the folder is still missing.
            folder.mkdirs();
            File file = new File(sdcard, "extrait_compte.pdf");
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                fileOutputStream.write(bytes);
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }

            return sdcard + "/extrait_compte.pdf";
        } else {

            return "";
        }

    }

    @Override
    public void onChangeDateFilter(String dateDebut, String dateFin) {

        // Applies the range picked in the date dialog and reloads from the first page.
        startDate = dateDebut;
        endDate = dateFin;
        getRelevesList();
    }

    @Override
    public void onClickFilter() {

        // The dialog receives this fragment, which implements StatementDateListner.
        new DialogFilterByDate(getContext(), this).show();
    }

    /**
     * Stores the account under the "ACCOUNT" key that onCreateView reads back.
     */
    public static FilterStatementsFragment newInstance(Account account){


        Bundle b = new Bundle();
        b.putParcelable("ACCOUNT", account);
        FilterStatementsFragment fragment = new FilterStatementsFragment();
        fragment.setArguments(b);

        return fragment;
    }

    /**
     * Asks for the next page with the same request object, so it needs getRelevesList to have run
     * first, as onCreateView ensures. Example: a request starting at page p asks for p + 1 on the
     * first call, p + 2 on the next.
     */
    public void loadMore() {

        relevesRequest.setPage(relevesRequest.getPage() + 1);

        presenter.fetchReleves(relevesRequest);
    }
}
