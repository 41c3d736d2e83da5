/*
 * Groups the parts of one OkHttp multipart request: a file part, plus RequestBody values for id,
 * description and isDeleted. The class only stores and returns the parts, so callers must encode
 * each one before constructing it.
 */
package adria.com.standardv3.models;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class DocModel {

    public MultipartBody.Part file;
    public RequestBody id;
    public RequestBody description;
    /**
     * isDeleted is a RequestBody rather than a boolean, so its value is whatever content the
     * caller encoded into it.
     */
    public RequestBody isDeleted;

    public DocModel(MultipartBody.Part file, RequestBody id, RequestBody description, RequestBody isDeleted) {
        this.file = file;
        this.id = id;
        this.description = description;
        this.isDeleted = isDeleted;
    }

    public RequestBody getDescription() {
        return description;
    }

    public MultipartBody.Part getFile() {
        return file;
    }

    public RequestBody getId() {
        return id;
    }

    public RequestBody getIsDeleted() {
        return isDeleted;
    }

    public void setDescription(RequestBody description) {
        this.description = description;
    }

    public void setFile(MultipartBody.Part file) {
        this.file = file;
    }

    public void setId(RequestBody id) {
        this.id = id;
    }

    public void setIsDeleted(RequestBody isDeleted) {
        this.isDeleted = isDeleted;
    }

}
