/*
 * Date-picker fragment that opens on the current date and reports the picked date, together with a
 * layout id, to its host activity. The host must implement OnDatePickedListener, and the arguments
 * must hold "layoutId". On devices that match the manufacturer and API-level check, the dialog is
 * built on a wrapped context. In that context, getString retries with a changed format when
 * formatting throws IllegalFormatConversionException.
 */
package adria.com.standardv3.common.dialogs;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.IllegalFormatConversionException;

public class SupportDatePickerDialog extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    public OnDatePickedListener mCallback;
    public Integer mLayoutId=null;
    /**
     * Set when the fragment object is constructed; its year, month and day become the picker's
     * starting date.
     */
    public Calendar myCalendar = Calendar.getInstance();
    public DatePicker dp;

    /**
     * Both bounds are inclusive. With min 21 and max 22, SDK 21 and 22 pass and 23 fails.
     */
    public static boolean isBetweenAndroidVersions(int min, int max) {
        return Build.VERSION.SDK_INT >= min && Build.VERSION.SDK_INT <= max;
    }

    public static boolean isBrokenSamsungDevice() {
        return (Build.MANUFACTURER.equalsIgnoreCase("samsung")
                && isBetweenAndroidVersions(
                Build.VERSION_CODES.LOLLIPOP,
                Build.VERSION_CODES.LOLLIPOP_MR1));
    }

    public interface OnDatePickedListener {
        void onDatePicked(int layoutId, int year, int monthOfYear, int dayOfMonth);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mCallback = (OnDatePickedListener) activity;
        } catch (ClassCastException e) {
            // Rethrowing with the activity's description makes a host without the interface fail
            // at attach time with a clear message.
            throw new ClassCastException(activity.toString()
                    + " must implement OnDatePickedListener");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mCallback = (OnDatePickedListener) getActivity();
        // With no "layoutId" key, getInt returns 0, so the listener receives 0 as the layout id.
        mLayoutId = this.getArguments().getInt("layoutId");

        Context context = getActivity();

        if (isBrokenSamsungDevice()) {
            context = new ContextWrapper(getActivity()) {

                public Resources wrappedResources;

                @Override
                public Resources getResources() {
                    // The Resources are wrapped once, on first use, and the same wrapper is
                    // returned on every later call.
                    if (wrappedResources == null) {
                        wrappedResources = wrapResourcesFixDateDialogCrash(super.getResources());
                    }
                    return wrappedResources;
                }

                public Resources wrapResourcesFixDateDialogCrash(Resources baseResources) {
                    return new Resources(baseResources.getAssets(),
                            baseResources.getDisplayMetrics(),
                            baseResources.getConfiguration()) {

                        @NonNull
                        @Override
                        public String getString(int id, Object... formatArgs)
                                throws NotFoundException {
                            try {
                                return super.getString(id, formatArgs);
                            } catch (IllegalFormatConversionException ifce) {
                                Log.i("DatePickerDialogFix", "IllegalFormatConversionException Fixed!",
                                        ifce);
                                String template = super.getString(id);
                                // Every specifier of the failing conversion type becomes %s, then
                                // formatting is retried in the configuration locale. For
                                // conversion 'd', "%d" turns into "%s", which accepts any argument
                                // type.
                                template = template.replaceAll("%" + ifce.getConversion(), "%s");
                                return String.format(getConfiguration().locale, template, formatArgs);
                            }
                        }
                    };
                }
            };
        }

        return new DatePickerDialog(context, this,
                myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        if (mCallback != null)
            mCallback.onDatePicked(mLayoutId, year, monthOfYear + 1, dayOfMonth);
    }
}
