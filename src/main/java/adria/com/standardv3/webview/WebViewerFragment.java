/*
 * Shows a web page in a WebView and, when asked, a terms-and-conditions panel below it.
 * newInstance stores the URL, the acceptance flag and the token in public fields. onCreateView
 * binds the views, sets up the WebView (JavaScript on, images loaded, navigation kept in place by
 * MyBrowser), loads the URL, and shows the panel only when the flag is true. Ticking the checkbox
 * reveals the accept and deny buttons. Accept forwards the token to the first-connection activity,
 * deny opens the mass-enrolment dialog, and SSL errors cancel the load and show an alert.
 */
package adria.com.standardv3.webview;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseFragment;
import adria.com.standardv3.common.services.ActivitySwitcherHelper;
import adria.com.standardv3.common.ui.ButtonAdria;
import adria.com.standardv3.common.ui.CheckBoxAdria;
import adria.com.standardv3.firstconnection.enrolementDeMasse.EnrolementDeMassDialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

@SuppressLint("SetJavaScriptEnabled")
public class WebViewerFragment extends BaseFragment {

    @BindView(R.id.webView)
    public WebView webView;

    @BindView(R.id.linear_terms_conditions)
    public LinearLayout linearTermsAndConditions;
    @BindView(R.id.check_condition_generale)
    public CheckBoxAdria checkConditionGenerale;
    @BindView(R.id.linear_buttons)
    public LinearLayout linearButtons;
    @BindView(R.id.btn_termsAccepted)
    public ButtonAdria btnTermsAccepted;
    @BindView(R.id.btn_termsNotAccepted)
    public ButtonAdria btnTermsNotAccepted;

    /**
     * Set by newInstance before the fragment is attached and read in onCreateView.
     */
    public String pageUrl;
    /**
     * True shows the terms panel; null, which the URL-only factory leaves, or false hides it.
     */
    public Boolean shouldAcceptConditions;
    /**
     * Passed unchanged to the first-connection activity when the terms are accepted.
     */
    public String tokenFirstAttempt;

    public static WebViewerFragment newInstance(String pageUrl, Boolean shouldAcceptConditions, String tokenFirstAttempt) {
        WebViewerFragment fragment = new WebViewerFragment();
        fragment.pageUrl = pageUrl;
        fragment.shouldAcceptConditions = shouldAcceptConditions;
        fragment.tokenFirstAttempt = tokenFirstAttempt;
        return fragment;
    }

    public static WebViewerFragment newInstance(String pageUrl) {
        WebViewerFragment fragment = new WebViewerFragment();
        fragment.pageUrl = pageUrl;
        return fragment;
    }

    @OnClick(R.id.btn_termsAccepted)
    public void AcceptGeneralConditons() {
        // Clicks are ignored unless the box is ticked, which also covers the buttons still being
        // visible from the layout's initial state.
        if (checkConditionGenerale.isChecked()) {
            // Clearing the flag makes a later onCreateView on this same instance hide the panel.
            shouldAcceptConditions = false;
            ActivitySwitcherHelper.goToFirstConnectionActivity(tokenFirstAttempt);
        }
    }

    @OnClick(R.id.btn_termsNotAccepted)
    public void DenyGeneralConditons() {
        EnrolementDeMassDialog.showWith_(getContext());
    }

    @Override
    public String getTitle() {
        return getArguments().getString("FILE_NAME");
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View mView = inflater.inflate(R.layout.fragment_web_viewer, container, false);

        // Binding has to happen before the WebView and the panel fields below are used, or they
        // would still be null.
        ButterKnife.bind(this, mView);

        // MyBrowser keeps link navigation inside this WebView and handles certificate errors.
        webView.setWebViewClient(new MyBrowser());
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // The load runs each time the view is created, so a recreated view fetches the page again.
        webView.loadUrl(pageUrl);

        // The null check comes first, because unboxing a null Boolean throws NullPointerException.
        if (shouldAcceptConditions != null && shouldAcceptConditions) {
            linearTermsAndConditions.setVisibility(View.VISIBLE);
        } else {
            linearTermsAndConditions.setVisibility(View.GONE);
        }
        // The listener only fires on changes, so the buttons keep the layout's initial visibility
        // until the box is first toggled.
        checkConditionGenerale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onCheckboxChecked();
            }
        });
        return mView;
    }

    public void onCheckboxChecked() {
        if (checkConditionGenerale.isChecked()) {
            linearButtons.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the buttons' space in the layout, so the panel keeps its height when
            // the box is unticked, unlike with GONE.
            linearButtons.setVisibility(View.INVISIBLE);
        }
    }

    private class MyBrowser extends WebViewClient {

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {

            // Cancelling refuses the page with the bad certificate; the dialog only informs the
            // user, and its cancel button just dismisses it.
            handler.cancel();

            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setMessage(R.string.notification_error_ssl_cert_invalid);
            builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            final AlertDialog dialog = builder.create();
            dialog.show();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps every navigation inside this WebView
            // instead of passing it to another app.
            view.loadUrl(url);
            return true;
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
