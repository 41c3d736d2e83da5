package adria.com.standardv3.firstconnection.interoperability;

import adria.com.standardv3.R;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.common.ui.DialogLoadingAdria;
import adria.com.standardv3.common.utils.MockUtil;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.models.responses.BaseRSModel;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Confirmation dialog that asks the server to unregister the default wallet. It reports the
 * outcome through OnDismissListener, passing true only once the success screen is closed, by its
 * OK button, back or a touch outside.
 */
public class UndoInteroDialog extends Dialog {

  @BindView(R.id.txtSuccess) public TextView txtSuccess;
  @BindView(R.id.viewQuestion) public View viewQuestion;
  @BindView(R.id.viewSuccessDefaultWallet) public View viewSuccessDefaultWallet;

  public DialogLoadingAdria progressDialog;
  public OnDismissListener listener;

  public UndoInteroDialog(@NonNull Context context) {
    super(context);
  }

  public UndoInteroDialog(@NonNull Context context, int themeResId) {
    super(context, themeResId);
  }

  public UndoInteroDialog(@NonNull Context context, boolean cancelable,
      @Nullable DialogInterface.OnCancelListener cancelListener) {
    super(context, cancelable, cancelListener);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.dialog_undo_interoperability);
    // Binding must come after setContentView, because the bound views live in that layout.
    ButterKnife.bind(this);

    txtSuccess.setText(R.string.message_success_unregister_def_wallet);
    // Created here rather than in the constructor, so progressDialog is null until the dialog has
    // been shown once.
    progressDialog = new DialogLoadingAdria(getContext(), R.style.AppCompatAlertDialogStyle);
  }

  private void showSuccessUnregister() {
    // Once unregistered, back or a touch outside reports it as the OK button does.
    setOnCancelListener(dialog -> onBtnOkSuccessUnregisterDefWallet());
    viewQuestion.setVisibility(View.GONE);
    viewSuccessDefaultWallet.setVisibility(View.VISIBLE);
  }

  /**
   * Errors only show a toast and leave the question view visible, so the user can retry or cancel.
   */
  private void showErrorUnregister() {
    Utils.showToast(getContext(), getContext().getString(R.string.message_error_default_wallet));
  }

  /**
   * Any of the listener's callbacks may be null; both click handlers check for null before calling
   * it.
   */
  public static void showWith(Context context, UndoInteroDialog.OnDismissListener listener) {
    UndoInteroDialog undoInteroDialog = new UndoInteroDialog(context);
    undoInteroDialog.setListener(listener);
    undoInteroDialog.show();
  }

  public void setListener(OnDismissListener listener) {
    this.listener = listener;
  }

  @OnClick(R.id.btnCancel) public void onBtnCancelClicked() {
    if (listener != null) listener.onDismiss(false);
    dismiss();
  }

  @OnClick(R.id.btnContinue) public void onBtnContinueClicked() {
    // The progress dialog is shown before branching, so every path, mock or network, must hide it
    // again.
    progressDialog.show();
    if (MockUtil.isMockMode()) {
      mockUnregisterDefaultWallet();
      return;
    }
    ApiManager.getInstance().unregisterDefaultWallet().enqueue(new Callback<BaseRSModel>() {
      @Override public void onResponse(Call<BaseRSModel> call, Response<BaseRSModel> response) {
        progressDialog.hide();
        // A successful HTTP status alone is not enough; the body must be present and report
        // success itself.
        if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
          showSuccessUnregister();
        } else {
          showErrorUnregister();
        }
      }

      @Override public void onFailure(Call<BaseRSModel> call, Throwable t) {
        progressDialog.hide();
        showErrorUnregister();
      }
    });
  }

  /**
   * This is the only path that reports true, reached after a successful unregister; cancelling
   * the success screen comes here too.
   */
  @OnClick(R.id.btnOkSuccessDefaultWallet) public void onBtnOkSuccessUnregisterDefWallet() {
    if (listener != null) listener.onDismiss(true);
    dismiss();
  }

  // Mock mode: simulates a successful unregister after a short delay
  private void mockUnregisterDefaultWallet() {
    // A Handler created without a looper uses the current thread's looper, which is the UI thread
    // here because this is reached from a click. The result appears after 3000 ms.
    new Handler().postDelayed(() -> {
      progressDialog.hide();
      showSuccessUnregister();
    }, 3000);
  }

  public interface OnDismissListener {
    /**
     * True only when the user closes the success screen; false means the user cancelled.
     */
    void onDismiss(boolean isDefaultWalletHappy);
  }
}
