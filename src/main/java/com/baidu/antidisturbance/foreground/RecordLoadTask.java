/*
 * Loads call records into InterceptRecordFragment's static records list on a background thread and
 * then shows them in the fragment's list. onPreExecute clears the list and shows the loading view.
 * doInBackground picks the record set by importType. onPostExecute hides the loading view, sets an
 * adapter, toggles the empty view and re-checks the rows stored in checkedPositions.
 */
package com.baidu.antidisturbance.foreground;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import com.baidu.antidisturbance.sms.CallRecordStore;

import java.util.Iterator;

public class RecordLoadTask extends AsyncTask<Void, Integer, Void> {
	final InterceptRecordFragment owner;
	private Context context;

	public RecordLoadTask(InterceptRecordFragment fragment, Context ctx) {
		owner = fragment;
		this.context = ctx;
	}

	protected Void loadRecords(Void... params1) {
		// Import type 2 reads getCallRecords(1); every other type reads getCallRecords(0).
		if (ImportSmsAndPhoneActivity.importType == 2) {
			// The static field is replaced with the returned list, so the list cleared in
			// onPreExecute is swapped out rather than filled.
			InterceptRecordFragment.records =
					CallRecordStore.getInstance(context).getCallRecords(1);
		} else {
			InterceptRecordFragment.records =
					CallRecordStore.getInstance(context).getCallRecords(0);
		}

		return null;
	}

	protected void applyResult(Void result) {
		if (owner.loadingContainer != null) owner.loadingContainer.setVisibility(View.GONE);
		owner.dataLayout.setVisibility(View.VISIBLE);
		owner.emptyView.setVisibility(View.GONE);
		// An adapter is set only when records exist; with none, any adapter already on the list
		// stays in place.
		if (InterceptRecordFragment.records.size() > 0) {
			// adapter mode 4 when importing into the black or white list, 2 otherwise
			int listType = 2;
			if ((ImportSmsAndPhoneActivity.importType == 8)||
					(ImportSmsAndPhoneActivity.importType == 7)) {
				listType = 4;
			} else
				listType = 2;

			owner.adapter = new ImportListAdapter(context, InterceptRecordFragment.records, listType);
			owner.listView.setAdapter(owner.adapter);
		}
		// The empty view replaces the data layout only for an empty list; otherwise the visibility
		// set above is kept.
		if (InterceptRecordFragment.records != null && InterceptRecordFragment.records.size() <= 0) {
			owner.emptyView.setVisibility(View.VISIBLE);
			owner.dataLayout.setVisibility(View.GONE);
		} else {
			owner.emptyView.setVisibility(View.GONE);
			owner.dataLayout.setVisibility(View.VISIBLE);
		}
		// Re-applies the positions kept in checkedPositions to the freshly loaded list.
		for (Iterator<Integer> it = InterceptRecordFragment.checkedPositions.iterator();
		it.hasNext();) {
			int checkPos = it.next();
			owner.listView.setItemChecked(checkPos, true);
		}
	}

	@Override
	protected Void doInBackground(Void... args) {
		return loadRecords(args);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onPostExecute(Void result) {
		applyResult(result);
	}

	@Override
	protected void onPreExecute() {
		// Runs on the UI thread before loading starts, so the old rows are emptied first.
		InterceptRecordFragment.records.clear();

		if (owner.loadingContainer != null) owner.loadingContainer.setVisibility(View.VISIBLE);
	}
}
