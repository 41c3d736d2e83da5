/*
 * Shows the transfer history list and lets the user filter it with two segmented button groups:
 * the first picks the operation type and the second the status. The fragment builds the list and
 * adapter, receives its presenter by injection and binds to it, which starts the first fetch. The
 * presenter then calls showData or showError with the result. Results are regrouped by date into
 * header and transfer rows before the adapter is refreshed.
 */
package adria.com.standardv3.historic;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseFragment;
import adria.com.standardv3.common.ui.SnackBarAdria;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.AdriaItem;
import adria.com.standardv3.models.responses.HistoricRS;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

import unnamed.ErrorReporter;

public class HistoricFragment extends BaseFragment implements HistoricView {

    @Inject
    public HistoricPresenter presenter;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.seg_1)
    public SegmentedButtonGroup seg1;

    @BindView(R.id.seg_2)
    public SegmentedButtonGroup seg2;

    public HistoricAdapter adapter;

    /**
     * Set when the first group is clicked, but the second group never reads it and passes its own
     * status constants instead.
     */
    public String statusVirement;
    /**
     * Holds the type last chosen in the first group, and every status fetch from the second group
     * reads it. It starts at 0, which is HISTORIQUE_TYPE_CC and matches the presenter's first
     * fetch on bind.
     */
    public int typeVirement;

    /**
     * Kept as the anchor view for snackbar messages.
     */
    public View parentView;

    public static HistoricFragment newInstance() {
        Bundle args = new Bundle();
        HistoricFragment fragment = new HistoricFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.historique_virement);
    }

    @Override
    public void showLoading() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_historic_transfer, container, false);
        ButterKnife.bind(this, view);
        // Injection must happen before presenter.bind below, because the presenter field is null
        // until then.
        AdriaApp.getInstance().getAdriaComponent().inject(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new HistoricAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // Binding triggers the first fetch, so the adapter must already be attached.
        presenter.bind(this);

        seg1.setOnClickedButtonPosition(new SegmentedButtonGroup.OnClickedButtonPosition() {
            @Override
            public void onClickedButtonPosition(int position) {
                // Positions other than 0 and 1 leave the type and status unchanged but still fetch
                // again.
                switch (position) {
                    case 0:
                        typeVirement = HistoricPresenter.HISTORIQUE_TYPE_CC;
                        statusVirement = HistoricPresenter.STATUS_EN_COURS;
                        // Switching type resets the status group to position 0, the in-progress
                        // button, which matches the status just chosen.
                        seg2.setPosition(0, 3);
                        break;
                    case 1:
                        typeVirement = HistoricPresenter.HISTORIQUE_TYPE_BF;
                        statusVirement = HistoricPresenter.STATUS_EN_COURS;
                        seg2.setPosition(0, 3);
                        break;
                }
                presenter.fetchHistorique(typeVirement, statusVirement);
            }
        });

        seg2.setOnClickedButtonPosition(new SegmentedButtonGroup.OnClickedButtonPosition() {
            @Override
            public void onClickedButtonPosition(int position) {
                switch (position) {
                    case 0:
                        // Each position maps to one status, while the type stays whatever the
                        // first group last set. For example, type BF with position 2 requests
                        // rejected BF transfers.
                        presenter.fetchHistorique(typeVirement, HistoricPresenter.STATUS_EN_COURS);
                        break;
                    case 1:
                        presenter.fetchHistorique(typeVirement, HistoricPresenter.STATUS_TRAITE);
                        break;
                    case 2:
                        presenter.fetchHistorique(typeVirement, HistoricPresenter.STATUS_REJETE);
                        break;
                }
            }
        });

        parentView = view;

        return view;
    }

    @Override
    public void onDestroy() {
        // Unbinds before super.onDestroy; the presenter's handlers check for a null view before
        // calling back.
        presenter.unbind();
        super.onDestroy();
    }

    @Override
    public void showData(List<HistoricRS> historics) {

        // An empty result shows a notice but still goes on to clear the list, so the old rows
        // disappear.
        if (historics.size() == 0) {
            SnackBarAdria.initSnackBar(
                    getActivity(),
                    parentView,
                    getResources().getString(R.string.aucun_resultat_trouve)
            );
        }

        // Replaces the adapter's rows in place rather than creating a new adapter, then redraws
        // every row.
        adapter.getItems().clear();
        adapter.getItems().addAll(createHistoricItemsFromResponse(historics));
        adapter.notifyDataSetChanged();

    }

    @Override
    public void showError(String message) {
        // The message argument is ignored; the same fixed error string is always shown.
        SnackBarAdria.initSnackBar(
                getActivity(),
                parentView,
                getResources().getString(R.string.error_message)
        );
    }

    @Override
    public void showErrorMessage(Throwable throwable, int errorCode) {
        ErrorReporter.report(this, throwable, errorCode);
    }

    /**
     * Flattens the grouped results: for each date key, one header of type 1, then that date's
     * transfers of type 0. For example, two transfers on one date and one on another give header,
     * transfer, transfer, header, transfer, which is five rows. The LinkedHashMap keeps the key
     * order that groupHistoricByDate produced.
     */
    private List<AdriaItem> createHistoricItemsFromResponse(List<HistoricRS> historics) {
        List<AdriaItem> result = new ArrayList<>();

        LinkedHashMap<String, List<HistoricRS>> historicRSMap = Utils.groupHistoricByDate(historics);

        for (String key : historicRSMap.keySet()) {
            AdriaItem<String> header = new AdriaItem(key);
            header.setType(HistoricAdapter.DATE_VIEW);
            result.add(header);
            for (HistoricRS historicRS : historicRSMap.get(key)) {
                AdriaItem<HistoricRS> item = new AdriaItem(historicRS);
                item.setType(HistoricAdapter.NORMAL_VIEW);
                result.add(item);
            }
        }

        return result;
    }
}
