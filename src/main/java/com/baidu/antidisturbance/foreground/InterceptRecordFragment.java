/*
 * Lists call records for selection during an import and tracks which rows are checked.
 * onCreateView inflates the layout, picks the empty-list hint and starts a RecordLoadTask. That
 * task fills the static records list and re-checks rows from the static checkedPositions. Both
 * lists are static so PrepareAddTask can read the selection. onItemClick keeps checkedPositions in
 * step with the ListView and shows the count in the activity title, and onDestroy clears the
 * selection.
 */
package com.baidu.antidisturbance.foreground;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.antidisturbance.sms.ContactInfo;
import com.tordarex.contacts.R;

import java.util.ArrayList;
import java.util.List;

public class InterceptRecordFragment extends Fragment implements AdapterView.OnItemClickListener {

	private RecordLoadTask loadTask;
	View emptyView;
	View loadingContainer;
	public static List<ContactInfo> records = new ArrayList<ContactInfo>();
	ListView listView;
	ImportListAdapter adapter;
	View dataLayout;
	private TextView noRecordHint;
	private Context context;
	/**
	 * Holds row positions, which PrepareAddTask uses as indices into records.
	 */
	public static final List<Integer> checkedPositions = new ArrayList<Integer>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.antiphoneblackfragment, container, false);
		emptyView = root.findViewById(R.id.emptyView);
		loadingContainer = root.findViewById(R.id.loading_container);
		listView = (ListView) root.findViewById(R.id.sms_calllog_list);
		dataLayout = root.findViewById(R.id.data_layout);
		noRecordHint = (TextView) root.findViewById(R.id.no_record_hint);
		// Both list-import types share the black-history hint; every other type keeps the layout's
		// own text.
		if((ImportSmsAndPhoneActivity.importType == 8)||
				(ImportSmsAndPhoneActivity.importType == 7)) {
			noRecordHint.setText(R.string.no_black_history);
		}

		listView.setOnItemClickListener(this);
		loadTask = new RecordLoadTask(InterceptRecordFragment.this, context);
		loadTask.execute();
		return root;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		checkedPositions.clear();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (listView.isItemChecked(position)) {
			checkedPositions.add(position);
		} else {
			// The cast selects remove(Object), so the value is removed, not the element at that
			// index; unchecking row 5 removes the entry 5 even if it sits first in the list.
			checkedPositions.remove((Object) position);
		}

		// Asks the host activity to rebuild its options menu after the selection changed.
		getActivity().invalidateOptionsMenu();
		
    	String title = "";
    	if(ImportSmsAndPhoneActivity.importType == 7) {
			title = getString(R.string.add_black_list);
		} else if(ImportSmsAndPhoneActivity.importType == 8) {
			title = getString(R.string.add_white_list);
		} else if(ImportSmsAndPhoneActivity.importType == 2) {
			title = getString(R.string.report_harass_phone);
		}

		
		int positionCount = checkedPositions.size();
		// With two rows checked during a black-list import, the title reads as the add-black-list
		// title followed by "(2)". With none checked it is the bare title, which is empty for
		// import types other than 2, 7 and 8.
		if(positionCount > 0) {
			title += "(" + positionCount + ")";
		}
		getActivity().setTitle(title);

	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
