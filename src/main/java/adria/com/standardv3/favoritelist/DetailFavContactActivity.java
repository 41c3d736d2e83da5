/*
 * Hosts the favorite-contact detail screen in a single content container. onCreate locks phones to
 * portrait and installs the toolbar as the action bar on phones only. It then reads the contact
 * parcel from the "ACCOUNT" extra and shows DetailFavContactFragment for it, reusing a fragment
 * the manager already holds. While resumed, the activity listens on the event bus for session
 * expiry and also checks the app-wide expiry flag on each resume. Every user touch restarts the
 * inactivity countdown.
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

public class DetailFavContactActivity extends BaseActivity {
    public FavoriteContact contact;
    @Nullable
    @BindView(R.id.relative_notification_counter)
    public RelativeLayout relativeNotificationCounter;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    /**
     * Extra key under which the detail fragment returns the selected contact as this activity's
     * result.
     */
    public static String FAV_CONTACT_MODEL ="fav_contact_model";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdriaApp.getInstance().setCurrentActivity(this);

        // is_tablet is a resource boolean, so its value follows the device's resource qualifiers.
        if (!getResources().getBoolean(R.bool.is_tablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        AdriaApp.getInstance().setCurrentActivity(this);
        setContentView(R.layout.activity_one_fragment);

        // Binding must come after setContentView, since it looks up the toolbar in the inflated
        // layout.
        ButterKnife.bind(this);
        if (!getResources().getBoolean(R.bool.is_tablet)) {
            // On phone, use the default toolbar
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        Bundle extras = getIntent().getExtras();
        FavoriteContact contact = null;
        if (extras != null) {
            // A missing extra leaves contact null, and it is passed on to the fragment as is.
            contact = extras.getParcelable("ACCOUNT");
        }

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);

        // After recreation the fragment manager has already restored the fragment, so a new one is
        // made only on first creation and the restored one keeps its own arguments.
        if (fragment == null) {
            fragment = DetailFavContactFragment.newInstance(contact);
        }

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, fragment)
                .commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the register in onResume, so bus events reach this activity only while it is
        // in the foreground.
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        BusProvider.getInstance().register(this);
        // An expiry posted while paused was not delivered here, so the flag is checked directly on
        // each resume.
        if (AdriaApp.getInstance().isSessionExpired()) {
            onSessionExpired();
        }
    }

    @Subscribe
    @Keep
    public void onSessionExpired(SessionExpiredEvent event) {
        onSessionExpired();
    }

    @Override
    public void onUserInteraction() {
        // Any touch restarts the session countdown before the normal dispatch continues.
        CountDownAdria.getInstance().restartTimer();
        super.onUserInteraction();
    }
}
