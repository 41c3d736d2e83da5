/*
 * Shows one account's movements as a paged list grouped by date, and exports them as a PDF.
 * onCreateView binds the views, builds the adapter, binds itself to the presenter and requests the
 * first page. The presenter then calls back through the AccountMvtView methods. showMvts and
 * showMoreMvts add the new movements to accountMvts, rebuild the date-grouped items, add a
 * load-more footer while more remain and advance the request's page. The footer's click calls
 * loadMore for the next page, and the PDF button leads through presenter.createPdf to displayPDF,
 * which writes the stream to a file and opens a viewer.
 */
package adria.com.standardv3.mvt.account;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adapters.LoadMoreViewHolder;
import adria.com.standardv3.common.adriabase.BaseFragment;
import adria.com.standardv3.common.ui.AccountView;
import adria.com.standardv3.common.ui.AdriaCardView;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.AdriaItem;
import adria.com.standardv3.models.requests.AccountMvtRQ;
import adria.com.standardv3.models.responses.Account;
import adria.com.standardv3.models.responses.AccountMvt;
import adria.com.standardv3.mvt.MvtAdapter;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.content.PermissionChecker;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.ErrorReporter;

public class AccountMvtFragment extends BaseFragment implements AccountMvtView {

    @BindView(R.id.list)
    public RecyclerView recyclerView;

    @BindView(R.id.account_view)
    public AccountView accountView;

    @BindView(R.id.card_view)
    public AdriaCardView cardView;

    @BindView(R.id.btn_retry)
    public TextViewAdria btnRetry;

    @BindView(R.id.txt_error)
    public TextViewAdria txtError;

    @BindView(R.id.loading_view)
    public View loadingView;

    @BindView(R.id.error_view)
    public View errorView;

    @BindView(R.id.action_pdf)
    public FloatingActionButton actionPdf;

    @BindView(R.id.multiple_actions)
    public FloatingActionsMenu multipleActions;

    public List<AdriaItem> itemsList = new ArrayList<>();
    /**
     * Every movement received so far, across all pages, in arrival order; the adapter items are
     * always regrouped from this whole list.
     */
    public List<AccountMvt> accountMvts = new ArrayList<>();
    public MvtAdapter accountMvtAdapter;
    /**
     * One request object serves the first fetch, the retry and load more, so its page number is
     * the paging cursor for the whole screen.
     */
    public AccountMvtRQ accountMvtRQ = new AccountMvtRQ();

    /**
     * Modal progress shown only during PDF creation; list loading uses loadingView through the
     * no-argument showLoading instead.
     */
    public ProgressDialog dialog;
    public Account account;

    public MvtPresenter presenter;
    /**
     * Request code passed to ActivityCompat.requestPermissions with the activity, so the
     * permission result goes to the activity's callback.
     */
    public static int REQ_PERMISSION_EXTERNAL_STORAGE = 100;

