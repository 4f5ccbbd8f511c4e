/*
 * Moves confirmed numbers from one list to the other. It takes a map from record id to AreaRecord,
 * built by ProcessNumbersTask for numbers found on the opposite list, and rewrites each record off
 * the UI thread. A progress dialog shows while the work runs and is dismissed after it. Then a
 * success toast is shown and the distributor activity is finished.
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

import java.util.Iterator;
import java.util.Map;

class AddListTask extends AsyncTask<Map<Integer, AreaRecord>, Void, Boolean> {

	final Distributor distributor;
    private ProgressDialog progressDialog;
	AddListTask(Distributor distributor) {
		this.distributor = distributor;
	}

	@Override
	protected Boolean doInBackground(Map<Integer, AreaRecord>... params) {

		// Only the first map passed to execute is read.
		Map<Integer, AreaRecord> confirmedRecords = params[0];

		Iterator<Integer> iterator = confirmedRecords.keySet().iterator();
		// The loop sits inside the try, so an exception on one record ends the loop and leaves the
		// later records unprocessed.
		try {
			while (iterator.hasNext()) {
				int id = iterator.next();
				AreaRecord info = confirmedRecords.get(id);
				if (info.type == 0) {
					/** 白名单记录移入黑名单*/
					ContactManager.getInstance(distributor).updateRecordWithFlags(id, info.number, 1, info.label, 1, 1);
					CallRecordStore.getInstance(distributor).markNumberFiltered(info.number, 3, true);
					BlockedMessageStore.getInstance(distributor).restoreByNumber(info.number, 2, true);

				} else if (info.type == 1) {
					/** 黑名单记录移入白名单*/
					ContactManager.getInstance(distributor).updateRecord(id, info.number, 0, info.label);
					// Call and message records are deleted only when the record's phone or msg
					// flag is 1; records of any type other than 0 or 1 are passed over.
					if (info.phone == 1) {
						CallRecordStore.getInstance(distributor).deleteNumberRecords(info.number, true);
					}
					if (info.msg == 1) {
						BlockedMessageStore.getInstance(distributor).deleteByNumber(info.number, true);
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	@Override
	protected void onPostExecute(Boolean success) {
		// Dismissing before finish keeps the dialog from outliving the activity window it is
		// attached to.
		if (progressDialog != null)
			progressDialog.dismiss();

		ToastUtil.show(distributor, R.string.add_suc);
		distributor.finish();
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onPreExecute() {
		int tip = R.string.processing;
		int id = R.string.whitelist_adding;
		// The message follows distributor.blackWhite: 1 picks the blacklist text and any other
		// value the whitelist text. The last two arguments make the dialog indeterminate and not
		// cancelable.
		if (distributor.blackWhite == 1) {
			id = R.string.blacklist_adding;
		}
		progressDialog = ProgressDialog.show(distributor, null, distributor.getString(id), true, false);
	}

}
