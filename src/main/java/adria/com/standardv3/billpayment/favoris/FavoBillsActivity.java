/*
 * Hosts FavBillFragment in the single content container and passes it the launching intent's
 * extras. On phone layouts it also sets the toolbar up as the action bar. It joins the app's
 * session handling by listening on the Otto bus only while resumed, checking the session-expired
 * flag on each resume, and restarting the inactivity countdown on every user interaction.
 */
package adria.com.standardv3.billpayment.favoris;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adapters.BusProvider;
import adria.com.standardv3.common.adriabase.BaseActivity;
import adria.com.standardv3.common.services.CountDownAdria;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.events.SessionExpiredEvent;

import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;

public class FavoBillsActivity extends BaseActivity {

	@BindView(R.id.toolbar)
	public Toolbar toolbar;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_one_fragment);
		ButterKnife.bind(this);

		if (!getResources().getBoolean(R.bool.is_tablet)) {
			setSupportActionBar(toolbar);
			toolbar.setTitle("");

			// afficher le boutton home sur la toolBar
			if (getSupportActionBar() != null) {
				getSupportActionBar().setDisplayHomeAsUpEnabled(true);
				getSupportActionBar().setDisplayShowHomeEnabled(true);
			}
		}
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		Bundle bundle = getIntent().getExtras();
		// After recreation the fragment manager already holds the fragment, so it is reused
		// instead of creating a duplicate that would lose its state.
		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
		if (fragment == null) {
			fragment = FavBillFragment.newInstance(bundle);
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
		// Paired with the register call in onResume, so session events are only delivered while
		// this activity is in the foreground.
		BusProvider.getInstance().unregister(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		BusProvider.getInstance().register(this);

		// Events posted while paused are missed because of the unregister in onPause, so the flag
		// is checked directly here.
		if (AdriaApp.getInstance().isSessionExpired()) {
			onSessionExpired();
		}
	}

	@Subscribe
	@Keep
	public void onSessionExpired(SessionExpiredEvent e) {
		onSessionExpired();
	}

	@Override
	public void onUserInteraction() {
		// Any touch or key event resets the session countdown before normal dispatch.
		CountDownAdria.getInstance().restartTimer();
		super.onUserInteraction();
	}
}
