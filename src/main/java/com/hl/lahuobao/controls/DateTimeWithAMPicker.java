/*
 * Lets the user pick a day from a seven-entry spinner and a morning or afternoon half from a
 * two-entry spinner. The date spinner rests on its middle index 3. When it moves, the difference
 * between the new and old index is added in days to mDateOriCalendar, the labels are rebuilt
 * around the new date, and the spinner is re-centred. Changes are reported through two optional
 * listeners, one for the date and one for the half-day index.
 */
package com.hl.lahuobao.controls;

import android.content.Context;
import android.text.format.DateFormat;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import com.hl.lahuobaohuo.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateTimeWithAMPicker extends FrameLayout {
    private final NumberPicker mHalfDaySpinner;
    private final NumberPicker mDateSpinner;
    private String[] mDateDisplayValues = new String[7];
    private String[] halfValues = { "上午", "下午" };
    /**
     * The selected day. Only its date part is shown, and the listeners receive its year,
     * zero-based month and day of month.
     */
    private Calendar mDateOriCalendar;

    private OnDateTimeChangedListener mOnDateTimeChangedListener;
    private OnAMPMChangedListener mOnAmPmChangeLister;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);

    private NumberPicker.OnValueChangeListener mOnDateChangedListener = new NumberPicker.OnValueChangeListener(){
        @Override public void onValueChange(NumberPicker picker, int oldVal,
                                            int newVal) {
            sdf.format(mDateOriCalendar.getTime());
            // Example: the spinner sits at 3 and the user scrolls to 5, so two days are added;
            // updateDateControl then puts the new day back at index 3.
            mDateOriCalendar.add(Calendar.DATE, newVal - oldVal);
            sdf.format(mDateOriCalendar.getTime());

            updateDateControl();
            onDateTimeChanged();
        }
    };

    private NumberPicker.OnValueChangeListener mOnAMChangedListener = new NumberPicker.OnValueChangeListener(){
        @Override public void onValueChange(NumberPicker picker, int oldVal,
                                            int newVal) {
            // Forwards the raw spinner index, 0 for morning and 1 for afternoon, not the one-based
            // value that the three-argument constructor accepts.
            if(mOnAmPmChangeLister!=null)
                mOnAmPmChangeLister.onDateTimeChanged(picker, newVal);
        }
    };

    public DateTimeWithAMPicker(Context context){
        super(context);

        inflate(context, R.layout.date_halfday_dialog,this);

        mDateSpinner = (NumberPicker)findViewById(R.id.np_date);
        mDateSpinner.setClickable(false);
        mDateSpinner.setMinValue(0);
        mDateSpinner.setMaxValue(6);
        mDateSpinner.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        mDateSpinner.setOnValueChangedListener(mOnDateChangedListener);

        mHalfDaySpinner  = (NumberPicker)findViewById(R.id.np_halfday);
        mHalfDaySpinner.setClickable(false);
        mHalfDaySpinner.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        mHalfDaySpinner.setDisplayedValues(halfValues);
        mHalfDaySpinner.setMinValue(0);
        mHalfDaySpinner.setMaxValue(halfValues.length-1);
        mHalfDaySpinner.setOnValueChangedListener(mOnAMChangedListener);

        mDateOriCalendar = Calendar.getInstance();
        updateDateControl();
    }

    /**
     * halfDay is one-based: 1 selects the first label and 2 the second. The calendar's time is
     * copied into a new instance, so later spinner moves do not change the caller's object.
     */
    public DateTimeWithAMPicker(Context context,Calendar calendar,int halfDay){
        this(context);

        mDateOriCalendar = Calendar.getInstance();
        mDateOriCalendar.setTimeInMillis(calendar.getTimeInMillis());
        updateDateControl();

        mHalfDaySpinner.setValue(halfDay -1);
    }

    // Shows the selected day in the middle, with three days before and after it
    private void updateDateControl() {
        sdf.format(mDateOriCalendar.getTime());
        Calendar tempCal = Calendar.getInstance();
        tempCal.setTimeInMillis(mDateOriCalendar.getTimeInMillis());
        // Starts four days back because the loop adds a day before formatting each entry, so the
        // seven labels run from three days before to three days after the selected day.
        tempCal.add(Calendar.DAY_OF_YEAR,-4);
        sdf.format(tempCal.getTime());

        mDateSpinner.setDisplayedValues(null);
        for (int i = 0; i < 7; ++i) {
            tempCal.add(Calendar.DAY_OF_YEAR, 1);
            mDateDisplayValues[i] = (String) DateFormat.format("MM/dd EEEE", tempCal);
        }
        sdf.format(tempCal.getTime());
        mDateSpinner.setDisplayedValues(mDateDisplayValues);
        // Index 3 is the selected day, which keeps the newVal - oldVal arithmetic in the change
        // listener correct on the next move.
        mDateSpinner.setValue(3);
        mDateSpinner.invalidate();
    }

    public void setOnDateTimeChangedListener(OnDateTimeChangedListener callback){
        mOnDateTimeChangedListener=callback;
    }

    public void setAMChangedLister(OnAMPMChangedListener callback){
        mOnAmPmChangeLister = callback;
    }

    private void onDateTimeChanged(){
        if(mOnDateTimeChangedListener!=null){
            mOnDateTimeChangedListener.onDateTimeChanged(this,mDateOriCalendar.get(Calendar.YEAR), mDateOriCalendar.get(Calendar.MONTH),
                    mDateOriCalendar.get(Calendar.DAY_OF_MONTH));
            // The half-day listener is only called here when a date listener is also set.
            if(mOnAmPmChangeLister!=null)
                mOnAmPmChangeLister.onDateTimeChanged(mHalfDaySpinner,mHalfDaySpinner.getValue());
        }
    }

    public interface OnDateTimeChangedListener{
        void onDateTimeChanged(DateTimeWithAMPicker view,int year,
                               int monthOfYear, int dayOfMonth);
    }

    public interface OnAMPMChangedListener{
        void onDateTimeChanged(NumberPicker view, int halfDay);
    }
}
