/*
 * Shows an account's statement lines for a date range as a list grouped by date, with a footer
 * that fetches more pages, and offers PDF viewing and email sending. onCreateView reads the
 * account and dates from the arguments, binds itself to the shared presenter and asks for the
 * first page. The presenter then calls showData, which appends the grouped rows and decides
 * whether to add the footer. A click on the footer raises the request's page and fetches again
 * through the same request object. The PDF path first obtains the storage permission, and
 * displayPdf writes the received bytes to a cache file and hands it to a viewer app.
 */
package adria.com.standardv3.statement.list;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adapters.LoadMoreViewHolder;
import adria.com.standardv3.common.adriabase.BaseFragment;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.AdriaItem;
import adria.com.standardv3.models.requests.RelevePdfRequest;
import adria.com.standardv3.models.requests.RelevesRequest;
import adria.com.standardv3.models.responses.RelevesListResponse;
import adria.com.standardv3.models.responses.RelevesResponse;
import adria.com.standardv3.statement.send.SendStatementsFragment;

import android.Manifest;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v4.content.PermissionChecker;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.ErrorReporter;

public class StatementsFragment extends BaseFragment implements StatementsView {

    /**
     * Request code for the storage permission prompt; onRequestPermissionsResult matches it to
     * resume the PDF path.
     */
    public static int REQ_PERMISSION_EXTERNAL_STORAGE = 100;

    public StatementsPresenter presenter;
    public StatementsAdapter adapter;
    public List<RelevesResponse> currentList;

    public ProgressDialog dialog;

    /**
     * True only between onResume and onPause.
     */
    public boolean activityResumed = false;
    /**
     * Read from the fragment arguments in onCreateView; they stay null when no arguments were
     * given.
     */
    public String startDate, endDate, account, identifiantInterne;
    @BindView(R.id.action_pdf)
    public FloatingActionButton actionPdf;
    @BindView(R.id.action_email)
    public FloatingActionButton actionEmail;
    @BindView(R.id.multiple_actions)
    public FloatingActionsMenu multipleActions;
    @BindView(R.id.loading_view)
    public LinearLayout loadingView;
    @BindView(R.id.txt_empty)
    public TextViewAdria txtEmpty;

    @Override
    public String getTitle() {
        return getResources().getString(R.string.list_releves);
    }

    @BindView(R.id.list)
    public RecyclerView recyclerView;
    /**
     * Handed to the adapter at creation; the empty-result check in showData reads its size.
     */
    public List<AdriaItem> listItems;

    /**
     * One request object is reused for every page; loadMore changes only its page number, so the
     * account and dates stay fixed.
     */
    public RelevesRequest relevesRequest;

    public StatementsFragment() {

    }


