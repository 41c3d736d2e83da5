/*
 * Dialog of account operations for one DashAccountItem: statements, history, movements, unpaid
 * items, checkbook requests and bank checks. onCreate inflates the layout and binds the annotated
 * handlers. Each handler dismisses the dialog and calls a go method. That method adds a fragment
 * into MainActivity's main_content when the is_tablet_landscape resource is true. Otherwise it
 * starts an activity carrying the account under the ACCOUNT extra. Cancel only dismisses.
 */
package adria.com.standardv3.dashboard.accounts;

import adria.com.standardv3.R;
import adria.com.standardv3.bankcheck.save.OrderBankCheckActivity;
import adria.com.standardv3.bankcheck.save.OrderBankCheckFragment;
import adria.com.standardv3.checkbook.save.OrderCheckbookActivity;
import adria.com.standardv3.checkbook.save.OrderCheckbookFragment;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.historic.HistoricActivity;
import adria.com.standardv3.historic.HistoricFragment;
import adria.com.standardv3.home.MainActivity;
import adria.com.standardv3.mvt.account.AccountMvtActivity;
import adria.com.standardv3.mvt.account.AccountMvtFragment;
import adria.com.standardv3.statement.find.FindStatementsActivity;
import adria.com.standardv3.statement.find.FindStatementsFragment;
import adria.com.standardv3.unpaid.UnpaidActivity;
import adria.com.standardv3.unpaid.UnpaidFragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

public class DialogOperation extends Dialog {
    public DashAccountItem currentItem;
    public Activity activity;

    public DialogOperation(Context context, DashAccountItem currentItem,Activity activity) {
        super(context);
        this.currentItem = currentItem;
        this.activity = activity;
    }

    /**
     * Resource-based check, so the layout mode follows the resource set chosen for the current
     * configuration rather than a runtime measurement.
     */
    private boolean isTabletLandMode(){
        return getContext().getResources().getBoolean(R.bool.is_tablet_landscape);
    }

    @OnClick(R.id.txt_annuler)
    public void cancelAction(){
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; Android refuses a window feature request once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_operations);
        // Binding has to follow setContentView because the handlers are attached to views found in
        // the inflated layout. The handlers below name their views by integer literals, so they
        // match only if those values equal ids in that layout.
        ButterKnife.bind(this);
    }

    @OnClick(2131231871)
    public void geToReleves(){
        // Dismiss runs before navigation so the dialog does not stay over the opened screen.
        dismiss();
        goRelevesAccount();
    }

    @OnClick(2131231828)
    public void geToHistorique(){
        dismiss();
        goHistoriqueAccount();
    }

    @OnClick(2131231852)
    public void geToMvts(){
        dismiss();
        goMvts();
    }
    @OnClick(2131231897)
    public void geToUnpaid(){
        dismiss();
        goUnpaid();
    }
    @OnClick(2131231872)
    public void geToRequestCheck(){
        dismiss();
        goRequestCheckbook();
    }
    @OnClick(2131231800)
    public void geToBankCheck(){
        dismiss();
        goBankCheck();
    }

    public void goRelevesAccount(){
        if(isTabletLandMode()){
            // On tablets the activity is cast to MainActivity, so a dialog created with another
            // activity fails here with a ClassCastException.
            Utils.addFragment((MainActivity) activity, FindStatementsFragment.newInstance(currentItem.getAccount()),R.id.main_content,true);
        }
        else{
            Intent intent = new Intent(activity, FindStatementsActivity.class);
            intent.putExtra("ACCOUNT",currentItem.getAccount());
            activity.startActivity(intent);
        }
    }

    public void goHistoriqueAccount(){
        if(isTabletLandMode()){
            // The tablet branch builds the history fragment without arguments, while the phone
            // branch passes the account as an extra.
            Utils.addFragment((MainActivity) activity, HistoricFragment.newInstance(),R.id.main_content,true);
        }
        else{
            Intent intent = new Intent(activity, HistoricActivity.class);
            intent.putExtra("ACCOUNT",currentItem.getAccount());
            activity.startActivity(intent);
        }
    }

    public void goMvts(){
        if(isTabletLandMode()){
            Utils.addFragment((MainActivity) activity, AccountMvtFragment.newInstance(currentItem.getAccount()),R.id.main_content,true);
        }
        else{
            Intent intent = new Intent(activity, AccountMvtActivity.class);
            intent.putExtra("ACCOUNT",currentItem.getAccount());
            activity.startActivity(intent);
        }
    }

    public void goUnpaid(){
        if(isTabletLandMode()){
            // As with history, the tablet fragment takes no account and only the phone activity
            // receives it.
            Utils.addFragment((MainActivity) activity, UnpaidFragment.newInstance(),R.id.main_content,true);
        }
        else{
            Intent intent = new Intent(activity, UnpaidActivity.class);
            intent.putExtra("ACCOUNT",currentItem.getAccount());
            activity.startActivity(intent);
        }
    }

    /**
     * Follows the same two-way routing, passing the account to both the fragment and the activity.
     */
    public void goRequestCheckbook(){
        if(isTabletLandMode()){
            Utils.addFragment((MainActivity) activity, OrderCheckbookFragment.newInstance(currentItem.getAccount()),R.id.main_content,true);
        }
        else{
            Intent intent = new Intent(activity, OrderCheckbookActivity.class);
            intent.putExtra("ACCOUNT",currentItem.getAccount());
            activity.startActivity(intent);
        }
    }

    /**
     * Same routing for bank checks; currentItem must be non-null, since both branches call
     * getAccount on it.
     */
    public void goBankCheck(){
        if(isTabletLandMode()){
            Utils.addFragment((MainActivity) activity, OrderBankCheckFragment.newInstance(currentItem.getAccount()),R.id.main_content,true);
        }
        else{
            Intent intent = new Intent(activity, OrderBankCheckActivity.class);
            intent.putExtra("ACCOUNT",currentItem.getAccount());
            activity.startActivity(intent);
        }
    }

}
