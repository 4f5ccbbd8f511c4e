/*
 * Confirms removing a custom label: deletes the label by its name from the activity's label store,
 * then redraws the label list so it disappears.
 */
package com.baidu.antidisturbance.foreground;

import android.content.DialogInterface;

import com.baidu.antidisturbance.phonelabel.LabelItem;

/**
 * 标签确认按钮监听
 * 
 */
class ReportConfirmClickListener implements DialogInterface.OnClickListener {

    final ReportHarassSMSPhoneActivity activity;
    final LabelItem label;

    ReportConfirmClickListener(ReportHarassSMSPhoneActivity activity, LabelItem label) {
        this.activity = activity;
        this.label = label;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.labelStore.removeCustomLabel(label.getName());
        activity.refreshLabels();
    }
}
