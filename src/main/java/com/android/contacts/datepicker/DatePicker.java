/*
 * Holds a date as a year, a 0-based month and a day, and mirrors it into three number pickers and
 * a year check box. init sets the fields, clamps the day to the month and then pushes everything
 * to the spinners; the change listeners wired in the constructor call back into the
 * package-private fields and helpers. maxDay sets both the clamping and the day spinner's range.
 * notifyDateChanged reports NO_YEAR in place of the year while the box is unchecked, and
 * SavedState carries the fields across view recreation.
 */
package com.android.contacts.datepicker;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Year, month and day spinners for a contact's dates. The check box switches the year off, for
 * dates such as birthdays kept without one; the day spinner never offers more days than the
 * month has.
 */
public class DatePicker extends FrameLayout {
    /** The year reported while the year is switched off. */
    public static final int NO_YEAR = 0;

    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private final CheckBox yearToggle;
    private OnDateChangedListener onDateChangedListener;

    int year;
    /** 0 for January. */
    int month;
    int day;
    /**
     * True while the year is on; false hides the year spinner and makes notifyDateChanged report
     * NO_YEAR.
     */
    boolean toggleChecked = true;

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        yearToggle = new CheckBox(context);
        yearToggle.setOnCheckedChangeListener(new ToggleChangeListener(this));
        monthPicker = new NumberPicker(context);
        // The spinner shows months 1 to 12 while the month field is 0-based, hence the +1 in
        // updateSpinners.
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setOnValueChangedListener(new MonthChangeListener(this));
        dayPicker = new NumberPicker(context);
        dayPicker.setMinValue(1);
        dayPicker.setOnValueChangedListener(new DayChangeListener(this));
        yearPicker = new NumberPicker(context);
        yearPicker.setMinValue(1900);
        yearPicker.setMaxValue(2100);
        yearPicker.setOnValueChangedListener(new YearChangeListener(this));
        row.addView(yearToggle);
        row.addView(yearPicker);
        row.addView(monthPicker);
        row.addView(dayPicker);
        addView(row);

        Calendar today = Calendar.getInstance();
        init(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), null);
    }

    public void init(int year, int monthOfYear, int dayOfMonth, OnDateChangedListener listener) {
        this.toggleChecked = year != NO_YEAR;
        // With no year, the field keeps the current year, so the year spinner still has a value
        // when the box is checked again.
        this.year = toggleChecked ? year : Calendar.getInstance().get(Calendar.YEAR);
        this.month = monthOfYear;
        this.day = dayOfMonth;
        this.onDateChangedListener = listener;
        // The day is clamped before the spinners update, e.g. day 31 with month 3 (April) becomes
        // 30.
        adjustMaxDay();
        updateSpinners();
    }

    /** Without a year, February keeps its 29th. */
    private int maxDay() {
        Calendar c = Calendar.getInstance();
        c.clear();
        // Year 2000 is a leap year, so with the year off and month 1 (February) the maximum is 29,
        // where a non-leap year gives 28; clear() resets the other calendar fields first.
        c.set(toggleChecked ? year : 2000, month, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    void adjustMaxDay() {
        int max = maxDay();
        if (day > max) {
            day = max;
        }
    }

    void notifyDateChanged() {
        if (onDateChangedListener != null) {
            onDateChangedListener.onDateChanged(this, toggleChecked ? year : NO_YEAR, month, day);
        }
    }

    void updateDaySpinner() {
        // The maximum is set before the value because NumberPicker clamps setValue to its current
        // range; setting the value first could cut day 30 to a stale maximum of 28.
        dayPicker.setMaxValue(maxDay());
        dayPicker.setValue(day);
    }

    void updateSpinners() {
        yearToggle.setChecked(toggleChecked);
        yearPicker.setVisibility(toggleChecked ? VISIBLE : GONE);
        yearPicker.setValue(year);
        monthPicker.setValue(month + 1);
        updateDaySpinner();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        return new SavedState(super.onSaveInstanceState(), year, month, day, toggleChecked);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Expects the SavedState from onSaveInstanceState; the fields are restored directly, and
        // the listener is not called.
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        year = saved.year;
        month = saved.month;
        day = saved.day;
        toggleChecked = saved.hasYear;
        updateSpinners();
    }

    static class SavedState extends BaseSavedState {
        final int year;
        final int month;
        final int day;
        final boolean hasYear;

        SavedState(Parcelable superState, int year, int month, int day, boolean hasYear) {
            super(superState);
            this.year = year;
            this.month = month;
            this.day = day;
            this.hasYear = hasYear;
        }

        /**
         * Reads in exactly the order writeToParcel writes: year, month, day, then the year flag as
         * 1 or 0.
         */
        SavedState(Parcel in) {
            super(in);
            year = in.readInt();
            month = in.readInt();
            day = in.readInt();
            hasYear = in.readInt() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(year);
            dest.writeInt(month);
            dest.writeInt(day);
            dest.writeInt(hasYear ? 1 : 0);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();
    }
}
