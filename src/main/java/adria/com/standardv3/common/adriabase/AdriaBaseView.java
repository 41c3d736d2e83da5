/*
 * Contract for screens driven by AdriaBasePresenter: loading state and error display.
 */
package adria.com.standardv3.common.adriabase;

public interface AdriaBaseView {
    void showLoading();
    void showError(String message);
    void showErrorMessage(Throwable t,int code);
}
