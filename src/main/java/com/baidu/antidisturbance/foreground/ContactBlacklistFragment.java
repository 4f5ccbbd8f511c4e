/*
 * Shows contacts loaded by ContactManager as a checkable list with an alphabet index, for adding
 * numbers to a black or white list as chosen by ImportSmsAndPhoneActivity.importType. onCreateView
 * inflates the layout and starts LoadContactsTask. That task fills the name data, calls
 * buildLetterIndex in the background, then attaches the adapter and re-checks saved rows. Checked
 * positions live in a static list shared with the task and are cleared in onDestroy.
 * LetterSelectListener jumps the list to a picked letter, while onScroll highlights the letter of
 * the top visible name.
 */
package com.baidu.antidisturbance.foreground;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.baidu.antidisturbance.common.AntiUtils2;
import com.baidu.lightos.log.LightLog;
import com.baidu.antidisturbance.common.PinyinConverter;
import com.baidu.antidisturbance.sms.ContactInfo;
import com.tordarex.contacts.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ContactBlacklistFragment extends Fragment implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
    /**
     * Static, so the selection outlives a recreated view. Entries are row indexes into the current
     * contacts order.
     */
    static List<Integer> checkedPositions;
    static List<ContactInfo> contacts;
    private Context context;
    View dataLayout;
    View emptyView;
    public IndexView indexView;
    ImportListAdapter adapter;
    ListView listView;
    View loadingView;
    private LoadContactsTask loadTask;

    public List<String> names;
    HashMap<String, ContactInfo> contactsByName;
    /**
     * Maps an index letter, or "#", to the first list position starting with it, stored as a
     * decimal string. buildLetterIndex fills it.
     */
    HashMap<String, String> letterPositions;
    public List<String> letterList;
    /**
     * Array copy of letterList, rebuilt at the end of buildLetterIndex and passed to
     * IndexView.indexOfLetter.
     */
    String[] letters;
    LetterListener letterListener;

    static {
        ContactBlacklistFragment.checkedPositions = new ArrayList();
    }

    public ContactBlacklistFragment() {
        super();
        this.names = new ArrayList<String>();
        this.contactsByName = new HashMap<String, ContactInfo>();
        this.letterPositions = new HashMap<String, String>();
        this.letterList = new ArrayList<String>();
        this.letterListener = new LetterSelectListener(this);
    }

    /**
     * Runs on LoadContactsTask's background thread. It walks names in order and records a letter
     * each time a name's pinyin initial differs from the previous name's, so names must be sorted
     * for each letter to be listed once. Example: initials a, a, b give a→0 and b→2.
     */
    final void buildLetterIndex() {
        String letter;
        for(int i = 0; i < this.names.size(); ++i) {
            String text = this.names.get(i);
            LightLog.log("ContactBlacklistFragment", "Robin get-name-by-letter check contact name : " + text);
            // An empty name ends the scan at once, before letters is rebuilt, so later names get
            // no index entry.
            if(TextUtils.isEmpty(text) || text.length() <= 0) {
                return;
            }

            text = PinyinConverter.toPinyin(this.names.get(i));
            if(!TextUtils.isEmpty(text)) {
                letter = text.substring(0, 1).toLowerCase();
            }
            else {
                letter = this.names.get(i);
            }

            // A non-letter initial is indexed as "#" only at position 0. Non-letter names further
            // down add nothing.
            if(!AntiUtils2.isLetter(letter) && i == 0) {
                this.letterPositions.put("#", String.valueOf(i));
                this.letterList.add("#");
            }
            else if(AntiUtils2.isLetter(letter)) {
                if(i == 0) {
                    this.letterList.add(letter);
                    this.letterPositions.put(letter, String.valueOf(i));
                }
                else {
                    // The previous name's initial is recomputed the same way for the comparison
                    // instead of being cached.
                    text = PinyinConverter.toPinyin(this.names.get(i - 1));
                    if(!TextUtils.isEmpty(text)) {
                        text = text.substring(0, 1).toLowerCase();
                    }
                    else {
                        text = this.names.get(i - 1);
                    }

                    if(!letter.equals(text)) {
                        this.letterList.add(letter);
                        this.letterPositions.put(letter, String.valueOf(i));
                    }
                }
            }
        }

        this.letters = new String[this.letterList.size()];
        this.letterList.toArray(this.letters);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this.getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.anticontactblackfragment, container, false);
        this.emptyView = view.findViewById(R.id.emptyView);
        this.loadingView = view.findViewById(R.id.loading_container);
        this.listView = (ListView) view.findViewById(R.id.contact_list);
        this.dataLayout = view.findViewById(R.id.data_layout);
        this.listView.setOnItemClickListener(this);
        this.indexView = (IndexView) view.findViewById(R.id.indexview);
        this.indexView.show(this.getActivity(), this.letterListener);
        this.indexView.setVisibility(View.VISIBLE);
        // On API levels above 17, the data area gets a bottom margin equal to the custom menu
        // height.
        if(android.os.Build.VERSION.SDK_INT > 17) {
            int menuHeight = this.context.getResources().getDimensionPixelSize(R.dimen.custom_menu_height);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)this.dataLayout.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, menuHeight);
            this.dataLayout.setLayoutParams(((ViewGroup.LayoutParams)layoutParams));
        }

        this.loadTask = new LoadContactsTask(this, this.context);
        this.loadTask.execute(new Void[0]);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ContactBlacklistFragment.checkedPositions.clear();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The ListView has already toggled the row when this runs, so the static list is updated
        // to match. remove(Integer) removes that value, not the element at that index.
        if(this.listView.isItemChecked(position)) {
            ContactBlacklistFragment.checkedPositions.add(Integer.valueOf(position));
        }
        else {
            ContactBlacklistFragment.checkedPositions.remove(Integer.valueOf(position));
        }

        this.getActivity().invalidateOptionsMenu();
        int size = ContactBlacklistFragment.checkedPositions.size();
        String title = null;
        if(7 == ImportSmsAndPhoneActivity.importType) {
            title = this.getString(R.string.add_black_list);
        }
        else if(8 == ImportSmsAndPhoneActivity.importType) {
            title = this.getString(R.string.add_white_list);
        }

        // Example: importType 7 with three rows checked shows the black-list title followed by
        // (3). With none checked the count is left off.
        if(size > 0) {
            title = title + "(" + size + ")";
        }

        this.getActivity().setTitle(((CharSequence)title));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if(this.indexView != null && this.letterList != null && this.letterList.size() > 0) {
            // firstVisibleItem indexes names directly, so names must follow the adapter's row
            // order.
            String name = this.names.get(firstVisibleItem);
            // Only the first character is converted. A non-letter result clears the index
            // highlight with an empty string.
            String letter = TextUtils.isEmpty(name) ? "" : PinyinConverter.toPinyin(name.substring(0, 1));
            if(AntiUtils2.isLetter(letter)) {
                this.indexView.onLetterPressed(letter.toUpperCase());
            }
            else {
                this.indexView.onLetterPressed("");
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
