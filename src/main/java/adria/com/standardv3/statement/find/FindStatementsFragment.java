/*
 * Turns two date picks into the query for the statement list. Each picker writes a formatted date
 * into its button's text, and showNext later reads those texts rather than the calendars.
 * startCalendar is the only state shared between the pickers: the end picker compares against it
 * only after a start date has been accepted. The account comes from the fragment arguments and is
 * read in onCreateView, so newInstance must be used to create the fragment.
 */
package adria.com.standardv3.statement.find;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseFragment;
import adria.com.standardv3.common.ui.AccountView;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.MainActivity;
import adria.com.standardv3.models.responses.Account;
import adria.com.standardv3.statement.list.StatementsActivity;
import adria.com.standardv3.statement.list.StatementsFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

/**
 * Lets the user pick a start and end date for the passed account, then opens the statement list as
 * a fragment when hosted by MainActivity (tablet landscape) or as a new activity otherwise.
 */
public class FindStatementsFragment extends BaseFragment {

    /**
     * Null until onCreateView reads it from the arguments; showNext takes the account id and
     * internal identifier from it.
     */
    public Account selectedAccount;

    @BindView(R.id.date_debut_btn)
    public TextView startDateBtn;

    @BindView(R.id.date_fin_btn)
    public TextView endDateBtn;

    @BindView(R.id.account)
    public AccountView accountView;

    /**
     * Stays null until a start date passes validation; the end picker then uses it to reject
     * earlier end dates.
     */
    private Calendar startCalendar;

    /**
     * The account is kept in the arguments Bundle under "ACCOUNT", which the framework restores
     * when it recreates the fragment, unlike a plain field.
     */
    public static FindStatementsFragment newInstance(Account account) {
        Bundle args = new Bundle();
        args.putParcelable("ACCOUNT", account);
        FindStatementsFragment fragment = new FindStatementsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.releves);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View V = inflater.inflate(R.layout.fragment_find_statements, container, false);
        ButterKnife.bind(this, V);
        // getArguments() is dereferenced directly, so a fragment created without newInstance fails
        // here.
        selectedAccount = getArguments().getParcelable("ACCOUNT");
        accountView.bind(selectedAccount);

        return V;
    }

    @OnClick(R.id.date_debut_btn)
    public void showStartDate() {
        // Used only to open the picker on today's year, month and day.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                                                                             @Override
                                                                             public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                                                                                 // set(year, month, day) keeps the current time of
                                                                                 // day from getInstance(). The month is zero-based
                                                                                 // like Calendar.MONTH, so picking 5 March gives
                                                                                 // monthOfYear 2.
                                                                                 Calendar cal = Calendar.getInstance();
                                                                                 cal.set(year, monthOfYear, dayOfMonth);
                                                                                 // On rejection neither startCalendar nor the button
                                                                                 // text changes, so the previous valid start date
                                                                                 // stays in effect.
                                                                                 if (!Utils.isDatePast(cal))
                                                                                     Toast.makeText(getContext(), getString(R.string.date_anterieur), Toast.LENGTH_SHORT)
                                                                                             .show();
                                                                                 else {
                                                                                     startCalendar = cal;
                                                                                     // showNext reads this text later, so a start date
                                                                                     // only counts as chosen once it has been accepted
                                                                                     // here.
                                                                                     startDateBtn.setText(Utils.getDateString(year, monthOfYear, dayOfMonth));
                                                                                 }
                                                                             }
                                                                         }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );

        // getActivity() and getContext() are dereferenced, so the fragment must still be attached
        // when the button is tapped.
        datePickerDialog.setAccentColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
        datePickerDialog.setThemeDark(true);
        datePickerDialog.show(getActivity().getFragmentManager(), "Datepickerdialog");
    }

    @OnClick(R.id.date_fin_btn)
    public void showEndDate() {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                                                                             @Override
                                                                             public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                                                                                 // Built with the current time of day, like the start
                                                                                 // calendar. If start and end are the same day, the
                                                                                 // end calendar is created later, so before() is
                                                                                 // false and the pair is accepted.
                                                                                 Calendar calendar = Calendar.getInstance();
                                                                                 calendar.set(year, monthOfYear, dayOfMonth);
                                                                                 // An end date for which Utils.isDateLowerThanToday
                                                                                 // is false, or that lies before the chosen start
                                                                                 // date, is rejected with a toast.
                                                                                 if (!Utils.isDateLowerThanToday(calendar))
                                                                                     Toast.makeText(getContext(), getString(R.string.date_superieur), Toast.LENGTH_SHORT).show();
                                                                                 else if (startCalendar != null && calendar.before(startCalendar))
                                                                                     Toast.makeText(getContext(), getString(R.string.date_fin_superieur_date_debut), Toast.LENGTH_SHORT).show();
                                                                                 else
                                                                                     endDateBtn.setText(Utils.getDateString(year, monthOfYear, dayOfMonth));
                                                                             }
                                                                         }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );

        datePickerDialog.setAccentColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
        datePickerDialog.setThemeDark(true);
        datePickerDialog.show(getActivity().getFragmentManager(), "Datepickerdialog");
    }

    @OnClick(R.id.next_btn)
    public void showNext() {
        // Only the button texts are used; a field counts as filled when its text is non-empty.
        String startDate = startDateBtn.getText()
                .toString();
        String endDate = endDateBtn.getText()
                .toString();
        // If either date is missing, a toast is shown and no navigation happens.
        if (startDate.length() == 0 || endDate.length() == 0)
            Toast.makeText(getContext(), R.string.tous_les_champs_obligatoires, Toast.LENGTH_SHORT)
                    .show();
        else {

            // When hosted by MainActivity (tablet landscape) the list is added to its
            // main_content; under FindStatementsActivity it opens in StatementsActivity.
            if (getActivity() instanceof MainActivity) {
                Bundle args = new Bundle();
                args.putString("START_DATE", startDate);
                args.putString("END_DATE", endDate);
                // Under "ACCOUNT" this passes the account id string, not the Parcelable Account
                // that newInstance stores under the same key.
                args.putString("ACCOUNT", selectedAccount.getIdAccount());
                args.putString("IDENTIFIANT_INTERNE", selectedAccount.getIdentifiantInterne_NOT_FORMATTED());
                Utils.addFragment((MainActivity) getActivity(), StatementsFragment.newInstance(args), R.id.main_content, true);
            } else {
                // Uses the same four keys as the tablet branch. StatementsActivity passes its
                // extras Bundle unchanged to StatementsFragment.newInstance, so both paths deliver
                // identical arguments.
                Intent intent = new Intent(getContext(), StatementsActivity.class);
                intent.putExtra("START_DATE", startDate);
                intent.putExtra("END_DATE", endDate);
                intent.putExtra("ACCOUNT", selectedAccount.getIdAccount());
                intent.putExtra("IDENTIFIANT_INTERNE", selectedAccount.getIdentifiantInterne_NOT_FORMATTED());
                startActivity(intent);
            }
        }
    }
}
