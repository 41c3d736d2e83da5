/*
 * Checks the dashboard after sign-in against the server store's demo customer. It expects a pager
 * page per account with its available balance, the last-login line, and a 31-entry chart. It also
 * expects a grid of nine operation cells that open their screens, and a refresh that shows a
 * balance changed on the server. page and cell are polling helpers that wait for views to exist
 * before searching them, and mad formats amounts the way the page prints them.
 */
package adria.com.standardv3.dashboard.newDashboard;

import adria.com.standardv3.AppDriver;
import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.AdriaMenuDashView;
import adria.com.standardv3.common.ui.DashboardAccountView;
import adria.com.standardv3.home.MainActivity;
import adria.com.standardv3.models.responses.Account;
import adria.com.standardv3.statement.filter.FilterStatementsActivity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

import bankserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dashboard after sign-in — one page per account, balance refresh, 30-day chart, last login, operation cells. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /** The dashboard page of the account with this internal number, once the pager shows it. */
    public static DashboardAccountView page(MainActivity main, String identifiantInterne) throws Exception {
        // Scans only the pager's attached children, so a page the pager has not created yet is
        // found on a later poll.
        ViewPager pager = main.findViewById(R.id.pager);
        DashboardAccountView[] found = new DashboardAccountView[1];
        AppDriver.waitUntil(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                View child = pager.getChildAt(i);
                // Children that are not account pages are skipped; matching is on the page
                // account's internal number.
                if (child instanceof DashboardAccountView
                        && identifiantInterne.equals(((DashboardAccountView) child).account.getIdentifiantInterne())) {
                    found[0] = (DashboardAccountView) child;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The grid cell showing this title, once the grid has laid its cells out. */
    public static AdriaMenuDashView cell(GridView grid, String title) throws Exception {
        // Waits only for the first child to exist; the search then runs once and throws
        // AssertionError if no laid-out cell has the title.
        AppDriver.waitUntil(() -> grid.getChildCount() > 0);
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Every grid child is cast to AdriaMenuDashView, so a child of another type would
            // throw ClassCastException.
            AdriaMenuDashView cell = (AdriaMenuDashView) grid.getChildAt(i);
            if (cell.txtView.getText().toString().equals(title)) {
                return cell;
            }
        }
        throw new AssertionError("no cell " + title);
    }

    @Test
    public void dashboardShowsEachAccountWithBalanceChartLastLoginAndCellsAndRefreshesTheBalance() throws Exception {
        Store.Customer demo = AppDriver.SERVER.store().customers.get("demo");
        Store.Account cheque = demo.accounts().get(0);
        MainActivity main = AppDriver.signedIn("demo", "123456");

        DashboardAccountView page = page(main, cheque.identifiantInterne);
        DashboardAccountView savings = page(main, demo.accounts().get(1).identifiantInterne);
        // The adapter count pins exactly two pages, one for each store account looked up above.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.pager)).getAdapter().getCount());
        assertTrue(AppDriver.shows(page, mad(cheque.available())));
        assertTrue(AppDriver.shows(savings, mad(demo.accounts().get(1).available())));
        // The expected text inserts " à " where the stored previous login has its space between
        // date and time.
        assertEquals("Dernière connexion le " + demo.previousLogin.replace(" ", " à "), page.txtDernierCnx.getText().toString());

        // 30-day chart: one bar a day, today's bar is the balance.
        page.findViewById(R.id.btnShowGraph).performClick();
        assertEquals(View.VISIBLE, page.graphView.getVisibility());
        AppDriver.waitUntil(() -> page.chart.chartModels != null);
        // 31 entries are 30 days back plus today; index 30, the last, is today's bar and must
        // equal the current balance.
        assertEquals(31, page.chart.chartModels.size());
        assertEquals(cheque.balance.floatValue(), page.chart.entriesBar.get(30).getY(), 0.001f);

        // The grid of operation cells is on screen, and a cell opens its screen for this account.
        AppDriver.waitUntil(() -> page.gridView.getAdapter() != null);
        assertEquals(9, page.gridView.getAdapter().getCount());
        cell(page.gridView, "Relevés").performClick();
        // getNextStartedActivity pops the intent the cell started; its ACCOUNT extra must be the
        // same account as the page.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FilterStatementsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(cheque.identifiantInterne, ((Account) started.getParcelableExtra("ACCOUNT")).getIdentifiantInterne());

        // Money arrives on the server; the refresh button shows the new balance.
        BigDecimal before = cheque.balance;
        // The store balance is restored in finally so that a failed assertion does not leave the
        // shared server changed for later tests.
        try {
            // Adds 100 on the server side only; the page shows it after the refresh button reloads
            // the balance.
            cheque.balance = before.add(new BigDecimal("100"));
            page.refreshaccount.performClick();
            AppDriver.waitUntil(() -> AppDriver.shows(page, mad(cheque.available())));
            // The refresh spinner must be hidden again once the new amount is shown.
            assertEquals(View.INVISIBLE, page.progressRefreshBalance.getVisibility());
        } finally {
            cheque.balance = before;
        }
    }

    private static String mad(BigDecimal amount) {
        // setScale(2) with no rounding mode throws ArithmeticException if the amount has more than
        // two decimals; 1500 becomes "1500.00 MAD".
        return amount.setScale(2).toPlainString() + " MAD";
    }
}
