/*
 * Checks that when the store demands a newer version than the app, starting the app shows a
 * ForceUpgradeDialog that back cannot dismiss and whose button only opens the market page. The
 * store's forceUpgradeVersion is set before AppDriver.start and put back to "2.9" in finally.
 */
package adria.com.standardv3.forceupgrade;

import adria.com.standardv3.AppDriver;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A version older than the one the bank requires is blocked on the login screen. */
@RunWith(RobolectricTestRunner.class)
public class ForceUpgradeTest {

    @Test
    public void anOutdatedAppCanOnlyGoToTheStore() throws Exception {
        // 2.10 is newer than the app's 2.9.1 (read as numbers, 2.10 would look older).
        AppDriver.SERVER.store().forceUpgradeVersion = "2.10";
        try {
            AppDriver.start();
            AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ForceUpgradeDialog);
            ForceUpgradeDialog dialog = (ForceUpgradeDialog) ShadowDialog.getLatestDialog();
            // Back must be ignored: the dialog is still showing afterwards.
            dialog.onBackPressed();
            assertTrue(dialog.isShowing());

            dialog.btnNonDefaultWallet.performClick();
            Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertTrue(store.getDataString().startsWith("market://details?id="));
            // Idles the looper after the market page is opened, so a queued dismiss would run
            // before the check that the dialog stays.
            shadowOf(getMainLooper()).idle();
            assertTrue(dialog.isShowing());
        } finally {
            AppDriver.SERVER.store().forceUpgradeVersion = "2.9";
        }
    }
}
