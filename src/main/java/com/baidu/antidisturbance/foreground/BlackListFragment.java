/*
 * Shows the blacklist in a list backed by blackList and reloads it through BlackListLoadTask. A
 * reload happens each time the fragment resumes and whenever the com.baidu.anti.load.data
 * broadcast arrives. BlackListHandler, handed to the adapter, turns adapter events into broadcasts
 * and reloads. The receiver lives from onCreate to onDestroy, so broadcasts also reload the list
 * while the fragment is paused.
 */
package com.baidu.antidisturbance.foreground;

import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.antidisturbance.settings.AntiDisturbSettings;
import com.baidu.antidisturbance.sms.AreaRecord;
import com.tordarex.contacts.R;

import java.util.ArrayList;
import java.util.List;

public class BlackListFragment extends Fragment {

	Context context;
	ListView listView;
	private TextView emptyDescText;
	View emptyView;
	View loadingView;
	private BlackListLoadTask loadTask;
	BlackWhiteListAdapter adapter;
	List<AreaRecord> blackList = new ArrayList<AreaRecord>();
	private AntiDisturbSettings store;

	private BroadcastReceiver dataReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			loadBlackList();
		}
	};

	final void onRecordUpdated(int selection, int total) {
	}

	Handler handler = new BlackListHandler(this);

	public void loadBlackList() {
		// A new task starts when none exists or the previous one is PENDING or FINISHED; only a
		// RUNNING task blocks a new load. Unlike AntiPhoneFragment, this does not rely on the task
		// resetting the field.
		if (loadTask == null) {
			loadTask = new BlackListLoadTask(this, context);
			loadTask.execute();
		} else if (loadTask.getStatus() != AsyncTask.Status.RUNNING) {
			loadTask = new BlackListLoadTask(this, context);
			loadTask.execute();
		}
	}

	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
		store = new AntiDisturbSettings(context);
		adapter = new BlackWhiteListAdapter(context, handler, blackList);
		adapter.setBlackList(true);
		IntentFilter intentFilter = new IntentFilter(
				"com.baidu.anti.load.data");
		// Needed for onCreateOptionsMenu to be called for this fragment.
		setHasOptionsMenu(true);
		context.registerReceiver(dataReceiver, intentFilter);
	};

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.blackfragment, container,
				false);
		loadingView = view.findViewById(R.id.loading_container);
		listView = (ListView) view.findViewById(R.id.list);
		emptyDescText = (TextView) view.findViewById(R.id.emptyDesc);
		emptyView = view.findViewById(R.id.emptyView);
		listView.setAdapter(adapter);
		emptyDescText.setText(R.string.black_list_blank_hint);
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate; skipping it would leak the receiver past the
		// fragment's life.
		context.unregisterReceiver(dataReceiver);
	};

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads on every resume, so changes made elsewhere appear when returning.
		loadBlackList();
	}
}
