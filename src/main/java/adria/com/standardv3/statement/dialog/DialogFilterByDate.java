/*
 * Shows a bottom sheet in which the user picks a start date and an end date for filtering
 * statements, then hands both dates to a StatementDateListner. Each date button opens a
 * dark-themed DatePickerDialog set to today, shown on the current activity's fragment manager. A
 * picked date is shown on its button and kept as a string in startDate or endDate only if it
 * passes a Utils check; otherwise a toast explains why. The send button passes the pair on only
 * when both dates are set and the order check does not hold, then closes the sheet.
 */
package adria.com.standardv3.statement.dialog;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.ButtonAdria;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.statement.filter.StatementDateListner;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

public class DialogFilterByDate extends BottomSheetDialog {
    @BindView(R.id.date_debut_btn)
    public ButtonAdria startDateBtn;
    @BindView(R.id.date_fin_btn)
    public ButtonAdria endDateBtn;

    public String startDate;
    public String endDate;
    public StatementDateListner listner;

    public DialogFilterByDate(@NonNull Context context,StatementDateListner listner ) {
        super(context);
        // The listener is the only way the chosen dates leave this dialog; onClickSend calls it.
        this.listner=listner;
    }

    public boolean validateDate() {

        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires the no-title feature to be requested before setContentView.
        // ButterKnife.bind has to come after the layout is set, because it fills both date buttons
        // and wires the four click handlers.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_filter_date_statement);
        ButterKnife.bind(this);


    }

    @OnClick(R.id.date_debut_btn)
    public void showStartDate() {
        final Calendar now = Calendar.getInstance();

        // The picker opens on today's date. Its month argument goes straight into Calendar.set,
        // which counts months from zero, as Calendar.get does.
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int month, int dayOfMonth) {

                        Calendar calendarStartDate = Calendar.getInstance();
                        // Only the year, month and day are replaced, so the time of day stays at
                        // the current moment when Utils.isDatePast checks the date.
                        calendarStartDate.set(year, month, dayOfMonth);

                        if (Utils.isDatePast(calendarStartDate)) {
                            // The button shows the same formatted string that is stored, so
                            // onClickSend compares exactly the date the user sees.
                            startDateBtn.setText(Utils.getDateString(year, month, dayOfMonth));
                            startDate = Utils.getDateString(year, month, dayOfMonth);
                        } else {
                            Toast.makeText(getContext(), getContext().getString(R.string.date_anterieur), Toast.LENGTH_SHORT).show();
                        }

                    }
                },
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );
        datePickerDialog.setAccentColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
        datePickerDialog.setThemeDark(true);
        // DatePickerDialog is shown through a platform fragment manager taken from AdriaApp's
        // current activity, not from this dialog. That activity must already be set when the
        // button is tapped.
        datePickerDialog.show(AdriaApp.getInstance().getCurrentActivity().getFragmentManager(), "Datepickerdialog");

    }

    @OnClick(R.id.date_fin_btn)
    public void showEndDate() {
        final Calendar now = Calendar.getInstance();

        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int month, int dayOfMonth) {
                        Calendar calendarEndDate = Calendar.getInstance();
                        calendarEndDate.set(year, month, dayOfMonth);

                        // The end date is kept only when Utils.isDateLowerThanToday accepts it.
                        // Otherwise endDate keeps its earlier value, which is null until a date
                        // has been accepted.
                        if (Utils.isDateLowerThanToday(calendarEndDate)) {
                            endDateBtn.setText(Utils.getDateString(year, month, dayOfMonth));
                            endDate = Utils.getDateString(year, month, dayOfMonth);
                        } else {
                            Toast.makeText(getContext(), getContext().getString(R.string.date_superieur), Toast.LENGTH_SHORT).show();
                        }

                    }
                },
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );
        datePickerDialog.setAccentColor(ContextCompat.getColor(AdriaApp.getInstance().getCurrentActivity(), R.color.colorPrimaryDark));
        datePickerDialog.setThemeDark(true);
        datePickerDialog.show(AdriaApp.getInstance().getCurrentActivity().getFragmentManager(), "Datepickerdialog");

    }

    @OnClick(R.id.btn_send)
    public void onClickSend() {
        // Both strings go through Utils.checkNotNull before being compared with the empty string.
        // The order check runs only after both dates are known to be non-empty.
        if (!Utils.checkNotNull(startDate).equals("") && !Utils.checkNotNull(endDate).equals("") &&
                !Utils.isDateLowerThanSecond(endDate, startDate)) {
            // The sheet is dismissed before the listener is told, so it is already closing when
            // the new filter is applied.
            dismiss();
            listner.onChangeDateFilter(startDate, endDate);
        } else {
            // The order check is repeated only to choose the message: the end-before-start toast
            // when it holds, otherwise the prompt to give both dates.
            if (Utils.isDateLowerThanSecond(endDate, startDate)) {
                Toast.makeText(getContext(), R.string.date_fin_superieur_date_debut, Toast.LENGTH_LONG).show();
            } else
                Toast.makeText(getContext(), R.string.indiquez_les_dates, Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.txt_cancel)
    public void onCancel() {
        // Cancelling only closes the sheet. startDate, endDate and the texts on the buttons stay
        // as they were.
        dismiss();
    }
}
