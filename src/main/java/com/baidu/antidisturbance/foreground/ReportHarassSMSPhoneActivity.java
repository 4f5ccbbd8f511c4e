/*
 * Lets the user pick a label for a reported number from a grid. Labels come from a NumberListStore
 * obtained through AntiSpamProvider: those of kind 13, then those of kind 12, then a trailing item
 * for adding a new label. A click on a label stores its name in selectedLabel and runs
 * LabelSaveTask. The add item opens a dialog handled by AddLabelClickListener. Report details such
 * as the number and the mark flag arrive as intent extras, and LabelLoadTask is started on resume.
 */
package com.baidu.antidisturbance.foreground;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;

import com.baidu.antidisturbance.phonelabel.LabelGridAdapter;
import com.baidu.antidisturbance.phonelabel.LabelItem;
import com.baidu.antidisturbance.sms.ContactInfo;
import com.tordarex.contacts.R;
import com.daldato.optimizer.engine.antispam.AntiSpamProvider;
import com.daldato.optimizer.engine.antispam.NumberListStore;
import com.daldato.optimizer.engine.antispam.model.SpamNumberInfo;

import java.util.ArrayList;
import java.util.List;

public class ReportHarassSMSPhoneActivity extends Activity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener{
    
	private String fromWhere;
	//标签列表
	private List<LabelItem> labelItems = new ArrayList<LabelItem>();
    private GridView gridView;
    private LabelGridAdapter adapter;

    String selectedLabel;
    CheckBox addToBlacklistBox;
	Context mContext;
	List<ContactInfo> selectedInfos;
	List<Integer> selectedPositions;
	NumberListStore labelStore;
	LabelLoadTask labelLoadTask;

