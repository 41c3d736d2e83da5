package adria.com.standardv3.moneytransfert.save;

import adria.com.standardv3.AppDriver;
import adria.com.standardv3.R;
import adria.com.standardv3.common.utils.DataManager;
import adria.com.standardv3.moneytransfert.dialog.DialogList;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static adria.com.standardv3.AppDriver.waitUntil;
import static adria.com.standardv3.tasks.list.TasksTest.rowCount;
import static adria.com.standardv3.tasks.list.TasksTest.rowShowing;
import static adria.com.standardv3.tasks.list.TasksTest.tap;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 20: an international money transfer through a partner, to a "mise à disposition"
 * beneficiary. The card page and DialogCashOut that open it are never built, so the screen is
 * started by Intent with the customer's account, as DialogCashOut would. The app's save and sign
 * steps of this screen are simulated in its code (saveUsingMockData, signUsingMockData), so the
 * test goes as far as the signature dialog of the saved demand.
 */
@RunWith(RobolectricTestRunner.class)
public class PartnerMoneyTransferTest {

    @Test
    public void aPartnerTransferToAMadBeneficiaryReachesItsSignature() throws Exception {
        AppDriver.signedIn("demo", "123456");
        waitUntil(() -> DataManager.getInstance().getAccountsDB() != null && !DataManager.getInstance().getAccountsDB().isEmpty());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoneyTransferActivity.class)
                .putExtra("ACCOUNT", DataManager.getInstance().getAccountsDB().get(0));
        MoneyTransferActivity screen = Robolectric.buildActivity(MoneyTransferActivity.class, intent).setup().get();

        ((CompoundButton) screen.findViewById(R.id.radio_choice_partner)).setChecked(true);
        tap(screen.findViewById(R.id.txt_partner_name));
        choose(screen.getString(R.string.partner_westernunion));
        assertEquals(screen.getString(R.string.partner_westernunion), ((TextView) screen.findViewById(R.id.txt_partner_name)).getText().toString());

        RecyclerView beneficiaries = screen.findViewById(R.id.recyclerView);
        waitUntil(() -> rowCount(beneficiaries, "Fatima Zahra Idrissi") == 1);
        tap(rowShowing(beneficiaries, "Fatima Zahra Idrissi"));
        tap(screen.findViewById(R.id.transfers_type_btn));
        choose(screen.getString(R.string.immediat));
        ((EditText) screen.findViewById(R.id.amount_et)).setText("700");
        ((EditText) screen.findViewById(R.id.purpose_et)).setText("Frais de scolarité");
        tap(screen.findViewById(R.id.save_btn));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));

        DialogFragment sign = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("money_transfer_sign_fragment");
        assertTrue(AppDriver.shows(sign.getView(), "700"));
        assertTrue(AppDriver.shows(sign.getView(), "Frais de scolarité"));
    }

    /** Checks the row showing the text in the open DialogList, then validates. */
    static void choose(String text) throws Exception {
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogList);
        DialogList dialog = (DialogList) ShadowDialog.getLatestDialog();
        tap(rowShowing(dialog.findViewById(R.id.recyclerView), text).findViewById(R.id.relative_line));
        tap(dialog.findViewById(R.id.txt_validate));
    }
}
