/*
 * Saves the number and name typed in ImportBlackNumberActivity as a blacklist record off the main
 * thread, then adjusts the stored call and message records to match the activity's intercept
 * flags. onPreExecute reads both edit fields and shows a progress dialog. doInBackground passes
 * the params array to addNumbers, which takes one of three branches by action code. onPostExecute
 * dismisses the dialog, may show a toast, and finishes the activity. The number and name fields
 * are written on the UI thread and read in the background, so they depend on AsyncTask running
 * onPreExecute before doInBackground.
 */
package com.baidu.antidisturbance.foreground;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.baidu.antidisturbance.common.ToastUtil;
import com.baidu.antidisturbance.sms.BlockedMessageStore;
import com.baidu.antidisturbance.sms.CallRecordStore;
import com.baidu.antidisturbance.sms.ContactManager;
import com.tordarex.contacts.R;

class AddBlacklistTask extends AsyncTask {
    private int actionType;
    final ImportBlackNumberActivity activity;
    private String name;
    private String number;
    private ProgressDialog progressDialog;

    AddBlacklistTask(ImportBlackNumberActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Only the first params element is read. An action code other than 1000, 1001 or 1002 writes
     * nothing, yet it still returns true and the activity still closes. actionType is kept for
     * onTaskFinished.
     */
    protected Boolean addNumbers(AddTaskParams[] paramsList) {
        AddTaskParams params = paramsList[0];
        this.actionType = params.actionType;
        if(params.actionType == 1000) {
            // When the activity holds a record id other than -1, that record is deleted first. Its
            // old number's call and message records are cleared according to the original phone
            // and message flags, and only then is the new data written.
            if(this.activity.blackNumberId != -1) {
                ContactManager.getInstance(this.activity).deleteRecord(this.activity.blackNumberId);
                if(this.activity.originalPhone == 1) {
                    CallRecordStore.getInstance(this.activity).deleteNumberRecords(this.activity.number, true);
                }

                if(this.activity.originalMsg == 1) {
                    BlockedMessageStore.getInstance(this.activity).deleteByNumber(this.activity.number, true);
                }
            }

            // Updates the record under the entry's id with the typed number, the name and both
            // intercept flags.
            ContactManager.getInstance(this.activity).updateRecordWithFlags(params.entry.id, this.number, 1, this.name, this.activity.interceptPhone, this.activity.interceptSms);
            // The call and message stores are touched only for the intercept flags that are 1 in
            // this branch.
            if(this.activity.interceptPhone == 1) {
                CallRecordStore.getInstance(this.activity).markNumberFiltered(this.number, 3, true);
            }

            if(this.activity.interceptSms == 1) {
                BlockedMessageStore.getInstance(this.activity).restoreByNumber(this.number, 2, true);
            }

            // The static handler may be null, so both messages are skipped then. Only this branch
            // sends messages 2 and 6.
            if(ImportBlackNumberActivity.handler != null) {
                ImportBlackNumberActivity.handler.sendEmptyMessage(2);
                ImportBlackNumberActivity.handler.sendEmptyMessage(6);
            }
        }
        else if(params.actionType == 1001) {
            // Unlike 1000, the old record is removed only when isSameNumber reports that the
            // number changed. An edit that keeps the number leaves its stored calls and messages
            // in place.
            if(this.activity.blackNumberId != -1 && !ToastUtil.isSameNumber(this.activity.number, this.number)) {
                ContactManager.getInstance(this.activity).deleteRecord(this.activity.blackNumberId);
                if(this.activity.originalPhone == 1) {
                    CallRecordStore.getInstance(this.activity).deleteNumberRecords(this.activity.number, true);
                }

                if(this.activity.originalMsg == 1) {
                    BlockedMessageStore.getInstance(this.activity).deleteByNumber(this.activity.number, true);
                }
            }

            ContactManager.getInstance(this.activity).updateRecordWithFlags(params.entry.id, this.number, 1, this.name, this.activity.interceptPhone, this.activity.interceptSms);
            // Compares the entry's old phone flag with the new one. Going from 0 to 1 marks the
            // typed number's calls; going from 1 to 0 calls deleteNumberRecords for the entry's
            // old number. An unchanged flag does nothing. Example: entry.phone 1 with
            // interceptPhone 0 takes the second path.
            if(params.entry.phone == 0 && this.activity.interceptPhone == 1) {
                CallRecordStore.getInstance(this.activity).markNumberFiltered(this.number, 3, true);
            }
            else if(params.entry.phone == 1 && this.activity.interceptPhone == 0) {
                CallRecordStore.getInstance(this.activity).deleteNumberRecords(params.entry.number, true);
            }

            // Same transition check for messages: 0 to 1 calls restoreByNumber for the typed
            // number, and 1 to 0 calls deleteByNumber for the entry's old number.
            if(params.entry.msg == 0 && this.activity.interceptSms == 1) {
                BlockedMessageStore.getInstance(this.activity).restoreByNumber(this.number, 2, true);
            }
            else if(params.entry.msg == 1 && this.activity.interceptSms == 0) {
                BlockedMessageStore.getInstance(this.activity).deleteByNumber(params.entry.number, true);
            }
        }
        else if(params.actionType == 1002) {
            if(this.activity.blackNumberId != -1) {
                ContactManager.getInstance(this.activity).deleteRecord(this.activity.blackNumberId);
                if(this.activity.originalPhone == 1) {
                    CallRecordStore.getInstance(this.activity).deleteNumberRecords(this.activity.number, true);
                }

                if(this.activity.originalMsg == 1) {
                    BlockedMessageStore.getInstance(this.activity).deleteByNumber(this.activity.number, true);
                }
            }

            // Inserts a fresh record instead of updating one. params.entry is never read in this
            // branch.
            ContactManager.getInstance(this.activity).insertRecord(this.number, 1, this.name, this.activity.interceptPhone, this.activity.interceptSms);
            if(this.activity.interceptPhone == 1) {
                CallRecordStore.getInstance(this.activity).markNumberFiltered(this.number, 3, true);
            }

            if(this.activity.interceptSms == 1) {
                BlockedMessageStore.getInstance(this.activity).restoreByNumber(this.number, 2, true);
            }
        }

        // The result is always true, and onTaskFinished does not look at it.
        return Boolean.valueOf(true);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(Object result) {
        this.onTaskFinished(((Boolean)result));
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return this.addNumbers((AddTaskParams[])params);
    }

    @Override
    protected void onPreExecute() {
        this.number = this.activity.phoneEdit.getText().toString();
        this.name = this.activity.nameEdit.getText().toString();
        // The dialog is indeterminate and cannot be cancelled, so the user stays on the screen
        // until onTaskFinished dismisses it.
        this.progressDialog = ProgressDialog.show(this.activity, null, this.activity.getString(R.string.blacklist_adding), true, false);
    }

    /**
     * Runs on the UI thread after addNumbers. A toast appears only for actions 1000 and 1002, and
     * only when isFromSource() is false. Action 1001 closes without one. Every path finishes the
     * activity with the left slide animation.
     */
    protected void onTaskFinished(Boolean result) {
        if(this.progressDialog != null) {
            this.progressDialog.dismiss();
        }

        if(this.actionType == 1000) {
            if(!this.activity.isFromSource()) {
                ToastUtil.showToast(this.activity, R.string.add_suc);
            }
        }
        else if(this.actionType == 1002 && !this.activity.isFromSource()) {
            ToastUtil.showToast(this.activity, R.string.add_num_success);
        }

        this.activity.finish();
        this.activity.overridePendingTransition(R.anim.enter_left_anim, R.anim.exit_left_anim);
    }
}
