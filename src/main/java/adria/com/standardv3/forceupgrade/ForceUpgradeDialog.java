/*
 * A dialog that cannot be cancelled, whose layout is bound by ButterKnife in onCreate; showWith
 * builds and shows it, and the button click sends a view intent for the app's market page.
 */
package adria.com.standardv3.forceupgrade;

import adria.com.standardv3.BuildConfig;
import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.ButtonAdria;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Shown when the server asks for a newer version of the app: it cannot be dismissed, and its only
 * button opens the app's store page.
 */
public class ForceUpgradeDialog extends Dialog {
    @BindView(R.id.viewQuestion)
    public ViewGroup viewQuestion;
    @BindView(R.id.btnNonDefaultWallet)
    public ButtonAdria btnNonDefaultWallet;

    public ForceUpgradeDialog(@NonNull Context context) {
        super(context);
    }

    public static void showWith(Context context) {
        new ForceUpgradeDialog(context).show();
    }

    @OnClick(R.id.btnNonDefaultWallet)
    public void onBtnNonDefaultWalletClicked() {
        // The market: scheme is handled by a store app, and APPLICATION_ID comes from BuildConfig,
        // so each build variant opens its own listing.
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + BuildConfig.APPLICATION_ID));
        // The dialog's context need not be an activity, and starting an activity from a
        // non-activity context requires FLAG_ACTIVITY_NEW_TASK.
        store.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(store);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_force_upgrade);
        // Binding must follow setContentView so the bound views exist; it also attaches the click
        // handler.
        ButterKnife.bind(this);
        // Back presses and outside touches are ignored, and the click handler never dismisses, so
        // the dialog stays up after the store opens.
        setCancelable(false);
    }
}
