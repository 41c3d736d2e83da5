/*
 * Single-method callback that hands a boolean result back from a confirm dialog.
 */
package adria.com.standardv3.common.interfaces;

public interface CallBackDialogConfirm {
    void onCallBackDialogConfirm(boolean result);
}
