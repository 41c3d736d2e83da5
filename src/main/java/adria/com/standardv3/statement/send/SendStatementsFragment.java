/*
 * Shows a dialog that collects an email address and asks the server to mail an account statement
 * as a PDF for a date range. newInstance stores the account identifier and both dates as
 * arguments, and onCreateView reads them back and binds the views. The send button checks the
 * input, shows a progress dialog and enqueues the request. The callback hides the progress dialog,
 * shows a toast only while the fragment is resumed, clears the sending flag and dismisses the
 * dialog. The sendingMail, fragmentResumed and dialog fields carry state between the lifecycle
 * methods, the click handlers and the asynchronous callback.
 */
package adria.com.standardv3.statement.send;

import adria.com.standardv3.R;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.common.ui.EditTextAdria;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.models.requests.RelevePdfRequest;
import adria.com.standardv3.models.responses.EditRibResponse;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendStatementsFragment extends DialogFragment {
    @BindView(R.id.email_et)
    public EditTextAdria emailEt;
    @BindView(R.id.close_icon)
    public ImageView closeImageView;
    @BindView(R.id.img_email)
    public ImageView imgEmail;

    public String startDate;
    public String endDate;
    public String identifiantInterne;

    /**
     * Progress indicator shown during a send; onStop sets it to null, so every use has to allow
     * for a missing dialog.
     */
    public ProgressDialog dialog;
    /**
     * True from the moment a request is started until its success or failure callback runs, so
     * only one request is in flight at a time.
     */
    public boolean sendingMail;

    /**
     * Set in onResume and cleared in onPause; the network callbacks check it so that toasts are
     * shown only while the fragment is in the foreground.
     */
    public boolean fragmentResumed = false;

    /**
     * The Bundle keys must match the ones read in onCreateView, since the arguments are the only
     * way the identifier and dates reach the fragment.
     */
    public static SendStatementsFragment newInstance(String identifiantInterne, String startDate, String
            endDate) {
        Bundle args = new Bundle();
        args.putString("START_DATE", startDate);
        args.putString("IDENTIFIANT_INTERNE", identifiantInterne);
        args.putString("END_DATE", endDate);
        SendStatementsFragment fragment = new SendStatementsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A public no-argument constructor is needed because the framework re-creates fragments by
     * reflection; data goes through newInstance instead.
     */
    public SendStatementsFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The progress dialog is built here and again in onCreateView. onStop dismisses it and
        // sets it to null, so it is rebuilt when the view is created again or before a send.
        dialog = new ProgressDialog(getActivity(), R.style.AppCompatAlertDialogStyle);
        dialog.setMessage(getString(R.string.envoi_email_en_cours));
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // An empty layout only gives the dialog content so its window exists and can be sized; the
        // real view comes from onCreateView.
        RelativeLayout rl = new RelativeLayout(getActivity());
        rl.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rl);
        Window window = dialog.getWindow();
        // Tablets get 500 by 600 dp and phones 320 by 500 dp, converted to pixels by
        // Utils.dipToPixels; onResume later sets the window layout again.
        if (getResources().getBoolean(R.bool.is_tablet)) {
            int widthTablet = Utils.dipToPixels(getActivity(), 500);
            int heightTablet = Utils.dipToPixels(getActivity(), 600);
            if (window != null)
                window.setLayout(widthTablet, heightTablet);
        } else {
            int width = Utils.dipToPixels(getActivity(), (float) 320);
            int height = Utils.dipToPixels(getActivity(), (float) 500);
            if (window != null)
                window.setLayout(width, height);
        }
        // Back presses and taps outside do not close the dialog, so it ends only through the close
        // icon or after a send completes.
        setCancelable(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_send_relves, container, false);
        ButterKnife.bind(this, view);

        // Precondition: the fragment was created with newInstance, because getArguments would
        // otherwise return null here.
        Bundle bundle = getArguments();
        startDate = bundle.getString("START_DATE");
        endDate = bundle.getString("END_DATE");
        identifiantInterne = bundle.getString("IDENTIFIANT_INTERNE");
        dialog = new ProgressDialog(getActivity(), R.style.AppCompatAlertDialogStyle);
        dialog.setMessage(getString(R.string.envoi_email_en_cours));

        return view;
    }

    @OnClick(R.id.close_icon)
    public void close() {
        dismiss();
    }

    @OnClick(R.id.btn_send)
    public void onClickSendViaMail() {
        // A second tap while a request is pending only shows a wait message and starts no new
        // request.
        if (sendingMail) {
            Toast.makeText(getActivity(), "Veuillez patienter", Toast.LENGTH_SHORT).show();
            return;
        }

        // The check trims whitespace, so "   " is rejected, but the request carries the text as
        // typed.
        if (TextUtils.isEmpty(emailEt.getText().toString().trim())) {
            Toast.makeText(getActivity(), "Veuillez renseigner l'adresse mail", Toast
                    .LENGTH_SHORT).show();
            return;
        }
        // Rebuilt here because onStop may have cleared the dialog after the view was created.
        if (dialog == null) {
            dialog = new ProgressDialog(getActivity(), R.style.AppCompatAlertDialogStyle);
            dialog.setMessage(getString(R.string.envoi_email_en_cours));
        }
        dialog.show();
        // Set before the call is enqueued, so taps made during the request hit the guard above.
        sendingMail = true;

        RelevePdfRequest request = new RelevePdfRequest();
        request.setnCompte(identifiantInterne);
        request.setDateOperationMin(startDate);
        request.setDateOperationMax(endDate);
        request.setFormat("pdf");
        request.setVal(emailEt.getText().toString());

        // The call runs asynchronously, and Retrofit on Android delivers the callback on the main
        // thread.
        ApiManager.getInstance().sendEmail(request).enqueue(new Callback<EditRibResponse>() {
            @Override
            public void onResponse(Call<EditRibResponse> call, Response<EditRibResponse> response) {
                if (dialog != null)
                    dialog.hide();
                // Success needs both a 2xx HTTP status and isMailSent returning true; any other
                // outcome shows the error message.
                if (response.isSuccessful() && response.body().isMailSent()) {
                    if (fragmentResumed)
                        Toast.makeText(getActivity(), R.string.email_envoye_avec_success, Toast
                                .LENGTH_SHORT).show();
                } else {
                    if (fragmentResumed)
                        Toast.makeText(getActivity(), R.string.error_message, Toast
                                .LENGTH_SHORT).show();
                }
                sendingMail = false;
                dismiss();
            }

            @Override
            public void onFailure(Call<EditRibResponse> call, Throwable t) {
                if (dialog != null)
                    dialog.hide();
                dismiss();
                if (fragmentResumed)
                    Toast.makeText(getActivity(), R.string.error_message, Toast
                            .LENGTH_SHORT).show();
                sendingMail = false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        fragmentResumed = true;
        // The window is resized on every resume, replacing the sizes set in onCreateDialog.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onPause() {
        super.onPause();
        fragmentResumed = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismissing here keeps the progress window from outliving the fragment's visible state;
        // onClickSendViaMail builds a new one when needed.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
