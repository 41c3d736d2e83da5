/*
 * A tappable date field that shows a day-month-year text and opens a DatePickerDialog when the
 * row, the text or the icon is clicked. The selected year, month and day are kept in public
 * fields. They start from the current date at construction and are updated by the picker's
 * listener, which also refreshes the text. getCurrentTimeStamp turns those fields into
 * milliseconds, while getCurrentSelectedDate returns the shown text.
 */
package adria.com.standardv3.common.ui;

import adria.com.standardv3.R;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Calendar;
import java.util.GregorianCalendar;

import timber.log.Timber;

public class DateViewAdria extends RelativeLayout implements View.OnClickListener{

    public TextViewAdria tvDate;

    public boolean controleEnabled;


    public Calendar calendar;

    public int year;
    public int month;
    public int day;


    public DateViewAdria(Context context) {
        super(context);
        initController();
    }

    public DateViewAdria(Context context, AttributeSet attrs) {
        super(context, attrs);
        initController();
    }

    private void initController(){
        inflate(super.getContext(), R.layout.item_date_adria, this);
        tvDate = findViewById(R.id.tv_date);
        // The same listener is set on the row, the text and the icon, so a click on any of them
        // opens the picker.
        setOnClickListener(this);
        tvDate.setOnClickListener(this);
        controleEnabled = true;
        ImageView imgDate = findViewById(R.id.img_date);
        imgDate.setOnClickListener(this);
        initCalendar();
    }

    public boolean isControleEnabled() {
        return controleEnabled;
    }

    public void setControleEnabled(boolean controleEnabled) {
        this.controleEnabled = controleEnabled;
    }

    private void showDate(int year, int month, int day) {
        // Calendar months start at 0, so one is added for display: day 5, month index 0 and year Y
        // show as "5-1-Y", with no zero padding.
        tvDate.setText(day + "-" + (month + 1) + "-" + year);
    }

    public DatePickerDialog.OnDateSetListener myListnerPicker = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // The fields are stored before the text is refreshed, so the next picker opens on this
            // date and getCurrentTimeStamp reflects it.
            DateViewAdria.this.year = year;
            DateViewAdria.this.month = month;
            DateViewAdria.this.day = dayOfMonth;

            showDate(year, month, dayOfMonth);
        }
    };

    public String getCurrentSelectedDate(){
        return tvDate.getText().toString();
    }

    public long getCurrentTimeStamp(){
        // Gives midnight of the stored day in the default time zone. It reflects the picker or
        // initCalendar, not text set through setDate.
        GregorianCalendar cal = new GregorianCalendar(year, month, day);
        return cal.getTimeInMillis();
    }

    public void initCalendar(){
        calendar = Calendar.getInstance();

        year=calendar.get(Calendar.YEAR);
        month=calendar.get(Calendar.MONTH);
        day=calendar.get(Calendar.DAY_OF_MONTH);
        showDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }


    @Override
    public void onClick(View v) {
        showDatePicker();
    }

    public void setDate(String date){
        // Only the text changes; year, month, day and the picker's starting date keep their
        // previous values.
        tvDate.setText(date);
    }

    public void showDatePicker()
    {
        Timber.d("VERSION : " + Build.VERSION.SDK_INT);
        DatePickerDialog d;
        // On API 21 and 22 only, the dialog is built with the dialogTheme style; other versions
        // use the default theme.
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1){
            d = new DatePickerDialog(this.getContext(), R.style.dialogTheme, myListnerPicker, year, month, day);
        }else{
            d = new DatePickerDialog(this.getContext(), myListnerPicker, year, month, day);
        }

        d.show();
    }
}
