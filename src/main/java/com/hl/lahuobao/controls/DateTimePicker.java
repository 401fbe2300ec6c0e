/*
 * Wraps a date spinner and a 24-hour time picker inflated from a layout, and starts both values at
 * the current moment read from one Calendar. Each picker's change listener copies its fields into
 * the five int fields, and getTimeCalendar writes those fields back into that same Calendar and
 * returns it.
 */
package com.hl.lahuobao.controls;

import android.content.Context;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.TimePicker;

import com.hl.lahuobaohuo.R;

import java.util.Calendar;

public class DateTimePicker extends FrameLayout {
    /**
     * Selected year, zero-based month, day of month, hour of day and minute. They are seeded from
     * the calendar, so getTimeCalendar gives the current time even if the user changes nothing.
     */
    private int mYear,mMonth,mDate,mHour,mMin;
    private DatePicker mDateSpinner;
    private TimePicker mTimePicker;
    private Calendar calendar = Calendar.getInstance();
    public DateTimePicker(Context context){
        super(context);
        inflate(context, R.layout.date_picker_dialog,this);
        mYear = calendar.get(Calendar.YEAR);
        mMonth= calendar.get(Calendar.MONTH);
        mDate = calendar.get(Calendar.DAY_OF_MONTH);
        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMin  = calendar.get(Calendar.MINUTE);
        mDateSpinner = (DatePicker)findViewById(R.id.datePicker);
        mDateSpinner.setClickable(false);
        mDateSpinner.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        mDateSpinner.init(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {

                    @Override
                    public void onDateChanged(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                        mYear   =   year;
                        mMonth =    monthOfYear;
                        mDate   =   dayOfMonth;
                    }
                });
        mTimePicker =   (TimePicker)  findViewById(R.id.timePicker);
        mTimePicker.setIs24HourView(true);
        mTimePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay,
                                      int minute) {
                mHour   =   hourOfDay;
                mMin    =    minute;
            }
        });
    }
    public Calendar getTimeCalendar(){
        if (calendar != null) {
            // Seconds and milliseconds are not set here, so they keep the values captured when the
            // view was built. The returned object is the view's own Calendar, so a later call also
            // changes what an earlier caller holds.
            calendar.set(mYear,mMonth,mDate,mHour,mMin);
            return calendar;
        }
        return null;
    }
}
