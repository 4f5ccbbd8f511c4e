/*
 * Saves the chosen label for each selected number. When the add-to-blacklist box is checked, it
 * also files each number through ContactManager and updates the call and message stores. It reads
 * the selection LabelLoadTask left in the activity: selectedPositions index into selectedInfos,
 * or, when selectedInfos is empty, activity.sNumber is used. After the background loop, finishSave
 * shows a toast, may reopen ImportSmsAndPhoneActivity, and closes the activity.
 */
package com.baidu.antidisturbance.foreground;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.baidu.lightos.log.LightLog;
import com.baidu.antidisturbance.common.ToastUtil;
import com.baidu.antidisturbance.sms.AreaRecord;
import com.baidu.antidisturbance.sms.BlockedMessageStore;
import com.baidu.antidisturbance.sms.CallRecordStore;
import com.baidu.antidisturbance.sms.ContactInfo;
import com.baidu.antidisturbance.sms.ContactManager;
import com.tordarex.contacts.R;

public class LabelSaveTask extends AsyncTask<Void, Void, Boolean> {

    final ReportHarassSMSPhoneActivity activity;

    private ProgressDialog progressDialog;

    public LabelSaveTask(ReportHarassSMSPhoneActivity activity) {
        this.activity = activity;
    }

    protected Boolean saveLabels(Void... params) {
        for (int id : activity.selectedPositions) {
            ContactInfo contactInfo = null;
            // An empty records list means the single-number placeholder, so activity.sNumber is
            // tagged instead. contactInfo stays null in that case.
            if (!activity.selectedInfos.isEmpty()) {
                contactInfo = activity.selectedInfos.get(id);
                // An empty selectedLabel skips tagging, yet the blacklist step below still runs.
                if (contactInfo != null && !TextUtils.isEmpty(activity.selectedLabel)) {
                    activity.labelStore.putEntry(contactInfo.number, activity.selectedLabel);
                }
            } else {
                if (!TextUtils.isEmpty(activity.selectedLabel)) {
                    activity.labelStore.putEntry(activity.sNumber, activity.selectedLabel);
                }
            }
            if (activity.addToBlacklistBox.isChecked()) {
                // Without a ContactInfo, the raw number is used as both number and name.
                String mNumber = contactInfo != null ? contactInfo.number : activity.sNumber;
                String mName = contactInfo != null ? contactInfo.name : activity.sNumber;
                // Looks up the number twice, with type 0 and type 1; exactly one of the three
                // branches below runs, checked in that order.
                AreaRecord whiteRecord = ContactManager.getInstance(activity).findRecord(
                        mNumber, 0);
                AreaRecord blackRecord = ContactManager.getInstance(activity).findRecord(mNumber,
                        1);
                // An existing type-0 record is rewritten in place to type 1 instead of a second
                // record being added, and both stores are updated unconditionally.
                if (whiteRecord != null) {
                    ContactManager.getInstance(activity).updateRecord(whiteRecord.id, mNumber,
                            1, mName);
                    CallRecordStore.getInstance(activity).markNumberFiltered(mNumber,
                            3, true);
                    BlockedMessageStore.getInstance(activity).restoreByNumber(mNumber,
                            2, true);
                } else if (blackRecord != null) {
                    ContactManager.getInstance(activity).updateRecord(blackRecord.id, mNumber,
                            1, mName);
                    // For an existing type-1 record, only the stores whose flag, phone or msg,
                    // equals 0 are updated.
                    final int online = 0;
                    if (blackRecord.phone == online) {
                        CallRecordStore.getInstance(activity).markNumberFiltered(mNumber,
                                3, true);
                    }
                    if (blackRecord.msg == online) {
                        BlockedMessageStore.getInstance(activity).restoreByNumber(mNumber,
                                2, true);
                    }

                } else {
                    // With no record at all, a new one is inserted with type 1 and both trailing
                    // flags set to 1.
                    ContactManager.getInstance(activity).insertRecord(mNumber, 1,
                            mName, 1, 1);
                    CallRecordStore.getInstance(activity).markNumberFiltered(mNumber,
                            3, true);
                    BlockedMessageStore.getInstance(activity).restoreByNumber(mNumber,
                            2, true);
                }
            }
        }
        return true;
    }

    protected void finishSave(Boolean result) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        LightLog.log("LabelSaveTask", "result:" + result);

        // The toast depends on the checkbox: tag_and_add_suc when the blacklist step ran, tag_suc
        // otherwise.
        if (activity.addToBlacklistBox.isChecked()) {
            ToastUtil.show(activity, R.string.tag_and_add_suc);
        } else {
            ToastUtil.show(activity, R.string.tag_suc);
        }
        // Only list mode without markFlag goes back to ImportSmsAndPhoneActivity, passing
        // import_type 2; CLEAR_TOP brings an existing instance forward by clearing the activities
        // above it.
        if (!activity.bNumber && !activity.markFlag) {
            Intent intent = new Intent(activity, ImportSmsAndPhoneActivity.class);
            intent.putExtra("import_type", 2);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);

        }
        activity.finish();
        // Must follow finish directly for the custom exit animation to replace the default one.
        activity.overridePendingTransition(R.anim.enter_left_anim, R.anim.exit_left_anim);
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return saveLabels(params);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(Boolean result) {
        finishSave(result);
    }

    @Override
    protected void onPreExecute() {
        progressDialog = ProgressDialog.show(activity, null,
                activity.getString(R.string.phonenumber_tagging), true, false);
    }

}
