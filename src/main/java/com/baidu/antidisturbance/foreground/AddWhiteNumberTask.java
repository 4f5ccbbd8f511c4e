/*
 * Background task that saves the number typed into InputWhiteNumberActivity. onPreExecute reads
 * the number and note from the activity's edit fields on the UI thread and shows a progress
 * dialog. doInBackground then writes the record through ContactManager and deletes stored call and
 * message records for that number. onPostExecute dismisses the dialog, shows a toast unless an
 * existing entry is being edited, and closes the activity with a slide animation. The background
 * step depends on the number and note fields, which AsyncTask's call order fills in onPreExecute
 * first.
 */
package com.baidu.antidisturbance.foreground;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.tordarex.contacts.R;
import com.baidu.antidisturbance.common.ToastUtil;
import com.baidu.antidisturbance.sms.BlockedMessageStore;
import com.baidu.antidisturbance.sms.CallRecordStore;
import com.baidu.antidisturbance.sms.ContactManager;

class AddWhiteNumberTask extends AsyncTask<AddRequest2, Void, Boolean> {

	private ProgressDialog progressDialog;

	final InputWhiteNumberActivity activity;

	private String number;

	private String note;

	AddWhiteNumberTask(final InputWhiteNumberActivity activity) {
		this.activity = activity;
	}

	/**
	 * Only params[0] is read. An action other than 1000 or 1002 writes nothing but still returns
	 * true.
	 */
	protected Boolean addInBackground(AddRequest2... params) {
		AddRequest2 req = params[0];

		// 1000: reuse the existing record; 1002: insert a new one
		if (req.action == 1000) {
			// An editId of -1 means no entry is being edited. Otherwise the edited record is
			// deleted before the write below, so it is not kept beside the saved one.
			if (activity.editId != -1) {
				ContactManager.getInstance(activity).deleteRecord(
						activity.editId);
			}
			ContactManager.getInstance(activity).updateRecord(req.entry.id,
					number, 0, note);
			// Stored calls for the number are deleted only when the entry's phone flag is 1.
			// Messages are deleted only when its msg flag is 1.
			if (req.entry.phone == 1) {
				CallRecordStore.getInstance(activity).deleteNumberRecords(
						number, true);
			}
			if (req.entry.msg == 1) {
				BlockedMessageStore.getInstance(activity).deleteByNumber(
						number, true);
			}
		} else if (req.action == 1002) {
			if (activity.editId != -1) {
				ContactManager.getInstance(activity).deleteRecord(
						activity.editId);
			}
			// The new record gets 0 and -1 for both trailing flags. Unlike the 1000 branch, calls
			// and messages for the number are always cleared.
			ContactManager.getInstance(activity).insertRecord(number,
					0, note,
					-1,
					-1);
			CallRecordStore.getInstance(activity).deleteNumberRecords(number,
					true);
			BlockedMessageStore.getInstance(activity).deleteByNumber(number,
					true);
		}

		return true;
	}

	protected void onAdded(Boolean result) {

		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		// The success toast appears only for a new entry, and an edit closes silently. The result
		// argument is not read.
		if (!activity.isEditing()) {
			ToastUtil.show(activity, R.string.add_suc);
		}
		activity.finish();
		activity.overridePendingTransition(R.anim.enter_left_anim,
				R.anim.exit_left_anim);
	}

	@Override
	protected Boolean doInBackground(AddRequest2... params) {
		return addInBackground(params);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onPostExecute(Boolean result) {
		onAdded(result);
	}

	@Override
	protected void onPreExecute() {
		// Read here on the UI thread because doInBackground uses these fields and must not touch
		// views.
		number = activity.phoneEdit.getText().toString();
		note = activity.nameEdit.getText().toString();

		// Indeterminate and non-cancelable, so the user cannot close it while the write runs.
		progressDialog = ProgressDialog.show(activity, null,
				activity.getString(R.string.whitelist_adding), true, false);
	}
}
