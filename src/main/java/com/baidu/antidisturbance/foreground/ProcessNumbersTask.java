/*
 * Adds a batch of numbers to the black or white list in the background. A number found on neither
 * list, or already on the target list, is written at once. A number found on the opposite list is
 * collected into a map keyed by record id instead. If that map is empty, onPostExecute finishes
 * the distributor with a success toast; otherwise it asks the user to confirm and hands the map to
 * AddListTask through ConfirmAddListener.
 */
package com.baidu.antidisturbance.foreground;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.baidu.antidisturbance.common.ToastUtil;
import com.baidu.antidisturbance.sms.AreaRecord;
import com.baidu.antidisturbance.sms.BlockedMessageStore;
import com.baidu.antidisturbance.sms.CallRecordStore;
import com.baidu.antidisturbance.sms.ContactManager;
import com.tordarex.contacts.R;

import java.util.HashMap;
import java.util.Map;

class ProcessNumbersTask extends AsyncTask<AddRequest, Void, Map<Integer, AreaRecord>> {

	final Distributor distributor;
	private int mode;
	private String numbers;
	private String label;

	private ProgressDialog progressDialog;
	
	ProcessNumbersTask(Distributor distributor) {
		this.distributor = distributor;
	}

	@Override
	protected Map<Integer, AreaRecord> doInBackground(AddRequest... params) {

		AddRequest request = params[0];
		// mode, numbers and label are kept in fields because onPostExecute reads mode when it
		// builds the dialog. AsyncTask runs onPostExecute after this method returns, so mode is
		// set by then.
		mode = request.mode;
		numbers = request.numbers;
		label = request.label;

		Map<Integer, AreaRecord> AreaRecords = new HashMap<Integer, AreaRecord>();

		try {
			// String.split drops trailing empty strings, so a single number gets a separator
			// appended and still splits to one element. For example, "123" becomes "123_" and
			// yields ["123"], while "111_222" yields two numbers.
			if (!numbers.contains("_")) {
				numbers += "_";
			}
			String[] splitArray = numbers.split("_");
			for (String number : splitArray) {
				// Both lookups run for every number, and the first matching branch below wins. So
				// a number on the opposite list is deferred even if it also sits on the target
				// list.
				AreaRecord orgBlack = ContactManager.getInstance(distributor).findRecord(number, 1);
				AreaRecord orgWhite = ContactManager.getInstance(distributor).findRecord(number, 0);
				if (mode == 1 && orgWhite != null) {
					//标记黑名单,原白名单存在
					orgWhite.label = label;
					// Keying by record id means a number repeated in the input maps to one entry.
					AreaRecords.put(orgWhite.id, orgWhite);
				}
				else if (mode == 0 && orgBlack != null) {
					//标记白名单，原黑名单存在
					orgBlack.label = label;
					AreaRecords.put(orgBlack.id, orgBlack);
				} else if (mode == 0 && orgWhite != null) {
					//修改白名单
					ContactManager.getInstance(distributor).updateRecord(orgWhite.id, number, 0, label);
				} else if (mode == 1 && orgBlack != null) {
					//修改黑名单
					ContactManager.getInstance(distributor).updateRecordWithFlags(orgBlack.id, number, 1, label, 1, 1);
					// Filtering and restoring are skipped when the existing record's phone or msg
					// flag is already 1.
					if (orgBlack.phone != 1) {
						CallRecordStore.getInstance(distributor).markNumberFiltered(number, 3, true);
					}
					if (orgBlack.msg != 1) {
						BlockedMessageStore.getInstance(distributor).restoreByNumber(number, 2, true);
					}
				} else if (mode == 0) {
					//标记白名单,黑名单白名单都不存在
					ContactManager.getInstance(distributor).insertRecord(number, 0, label, -1, -1);
					// A new whitelist entry also deletes that number's stored call and message
					// records.
					CallRecordStore.getInstance(distributor).deleteNumberRecords(number, true);
					BlockedMessageStore.getInstance(distributor).deleteByNumber(number, true);
				} else {
					//标记黑名单时-----黑名单白名单都不存在的前提下
					ContactManager.getInstance(distributor).insertRecord(number, 1, label, 1, 1);
					// Any mode other than 0 lands here, so values besides 0 and 1 are handled as a
					// blacklist add.
					CallRecordStore.getInstance(distributor).markNumberFiltered(number, 3, true);
					BlockedMessageStore.getInstance(distributor).restoreByNumber(number, 2, true);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return AreaRecords;
	}

	@Override
	protected void onPostExecute(final Map<Integer, AreaRecord> AreaRecords) {

		if (progressDialog != null)
			progressDialog.dismiss();

		// An empty map means every number was written directly, so nothing needs confirming.
		if (AreaRecords.size() > 0) {

			String title = mode == 1 ? distributor.getString(R.string.harass_into_black) : distributor
					.getString(R.string.harass_into_white);
			// The two list names swap places by mode: moving to the black list passes white then
			// black into the hint, and the other way passes black then white.
			String body = mode == 1 ? distributor.getString(R.string.add_black_white_list_hint,
					distributor.getString(R.string.white_list), distributor.getString(R.string.black_list)) : distributor
					.getString(R.string.add_black_white_list_hint, distributor.getString(R.string.black_list),
							distributor.getString(R.string.white_list));

			AlertDialog.Builder builder = new AlertDialog.Builder(distributor);

			// A dialog cancel and the cancel-labelled positive button both finish the activity;
			// only the OK-labelled negative button starts AddListTask.
			builder.setTitle(title).setIconAttribute(android.R.attr.alertDialogIcon).setMessage(body)
					.setOnCancelListener(new FinishCancelListener(this))
					.setPositiveButton(android.R.string.cancel, new FinishClickListener(this))
					.setNegativeButton(android.R.string.ok, new ConfirmAddListener(this, AreaRecords)).create().show();

		} else {
			ToastUtil.show(distributor, R.string.add_suc);
			distributor.finish();
		}

	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onPreExecute() {
		int tip = R.string.processing;
		int id = R.string.whitelist_adding;
		// Uses distributor.blackWhite because mode is only assigned later, in doInBackground.
		if (distributor.blackWhite == 1) {
			id = R.string.blacklist_adding;
		}
		progressDialog = ProgressDialog.show(distributor, null, distributor.getString(id), true, false);
	}

}
