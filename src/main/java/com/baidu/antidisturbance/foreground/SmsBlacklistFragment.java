/*
 * Shows a checkable list loaded by SmsListLoadTask, used for adding entries to a black or white
 * list or for reporting spam, depending on ImportSmsAndPhoneActivity.importType. onCreateView
 * inflates the layout and starts the task with the report flag and number read from
 * ImportSmsAndPhoneActivity's static fields. Each click updates a static list of checked row
 * positions, whose count appears in the activity title. That list is cleared in onDestroy.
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

public class SmsBlacklistFragment extends Fragment implements AdapterView.OnItemClickListener {
    /**
     * Static and shared by all instances. Each entry is a row position in the currently shown
     * list.
     */
    static List<Integer> checkedItems;
    private Context context;
    View dataLayout;
    View emptyView;
    private TextView hintView;
    ImportListAdapter adapter;
    ListView listView;
    View loadingView;
    private SmsListLoadTask loadTask;
    static List<ContactInfo> smsList;

    static {
        SmsBlacklistFragment.smsList = new ArrayList();
        SmsBlacklistFragment.checkedItems = new ArrayList();
    }

    public SmsBlacklistFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this.getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.antimsgblackfragment, container, false);
        this.emptyView = view.findViewById(R.id.emptyView);
        this.loadingView = view.findViewById(R.id.loading_container);
        this.listView = (ListView) view.findViewById(R.id.sms_calllog_list);
        this.dataLayout = view.findViewById(R.id.data_layout);
        this.hintView = (TextView) view.findViewById(R.id.no_record_hint);
        // Only import types 7 and 8 replace the empty-list hint. Other types keep the layout's
        // default text.
        if(8 == ImportSmsAndPhoneActivity.importType || 7 == ImportSmsAndPhoneActivity.importType) {
            this.hintView.setText(R.string.no_black_sms);
        }

        this.listView.setOnItemClickListener(this);
        // The load parameters come from static fields, so ImportSmsAndPhoneActivity must set them
        // before this view is created.
        LoadParams params = new LoadParams(ImportSmsAndPhoneActivity.reportByNumber, ImportSmsAndPhoneActivity.reportNumber);
        this.loadTask = new SmsListLoadTask(this, this.context);
        this.loadTask.execute(new LoadParams[]{params});
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SmsBlacklistFragment.checkedItems.clear();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row's checked state has already changed when this runs. remove(Integer) drops that
        // position value, not the element at that index.
        if(this.listView.isItemChecked(position)) {
            SmsBlacklistFragment.checkedItems.add(Integer.valueOf(position));
        }
        else {
            SmsBlacklistFragment.checkedItems.remove(Integer.valueOf(position));
        }

        this.getActivity().invalidateOptionsMenu();
        int size = SmsBlacklistFragment.checkedItems.size();
        // title starts empty, so types other than 7, 8 and 1 show only the count. Example: type 1
        // with two rows checked shows the spam-report title plus (2).
        String title = "";
        if(7 == ImportSmsAndPhoneActivity.importType) {
            title = this.getString(R.string.add_black_list);
        }
        else if(8 == ImportSmsAndPhoneActivity.importType) {
            title = this.getString(R.string.add_white_list);
        }
        else if(1 == ImportSmsAndPhoneActivity.importType) {
            title = this.getString(R.string.report_spam_sms);
        }

        if(size > 0) {
            title = title + "(" + size + ")";
        }

        this.getActivity().setTitle(((CharSequence)title));
    }
}
