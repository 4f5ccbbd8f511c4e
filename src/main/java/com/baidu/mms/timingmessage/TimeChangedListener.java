/*
 * Does for the time picker what DateChangedListener does for the date picker: each hour or minute
 * change refreshes the selected timestamp and the enabled state of OK.
 */
package com.baidu.mms.timingmessage;

import android.widget.TimePicker;

class TimeChangedListener implements TimePicker.OnTimeChangedListener {
    final SetTimeDialog mDialog;

    TimeChangedListener(SetTimeDialog dialog) {
        mDialog = dialog;
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        mDialog.mSetDate = mDialog.getSelectedTime();
        mDialog.updateOkState();
    }
}
