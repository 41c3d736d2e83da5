/*
 * Shows a titled dialog that lists items in a RecyclerView and reports the user's choice to a
 * DialogListListener, together with the PopupType the dialog was opened with. The constructor only
 * stores its arguments; onCreate inflates the layout, binds the views and creates the adapter,
 * which tracks the selected row. Validate reads that selection back from the adapter, so it relies
 * on onCreate having run first.
 */
package adria.com.standardv3.moneytransfert.dialog;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adapters.DialogListAdapter;
import adria.com.standardv3.common.enums.PopupType;
import adria.com.standardv3.common.interfaces.DialogListListener;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.models.DialogListItem;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

public class DialogList extends Dialog {

    public DialogListListener dialogListListener;
    public List<DialogListItem> items;
    public String title;
    public PopupType popupType;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.txt_dialog_title)
    public TextViewAdria txtDialogTitle;

    public RecyclerView.LayoutManager rvLayoutManager;
    public DialogListAdapter rvAdapter;

    public DialogList(Context context, DialogListListener dialogListListener, List<DialogListItem> items, String title, PopupType popupType) {
        super(context);
        this.dialogListListener = dialogListListener;
        this.title = title;
        this.items = items;
        this.popupType = popupType;
    }

    @OnClick(R.id.txt_annuler)
    public void onClickCancel() {
        // The dialog is closed before the listener hears of the cancel.
        dismiss();
        dialogListListener.onCancelDailogList();
    }

    @OnClick(R.id.txt_validate)
    public void onClickValidate() {
        int selectedPosition = rvAdapter.getSelectedItemPosition();
        // -1 means no row is selected; the dialog then stays open and the listener is not called.
        // A position of 2 yields items.get(2), so the adapter's positions must follow this list's
        // order.
        if (selectedPosition != -1) {
            dismiss();
            dialogListListener.onSelectItemList(items.get(selectedPosition),popupType);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_partenaire_list);
        ButterKnife.bind(this);
        txtDialogTitle.setText(title);
        recyclerView.setHasFixedSize(true);
        rvLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(rvLayoutManager);
        // The adapter gets the same list and listener, so the positions it reports index straight
        // into items.
        rvAdapter = new DialogListAdapter(items, dialogListListener, popupType);
        recyclerView.setAdapter(rvAdapter);
    }
}
