/*
 * Checks each selected number against the white and black lists on a background thread before
 * importing it into one list. Changes that need no confirmation are applied directly, and records
 * already in the opposite list are collected into a map. The selection comes from static fields of
 * the fragment behind the current navigation tab, and the static importType picks the target: 7 is
 * the black list, 8 the white list. onPostExecute hands the map to showResult, which either
 * finishes the activity or opens a dialog whose listeners run AddListItemsTask or close the
 * activity.
 */
package com.baidu.antidisturbance.foreground;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.baidu.lightos.log.LightLog;
import com.baidu.antidisturbance.sms.AreaRecord;
import com.baidu.antidisturbance.sms.BlockedMessageStore;
import com.baidu.antidisturbance.sms.CallRecordStore;
import com.baidu.antidisturbance.sms.ContactInfo;
import com.baidu.antidisturbance.sms.ContactManager;
import com.baidu.antidisturbance.common.ToastUtil;
import com.tordarex.contacts.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class PrepareAddTask extends AsyncTask<Void, Integer, Map<Integer, AreaRecord>> {
	final ImportSmsAndPhoneActivity activity;
	private ProgressDialog progressDialog;

	PrepareAddTask(ImportSmsAndPhoneActivity activityIn) {
		activity = activityIn;
	}

	protected Map<Integer, AreaRecord> buildAddMap(Void... n) {
		// navigation tabs 0..2 are offset to 3 (messages), 4 (call records), 5 (contacts)
		int tab = activity.getActionBar().getSelectedNavigationIndex() + 3;
		// Read once from the static field; every branch below compares against this copy.
		int importType = ImportSmsAndPhoneActivity.importType;
		Map<Integer, AreaRecord> itemsList = null;

		// Black-list import: numbers already in the white list are collected for confirmation
		// instead of being changed here.
		if (importType == 7) {

			// Sets HarassInterceptActivity's static reload flag before any list is changed.
			HarassInterceptActivity.needsReload = true;
			itemsList = new HashMap<Integer, AreaRecord>();

			// Positions are copied into a new list, so changes to the fragment's selection during
			// the loop do not affect it.
			List<Integer> positions = new ArrayList<Integer>();
			List<ContactInfo> items = new ArrayList<ContactInfo>();

			if ((importType == 1)||
					(importType == 2)){
				positions.addAll(ImportSmsAndPhoneActivity.selectedPositions);
				items = ImportSmsAndPhoneActivity.selectedItems;
			} else if(tab == 3) {
				positions.addAll(SmsBlacklistFragment.checkedItems);
				items = SmsBlacklistFragment.smsList;
			} else if(tab == 4) {
				positions.addAll(InterceptRecordFragment.checkedPositions);
				items = InterceptRecordFragment.records;
			} else if(tab == 5) {
				positions.addAll(ContactBlacklistFragment.checkedPositions);
				items = ContactBlacklistFragment.contacts;
			}

			// Each position is an index into the item list chosen by the tab above.
			for (Integer position : positions) {
				final ContactInfo item = items.get(position);
				final String number = item.number;

				// list type 0 is the white list, 1 the black list
				final AreaRecord whiteRecord =
						ContactManager.getInstance(activity.context).findRecord(number, 0);
				final AreaRecord blackRecord =
						ContactManager.getInstance(activity.context).findRecord(number, 1);

				long startTime = System.currentTimeMillis();
				// White-list membership is tested first, so a number found in both lists is queued
				// for confirmation and left unchanged here.
				if (whiteRecord != null) {
					this.blackFound = true;
					// The record takes the selected item's name, so the confirmation step in
					// AddListItemsTask writes that name.
					whiteRecord.name = item.name;
					// Keyed by record id, which AddListItemsTask passes back to the update calls;
					// a number selected twice collapses to one entry.
					itemsList.put(whiteRecord.id, whiteRecord);
				} else if (blackRecord != null) {
					// Already black: when isFromSource() is false nothing is written, and handler
					// message 1 is sent only while no white-list hit has set blackFound. Otherwise
					// the record is rewritten as type 1 with both flags 1.
					if(!activity.isFromSource()) {
						this.blackOffline = true;
						if(!this.blackFound)
							activity.handler.sendEmptyMessage(1);
					} else {
						ContactManager.getInstance(activity.context).updateRecordWithFlags(
								blackRecord.id,
								number,
								1,
								item.name,
								1,
								1);
						// History is refreshed only for the channels whose flag was 0 before this
						// update.
						if (blackRecord.phone == 0)
							CallRecordStore.getInstance(activity.context).markNumberFiltered(
									number, 3, true);
						if (blackRecord.msg == 0)
							BlockedMessageStore.getInstance(activity.context).restoreByNumber(
									number, 2, true);
					}
				} else if (blackRecord == null) {
					LightLog.d("PrepareAddTask", "Martin check contact-name : " + item.name);
					ContactManager.getInstance(activity.context).insertRecord(
							number,
							1,
							item.name,
							1,
							1);
					CallRecordStore.getInstance(activity.context).markNumberFiltered(
							number, 3, true);
					BlockedMessageStore.getInstance(activity.context).restoreByNumber(
							number, 2, true);
				}
				// Logs the elapsed milliseconds for this number, counted from just after the two
				// lookups.
				LightLog.d("PrepareAddTask", "97 cost time" + (System.currentTimeMillis() - startTime));
			}

		} else if (importType == 8) {


			// White-list import mirrors the branch above with the lists swapped: numbers already
			// in the black list are collected for confirmation.
			itemsList = new HashMap<Integer, AreaRecord>();

			List<Integer> positions = new ArrayList<Integer>();
			List<ContactInfo> items = new ArrayList<ContactInfo>();

			if ((importType == 1)||
					(importType == 2)){
				// Unlike the black-list branch, the fragment's own list is iterated directly, so
				// that list must not change while this loop runs, or the iterator throws
				// ConcurrentModificationException.
				positions = ImportSmsAndPhoneActivity.selectedPositions;
				items = ImportSmsAndPhoneActivity.selectedItems;
			} else if(tab == 3) {
				positions = SmsBlacklistFragment.checkedItems;
				items = SmsBlacklistFragment.smsList;
			} else if(tab == 4) {
				positions = InterceptRecordFragment.checkedPositions;
				items = InterceptRecordFragment.records;
			} else if(tab == 5) {
				positions = ContactBlacklistFragment.checkedPositions;
				items = ContactBlacklistFragment.contacts;
			}

			for (Integer position : positions) {
				final ContactInfo item = items.get(position);
				final String number = item.number;

				final AreaRecord whiteRecord =
						ContactManager.getInstance(activity.context).findRecord(number, 0);
				final AreaRecord blackRecord =
						ContactManager.getInstance(activity.context).findRecord(number, 1);

				// Black-list membership is tested first. whiteFound is set after the put, and from
				// then on already-white numbers send no further handler messages.
				if (blackRecord != null) {
					blackRecord.name = item.name;
					itemsList.put(blackRecord.id, blackRecord);
					this.whiteFound = true;
				} else if (whiteRecord != null) {
					// Already white: when isFromSource() is false only the flag and possibly
					// handler message 1 follow. Otherwise only the stored name is rewritten.
					if(!activity.isFromSource()) {
						this.whiteOffline = true;
						if(!this.whiteFound)
							activity.handler.sendEmptyMessage(1);
					} else {
						ContactManager.getInstance(activity.context).updateRecord(whiteRecord.id,
							number, 0, item.name);
					}
				} else if (whiteRecord == null) {
					// A new white entry gets both flags set to -1, and the number's stored call
					// records and messages are deleted.
					ContactManager.getInstance(activity.context).insertRecord(number,
							0, item.name, -1, -1);
					CallRecordStore.getInstance(activity.context).deleteNumberRecords(number, true);
					BlockedMessageStore.getInstance(activity.context).deleteByNumber(number, true);
				}
			}
		}

		// Null when importType is neither 7 nor 8; showResult reads the map only inside those two
		// branches.
		return itemsList;
	}

	/**
	 * These flags are set in buildAddMap and read in showResult. The offline flags suppress the
	 * success toast, and the found flags stop further handler messages.
	 */
	boolean blackOffline = false;
	boolean whiteOffline = false;
	boolean whiteFound = false;
	boolean blackFound = false;

	/**
	 * A non-empty map opens a confirmation dialog: the cancel-labelled button closes the activity,
	 * and the ok-labelled one starts AddListItemsTask on the map. An empty map means nothing needs
	 * confirmation, so the activity finishes at once.
	 */
	protected void showResult(Map<Integer, AreaRecord> result) {
		if (this.progressDialog != null) this.progressDialog.dismiss();

		int importType = ImportSmsAndPhoneActivity.importType;
		if (importType == 7) {
			if (result.size() > 0) {
				// The hint string takes the source list's name first and the target's second, so
				// white then black here, reversed in the white-list branch.
				new AlertDialog.Builder(activity)
				.setTitle(R.string.harass_into_black)
				.setIconAttribute(android.R.attr.alertDialogIcon)
				.setMessage(activity.getString(R.string.add_black_white_list_hint,
						activity.getString(R.string.white_list),
						activity.getString(R.string.black_list)))
						.setPositiveButton(android.R.string.cancel, new CancelBlackListener(this))
						.setNegativeButton(android.R.string.ok, new AddBlackConfirmListener(this, result))
						.create().show();
			} else {
				// The toast is skipped when any selected number was already black while
				// isFromSource() was false.
				if (!this.blackOffline)
					ToastUtil.show(this.activity, R.string.add_suc);
				activity.finish();
				activity.overridePendingTransition(R.anim.enter_left_anim, R.anim.exit_left_anim);
			}
		} else if (importType == 8) {
			if (result.size() > 0) {
				new AlertDialog.Builder(activity)
				.setTitle(R.string.harass_into_white)
				.setIconAttribute(android.R.attr.alertDialogIcon)
				.setMessage(activity.getString(R.string.add_black_white_list_hint,
						activity.getString(R.string.black_list),
						activity.getString(R.string.white_list)))
						.setPositiveButton(android.R.string.cancel, new CancelWhiteListener(this))
						.setNegativeButton(android.R.string.ok, new AddWhiteConfirmListener(this, result))
						.create().show();
			} else {
				if (!this.whiteOffline)
					ToastUtil.show(this.activity, R.string.add_suc);
				activity.finish();
				activity.overridePendingTransition(R.anim.enter_left_anim, R.anim.exit_left_anim);
			}
		}
	}

	@Override
	protected Map<Integer, AreaRecord> doInBackground(Void... arg) {
		// Runs off the UI thread; activity.handler is the route used from here to signal the UI.
		return this.buildAddMap(arg);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onPostExecute(Map<Integer, AreaRecord> result) {
		this.showResult(result);
	}

	@Override
	protected void onPreExecute() {

		// Text is chosen as in AddListItemsTask; the dialog is indeterminate and cannot be
		// cancelled by the user.
		int message = R.string.processing;
		if (ImportSmsAndPhoneActivity.importType == 7)
			message = R.string.blacklist_adding;
		else if (ImportSmsAndPhoneActivity.importType == 8)
			message = R.string.whitelist_adding;

		this.progressDialog =
				ProgressDialog.show(activity, null, activity.getString(message), true, false);
	}
}
