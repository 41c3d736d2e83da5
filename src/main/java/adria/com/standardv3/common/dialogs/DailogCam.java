/*
 * Dialog that offers to take a photo with the camera, pick a picture, or cancel. Clicks are wired
 * through ButterKnife. Each photo choice first dismisses the dialog and then asks PictureHelper to
 * start that action from the activity stored at construction, not from the dialog's context.
 */
package adria.com.standardv3.common.dialogs;

import adria.com.standardv3.R;
import adria.com.standardv3.common.utils.PictureHelper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

public class DailogCam extends Dialog {
    public Activity activity;

    public DailogCam(@NonNull Context context, Activity activity) {
        super(context);

        this.activity = activity;
    }

    public DailogCam(@NonNull Context context, Activity activity, int themeResId) {
        super(context, themeResId);
        this.activity = activity;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_cam);
        ButterKnife.bind(this);
        // The dialog cannot be closed by tapping outside it or by pressing back, so one of the
        // three buttons must be used.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

    }


    @OnClick(R.id.txt_cam)
    public void onLunchCamera() {
        // The dialog is dismissed before the camera is launched, so it is already gone when the
        // stored activity takes over.
        this.dismiss();
        PictureHelper.lunchCamera(activity);
    }

    @OnClick(R.id.txt_photo)
    public void onPickPicture() {
        this.dismiss();
        PictureHelper.lunchPicture(activity);
    }

    @OnClick(R.id.txt_cancel)
    public void onCancel() {
        this.dismiss();
    }
}
