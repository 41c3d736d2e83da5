/*
 * A spinner progress dialog in the app's alert dialog style that cannot be cancelled by back press
 * or outside touch. It takes an optional message, which is also stored in title.
 */
package adria.com.standardv3.common.ui;

import adria.com.standardv3.R;

import android.app.ProgressDialog;
import android.content.Context;

public class AdriaProgressDialog extends ProgressDialog{

    public String title;

    public AdriaProgressDialog(Context context){
        super(context, R.style.AppCompatAlertDialogStyle);
        init();
    }

    public AdriaProgressDialog(Context context, String message){
        super(context, R.style.AppCompatAlertDialogStyle);
        setMessage(message);
        this.title = message;
        init();
    }

    /**
     * Applies the given theme but does not call init, so spinner style and cancel settings stay as
     * the platform sets them.
     */
    public AdriaProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    public void init(){
        setProgressStyle(ProgressDialog.STYLE_SPINNER);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }


}
