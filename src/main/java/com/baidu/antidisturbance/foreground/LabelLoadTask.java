/*
 * Decides in the background whether the report screen's add-to-blacklist checkbox starts checked;
 * it stays checked only when none of the selected numbers already has a label. It also fills
 * activity.selectedInfos and activity.selectedPositions, which LabelSaveTask later iterates. A
 * non-cancelable progress dialog covers the work, and applyResult clears activity.labelLoadTask.
 */
package com.baidu.antidisturbance.foreground;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.baidu.antidisturbance.sms.CallRecordStore;
import com.baidu.antidisturbance.sms.ContactInfo;
import com.tordarex.contacts.R;

import java.util.ArrayList;

public class LabelLoadTask extends AsyncTask<Void, Void, Boolean> {

    final ReportHarassSMSPhoneActivity activity;
    private ProgressDialog progressDialog;
    /**
     * Starts true and flips to false at the first selected number that already has a label; it
     * stays true if loadTagState returns early.
     */
    private boolean noneMatched = true;

    public LabelLoadTask(ReportHarassSMSPhoneActivity activity) {
        this.activity = activity;
    }

    protected Boolean loadTagState(Void... params) {
        if (!activity.bNumber) {
            // List mode takes the records and checked positions shared statically by
            // InterceptRecordFragment; a null in either ends the load early.
            activity.selectedInfos = InterceptRecordFragment.records;
            if (activity.selectedInfos == null) {
                return false;
            }
            activity.selectedPositions = InterceptRecordFragment.checkedPositions;
            if (activity.selectedPositions == null) {
                return false;
            }
        } else {
            activity.selectedPositions = new ArrayList<Integer>();
            if (TextUtils.isEmpty(activity.sNumber)) {
                return false;
            }
            // Single-number mode selects every record for the number. With no records it selects
            // the placeholder 0, and the loop below then checks activity.sNumber itself.
            activity.selectedInfos = CallRecordStore.getInstance(activity).getRecordsForNumber(activity.sNumber);
            if (activity.selectedInfos.isEmpty()) {
                activity.selectedPositions.add(0);
            } else {
                // Example: three records for the number give positions 0, 1 and 2.
                int i = 0;
                for (ContactInfo contactInfo : activity.selectedInfos) {
                    activity.selectedPositions.add(i++);
                }
            }
        }

        // Positions index into selectedInfos, so each must be below its size.
        for (int id : activity.selectedPositions) {
            if (!activity.selectedInfos.isEmpty()) {
                final ContactInfo contactInfo = activity.selectedInfos.get(id);
                if ((contactInfo != null) && activity.isLabelExisting(contactInfo.number)) {
                    noneMatched = false;
                }
            } else if (activity.isLabelExisting(activity.sNumber)) {
                noneMatched = false;
            }
            if (!noneMatched)
                break;
        }
        return true;
    }

    protected void applyResult(Boolean result) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        activity.labelLoadTask = null;
        // The Boolean result is not consulted here; an early false return leaves noneMatched true
        // and the box checked.
        activity.addToBlacklistBox.setChecked(noneMatched);
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return loadTagState(params);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(Boolean result) {
        applyResult(result);
    }

    @Override
    protected void onPreExecute() {
        progressDialog = ProgressDialog.show(activity, null,
                activity.getString(R.string.list_loading), true, false);
    }

}
