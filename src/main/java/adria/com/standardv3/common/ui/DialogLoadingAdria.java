/*
 * A progress dialog that cannot be cancelled by back press or outside touch. With or without an
 * explicit theme, it starts with the string resource traitement_en_cours as its message.
 */
package adria.com.standardv3.common.ui;

import adria.com.standardv3.R;

import android.app.ProgressDialog;
import android.content.Context;

public class DialogLoadingAdria extends ProgressDialog {

    public DialogLoadingAdria(Context context) {
        super(context);
        initController();
    }

    public DialogLoadingAdria(Context context, int theme) {
        super(context, theme);
        initController();
    }

    public void initController(){
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        setMessage(getContext().getResources().getString(R.string.traitement_en_cours));

    }
}
