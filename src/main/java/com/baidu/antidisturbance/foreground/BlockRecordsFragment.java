/*
 * Shows the blocked-records list: a shared static list feeds InterceptListAdapter, and
 * RecordLoadTask2 fills it in the background. A reload is requested when the view is created, on
 * each resume, and when the com.baidu.anti.load.data broadcast arrives, which ClearListListener
 * sends after clearing a list. While resumed, the fragment's handler is published through static
 * fields of ImportBlackNumberActivity and DisturbReceiverService, and a content observer watches
 * SimInfoColumns.CONTENT_URI. onPause undoes both.
 */
package com.baidu.antidisturbance.foreground;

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

import com.android.sim.SimInfoColumns;
import com.baidu.antidisturbance.settings.AntiDisturbSettings;
import com.baidu.antidisturbance.common.AntiUtils2;
import com.baidu.antidisturbance.receiver.DisturbReceiverService;
import com.baidu.antidisturbance.sms.BlockedRecord;
import com.tordarex.contacts.R;

import java.util.ArrayList;
import java.util.List;

public class BlockRecordsFragment extends Fragment {
	
	/**
	 * Static, so the same list outlives fragment instances and is the one every adapter here is
	 * built on.
	 */
	public static final List<BlockedRecord> records  = new ArrayList<BlockedRecord>();
	private TextView modeText;
	Context context;
	View loadingView;
    View emptyView;
    ListView listView;
    
    
    InterceptListAdapter adapter;
    AntiDisturbSettings recordStore;
    private BroadcastReceiver receiver = new MyBroadCastReceiver();
    Handler handler = new ServiceMessageHandler(this);
    /**
     * Declared after handler because its initializer passes handler; field initializers run in
     * source order, so swapping the two would pass null.
     */
    private ContentObserver observer = new AdapterDataObserver(this, handler);
    RecordLoadTask2 loadTask;
    
    /**
     * Scrolls only when the target is at or past the last visible row. For example, with rows up
     * to 7 visible, position 9 is selected and position 3 leaves the list as it is.
     */
    void selectPosition(int location, int position) {
    	boolean needLater = (position >= listView.getLastVisiblePosition());
    	if (needLater) {
    		listView.setSelection(position);
    	}
    }

    boolean isFirstTabSelected() {
    	// True when the host ActionBar's selected navigation index is 0.
    	return (getActivity().getActionBar().getSelectedNavigationIndex() == 0);
        
    }
    /**
     * Starts a load only while loadTask is null. If the task created in onCreateView is still held
     * when onResume runs, the call there starts nothing.
     */
    public void loadRecords() {
    	if (loadTask == null) {
    		loadTask = new RecordLoadTask2(this, context);
    		loadTask.execute();
    	}
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        recordStore = new AntiDisturbSettings(context);
        adapter = new InterceptListAdapter(context, records, 0, handler);
        // Registered here and unregistered in onDestroy, so broadcasts still reach the fragment
        // while it is paused.
        IntentFilter filter = new IntentFilter("com.baidu.anti.load.data");
        context.registerReceiver(receiver, filter);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.block_list_fragment, container, false);
        
        modeText = (TextView)view.findViewById(R.id.cur_intercept_mode);
        loadingView = view.findViewById(R.id.loading_container);
        emptyView = view.findViewById(R.id.emptyView);
        TextView empty = (TextView) emptyView.findViewById(R.id.emptyDesc);
        empty.setText(R.string.intercerpt_records_empty);
        listView = (ListView) view.findViewById(R.id.list);
        listView.setAdapter(adapter);
        // Unlike loadRecords, this replaces any held task, so each new view starts its own load.
        loadTask = new RecordLoadTask2(this, context);
		loadTask.execute();;
        return view;
    }
    class MyBroadCastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
            loadRecords();
		}
    	
    }
	@Override
	public void onDestroy() {
		super.onDestroy();
		context.unregisterReceiver(receiver);
	}

	@Override
	public void onPause() {
		super.onPause();
		// The static fields are cleared so they stop pointing at this fragment's handler while it
		// is not resumed; onResume sets them again.
		ImportBlackNumberActivity.handler = null;
		DisturbReceiverService.smsHandler = null;
		if (observer != null) {
			context.getContentResolver().unregisterContentObserver(observer);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		ImportBlackNumberActivity.handler = handler;
		DisturbReceiverService.smsHandler = handler;
		// The mode text is refreshed on each resume, picking up any change since the view was
		// built.
		modeText.setText(AntiUtils2.getInterceptModeText(context));
		if (observer != null) {
			context.getContentResolver().registerContentObserver(SimInfoColumns.CONTENT_URI, false, observer);
		}
		loadRecords();
	}
}
