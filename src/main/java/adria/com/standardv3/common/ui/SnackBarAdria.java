/*
 * Shows a long-duration snackbar on v with a black background and white message text of up to ten
 * lines. It also adds a red "Fermer" action whose empty handler relies on the snackbar's own
 * dismissal when the action is tapped.
 */
package adria.com.standardv3.common.ui;

import adria.com.standardv3.R;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

public class SnackBarAdria {
    public static void initSnackBar(Context context, View v, String message){
        Snackbar snackbar;
        if((message != null) && !message.isEmpty())
            message = message.replaceAll("\\|", "\n");
        snackbar = Snackbar
                .make(v, message != null ? message : "", Snackbar.LENGTH_LONG)
                .setAction("Fermer", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).setActionTextColor(context.getResources().getColor(android.R.color.holo_red_light));

        View sbView = snackbar.getView();
        sbView.setBackgroundColor(context.getResources().getColor(R.color.colorBlack));
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(context.getResources().getColor(R.color.colorWhite));
        textView.setMaxLines(10);
        snackbar.show();
    }
}
