/*
 * Hosts one WebViewerFragment in the content container, built from intent extras: page URL,
 * mass-enrolment flag, login token and an optional title. On phones it locks the screen to
 * portrait, installs the toolbar with up navigation and hides the notification counter; on tablets
 * it does none of this. It registers itself with AdriaApp as the current activity and ties the
 * shared CountDownAdria timer to this screen: each user interaction restarts the timer, and
 * destroying the activity cancels it.
 */
package adria.com.standardv3.webview;

import adria.com.standardv3.R;
import adria.com.standardv3.common.services.CountDownAdria;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.AdriaApp;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

public class WebViewerActivity extends AppCompatActivity {

    /**
     * Intent extra key whose value becomes the URL the fragment loads.
     */
    public static final String URL_PAGE = "page_web_url";

    /**
     * Optional binding, so the field stays null when the layout lacks this view; it is only
     * touched on the non-tablet path.
     */
    @Nullable
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @Nullable
    @BindView(R.id.relative_notification_counter)
    public RelativeLayout relativeNotificationCounter;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Calling finish() after the default handling closes the activity even when super only
        // popped a fragment back-stack entry.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The is_tablet resource selects phone behaviour, which fixes the orientation to portrait.
        if (!getResources().getBoolean(R.bool.is_tablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_one_fragment);

        AdriaApp.getInstance().setCurrentActivity(this);
        Bundle extras = getIntent().getExtras();
        Bundle extras1 = getIntent().getExtras();
        Bundle extras2 = getIntent().getExtras();

        // Binding must come after setContentView, because the views are looked up in the window's
        // decor view and do not exist before the layout is set.
        ButterKnife.bind(this);

        if (!getResources().getBoolean(R.bool.is_tablet)) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            relativeNotificationCounter.setVisibility(View.GONE);
        }

        // After a configuration change the fragment manager restores the previous fragment; a
        // new one is still built from the extras when present and replaces the restored one.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);

        if (extras != null && extras1 != null) {
            // getBoolean returns false when the key is absent, so a missing flag leaves the terms
            // panel hidden.
            Boolean isMassEnrolment = extras1.getBoolean("isMassEnrolled");
            String token = extras2.getString("LoginResponse");


            fragment = WebViewerFragment.newInstance(extras.getString(URL_PAGE), isMassEnrolment, token);

            String title = null;
            if (extras != null) {
                title = extras.getString("title");
                // A title extra replaces the action bar title through Utils.setActionBar; without
                // one the title is left as it is.
                if (title != null) Utils.setActionBar(this, title);
            }
        } else if (extras != null && extras1 == null) {
            // The URL-only factory leaves the acceptance flag null, and the fragment treats null
            // as "hide the terms panel".
            fragment = WebViewerFragment.newInstance(extras.getString(URL_PAGE));
            String title = null;
            if (extras != null) {
                title = extras.getString("title");
                if (title != null) Utils.setActionBar(this, title);
            }
        }
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content, fragment)
                .commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onUserInteraction() {
        // Any touch or key event counts as activity and resets the timer before normal dispatch
        // continues.
        CountDownAdria.getInstance().restartTimer();
        super.onUserInteraction();
    }
}
