/*
 * List screen for vCard contacts passed in the launching intent. onCreate fills the list from a
 * ParcelableVCardContactList extra and reads whether to offer a save action. Save runs
 * SaveVCardTask on a new thread, and home finishes the screen. On stop, an existing file named by
 * vcardPath is deleted by DeleteTempFileTask on another thread.
 */
package com.android.mms.ui;

import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.android.mms.data.ParcelableVCardContactList;
import com.android.mms.data.VCardContact;
import com.tordarex.contacts.R;

import java.io.File;
import java.util.List;

public class VCardListActivity extends ListActivity {

	static final String VCARD_URI = "com.tordarex.mms.VCardListActivity.VCARD_URI";
	static final String VCARD_CONTACT = "com.tordarex.mms.VCardListActivity.VCARD_CONTACT";
	private static final String SHOW_MENU = "com.tordarex.mms.VCardListActivity.SHOW_MENU";
	/**
	 * Set from the VCARD_URI extra in initList, and null when that extra is absent.
	 */
	Uri vcardUri;
	private boolean showMenu;
	String vcardPath;

	private void initList() {
		Intent intent = getIntent();
		vcardUri = intent.getParcelableExtra(VCARD_URI);
		Parcelable data = intent.getParcelableExtra(VCARD_CONTACT);
		// Any other extra type, or a null contact list, leaves no adapter set.
		if (data instanceof ParcelableVCardContactList) {
			List<VCardContact> vcardList = ((ParcelableVCardContactList) data).getContacts();
			if (vcardList != null) {
				VCardListAdapter adapter = new VCardListAdapter(this, vcardList);
				setListAdapter(adapter);
			}
		}
		ListView mListView = getListView();
		mListView.setHeaderDividersEnabled(false);
		int padding = (int) getResources().getDimension(R.dimen.list_padding_left_right);
		mListView.setPadding(padding, padding, padding, padding);
	}

	/**
	 * Each call starts a new thread, so the task runs off the UI thread and nothing waits for it.
	 */
	private void runInBackground(Runnable task) {
		Thread backgroundThread = new Thread(task);
		backgroundThread.start();
	}

	/**
	 * Requires a list adapter. For example, a first contact named X with 3 items gives X_3, and an
	 * empty list gives just 0.
	 */
	final String getListKey() {
		ListAdapter adapter = getListAdapter();
		StringBuilder key = new StringBuilder();
		int count = adapter.getCount();
		if (count > 0) {
			VCardContact firstContact = (VCardContact) adapter.getItem(0);
			key.append(firstContact.name).append("_");
			
		}
		key.append(count);
		return key.toString();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initList();
		showMenu = getIntent().getBooleanExtra(SHOW_MENU, false);
		getActionBar().setDisplayHomeAsUpEnabled(true);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		if (showMenu) {
			// Item id 0 is the id that onOptionsItemSelected treats as save.
			MenuItem save= menu.add(0, 0, 0, R.string.save);
			save.setIcon(R.drawable.ic_mess_save);
			save.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		}

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		int itemId = item.getItemId();
		if (itemId == 0) {
			SaveVCardTask saveTask = new SaveVCardTask(this);
			runInBackground(saveTask);
		} else if (itemId == android.R.id.home) {
			finish();
		} else {
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	@Override
	protected void onStop() {
		super.onStop();
		
		if (vcardPath != null)
		{
			File vcardFile = new File(vcardPath);
			if(vcardFile != null && vcardFile.exists())
			{
				DeleteTempFileTask deleteTempFileTask = new DeleteTempFileTask(this, vcardFile);
				runInBackground(deleteTempFileTask);
			}
		}
		
		
	}

}
