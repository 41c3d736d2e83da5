/*
 * Shows the user's pending tasks as a paged list and opens the matching signing dialog or payment
 * detail screen when a task is tapped. An injected presenter is bound in onCreate and unbound in
 * onDestroy, and it answers through the TasksView callbacks that fill the list, page it, refresh
 * it or report errors. The shared tasksRQ carries the page number: it is reset to 1 before every
 * full load and advanced by one after each successful full or load-more result. The adapter's rows
 * are Task items, optionally followed by one Boolean footer item whose value marks a load-more
 * request in flight. Swipe refresh uses its own one-off request and only prepends tasks that are
 * not already listed.
 */
package adria.com.standardv3.tasks.list;

import adria.com.standardv3.R;
import adria.com.standardv3.billpayment.DetailPaymentActivity;
import adria.com.standardv3.billpayment.OnStepFragmentListener;
import adria.com.standardv3.common.adapters.BusProvider;
import adria.com.standardv3.common.adapters.LoadMoreViewHolder;
import adria.com.standardv3.common.adriabase.BaseFragment;
import adria.com.standardv3.common.enums.TaskOperation;
import adria.com.standardv3.common.events.TaskEvent;
import adria.com.standardv3.common.ui.SnackBarAdria;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.AdriaItem;
import adria.com.standardv3.models.requests.TaskRecapRQ;
import adria.com.standardv3.models.requests.TasksRQ;
import adria.com.standardv3.models.responses.BaseSaveResponse;
import adria.com.standardv3.models.responses.Task;
import adria.com.standardv3.models.responses.TaskDTO;
import adria.com.standardv3.models.responses.TaskRecapRS;
import adria.com.standardv3.models.responses.TransferSaveResponse;
import adria.com.standardv3.opposition.wallet.sign.SignOppositionFragment;
import adria.com.standardv3.tasks.sign.SignTaskFragment;
import adria.com.standardv3.transfertp2p.sign.SignTransfertp2pFragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

import unnamed.ErrorReporter;

/**
 * Acts as the presenter's view and also receives swipe-to-refresh gestures, task taps from the
 * adapter, and row-removal notices from SignTaskFragment.
 */
