/*
 * Builds an alert dialog with date and time pickers for choosing when a message is sent. The
 * static show builds the dialog, attaches its buttons and seeds the pickers, but does not display
 * it; the caller still calls show() on the result. Listeners on both pickers copy the chosen
 * moment into mSetDate and disable OK while that moment is not in the future. OK passes mSetDate
 * to the TimeSelectedCallback given through setListener.
 */
package com.baidu.mms.timingmessage;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.tordarex.contacts.R;

import java.util.Calendar;

public class SetTimeDialog extends AlertDialog {

    TimeSelectedCallback mListener;

    /**
     * Chosen send time in epoch milliseconds. It is written by the picker listeners and read by
     * OkClickListener.
     */
    long mSetDate;
    private Context mContext;
    private DatePicker mDatePicker;
    private TimePicker mTimePicker;

    protected SetTimeDialog(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public static SetTimeDialog show(Context context, long preselectedTime) {
        SetTimeDialog dialog = new SetTimeDialog(context);
        dialog.setButtons();
        dialog.initPickers(preselectedTime);
        return dialog;
    }

    private void initPickers(long preselectedTime) {
        Calendar calendar = Calendar.getInstance();
        // A preselected time of zero or less means none, so the default is one minute from now,
        // which puts the first pick in the future.
        if (preselectedTime > 0L) {
            calendar.setTimeInMillis(preselectedTime);
        } else {
            calendar.setTimeInMillis(System.currentTimeMillis() + 60000L);
        }

        mDatePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), new DateChangedListener(this));

        // The 24-hour view lets setCurrentHour take HOUR_OF_DAY without conversion.
        mTimePicker.setIs24HourView(true);
        mTimePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        mTimePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        mTimePicker.setOnTimeChangedListener(new TimeChangedListener(this));

        // Computed after both pickers are set. The OK state is re-evaluated only when a picker
        // later changes.
        mSetDate = getSelectedTime();
    }

    private void setOkEnabled(boolean enabled) {
        // The OK text is attached to the negative button in setButtons, so the same button is
        // used here.
        Button okButton = getButton(BUTTON_NEGATIVE);
        okButton.setEnabled(enabled);
    }

    private void initView() {
        View view = getLayoutInflater().inflate(R.layout.time_sms_dialog, null);

        mDatePicker = (DatePicker) view.findViewById(R.id.date_picker);
        mTimePicker = (TimePicker) view.findViewById(R.id.time_picker);
        setView(view);
    }

    /**
     * Builds the time from the picker's date and hour/minute with seconds set to 0, in the default
     * time zone. set does not clear milliseconds, so the result keeps the current millisecond from
     * getInstance.
     */
    final long getSelectedTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth(), mTimePicker.getCurrentHour().intValue(), mTimePicker.getCurrentMinute().intValue(), 0);
        return calendar.getTimeInMillis();
    }

    public void setButtons() {
        setButton(BUTTON_NEGATIVE, mContext.getString(android.R.string.ok), new OkClickListener(this));
        setButton(BUTTON_POSITIVE, mContext.getString(R.string.no), new CancelClickListener(this));
    }

    public void setListener(TimeSelectedCallback listener) {
        this.mListener = listener;
    }

    public void updateOkState() {
        long current = System.currentTimeMillis();

        Log.d("Mms/SetTimeDialog", "mSettedDate:" + this.mSetDate + "   current" + current);
        // A time equal to now counts as past, so OK is enabled only for a strictly future time.
        // For example, picking the current minute gives second 0, which is at or before now, so OK
        // is disabled.
        if (this.mSetDate <= current) {
            Log.d("Mms/SetTimeDialog", "Disable");
            setOkEnabled(false);
        } else {
            Log.d("Mms/SetTimeDialog", "Enable");
            setOkEnabled(true);
        }
    }

    public void onDialogShown() {

    }

    public void onDialogDismissed() {

    }
}
