/*
 * Non-cancelable dialog showing a title and a message, with a single OK button. Pressing OK calls
 * onBackPressed on the stored activity and then dismisses the dialog, so acknowledging the message
 * also takes the screen behind it back.
 */
package adria.com.standardv3.common.dialogs;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;

public class DialogConfirmation extends Dialog implements View.OnClickListener {

    public Activity activity;
    public TextViewAdria txtTitle, txtMessage;
    /**
     * title and message of dialog
     */
    public String title, message;

    public DialogConfirmation(@NonNull Activity activity, String title, String message) {

        super(activity);
        this.activity = activity;
        this.title = title;
        this.message = message;
    }

    /**
     * This constructor leaves activity, title and message unset. The dialog then shows empty text,
     * and OK has no activity to call back on.
     */
    public DialogConfirmation(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirmation);
        setCanceledOnTouchOutside(false);
        // Back and outside taps are disabled, so OK is the only way out.
        setCancelable(false);


        txtTitle = findViewById(R.id.txt_title);
        txtMessage = findViewById(R.id.txt_message);
        txtMessage.setText(message);
        txtTitle.setText(title);
        // The local named txtCancelAction holds the txt_ok view, which is the only button that
        // gets the click listener.
        TextViewAdria txtCancelAction = findViewById(R.id.txt_ok);

        txtCancelAction.setOnClickListener(this);
    }


    @Override
    public void onClick(View owner) {
        int id = owner.getId();
        if (id == R.id.txt_ok) {
            // onBackPressed is called before dismiss. With the single-activity constructor,
            // activity must be non-null here.
            activity.onBackPressed();
            this.dismiss();
        }
    }
}
