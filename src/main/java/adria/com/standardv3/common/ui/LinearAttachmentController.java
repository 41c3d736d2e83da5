/*
 * A single attachment row with a spinner for the document kind, an add link that opens the camera
 * dialog, and a remove icon. The row shows either the add area or the success area with a file
 * name; setFileAttached and resetFisrtItem switch between the two. setParentLinear must run before
 * a remove click is handled, because removal uses the list controller, the parent layout and the
 * activity that it stores. With more than one file in the list, removal drops the row from both
 * the list and the layout; otherwise the row is only cleared.
 */
package adria.com.standardv3.common.ui;

import adria.com.standardv3.R;
import adria.com.standardv3.common.dialogs.DailogCam;
import adria.com.standardv3.models.SpinnerItem;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class LinearAttachmentController extends LinearLayout implements View.OnClickListener {
    public View view;
    public AttachmentListController attachmentListController;
    public LinearLayout linearSuccess;
    public LinearLayout linearAdd;
    public TextViewAdria txtFileName;
    public SpinnerAdria spinnerController;
    public LinearLayout parent;
    public Activity activity;

    public LinearAttachmentController(Context context) {
        super(context);
        initController();
    }

    public LinearAttachmentController(Context context, AttributeSet attrs) {
        super(context, attrs);
        initController();
    }

    public LinearAttachmentController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initController();
    }

    private void initController() {
        // Inflating with this as root attaches the layout to this view and returns this, so view
        // and this are the same object.
        view = View.inflate(getContext(), R.layout.linear_attachment_controller, this);
        ImageView imgRemove = view.findViewById(R.id.img_remove);
        linearSuccess = view.findViewById(R.id.linear_success);
        linearAdd = view.findViewById(R.id.linear_add);
        txtFileName = view.findViewById(R.id.txt_file_name);
        // A new row starts in the add state.
        linearSuccess.setVisibility(GONE);
        linearAdd.setVisibility(VISIBLE);
        spinnerController = view.findViewById(R.id.spinner_attachment);
        List<SpinnerItem> items = new ArrayList<>();
        // Two fixed choices; getDescription later returns the value of whichever one is selected.
        items.add(new SpinnerItem(1L, "CIN", true));
        items.add(new SpinnerItem(2L, "Passeport", false));
        spinnerController.setItems(items);
        imgRemove.setOnClickListener(this);
        TextViewAdria txtAttachment = view.findViewById(R.id.txt_add_attachment);
        txtAttachment.setOnClickListener(this);



    }

    public void removeItem() {
        // Example: with two files this row is removed; with one, the last row is never removed,
        // only reset.
        if (attachmentListController.getFileModels().size() > 1) {
            attachmentListController.removefile(this);
            parent.removeView(this);
        } else {
            resetFisrtItem();
        }
    }

    public void resetFisrtItem() {
        // While nothing is attached there is nothing to clear, so the user sees a toast instead.
        if (linearAdd.getVisibility() == VISIBLE) {
            Toast.makeText(activity, R.string.Vous_ne_pouvez_pas_supprimer_la_premiere_ligne, Toast.LENGTH_SHORT).show();
        } else {
            linearSuccess.setVisibility(GONE);
            linearAdd.setVisibility(VISIBLE);
            txtFileName.setText("");
        }

    }

    public void attachFile() {

        new DailogCam(getContext(), activity).show();

    }


    /**
     * Stores the collaborators that removal and the toast need, then attaches this row to the
     * parent.
     */
    public void setParentLinear(AttachmentListController attachmentListController, LinearLayout parent, Activity activity) {
        this.attachmentListController = attachmentListController;
        this.parent = parent;
        this.activity = activity;
        // Adds this row to the parent; a view can have only one parent at a time.
        parent.addView(view);
    }

    public String getDescription() {
        return spinnerController.getSelectedItem().getValue();
    }

    /**
     * Switches the row to the success state and shows the given name.
     */
    public void setFileAttached(String str) {
        linearSuccess.setVisibility(VISIBLE);
        linearAdd.setVisibility(GONE);
        txtFileName.setText(str.toString());
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; only the remove icon and the add link register this
        // listener.
        switch (v.getId()) {
            case R.id.img_remove:
                 removeItem();
                break;
            case R.id.txt_add_attachment:
                attachFile();
                break;
        }
    }


}
