/*
 * Describes one attachment: an id, a description id, a file name, a LinearAttachmentController and
 * a file Uri. The controller and the Uri are transient. writeObject and readObject carry the Uri
 * through serialisation as its string form, while the controller comes back null.
 */
package adria.com.standardv3.models;

import adria.com.standardv3.common.ui.LinearAttachmentController;

import android.net.Uri;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class FileModel implements Serializable {
    public int id;
    public transient LinearAttachmentController linearLayout;
    public int descriptionId;
    public transient Uri uriFile;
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

    /**
     * The Uri string is written after the default fields, and readObject reads it in that same
     * position. A null is written when no Uri is set, so the stream layout does not change.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(uriFile == null ? null : uriFile.toString());
    }

    /**
     * Reads the default fields first, then the Uri string, and parses it with Uri.parse or leaves
     * it null.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        String uri = (String) in.readObject();
        uriFile = uri == null ? null : Uri.parse(uri);
    }
}
