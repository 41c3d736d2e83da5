/*
 * Holds an array of description strings next to an array of OkHttp multipart parts. It has no Gson
 * annotations and no base class, and both setters store the given arrays without copying them.
 */
package adria.com.standardv3.models.requests;

import okhttp3.MultipartBody;

public class FilesRequest {
    public String[] description;
    public MultipartBody.Part[] file;

    public FilesRequest() {
    }

    public String[] getDescription() {
        return description;
    }

    public MultipartBody.Part[] getFile() {
        return file;
    }

    public void setDescription(String[] description) {
        this.description = description;
    }

    public void setFile(MultipartBody.Part[] file) {
        this.file = file;
    }
}
