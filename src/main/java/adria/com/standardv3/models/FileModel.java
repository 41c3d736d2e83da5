package adria.com.standardv3.models;

import adria.com.standardv3.common.ui.LinearAttachmentController;

import android.net.Uri;

import java.io.Serializable;

/**
 * Serializable, so every field must be serializable too when the object is written out.
 */
public class FileModel implements Serializable {
    public int id;
    /**
     * Holds a UI controller, which ties this model to the attachment view it belongs to.
     */
    public LinearAttachmentController linearLayout;
    /**
     * An int id for the description; it defaults to 0 when never set.
     */
    public int descriptionId;
    public Uri uriFile;
    public String fileName;
    public int getDescriptionId() {
        return descriptionId;
    }
    public String getFileName() {
        return fileName;
    }

    public int getId() {
        return id;
    }

    public LinearAttachmentController getLinearLayout() {
        return linearLayout;
    }

    public Uri getUriFile() {
        return uriFile;
    }

    public void setDescriptionId(int descriptionId) {
        this.descriptionId = descriptionId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLinearLayout(LinearAttachmentController linearLayout) {
        this.linearLayout = linearLayout;
    }

    public void setUriFile(Uri uriFile) {
        this.uriFile = uriFile;
    }
}
