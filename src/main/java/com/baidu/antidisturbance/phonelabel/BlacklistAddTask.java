/*
 * Background task that blacklists the number held by PhoneLabelActivity and then closes that
 * activity. onPreExecute shows a progress dialog on the UI thread, doInBackground makes three
 * store calls off that thread, and onPostExecute dismisses the dialog and finishes the activity
 * with a slide transition.
 */
package com.baidu.antidisturbance.phonelabel;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.baidu.antidisturbance.sms.BlockedMessageStore;
import com.baidu.antidisturbance.sms.CallRecordStore;
import com.baidu.antidisturbance.sms.ContactManager;
import com.tordarex.contacts.R;

/**
 * 将此电话号码添加到数据库并加入黑名单
 * 
 */
class BlacklistAddTask extends AsyncTask<Void, Void, Boolean> {
    
    private ProgressDialog progressDialog;

    final PhoneLabelActivity activity;

    BlacklistAddTask(PhoneLabelActivity activity) {
        this.activity = activity;
    }

    /**
     * Reads activity.phoneNumber when the task runs, so the activity must have set it first; every
     * path returns true.
     */
    protected Boolean addToBlacklist(Void... params) {
        ContactManager.getInstance(activity).insertRecord(
                activity.phoneNumber, 
                1, "", 1, 1);

        CallRecordStore.getInstance(activity).markNumberFiltered(
                activity.phoneNumber, 3, true);

        BlockedMessageStore.getInstance(activity).restoreByNumber(activity.phoneNumber,
                2, true);

        return true;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return addToBlacklist(params);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    /**
     * Finishing the activity here, after the store calls, keeps the screen and its progress dialog
     * up until the work is done.
     */
    protected void onFinished(Boolean result) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        activity.finish();
        activity.overridePendingTransition(R.anim.enter_left_anim, R.anim.exit_left_anim);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        onFinished(result);
    }

    @Override
    protected void onPreExecute() {
        // The last two arguments make the dialog indeterminate and not cancelable, so the user
        // cannot dismiss it before onFinished does.
        progressDialog = ProgressDialog.show(activity, null,
                activity.getString(R.string.blacklist_adding), true, false);
    }
}
