/*
 * Confirmation dialog that flips a global opposition flag. On creation it inflates its layout,
 * binds its views and shows an enable or disable message chosen from the flag's current value. OK
 * negates the flag on ApiManager's single instance, asks the owning AccountOppositionDialog to
 * refresh, then dismisses. Cancel only dismisses.
 */
package adria.com.standardv3.dashboard.accounts;

import adria.com.standardv3.R;
import adria.com.standardv3.common.net.ApiManager;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class DialogOpposition extends Dialog {

    @BindView(R.id.txt_msg)
    public TextView txtMsg;


    public AccountOppositionDialog accountOppositionDialog;

    public DialogOpposition(Context context,  AccountOppositionDialog accountOppositionDialog) {
        super(context);
        // Kept so confirmAction can ask it to refresh once the flag has changed; if it were null,
        // confirm would throw before dismissing.
        this.accountOppositionDialog = accountOppositionDialog;
    }


    @SuppressWarnings("unused")
    @OnClick(R.id.txt_annuler)
    public void cancelAction() {
        dismiss();

    }

    @SuppressWarnings("unused")
    @OnClick(R.id.txt_ok)
    public void confirmAction() {
        // Writes back the negation of the current value, so true becomes false and false becomes
        // true. The refresh runs afterwards, so the owner redraws with the new value.
        ApiManager.getInstance().setEnabledOpposition(!ApiManager.getInstance().isEnabledOpposition());
        accountOppositionDialog.refreshOppositionDialog();
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because requesting a window feature after content has
        // been added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_opposition);
        // Binding runs after setContentView so that txtMsg can be found in the inflated layout.
        ButterKnife.bind(this);

        // The message describes what OK will do: when the flag is enabled, the dialog offers to
        // disable it, and the reverse when it is disabled.
        if (ApiManager.getInstance().isEnabledOpposition()){
            txtMsg.setText(getContext().getResources().getString(R.string.dialog_opposition_go_disable));
        }else{
            txtMsg.setText(getContext().getResources().getString(R.string.dialog_opposition_go_enable));

        }



    }

}
