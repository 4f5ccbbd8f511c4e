/*
 * Shows the shared list of blocked call records and keeps it current. Loading goes through
 * loadRecords, which starts a RecordsLoadTask that refills the static records list; the task
 * clears loadTask when it is done, so a later call can start another. Reloads come on resume, from
 * the com.baidu.anti.load.data broadcast, and from RecordsFragmentHandler messages. Other
 * components can post those messages only while the fragment is resumed, because onResume puts its
 * handler in their static fields and onPause removes it.
 */
package com.baidu.antidisturbance.foreground;

import com.android.sim.SimInfoColumns;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.antidisturbance.common.AntiUtils2;
import com.baidu.antidisturbance.settings.AntiDisturbSettings;
import com.baidu.antidisturbance.sms.BlockedRecord;
import com.baidu.antidisturbance.receiver.DisturbReceiverService;
import com.tordarex.contacts.R;

import java.util.ArrayList;
import java.util.List;

public class AntiPhoneFragment extends Fragment {

	Context context;
	View loadingView;
	RecordsLoadTask loadTask;
	View emptyView;
	InterceptListAdapter adapter;
	/**
	 * Static and shared: the adapter shows it, RecordsLoadTask clears and refills it, and it
	 * outlives any single fragment instance.
	 */
	public static final List<BlockedRecord> records = new ArrayList<BlockedRecord>();
	AntiDisturbSettings store;
	ListView listView;
	private TextView interceptModeText;

	private BroadcastReceiver dataReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			loadRecords();
		}
	};

	final boolean isRecordsTabSelected() {
		// Needs the hosting activity to have an action bar; RecordsFragmentHandler uses this to
		// decide whether to clear the notification.
		return getActivity().getActionBar().getSelectedNavigationIndex() == 1;
	}

	final void scrollToPosition(int index, int position) {
		// Scrolls only when position is at or beyond the last visible row: with rows 0 to 10 on
		// screen, position 12 jumps there while position 5 leaves the list alone.
		if (position >= listView.getLastVisiblePosition()) {
			listView.setSelection(position);
		}
	}

	/**
	 * Declared before contentObserver because field initializers run in order, and the observer is
	 * built with this handler.
	 */
	Handler handler = new RecordsFragmentHandler(this);

	private ContentObserver contentObserver = new RecordsObserver(this, handler);

	public void loadRecords() {
		// A load already in flight is not restarted; the request is dropped rather than queued.
		if (loadTask == null) {
			loadTask = new RecordsLoadTask(this, context);
			loadTask.execute();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
		store = new AntiDisturbSettings(context);
		adapter = new InterceptListAdapter(context, records, 1, handler);
		IntentFilter intentFilter = new IntentFilter("com.baidu.anti.load.data");
		context.registerReceiver(dataReceiver, intentFilter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View v = inflater.inflate(R.layout.block_list_fragment, container, false);
		interceptModeText = (TextView) v.findViewById(R.id.cur_intercept_mode);
		loadingView = v.findViewById(R.id.loading_container);
		emptyView = v.findViewById(R.id.emptyView);
		TextView emptyDesc = (TextView) emptyView.findViewById(R.id.emptyDesc);
		emptyDesc.setText(R.string.intercerpt_records_empty);
		listView = (ListView) v.findViewById(R.id.list);
		listView.setAdapter(adapter);
		return v;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		context.unregisterReceiver(dataReceiver);
	}

	@Override
	public void onPause() {
		super.onPause();
		ImportBlackNumberActivity.handler = null;
		DisturbReceiverService.callHandler = null;
		if (contentObserver != null) {
			context.getContentResolver().unregisterContentObserver(contentObserver);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		ImportBlackNumberActivity.handler = handler;
		DisturbReceiverService.callHandler = handler;
		interceptModeText.setText(AntiUtils2.getInterceptMode(context));
		if (contentObserver != null) {
			// The observer only asks the adapter to redraw; it does not reload records.
			context.getContentResolver().registerContentObserver(SimInfoColumns.CONTENT_URI, false, contentObserver);
		}
		loadRecords();
	}
}