    public static StatementsFragment newInstance(Bundle arguments) {
        // Copies the caller's mappings into a new Bundle, so later changes to the caller's bundle
        // do not reach this fragment's arguments.
        Bundle tempArgs = new Bundle();
        tempArgs.putAll(arguments);
        StatementsFragment fragment = new StatementsFragment();
        fragment.setArguments(tempArgs);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_statements, container, false);
        // Must run before the bound views below are touched, since it fills those fields.
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        relevesRequest = new RelevesRequest();
        loadingView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.INVISIBLE);
        listItems = new ArrayList<>();
        adapter = new StatementsAdapter(listItems, new LoadMoreViewHolder.onClickLoadMoreListener() {

            @Override
            public void onClickLoadMore() {
                // The last item is the footer that showData created with false; it is set to true
                // and redrawn before the next page is requested.
                adapter.getItems().get(adapter.getItemCount() - 1).setObject(true);
                adapter.notifyItemChanged(adapter.getItemCount() - 1);
                loadMore();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Without arguments the dates, account and internal id stay null, and the request is built
        // with null filters.
        if (bundle != null) {
            startDate = bundle.getString("START_DATE");
            endDate = bundle.getString("END_DATE");
            account = bundle.getString("ACCOUNT");
            identifiantInterne = bundle.getString("IDENTIFIANT_INTERNE");
        }
        currentList = new ArrayList<>();

        relevesRequest.setnCompte(account);
        relevesRequest.setDateOperationMin(startDate);
        relevesRequest.setDateOperationMax(endDate);
        // The presenter is one shared instance; binding must come before fetchReleves because
        // fetchReleves calls view.showLoading without a null check.
        presenter = StatementsPresenter.getInstance();
        presenter.bind(this);
        presenter.fetchReleves(relevesRequest);


        actionPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                multipleActions.collapse();
                visualise();
            }
        });

        actionEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                multipleActions.collapse();
                sendReleve();
            }
        });

        // Created once here and shown by visualisePDF; onDestroy dismisses it.
        dialog = new ProgressDialog(getContext());
        dialog.setMessage(getResources().getString(R.string.chargement_en_cours));


        return view;
    }

    public void loadMore() {
        // Raises the shared request by one page, so a request on page 2 becomes page 3, with the
        // same account and dates.
        relevesRequest.setPage(relevesRequest.getPage() + 1);
        presenter.fetchReleves(relevesRequest);
    }

    @Override
    public void onDestroy() {
        // After unbinding, results that arrive late see a null view and are dropped; the dialog is
        // dismissed so it does not outlive the window.
        presenter.unbind();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showErrorMessage(Throwable throwable, int statusCode) {
        ErrorReporter.report(this, throwable, statusCode);
    }

    /**
     * Buckets rows by their operation date string in first-seen order, and rows that share a date
     * are merged even when they are not adjacent. For example, dates A, B, A give A holding the
     * first and third rows, then B holding the second.
     */
    private LinkedHashMap<String, List<RelevesResponse>> groupByDate(List<RelevesResponse> datas) {
        LinkedHashMap<String, List<RelevesResponse>> groupedData = new LinkedHashMap<>();
        for (RelevesResponse data : datas) {
            String key = data.getDateOperation();
            if (groupedData.containsKey(key)) {
                groupedData.get(key).add(data);
            } else {
                List<RelevesResponse> dateReleves = new ArrayList<>();
                dateReleves.add(data);
                groupedData.put(key, dateReleves);
            }
        }

        return groupedData;
    }

    /**
     * Flattens the buckets into one header item per date, followed by that date's rows. Grouping
     * is done per page, so a date split across two pages gets a second header.
     */
    private List<AdriaItem> groupStatementsByDate(List<RelevesResponse> statements) {
        List<AdriaItem> items = new ArrayList<>();
        LinkedHashMap<String, List<RelevesResponse>> groupedData = groupByDate(statements);
        for (String key : groupedData.keySet()) {

            // add Header ...
            AdriaItem<String> headerItem = new AdriaItem<>(key);
            headerItem.setType(StatementsAdapter.DATE_VIEW);

            items.add(headerItem);

            for (RelevesResponse st : groupedData.get(key)) {
                AdriaItem listItem = new AdriaItem<>(st);
                listItem.setType(StatementsAdapter.NORMAL_VIEW);
                items.add(listItem);
            }
        }
        return items;
    }


    @Override
    public void showData(RelevesListResponse response) {
        loadingView.setVisibility(View.INVISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
        List<RelevesResponse> statments = response.getReleves();
        // The empty message needs both this page and listItems to be empty.
        if (statments.size() == 0 && listItems.size() == 0) {
            txtEmpty.setVisibility(View.VISIBLE);
            txtEmpty.setText(R.string.no_result_message);
        }
        // Drops the last item before appending; after a footer click that item is the footer, and
        // a new one is added below only if the new page looks full.
        if (adapter.getItems().size() > 0) {
            adapter.getItems().remove(adapter.getItemCount() - 1);
            adapter.notifyItemRemoved(adapter.getItemCount() - 1);
        }
        adapter.getItems().addAll(groupStatementsByDate(statments));
        // A page with a nonzero multiple of ten rows may be followed by more: 10 or 20 rows add a
        // footer, while 7 or 0 rows do not, which ends paging.
        if (statments.size() > 0 && statments.size() % 10 == 0) {
            AdriaItem loadMoreViewItem = new AdriaItem<>(false);
            loadMoreViewItem.setType(StatementsAdapter.FOOTER_VIEW);
            adapter.getItems().add(loadMoreViewItem);
        }
        adapter.notifyDataSetChanged();


    }

    @Override
    public void showError(String errorMessage) {
        currentList.size();
        Toast.makeText(getContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The menu entries lead to the same two actions as the floating buttons.
        int itemId = item.getItemId();
        if (itemId == R.id.visualiser) {
            // calling visualizing method ...
            visualise();
            return true;
        } else if (itemId == R.id.sendEmail) {
            sendReleve();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void sendReleve() {
        // Opens the send dialog on the activity's platform fragment manager, passing the internal
        // id and the date range read in onCreateView.
        FragmentManager fragmentManager = getActivity().getFragmentManager();
        SendStatementsFragment articleFrag = SendStatementsFragment.newInstance(identifiantInterne, startDate, endDate);
        articleFrag.show(fragmentManager, "transaction_sign_success_fragment");
    }


    private String saveFile(byte[] bytesArray) throws IOException {
        // When external storage is not mounted, nothing is written and an empty path is returned.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String extr = AdriaApp.getInstance().getCacheDir() + File.separator + "tmp";
            File f = new File(extr);
            // Creates the cache tmp folder on first use.
            if (!f.exists()) {
                f.mkdirs();
            }
            // The same file name is used every time, so each PDF overwrites the previous one.
            f = new File(f, "Extrait_compte.pdf");
            FileOutputStream fos = new FileOutputStream(f);
            fos.write(bytesArray);
            fos.flush();
            fos.close();

            String pdfPath = extr + "/" + "Extrait_compte.pdf";

            return pdfPath;
        } else {
            return "";
        }
    }


    private void visualise() {
        // check if permission already granted !
        if (PermissionChecker.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQ_PERMISSION_EXTERNAL_STORAGE);
        } else {
            visualisePDF();
        }
    }

    private void visualisePDF() {
        dialog.show();
        RelevePdfRequest relevePdfRequest = new RelevePdfRequest();
        relevePdfRequest.setnCompte(identifiantInterne);
        relevePdfRequest.setDateOperationMin(startDate);
        relevePdfRequest.setDateOperationMax(endDate);
        relevePdfRequest.setFormat("pdf");
    }

    /**
     * Writes the bytes through saveFile and asks another app to display the file.
     */
    public void displayPdf(byte[] bytesArray) {
        try {
            String pdfPath = saveFile(bytesArray);
            File file = new File(pdfPath);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // FileProvider turns the file into a content URI. The authority must match a provider
            // the app declares, and the cache tmp folder must be one of its configured paths, or
            // getUriForFile throws.
            intent.setDataAndType(FileProvider.getUriForFile(AdriaApp.getInstance(), "co.ma.sgma.wallet.provider", file), "application/pdf");
            // NO_HISTORY keeps the viewer out of the back stack once the user leaves it, and the
            // read grant lets the viewer open the content URI.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);

        } catch (IOException exp) {
            exp.printStackTrace();
            Toast.makeText(getContext(), R.string.error_message, Toast.LENGTH_LONG).show();
        } catch (ActivityNotFoundException exp) {
            Toast.makeText(getContext(), R.string.vous_ne_disposez_pas_d_aucune_application_pour_lire_les_documents_pdf, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked because a single permission is requested; a denial or
        // an empty result, as from a cancelled prompt, does nothing.
        if (requestCode == REQ_PERMISSION_EXTERNAL_STORAGE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            visualisePDF();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.activityResumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        this.activityResumed = false;
    }


}
