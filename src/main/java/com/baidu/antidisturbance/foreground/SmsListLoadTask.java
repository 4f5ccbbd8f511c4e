/*
 * Loads messages into SmsBlacklistFragment's static smsList on a background thread and then shows
 * them with an ImportListAdapter in mode 3. When importType is 1, the LoadParams passed to execute
 * choose between messages for one number and getMessages(1); other types load getMessages(0). As
 * in RecordLoadTask, onPreExecute shows the loading view. onPostExecute toggles the empty view and
 * re-checks the rows from the static checkedItems.
 */
package com.baidu.antidisturbance.foreground;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import com.baidu.antidisturbance.sms.BlockedMessageStore;

import java.util.Iterator;

public class SmsListLoadTask extends AsyncTask<LoadParams, Integer, Void> {
	private Context context;
	final SmsBlacklistFragment owner;

	public SmsListLoadTask(SmsBlacklistFragment fragment, Context ctx) {
		owner = fragment;
		this.context = ctx;
	}

	protected Void loadItems(LoadParams... params1) {
		if(ImportSmsAndPhoneActivity.importType == 1) {
			// Only the first LoadParams is read; when importType is 1, execute must receive at
			// least one, or params1[0] throws.
			if (params1[0].useSegment) {
				// The static field is replaced with the returned list rather than filled in place.
				SmsBlacklistFragment.smsList =
						BlockedMessageStore.getInstance(context).getMessagesByNumber(params1[0].number);
			} else {
				SmsBlacklistFragment.smsList = BlockedMessageStore.getInstance(context).getMessages(1);
			}
		} else {
			SmsBlacklistFragment.smsList = BlockedMessageStore.getInstance(context).getMessages(0);
		}

		return null;
	}

	protected void applyResult(Void result) {
		if (owner.loadingView != null) owner.loadingView.setVisibility(View.GONE);
		owner.dataLayout.setVisibility(View.VISIBLE);
		owner.emptyView.setVisibility(View.GONE);
		// An adapter is set only when messages exist; with none, any adapter already on the list
		// stays in place.
		if (SmsBlacklistFragment.smsList.size() > 0) {
			// adapter mode 3 is used for the message list
			owner.adapter = new ImportListAdapter(context, SmsBlacklistFragment.smsList, 3);
			owner.listView.setAdapter(owner.adapter);
		}
		// The empty view replaces the data layout only for an empty list; otherwise the visibility
		// set above is kept.
		if (SmsBlacklistFragment.smsList != null && SmsBlacklistFragment.smsList.size() <= 0) {
			owner.emptyView.setVisibility(View.VISIBLE);
			owner.dataLayout.setVisibility(View.GONE);
		} else {
			owner.emptyView.setVisibility(View.GONE);
			owner.dataLayout.setVisibility(View.VISIBLE);
		}

		// checkedItems outlives each reload, so earlier selections are checked again on the new
		// list.
		for (Iterator<Integer> it = SmsBlacklistFragment.checkedItems.iterator();
		it.hasNext();) {
			int checkPos = it.next();
			owner.listView.setItemChecked(checkPos, true);
		}
	}

	@Override
	protected Void doInBackground(LoadParams... args) {
		return loadItems(args);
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
		SmsBlacklistFragment.smsList.clear();

		if (owner.loadingView != null) owner.loadingView.setVisibility(View.VISIBLE);
	}
}
