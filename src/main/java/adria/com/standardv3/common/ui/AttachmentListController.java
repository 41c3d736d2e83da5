/*
 * Keeps a list of attachment rows, with one FileModel per row. Each FileModel is paired with a
 * LinearAttachmentController placed in the container of the inflated layout. Tapping the add icon
 * calls addLine, which appends a new row when the list is empty or its last row already has a
 * file, and otherwise shows a toast. putFileToList always writes to the last row, so a picked file
 * lands in the most recently added row. initController(Activity) supplies the activity used by
 * rows and toasts, and it also inserts the first row.
 */
package adria.com.standardv3.common.ui;

import adria.com.standardv3.R;
import adria.com.standardv3.models.FileModel;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class AttachmentListController extends LinearLayout implements View.OnClickListener {

    public List<FileModel> fileModels;
    public View view;
    public Activity activity;
    public List<LinearAttachmentController> linearAttachmentControllers;
    public AttachmentListController(Context context) {
        super(context);
        initController();
    }


    public AttachmentListController(Context context, AttributeSet attrs) {
        super(context, attrs);
        initController();
    }

    public void initController(Activity activity) {
        this.activity=activity;
        insertFile();
    }

    private void initController(){
        fileModels= new ArrayList<>();
        view = inflate(super.getContext(), R.layout.attachement_list_controller, this);
        ImageView imgAddAttachment = view.findViewById(R.id.img_attachment);
        imgAddAttachment.setOnClickListener(this);
    }

    /**
     * Example: with two rows where the second has no Uri yet, a tap shows the toast and adds
     * nothing.
     */
    public void addLine(){
        if(fileModels.size()>0) {
            if (fileModels.get(fileModels.size() - 1).getUriFile() != null) {
                insertFile();
            } else if(fileModels.size()==0){
                insertFile();
            }else{
                Toast.makeText(activity, R.string.merci_d_ajouter_la_peice_jointe,Toast.LENGTH_LONG).show();
            }
        }else{
            insertFile();
        }

    }

    public List<FileModel> getFileModels() {
        return fileModels;
    }

    public void insertFile(){
        FileModel fileModel = new FileModel();
        LinearAttachmentController linearAttachmentController = new LinearAttachmentController(getContext());
        fileModel.setLinearLayout(linearAttachmentController);
        linearAttachmentController.setParentLinear(this, view.findViewById(R.id.container_linear), activity);
        // The tag is read from the list size before the add, so it equals the new row's index, for
        // example 0 for the first row.
        fileModel.getLinearLayout().setTag(fileModels.size());
        fileModels.add(fileModel);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_attachment :
                addLine();
                break;
        }
    }


    public void putFileToList(Uri uri){
        // The name is the last row's description plus "_" and the row count, so "x" with three
        // rows gives "x_3". The list must not be empty, or get(-1) throws.
        String filename = fileModels.get(fileModels.size() - 1).getLinearLayout().getDescription() + "_" + fileModels.size();
        fileModels.get(fileModels.size() - 1).setFileName(filename);
        fileModels.get(fileModels.size() - 1).setUriFile(uri);
        if(fileModels.get(fileModels.size() - 1).getLinearLayout() != null) {
            fileModels.get(fileModels.size()-1).getLinearLayout().setFileAttached(filename);
        }
    }

    /**
     * Rows are matched by their controller instance; tags are not renumbered after a removal.
     */
    public void removefile(LinearAttachmentController linearAttachmentController){
        for(int i=0; i<fileModels.size(); i++){
            if(linearAttachmentController == fileModels.get(i).getLinearLayout()){
                fileModels.remove(i);
            }
        }
    }

}
