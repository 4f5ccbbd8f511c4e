/*
 * Keeps the dialog's chosen time in step with the date picker: each date change recomputes the
 * selected timestamp and re-checks whether OK may be enabled.
 */
package com.baidu.mms.timingmessage;

import android.widget.DatePicker;

class DateChangedListener implements DatePicker.OnDateChangedListener {
    final SetTimeDialog mDialog;

    DateChangedListener(SetTimeDialog dialog) {
        mDialog = dialog;
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        mDialog.mSetDate = mDialog.getSelectedTime();
        mDialog.updateOkState();
    }
}
