/*
 * Handles the confirm button of the add-label dialog. It reads the text typed into the dialog's
 * new_label field. If that text is empty it shows a warning; otherwise it adds the text as a
 * custom label at the given position and redraws the activity's label list.
 */
package com.baidu.antidisturbance.foreground;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.tordarex.contacts.R;

/**
 * 添加标签按钮监听
 * 
 */
class AddLabelClickListener implements DialogInterface.OnClickListener {

    final ReportHarassSMSPhoneActivity activity;
    final View view;
    final int position;

    AddLabelClickListener(ReportHarassSMSPhoneActivity activity, View view, int position) {
        this.activity = activity;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        EditText newLabelEdit = (EditText) view.findViewById(R.id.new_label);
        // The trimmed text is stored in activity.selectedLabel before the check, so an input of
        // only spaces leaves selectedLabel as an empty string.
        activity.selectedLabel = newLabelEdit.getText().toString().trim();
        if (TextUtils.isEmpty(activity.selectedLabel)) {
            Toast
                    .makeText(activity.mContext, R.string.antispam_report_add_new_label_empty_tip,
                            Toast.LENGTH_LONG).show();
        } else {
            // The success tip and refresh run whatever addCustomLabel returns.
            if (!activity.labelStore.addCustomLabel(activity.selectedLabel, position)) {
            }
            Toast.makeText(activity.mContext, R.string.antispam_report_add_new_label_success_tip,
                    Toast.LENGTH_LONG).show();
            activity.refreshLabels();
        }
    }
}