    /**
     * Stores the account under "ACCOUNT", the key onCreateView reads back from getArguments().
     */
    public static AccountMvtFragment newInstance(Account account) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("ACCOUNT", account);
        AccountMvtFragment accountMvtFragment = new AccountMvtFragment();
        accountMvtFragment.setArguments(bundle);
        return accountMvtFragment;
    }

    /**
     * Builds a flat adapter list with one DATE_VIEW header per date key, each followed by that
     * date's movements as NORMAL_VIEW items. The order is the LinkedHashMap key order from
     * Utils.groupAccountMvtByDate. For example, two movements on date A and one on date B give [A,
     * mvt, mvt, B, mvt], five items.
     */
    private List<AdriaItem> createMvtItemsFromMvts() {
        List<AdriaItem> items = new ArrayList<>();
        LinkedHashMap<String, List<AccountMvt>> sortedMvts = Utils.groupAccountMvtByDate(accountMvts);
        for (String date : sortedMvts.keySet()) {
            // add the date item
            AdriaItem dateItem = new AdriaItem(date);
            dateItem.setType(MvtAdapter.DATE_VIEW);
            items.add(dateItem);

            for (AccountMvt mvt : sortedMvts.get(date)) {
                AdriaItem mvtItem = new AdriaItem<>(mvt);
                mvtItem.setType(MvtAdapter.NORMAL_VIEW);
                items.add(mvtItem);
            }
        }
        return items;
    }

    /**
     * Returns "" when external storage is not mounted, and displayPDF treats that as failure.
     * Otherwise it copies the stream in 4 KB chunks into tmp/MVT.pdf under the app cache
     * directory, overwriting any earlier export, and returns that path.
     */
    private String saveFile(InputStream pdf) throws IOException {
        // Check for SD Card
        String state = Environment.getExternalStorageState();
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            return "";
        } else {
            String path = AdriaApp.getInstance().getCacheDir() + File.separator + "tmp";
            File dir = new File(path);
            // mkdirs creates tmp and any missing parents; it returns false when the directory
            // already exists, which is harmless here.
            dir.mkdirs();

            File file = new File(dir, "MVT.pdf");
            byte[] buffer = new byte[1024 * 4];
            FileOutputStream out = new FileOutputStream(file);
            try {
                for (int read = 0; (read = pdf.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
            }
            return path + "/MVT.pdf";
        }
    }

    private void downloadPdf() {
        presenter.createPdf();
    }

    /**
     * Each call sets all three panes at once, so the callers below show exactly one of list,
     * spinner or error.
     */
    private void toggleView(int recyclerVisibility, int loadingVisibility, int errorVisibility) {
        loadingView.setVisibility(loadingVisibility);
        errorView.setVisibility(errorVisibility);
        recyclerView.setVisibility(recyclerVisibility);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_mvt, container, false);
        ButterKnife.bind(this, view);
        account = getArguments().getParcelable("ACCOUNT");
        accountView.bind(account);
        cardView.setVisibility(View.GONE);
        accountView.setVisibility(View.VISIBLE);
        accountView.showAccountDetail();

        // The footer's load-more click routes to loadMore. Later code reaches the list through
        // getItems() rather than itemsList.
        accountMvtAdapter = new MvtAdapter(itemsList, false, new LoadMoreViewHolder.onClickLoadMoreListener() {
            @Override
            public void onClickLoadMore() {
                loadMore();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(accountMvtAdapter);

        // The presenter is a shared singleton, and getInstance points its account number at this
        // account. bind must come before fetchMvt, which calls view.showLoading immediately.
        presenter = MvtPresenter.getInstance(account.getIdAccount());
        presenter.bind(this);
        dialog = new ProgressDialog(getContext(), R.style.AppCompatAlertDialogStyle);

        presenter.fetchMvt(accountMvtRQ, account.getIdAccount());


        actionPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                multipleActions.collapse();
                // When the permission is missing this only asks for it; downloadPdf runs only on a
                // click made while the permission is already granted.
                if (PermissionChecker.checkSelfPermission(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PermissionChecker.PERMISSION_GRANTED) {
                    // Permission is not granted
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            REQ_PERMISSION_EXTERNAL_STORAGE);
                } else {
                    // Permission has already been granted
                    downloadPdf();
                }
            }
        });


        return view;
    }

    @Override
    public void onDestroy() {
        // Unbinding makes late network callbacks find a null view, and the presenter checks for
        // that. Dismissing the dialog keeps it from outliving the fragment's window.
        presenter.unbind();
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading(String message) {
        dialog.setMessage(message);
        dialog.show();
    }

    @Override
    public void showLoading() {
        toggleView(View.INVISIBLE, View.VISIBLE, View.INVISIBLE);
    }

    @Override
    public void showMvts(List<AccountMvt> mvts, int total) {
        accountMvts.addAll(mvts);
        toggleView(View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
        List<AdriaItem> items = createMvtItemsFromMvts();


        if (mvts.size() < total) {
            // add a load more item
            AdriaItem loadMore = new AdriaItem(false);
            loadMore.setType(MvtAdapter.FOOTER_VIEW);
            items.add(loadMore);
        }

        accountMvtAdapter.getItems().addAll(items);
        accountMvtAdapter.notifyDataSetChanged();
        // The page advances only after a successful response, so a retry after an error requests
        // the same page again.
        accountMvtRQ.setPage(accountMvtRQ.getPage() + 1);
    }

    @Override
    public void showEmpty() {
        toggleView(View.INVISIBLE, View.INVISIBLE, View.VISIBLE);
        // An empty result is final, so the retry button is hidden, unlike the error state.
        btnRetry.setVisibility(View.GONE);
        txtError.setText(R.string.no_movements);
    }

    @Override
    public void showError(boolean showRetryButton) {
        toggleView(View.INVISIBLE, View.INVISIBLE, View.VISIBLE);
        btnRetry.setVisibility(showRetryButton ? View.VISIBLE : View.GONE);
        txtError.setText(getResources().getString(R.string.aucun_resultat_trouve));
        // Retry reruns the first-page fetch with the unchanged request, so it asks for the same
        // page that failed.
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.fetchMvt(accountMvtRQ, account.getIdAccount());
            }
        });
    }

    @Override
    public void showError(String message) {
        // TODO: Show error
    }

    @Override
    public void displayPDF(InputStream pdf ) {
        // Hides the modal shown by showLoading(String) before the stream is written or a viewer is
        // opened.
        if( dialog.isShowing() )
            dialog.hide();
        try {
            String file = saveFile(pdf);
            if (file.isEmpty()) {
                Toast.makeText(getContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
                return;
            }
            File pdfFile = new File(file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // FileProvider turns the cache file into a content URI under the given authority; the
            // read-permission grant lets the external viewer open it, and NO_HISTORY keeps the
            // viewer out of the back stack.
            intent.setDataAndType(FileProvider.getUriForFile(AdriaApp.getInstance(), "co.ma.sgma.wallet.provider", pdfFile), "application/pdf");
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
        } catch (ActivityNotFoundException e){
            Toast.makeText(getContext(), "Vous ne disposez d\'aucune application pour lire les documents PDF", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showLoadMoreError() {
        List<AdriaItem> items = accountMvtAdapter.getItems();
        items.get(items.size() - 1).setObject(false);
        accountMvtAdapter.notifyItemChanged(items.size() - 1);
    }

    @Override
    public void showMoreMvts(List<AccountMvt> mvts, int total ) {
        accountMvts.addAll(mvts);
        List<AdriaItem> items = createMvtItemsFromMvts();

        if (accountMvts.size() < total) {
            // add a load more item
            AdriaItem loadMore = new AdriaItem(false);
            loadMore.setType(MvtAdapter.FOOTER_VIEW);
            items.add(loadMore);
        }

        accountMvtAdapter.getItems().clear();
        accountMvtAdapter.getItems().addAll(items);

        accountMvtAdapter.notifyDataSetChanged();
        accountMvtRQ.setPage(accountMvtRQ.getPage() + 1);
    }

    @Override
    public void showErrorMessage(Throwable ex, int requestId) {
        // Hands the throwable and request id to ErrorReporter along with this fragment.
        ErrorReporter.report(this, ex, requestId);
    }

    @Override
    public String getTitle() {
        return getString(R.string.mouvements);
    }

    /**
     * Marks the footer as loading (object true), redraws it, then requests the next page. It
     * relies on the footer being the last item, which holds only while a footer is shown.
     */
    public void loadMore() {
        List<AdriaItem> items = accountMvtAdapter.getItems();
        items.get(items.size() - 1).setObject(true);
        accountMvtAdapter.notifyItemChanged(items.size() - 1);
        presenter.fetchMoreMvt(accountMvtRQ, account.getIdAccount());
    }

}