	/**
	 * These defaults stay in force when the intent carries no extras; onCreate overwrites them
	 * only when a bundle is present.
	 */
	boolean bNumber = false;
	String sNumber;
	boolean markFlag;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
        	actionBar.setTitle(R.string.report_harass_phone);
        	// The mask covers show-home, home-as-up and show-title, but only home-as-up and
        	// show-title are set, so the home icon is turned off while the up arrow and title
        	// show.
        	actionBar.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE, ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE);
            actionBar.setIcon(android.R.color.transparent);
        }

        mContext = this;
        // labelStore must exist before initViews, since refreshLabels reads labels from it.
        labelStore = AntiSpamProvider.getInstance().newLabelStore(mContext);

        setContentView(R.layout.report_harass);
		
		initViews();

    	// Extras are read after initViews, so the label grid is built before fromWhere, bNumber,
    	// sNumber and markFlag are set.
    	Bundle bundle = getIntent().getExtras();
    	if (bundle != null) {
    		fromWhere = bundle.getString("from_where", "");
    		bNumber = bundle.getBoolean("reportByNumber", false);
    		sNumber = bundle.getString("number", "");
    		markFlag = bundle.getBoolean("mark", false);
    	}
    		
    }

	/**
	 * The type and the inflated layout go to AddLabelClickListener, which runs on the OK-labelled
	 * negative button. The cancel-labelled positive button has no listener and only closes the
	 * dialog.
	 */
	private void showAddLabelDialog(int type) {
		LayoutInflater inflater = LayoutInflater.from(mContext);
		View layout = inflater.inflate(R.layout.antispam_report_add_label_dlg, null, false);

		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(R.string.antispam_report_add_new_label_title);
        builder.setIconAttribute(android.R.attr.alertDialogIcon);
        builder.setPositiveButton(android.R.string.cancel, null);
        builder.setNegativeButton(android.R.string.ok, new AddLabelClickListener(this, layout, type));
        builder.setView(layout);
        builder.create().show();
	}

    /**
     * Returns false only when the number has a non-empty label that matches a non-built-in item in
     * labelItems. A built-in match, an unmatched label, an empty label or an unknown number all
     * give true.
     */
    boolean isLabelExisting(String sNumber) {
    	SpamNumberInfo info = labelStore.findNumber(sNumber);
    	if(info != null) {
    		String label = info.getLabel();
    		if (!TextUtils.isEmpty(label)) {
    			for (LabelItem item : labelItems) {
    				if (item.getName().equals(label)) {
    					return item.isBuiltIn();
    				}
    			}
    			return true;
    		}
    	}
		return true;
	}
    
    private void initViews() {
    	addToBlacklistBox = (CheckBox) findViewById(R.id.cb_add_to_blacklist);
		gridView = (GridView) findViewById(R.id.list_harass_list);
		adapter = new LabelGridAdapter(this, false);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        gridView.setOnItemLongClickListener(this);
        
        refreshLabels();
    }

    /** 重新加载标记数据 */
    final void refreshLabels() {
        // Cleared first so repeated calls rebuild the list instead of appending to it; labelItems
        // is the list handed to the adapter.
        labelItems.clear();
        
    	// A null result for either kind is skipped, so when both are null only the trailing add
    	// item remains.
    	List<String> list_userdefined = labelStore.getLabels(13);
    	if (list_userdefined != null) {
    		for (String label : list_userdefined) {
    			labelItems.add(new LabelItem(this, label));
    		}
    	}

    	List<String> list_builtin = labelStore.getLabels(12);
    	if (list_builtin != null) {
    		for (String label : list_builtin) {
    			labelItems.add(new LabelItem(this, label));
    		}
    	}
    	
		// 末尾的“添加标签”项
		labelItems.add(new LabelItem(this, LabelItem.TYPE_NEW));
        adapter.setItems(labelItems);
        adapter.notifyDataSetChanged();
    }

    public void startLoading() {    	
    	// Starts LabelLoadTask only while labelLoadTask is null, so a later resume starts nothing
    	// while the field is held.
    	if (labelLoadTask == null) {
			labelLoadTask = new LabelLoadTask(this);
			labelLoadTask.execute();
    	}
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	// Positions outside the adapter's range are rejected before getItem is called.
    	if (position<0 || position>=adapter.getCount()) {
    		return;
    	}
    	LabelItem item = (LabelItem) adapter.getItem(position);
    	if (item != null) {
	    	// The trailing add-label item opens the dialog for a new type-12 label. TYPE_MORE
	    	// items do nothing on click.
	    	if (item.getType() == LabelItem.TYPE_NEW) {
	    		showAddLabelDialog(12);
	    	} else if (item.getType() != LabelItem.TYPE_MORE) {
	            // The name is stored in a field before LabelSaveTask runs, since the task is given
	            // only the activity.
	            selectedLabel = item.getName();
	            LabelSaveTask saveLabel = new LabelSaveTask(this);
	            saveLabel.execute();
	    	}
    	}
    }

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		
    	if (position < 0 || position >= adapter.getCount()) {
    		return true;
    	}
    	LabelItem item = (LabelItem)adapter.getItem(position);
    	if (item != null) {
	    	// An item of type 10 opens the add-label dialog. Other items prompt only when they are
	    	// not of type 9 and sit at position 9 or later.
	    	if (item.getType() == 10) {
	    		showAddLabelDialog(12);
	        } else if (item.getType() != 9 && position >= 9) {
	    		String title = getString(R.string.antispam_report_del_userdefined_label);
	    		String msg = getString(R.string.antispam_report_del_userdefined_label_tip);
	    		// The OK-labelled negative button passes the item to ReportConfirmClickListener. A
	    		// cancel goes to DismissOnCancelListener and the cancel-labelled button to
	    		// NoOpClickListener.
	    		new AlertDialog.Builder(mContext)
	                  .setTitle(title)
	                  .setIconAttribute(android.R.attr.alertDialogIcon)
	                  .setMessage(msg)
	                  .setOnCancelListener(new DismissOnCancelListener(this))
	                  .setPositiveButton(android.R.string.cancel, new NoOpClickListener(this))
	                  .setNegativeButton(android.R.string.ok, new ReportConfirmClickListener(this, item))
	                  .create().show();
	    	}
    	}
    	// Returns true even for rejected positions, so a long press consumes the event and
    	// onItemClick is not also fired.
    	return true;
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret;
    	switch (keyCode) {
    	case KeyEvent.KEYCODE_BACK:
    		finish();
    		// overridePendingTransition must come right after finish so the slide animation
    		// applies to this exit.
    		overridePendingTransition(R.anim.enter_left_anim, R.anim.exit_left_anim);
    		ret = true;
    		break;
    		
    	default:
    		ret = super.onKeyDown(keyCode, event);
    		break;

    	}
    	return ret;
    }
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean ret;
		int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            // Up in the action bar behaves like Back: it finishes with the same slide animation.
            overridePendingTransition(R.anim.enter_left_anim, R.anim.exit_left_anim);
            ret = true;
        }
        else
            ret = super.onOptionsItemSelected(item);

        return ret;
	}

	@Override
	public void onResume() {
		super.onResume();
		// A load is requested on each resume, but startLoading ignores it while a task is held.
		startLoading();
	}
}
