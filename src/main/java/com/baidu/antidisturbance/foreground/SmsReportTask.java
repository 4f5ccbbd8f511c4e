/*
 * Background task that reports the SMS entries checked in SmsBlacklistFragment. For each checked
 * index it creates or updates a ContactManager record for the number with 1 as its value and both
 * flags, updates matching calls and messages through the record stores, and collects an
 * SmsInMessage. The collected batch is then saved through the anti-spam SMS filter. The task reads
 * the fragment's static smsList and checkedItems from the background thread, so these must not
 * change while it runs. When it finishes it shows a toast, may return to HarassInterceptActivity,
 * and closes the activity.
 */
package com.baidu.antidisturbance.foreground;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.baidu.lightos.log.LightLog;
import com.baidu.antidisturbance.common.ToastUtil;
import com.baidu.antidisturbance.sms.AreaRecord;
import com.baidu.antidisturbance.sms.BlockedMessageStore;
import com.baidu.antidisturbance.sms.CallRecordStore;
import com.baidu.antidisturbance.sms.ContactInfo;
import com.baidu.antidisturbance.sms.ContactManager;
import com.tordarex.contacts.R;
import com.daldato.optimizer.engine.antispam.AntiSpamProvider;
import com.daldato.optimizer.engine.antispam.model.SmsInMessage;

import java.util.ArrayList;
import java.util.List;

class SmsReportTask extends AsyncTask<Void, Void, Boolean> {

    private ProgressDialog progressDialog;

    final ImportSmsAndPhoneActivity activity;

    SmsReportTask(ImportSmsAndPhoneActivity activity) {
        this.activity = activity;
    }

    protected Boolean reportInBackground(Void... params) {
        List<ContactInfo> copyList = null;
        // A null list in either case returns false, yet showReportResult shows the same success
        // toast whatever the result.
        if (SmsBlacklistFragment.smsList == null) {
            return false;
        }
        if (SmsBlacklistFragment.checkedItems == null) {
            return false;
        }
        copyList = new ArrayList<ContactInfo>();
        for (Integer index : SmsBlacklistFragment.checkedItems) {
            copyList.add(SmsBlacklistFragment.smsList.get(index));
        }
        List<SmsInMessage> reportList = new ArrayList<SmsInMessage>();
        try {
            for (Integer index : SmsBlacklistFragment.checkedItems) {
                ContactInfo info = SmsBlacklistFragment.smsList.get(index);
                // Looks up records of kind 0 and kind 1 for the number. When both exist, the
                // kind-0 record is the one updated.
                AreaRecord phoneRec = ContactManager.getInstance(activity.context)
                        .findRecord(info.number, 0);
                AreaRecord smsRec = ContactManager.getInstance(activity.context).findRecord(
                        info.number, 1);
                // An existing kind-0 record is rewritten. The number's calls are then marked with
                // 3 and its messages restored with 2, with no conditions.
                if (phoneRec != null) {
                    ContactManager
                            .getInstance(activity.context)
                            .updateRecordWithFlags(phoneRec.id, info.number, 1, info.name, 1, 1);
                    CallRecordStore.getInstance(activity.context).markNumberFiltered(info.number,
                            3, true);
                    BlockedMessageStore.getInstance(activity.context).restoreByNumber(info.number,
                            2, true);
                } else if (smsRec != null) {
                    ContactManager
                            .getInstance(activity.context)
                            .updateRecordWithFlags(smsRec.id, info.number, 1, info.name, 1, 1);
                    // For a kind-1 record, calls are marked only if its phone flag was 0. Messages
                    // are restored only if its msg flag was 0.
                    if (smsRec.phone == 0) {
                        CallRecordStore.getInstance(activity.context).markNumberFiltered(
                                info.number, 3, true);
                    }
                    if (smsRec.msg == 0) {
                        BlockedMessageStore.getInstance(activity.context).restoreByNumber(
                                info.number, 2, true);
                    }
                } else {
                    // With no record at all, a new one is inserted and both store updates are
                    // applied.
                    ContactManager.getInstance(activity.context).insertRecord(info.number, 1,
                            info.name, 1, 1);
                    CallRecordStore.getInstance(activity.context).markNumberFiltered(info.number, 3,
                            true);
                    BlockedMessageStore.getInstance(activity.context).restoreByNumber(info.number,
                            2, true);
                }
                // Added only after every store write for this entry has returned. An exception
                // ends the loop, but the entries collected before it are still saved below.
                reportList.add(new SmsInMessage(info.number, info.label));
            }
        } catch (Exception e) {
            e.printStackTrace();
            LightLog.log("SmsReportTask", "Marvin check e : " + e.toString());
        }
        AntiSpamProvider.getInstance().newSmsFilter(activity.context).saveSms(reportList);
        return true;
    }

    protected void showReportResult(Boolean result) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        LightLog.log("SmsReportTask", "Marvin check on post result:" + result);
        ToastUtil.show(activity, R.string.report_suc);
        // When the report is not by number, CLEAR_TOP brings HarassInterceptActivity forward and
        // closes any activities above it. In every case this activity then finishes.
        if (!ImportSmsAndPhoneActivity.reportByNumber) {
            Intent it = new Intent(activity, HarassInterceptActivity.class);
            it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(it);
        }
        activity.finish();
        activity.overridePendingTransition(R.anim.enter_left_anim, R.anim.exit_left_anim);
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return reportInBackground(params);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(Boolean result) {
        showReportResult(result);
    }

    @Override
    protected void onPreExecute() {
        // Non-cancelable indeterminate dialog, dismissed in showReportResult.
        progressDialog = ProgressDialog.show(activity, null,
                activity.getString(R.string.sms_reporting), true, false);
    }
}
