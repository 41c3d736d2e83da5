/*
 * Hosts the screen that edits or deletes one favorite contact by placing an EditFavContactFragment
 * in R.id.content. The contact comes from the intent extras under the key "ACCOUNT" and is handed
 * to the fragment. On phones the screen is locked to portrait and gets a toolbar with an up
 * button. While resumed, the activity listens on the event bus for session expiry and also checks
 * the app's expiry flag once on resume. Each user touch restarts the inactivity countdown.
 */
package adria.com.standardv3.favoritelist;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adapters.BusProvider;
import adria.com.standardv3.common.adriabase.BaseActivity;
import adria.com.standardv3.common.services.CountDownAdria;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.events.SessionExpiredEvent;
import adria.com.standardv3.models.responses.FavoriteContact;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;

public class EditFavContactActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @Nullable
    @BindView(R.id.relative_notification_counter)
    public RelativeLayout relativeNotificationCounter;
    public FavoriteContact contact;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdriaApp.getInstance().setCurrentActivity(this);
        // The is_tablet resource decides the layout mode: only non-tablet devices are forced into
        // portrait.
        if (!getResources().getBoolean(R.bool.is_tablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        AdriaApp.getInstance().setCurrentActivity(this);
        setContentView(R.layout.activity_one_fragment);
        ButterKnife.bind(this);
        // Up navigation through the toolbar is set up only on phones, matching the orientation
        // rule above.
        if (!getResources().getBoolean(R.bool.is_tablet)) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        Fragment fragment = null;
        FavoriteContact contact = null;
        Bundle bun = getIntent().getExtras();
        if (bun != null) {
            contact = bun.getParcelable("ACCOUNT");
        }
        // After a configuration change, the fragment manager has already restored the previous
        // fragment into R.id.content with its own arguments, so a new instance is built only on
        // first creation.
        fragment = getSupportFragmentManager().findFragmentById(R.id.content);

        if (null == fragment) {
            fragment = EditFavContactFragment.newInstance(contact);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onPause() {
        super.onPause();
        // This pairs with the register call in onResume, so bus events reach this activity only
        // while it is in the foreground.
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        BusProvider.getInstance().register(this);
        // An expiry event posted while the activity was paused and unregistered would have been
        // missed, so the flag is checked directly here.
        if (AdriaApp.getInstance().isSessionExpired()) {
            onSessionExpired();
        }
    }
    @Subscribe
    @Keep
    public void onSessionExpired(SessionExpiredEvent event) {
        onSessionExpired();
    }

    /**
     * The fragment calls this to close the screen after a successful edit or delete.
     */
    public void popToBack() {
        onBackPressed();
    }
    @Override
    public void onUserInteraction() {
        // The timer restarts before the framework handling, so every touch counts as activity.
        CountDownAdria.getInstance().restartTimer();
        super.onUserInteraction();
    }

}