public class TasksFragment extends BaseFragment implements TasksView
        , SwipeRefreshLayout.OnRefreshListener
        , TasksAdapter.OnClickTaskListener
        , SignTaskFragment.RemoveListener {

    @BindView(R.id.list)
    public RecyclerView recyclerView;

    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Backing list handed to each TasksAdapter built in onCreateView and onResume; rows are then
     * changed through tasksAdapter.getItems().
     */
    public List<AdriaItem> listItems;

    public TasksAdapter tasksAdapter;

    public MenuItem refreshActionItem;

    public ViewGroup parentView;

    @Inject
    public TasksPresenter presenter;

    @BindView(R.id.txt_error)
    public TextViewAdria txtError;

    @BindView(R.id.btn_retry)
    public TextViewAdria btnRetry;

    @BindView(R.id.loading_view)
    public View loadingView;

    @BindView(R.id.error_view)
    public View errorView;

    /**
     * Paging request shared by full loads and load-more; showTasks and showMoreTasks also read its
     * max to decide whether a footer row is needed.
     */
    public TasksRQ tasksRQ;

    /**
     * Adapter index of the last tapped task, recorded in onClickTask and used later by
     * onRemoveItem.
     */
    public int position;

    public OnStepFragmentListener stepFragmentListener;

    /**
     * Progress dialog shown when a task is tapped and hidden once its recap or an error comes
     * back.
     */
    public ProgressDialog dialog;
    /**
     * These fields are filled from the bill-payment recap in showRecapTaskBP and forwarded as
     * intent extras.
     */
    public String referenceDemande;
    public String creance;
    public String taskId;
    public String id;
    public String creancier;
    public String pathImage;

    public TasksFragment() {
    }

    public static TasksFragment newInstance() {
        Bundle args = new Bundle();

        TasksFragment fragment = new TasksFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Scans the adapter rows linearly, skips the footer item, and compares task ids ignoring case,
     * so "ab12" matches "AB12"; showRefreshedTasks uses it to avoid adding duplicates.
     */
    private boolean isTaskInList(Task taskE) {

        for (AdriaItem item : tasksAdapter.getItems()) {
            if(item.getObject() instanceof Task) {
                Task t = (Task) item.getObject();
                if (t.getTaskId().equalsIgnoreCase(taskE.getTaskId())) {
                    return true;
                }
            }

        }
        return false;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must happen before bind, because presenter stays null until the component
        // fills it.
        AdriaApp.getInstance().getAdriaComponent().inject(this);
        presenter.bind(this);

        // The list and request are created once per fragment instance, so they outlive view
        // recreation and keep the current page.
        listItems = new ArrayList<>();

        tasksRQ = new TasksRQ();

        setHasOptionsMenu(true);
        // getContext() is already non-null here because onCreate runs after the fragment is
        // attached.
        dialog = new ProgressDialog(getContext(), R.style.AppCompatAlertDialogStyle);
        dialog.setMessage("Chargement...");

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_tasks, container, false);

        ButterKnife.bind(this, view);

        parentView = (ViewGroup) view;

        // Starts a full load with the current tasksRQ; its results come back through showTasks,
        // showEmpty or showError.
        presenter.getTasks(tasksRQ);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        swipeRefreshLayout.setOnRefreshListener(this);


        // The footer row's click reaches loadMore through this callback.
        tasksAdapter = new TasksAdapter(listItems, new LoadMoreViewHolder.onClickLoadMoreListener() {
            @Override
            public void onClickLoadMore() {

                loadMore();

            }
        });

        tasksAdapter.setListener(this);

        recyclerView.setAdapter(tasksAdapter);

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {


        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }

    /**
     * Precondition: the last row is the footer, which holds because this is only reached from the
     * footer's click. It flags the footer true and redraws it before asking for the page stored in
     * tasksRQ; showMoreTasks later removes that footer, and showLoadMoreError sets it back to
     * false.
     */
    public void loadMore() {

        tasksAdapter.getItems().get(tasksAdapter.getItemCount() - 1).setObject(true);
        tasksAdapter.notifyItemChanged(tasksAdapter.getItemCount() - 1);

        presenter.getMoreTasks(tasksRQ);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }


    @OnClick(R.id.btn_retry)
    public void onClickRetry() {

        // Retry always reloads from the first page instead of continuing from the stored page.
        tasksRQ.setPage(1);
        presenter.getTasks(tasksRQ);
    }

    /**
     * Operations whose code contains "PF" or "RM" anywhere go through getRecapTaskBP with only the
     * demande id and are answered in showRecapTaskBP. All other operations send both demande and
     * task ids and are answered in showRecapTask.
     */
    @Override
    public void onClickTask(Task task, int position) {
        dialog.show();
        // Kept so onRemoveItem can tell the adapter which row to animate away.
        this.position = position;
        TaskRecapRQ taskRecapRQ = new TaskRecapRQ();
        if(task.getDto().getOperation().contains("PF") || task.getDto().getOperation().contains("RM")){

            presenter.getRecapTaskBP(task.getDemandeId());

        }else{
            taskRecapRQ.setId(task.getDemandeId());
            taskRecapRQ.setTaskId(task.getTaskId());
            presenter.getRecapTask(task,taskRecapRQ);
        }


    }

    @Override
    public void onRemoveItem() {

        tasksAdapter.notifyItemRemoved(position);
    }

    /**
     * A fresh request with max 4 and page 1 is used, so the shared tasksRQ page used by load-more
     * is left untouched.
     */
    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(true);
        TasksRQ tasksRQ = new TasksRQ();
        tasksRQ.setMax(4);
        tasksRQ.setPage(1);
        presenter.getRefreshedTasks(tasksRQ);
    }

    /**
     * Another part of the app posting a TaskEvent triggers a full reload from page 1; events
     * arrive only between onStart and onStop.
     */
    @Subscribe
    public void onTaskEvent(TaskEvent taskEvent){

        tasksRQ.setPage(1);
        presenter.getTasks(tasksRQ);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Registration is paired with unregister in onStop so the bus holds the fragment only
        // while it is started.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        BusProvider.getInstance().unregister(this);
    }
    @Override
    public void onResume() {
        super.onResume();


        // Every resume reloads from page 1 and rebuilds the layout manager, refresh listener and
        // adapter over the same listItems.
        tasksRQ.setPage(1);
        presenter.getTasks(tasksRQ);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        swipeRefreshLayout.setOnRefreshListener(this);

        tasksAdapter = new TasksAdapter(listItems, new LoadMoreViewHolder.onClickLoadMoreListener() {
            @Override
            public void onClickLoadMore() {

                loadMore();

            }
        });
        tasksAdapter.setListener(this);

        recyclerView.setAdapter(tasksAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unbinding stops presenter callbacks to a destroyed fragment, and dismissing the dialog
        // releases its window.
        presenter.unbind();
        if (dialog != null) {
            dialog.dismiss();
        }
    }



    /**
     * The error panel is reused for the empty state, with a retry label; tapping it reloads from
     * page 1 through onClickRetry.
     */
    @Override
    public void showEmpty() {

        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setVisibility(View.GONE);
        btnRetry.setText("Actualiser");
        txtError.setText("vous ne disposez d’aucune tâche en cours");

    }

    @Override
    public void showError(boolean isServerError) {

        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setVisibility(View.GONE);

        // The retry button is offered only for server errors; for other failures only the message
        // is shown.
        if (isServerError)
            btnRetry.setVisibility(View.VISIBLE);
        else
            btnRetry.setVisibility(View.GONE);

        txtError.setText(R.string.error_message);

    }

    @Override
    public void showLoading() {

        loadingView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.GONE);

    }

    /**
     * Replaces every row with the new page, then advances the page so the next load-more asks for
     * the following one. For example, after page 1 is shown tasksRQ holds page 2.
     */
    @Override
    public void showTasks(List<Task> tasks, int tasksNumber) {

        tasksAdapter.getItems().clear();
        tasksAdapter.notifyDataSetChanged();


        updateBadge(tasksNumber);

        tasksRQ.setPage(tasksRQ.getPage() + 1);

        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.VISIBLE);


        for (Task task : tasks) {
            AdriaItem<Task> item = new AdriaItem<>(task);
            tasksAdapter.getItems().add(item);
        }

        // A full page suggests more may exist, so a footer is appended. With max 10, ten tasks add
        // a footer and seven do not.
        if (tasks.size() == tasksRQ.getMax()) {
            AdriaItem<Boolean> item = new AdriaItem<>(false);
            item.setType(TasksAdapter.FOOTER_VIEW);
            tasksAdapter.getItems().add(item);
        }

        tasksAdapter.notifyDataSetChanged();

    }

    /**
     * Appends the next page: advances the page, drops the trailing footer, adds the task rows, and
     * re-adds a footer only if this page was full.
     */
    @Override
    public void showMoreTasks(List<Task> tasks, int tasksNumber) {

        tasksRQ.setPage(tasksRQ.getPage() + 1);
        updateBadge(tasksNumber);
        // The last row is the footer added by showTasks or a previous showMoreTasks, since
        // loadMore is only reachable from it.
        tasksAdapter.getItems().remove(tasksAdapter.getItems().size() - 1);
        tasksAdapter.notifyItemRemoved(tasksAdapter.getItems().size() - 1);


        for (Task task : tasks) {
            AdriaItem<Task> item = new AdriaItem<>(task);
            tasksAdapter.getItems().add(item);
        }

        if (tasks.size() == tasksRQ.getMax()) {
            AdriaItem<Boolean> item = new AdriaItem<>(false);
            item.setType(TasksAdapter.FOOTER_VIEW);
            tasksAdapter.getItems().add(item);
        }

        tasksAdapter.notifyDataSetChanged();

    }

    /**
     * Resets the footer flag to false so it can be tapped again; the page was not advanced, so the
     * retry fetches the same page.
     */
    @Override
    public void showLoadMoreError() {

        List<AdriaItem> items = tasksAdapter.getItems();

        items.get(items.size() - 1).setObject(false);
        tasksAdapter.notifyItemChanged(items.size() - 1);

        Toast.makeText(getContext(), R.string.error_message, Toast.LENGTH_SHORT).show();

    }

    /**
     * Inserts only unseen tasks at the top and keeps their response order. For example, with
     * response [A, B, C] where B is already listed, A goes to index 0, B is skipped and C goes to
     * index 1. A snackbar appears when nothing new was found.
     */
    @Override
    public void showRefreshedTasks(List<Task> tasks, int tasksNumber) {
        updateBadge(tasksNumber);

        swipeRefreshLayout.setRefreshing(false);


        int numberOfNewTasks = 0;
        // Next insertion index at the top of the list, advanced only when a task is actually
        // inserted.
        int key = 0 ;
        for (Task task : tasks) {

            if(!isTaskInList(task)){
                numberOfNewTasks = numberOfNewTasks + 1;
                tasksAdapter.getItems().add(key, new AdriaItem<>(task));
                tasksAdapter.notifyItemInserted(0);
                        recyclerView.scrollToPosition(0);
                key = key + 1;

            }



        }

        if (numberOfNewTasks == 0) {
            SnackBarAdria.initSnackBar(getActivity(), parentView, getResources().getString(R.string.message_no_new_task));

        }





    }

    @Override
    public void showRefreshTasksError() {
        swipeRefreshLayout.setRefreshing(false);
        // A failed refresh shows the same snackbar text as a refresh with no new tasks.
        SnackBarAdria.initSnackBar(getActivity(), parentView, getResources().getString(R.string.message_no_new_task));

    }

    /**
     * Asks the activity to rebuild its options menu.
     */
    private void updateBadge(int tasksNumber) {

        getActivity().invalidateOptionsMenu();

    }

    /**
     * Sets the visibility of the list, loading and error panels in a single call.
     */
    private void toggleView(int listVis, int loadingVis, int errorVis) {

        loadingView.setVisibility(loadingVis);
        errorView.setVisibility(errorVis);
        swipeRefreshLayout.setVisibility(listVis);

    }


    @Override
    public void showErrorMessage(Throwable e, int responseType) {

        // Error display is delegated to ErrorReporter together with the response type.
        ErrorReporter.report(this, e, responseType);
    }

    @Override
    public String getTitle() {
        return getString(R.string.mes_operation_en_cours);
    }

    /**
     * Handles the bill-payment recap JSON. On success it starts DetailPaymentActivity with the
     * parsed fields plus the whole response; otherwise it shows a toast with codeErreur, or a
     * generic technical-problem message when that code is empty.
     */
    @Override
    public void showRecapTaskBP(JSONObject rs) {
        dialog.hide();

        Bundle args = new Bundle();

        boolean success =  rs.optBoolean("success");

        // optJSONObject returns null when "transactionInstance" is absent; an empty object stands
        // in then, so these fields read as empty strings.
        JSONObject transactionInstance = rs.optJSONObject("transactionInstance");
        if (transactionInstance == null) transactionInstance = new JSONObject();
        referenceDemande =  transactionInstance.optString("identifiantDemande");
        creance =  transactionInstance.optString("libelleCreance");
        creancier =  transactionInstance.optString("libelleCreancier");
        pathImage =  transactionInstance.optString("pathLogo");
        taskId =  rs.optString("taskId");
        id =  rs.optString("id");


        if(success) {



            Intent intent = new Intent(getContext(), DetailPaymentActivity.class);
            // "taskpf" is "true" unless the reference starts with "DRT". For example, "DRT123"
            // gives "false", and a missing transactionInstance gives an empty reference and
            // therefore "true".
            if (!referenceDemande.startsWith("DRT")) {
                     intent.putExtra("taskpf", "true");
            } else {
                     intent.putExtra("taskpf", "false");

                }
            intent.putExtra("creancier", creancier);
            intent.putExtra("creance", creance);
            intent.putExtra("pathImage", pathImage);
            // The full response is passed as text so the detail screen can read the selected bills
            // itself.
            intent.putExtra("SelectedBills",rs.toString());
            intent.putExtra("impayes",rs.optString("impayes"));
            intent.putExtra("referenceDemande",referenceDemande);
            intent.putExtra("taskId",taskId);
            intent.putExtra("id",id);
            startActivity(intent);


        }else{

            // optString returns an empty string for an absent key, so a missing code falls back to
            // the generic message.
            String errorMessage = rs.optString("codeErreur");

            Toast.makeText(getContext(), (errorMessage == null || errorMessage.isEmpty()?getString(R.string.probleme_techniques):errorMessage), Toast.LENGTH_SHORT).show();
        }


}

    /**
     * Picks the signing dialog by comparing the task's operation code with TaskOperation values.
     * Both supported dialogs are flagged as opened from the task list and share one fragment tag;
     * any other code only shows a toast.
     */
    @Override
    public void showRecapTask(TaskRecapRS taskRecapRS,Task task) {

        if (dialog.isShowing()) {
            dialog.dismiss();
        }


        TaskDTO taskDTO = task.getDto();
        String typeOperation = taskDTO.getOperation();

        FragmentManager fm = getActivity().getSupportFragmentManager();

        if (TaskOperation.TP2P.getValue().equals(typeOperation)) {

            TransferSaveResponse transfersSaveResponse = new TransferSaveResponse();
            transfersSaveResponse.setTaskId(task.getTaskId());
            transfersSaveResponse.setReferenceDemande(task.getDto().getReference());
            transfersSaveResponse.setIdTransfer(task.getDemandeId());
            // This branch takes the version from the recap response, whereas the opposition branch
            // below uses the task's own version.
            transfersSaveResponse.setVersion(taskRecapRS.getVersion());
            transfersSaveResponse.setAmount(taskDTO.getAmount());
            transfersSaveResponse.setFrom(taskDTO.getUserName());

            transfersSaveResponse.setTo(taskDTO.getBeneficiaryName());
            transfersSaveResponse.setPurpose(taskDTO.getPurpose());


            SignTransfertp2pFragment signTpsFragment = new SignTransfertp2pFragment();
            signTpsFragment.setTransfersSaveResponse(transfersSaveResponse);
            signTpsFragment.setRadical(taskDTO.getRadical());
            signTpsFragment.setTitle(getResources().getString(R.string.transfert_qr));
            signTpsFragment.setFromTasksList(true);

            signTpsFragment.show(fm, "transaction_sign_fragment");
        }else if (TaskOperation.OW.getValue().equals(typeOperation)) {

            BaseSaveResponse saveResponse = new BaseSaveResponse();
            saveResponse.setIdTransfer(task.getDemandeId());
            saveResponse.setReferenceDemande(task.getDto().getReference());
            saveResponse.setTaskId(task.getTaskId());
            saveResponse.setVersion(task.getVersion());

            SignOppositionFragment fragmentSignOpposition = new SignOppositionFragment();
            fragmentSignOpposition.setMotif(taskDTO.getPurpose());
            fragmentSignOpposition.setDate(taskDTO.getExecutionDate());
            fragmentSignOpposition.setSaveResponse(saveResponse);
            fragmentSignOpposition.setBaseSign(saveResponse);
            fragmentSignOpposition.setFromTasksList(true);
            fragmentSignOpposition.show(fm,"transaction_sign_fragment");
         }else {
            Utils.showToast(AdriaApp.getInstance(),"Operation non supportée");
        }

    }

    @Override
    public void showError(String message) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // Prefixing an empty string turns a null message into the text "null" instead of passing
        // null to the toast.
        Toast.makeText(getActivity(), ""+message, Toast.LENGTH_SHORT).show();

    }

}
