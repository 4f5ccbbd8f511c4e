/*
 * Moves each record of a map prepared by PrepareAddTask into the opposite list on a background
 * thread, then shows a success toast and closes the import activity. onPreExecute shows a progress
 * dialog whose text depends on the static importType. doInBackground casts its raw map argument to
 * records keyed by record id and passes it to addItems. onPostExecute calls finishAdding, which
 * dismisses the dialog, toasts and finishes the activity with a left slide.
 */
package com.baidu.antidisturbance.foreground;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.baidu.antidisturbance.common.ToastUtil;
import com.baidu.antidisturbance.sms.AreaRecord;
import com.baidu.antidisturbance.sms.BlockedMessageStore;
import com.baidu.antidisturbance.sms.CallRecordStore;
import com.baidu.antidisturbance.sms.ContactManager;
import com.tordarex.contacts.R;

import java.util.Map;

class AddListItemsTask extends AsyncTask<Map<?,?>, Integer, Boolean> {
	final ImportSmsAndPhoneActivity activity;

	AddListItemsTask(ImportSmsAndPhoneActivity activityIn) {
		activity = activityIn;
	}

	protected Boolean addItems(Map<Integer, AreaRecord>... args) {
		Map<Integer, AreaRecord> items = args[0];
		// Keys are copied to an array first, so the loop runs over a snapshot; each key is the
		// record id that the update calls receive.
		Integer[] itemNames = items.keySet().toArray(new Integer[0]);
		for (Integer item : itemNames) {
			AreaRecord record = items.get(item);

			// list type 0 is the white list, 1 the black list: each entry moves to the other list
			if (record.type == 0) {
				// Moving into the black list rewrites the record as type 1 with both flags 1. It
				// then updates the number's call records and messages with the same codes
				// PrepareAddTask uses for a new black entry.
				ContactManager.getInstance(activity.context).updateRecordWithFlags(item, record.number,
						1, record.name,
						1, 1);
				CallRecordStore.getInstance(activity.context).markNumberFiltered(record.number, 3, true);
				BlockedMessageStore.getInstance(activity.context).restoreByNumber(record.number, 2, true);
			} else {
				ContactManager.getInstance(activity.context).updateRecord(item, record.number,
						0, record.name);
				// Call and message history for the number is deleted only for the channels whose
				// flag on the record is 1.
				if (record.phone == 1)
					CallRecordStore.getInstance(activity.context).deleteNumberRecords(record.number, true);
				if (record.msg == 1)
					BlockedMessageStore.getInstance(activity.context).deleteByNumber(record.number, true);
			}
		}

		return Boolean.TRUE;
	}

	protected void finishAdding(Boolean result) {
		if (this.progressDialog != null) this.progressDialog.dismiss();
		ToastUtil.show(this.activity, R.string.add_suc);
		activity.finish();
		activity.overridePendingTransition(R.anim.enter_left_anim, R.anim.exit_left_anim);
	}

	@Override
	protected Boolean doInBackground(Map<?,?>... args) {
		return addItems((Map<Integer, AreaRecord>[]) args);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onPostExecute(Boolean result) {
		this.finishAdding(result);
	}

	private ProgressDialog progressDialog;
	@Override
	protected void onPreExecute() {

		int message = R.string.processing;
		// Type 7 selects the black-list text, type 8 the white-list text, and any other type keeps
		// the generic processing text.
		if (ImportSmsAndPhoneActivity.importType == 7)
			message = R.string.blacklist_adding;
		else if (ImportSmsAndPhoneActivity.importType == 8)
			message = R.string.whitelist_adding;

		this.progressDialog =
			ProgressDialog.show(activity, null, activity.getString(message), true, false);
	}
}
