/*
 * Keeps one process-wide list of ContactMatch rows read from the provider's smart_dialer table and
 * hands it to registered SmartDataListeners. Load work goes as numbered messages to a LoadHandler
 * on a background LoadThread, while this object, as a Handler, delivers message 0 to listeners.
 * syncSmartData either rebuilds the list or patches it from rows flagged by smart_status, then
 * deletes status -1 rows and resets status 1 rows in the provider. A content observer marks the
 * data dirty and schedules a reload.
 */
package com.baidu.contacts.smart;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.tordarex.contacts.ContactsApplication;
import com.tordarex.lite.provider.AuthorizeUri;
import com.tordarex.lite.provider.DialpadLifecycle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SmartDataLoader extends Handler {

    private static SmartDataLoader instance;

    /**
     * Column order matters: syncSmartData reads smart_id, smart_contact_id and smart_status by
     * positions 0, 2 and 3, and the same cursor goes to ContactMatch's constructors.
     */
    public static final String[] PROJECTION = new String[] {"smart_id", "smart_data_id", "smart_contact_id",
            "smart_status", "name", "number", "pinyin", "view_mode", "sim_index",
            "geo_info", "photo_id", "lookup", "starred", "times_contacted", "last_time_contacted",
            "account_id"};

    private Looper looper = null;

    private Context context;

    boolean loaded = false;

    boolean dirty = false;

    int retryCount = 0;

    private List<ContactMatch> contacts;

    private List<SmartDataListener> listeners;

    private SmartDataObserver observer;

    int pendingLoads = 0;

    int reloadFlag = 0;

    private List<HashMap<String, String>> accounts;

    private Uri smartUri;

    private Handler loadHandler;

    Handler selfHandler;

    /**
     * Starts the LoadThread backing loadHandler, registers the observer on
     * DialpadLifecycle.CONTENT_URI including descendants, and queues load messages 3 then 1,
     * handled in that order.
     */
    private SmartDataLoader(Context context) {
        this.context = context;
        this.contacts = new ArrayList<ContactMatch>();
        this.listeners = new ArrayList<SmartDataListener>();
        this.accounts = new ArrayList<HashMap<String, String>>();
        synchronized (SmartDataLoader.class) {
            if (looper == null) {
                HandlerThread thread = new HandlerThread("LoadThread");
                thread.start();
                looper = thread.getLooper();
            }
        }
        this.selfHandler = this;
        this.smartUri = Uri.withAppendedPath(AuthorizeUri.CONTENT_URI, "smart_dialer");
        this.loadHandler=new LoadHandler(this,looper);
        this.observer = new SmartDataObserver(this);
        this.context.getContentResolver().registerContentObserver(
                DialpadLifecycle.CONTENT_URI, true, observer);

        loadHandler.sendEmptyMessage(3);
        loadHandler.sendEmptyMessage(1);
    }

    /**
     * Reads rows ordered by smart_contact_id and sorts them by smart_status: 1 into frequentList,
     * -1 into removedList, 0 into newContacts, other values ignored. The first pass builds the
     * whole list; later passes read only status -1 and status 1 rows and patch the existing list.
     */
    int syncSmartData(boolean firsttime) {
        List<ContactMatch> newContacts = null;
        int simIndex = -1;
        long time = System.currentTimeMillis();
        String selection = null;
        if (firsttime) {
            selection = "smart_contact_id < 0 OR smart_status = -1 OR deleted = 0";
        } else {
            selection = "smart_status = -1 OR (deleted = 0 AND smart_status = 1)";
        }
        Cursor cursor = context.getContentResolver().query(smartUri, PROJECTION, selection, null, "smart_contact_id");
        if (cursor != null) {
            // The row count becomes the return value; it stays -1 when the provider returns no
            // cursor.
            simIndex = cursor.getCount();
            long contactId = -1;
            StringBuilder frequentIds = new StringBuilder();
            StringBuilder removedIds = new StringBuilder();
            newContacts = new ArrayList<ContactMatch>(simIndex);
            ArrayList<ContactMatch> frequentList = new ArrayList<ContactMatch>();
            ArrayList<ContactMatch> removedList = new ArrayList<ContactMatch>();
            boolean isFirstContact = false;
            while (cursor.moveToNext()) {
                long rawId = cursor.getLong(2);
                int status = cursor.getInt(3);
                if (status == 1) {
                    // Marks the first row of each run of equal smart_contact_id values: ids 5, 5,
                    // 7 give true, false, true. contactId is shared by status 1 and status 0 rows,
                    // so a run can span both.
                    isFirstContact = rawId != contactId;
                    frequentList.add(new ContactMatch(cursor, isFirstContact));
                    if (frequentIds.length() > 0) {
                        frequentIds.append(",");
                    }
                    frequentIds.append(cursor.getString(0));
                    contactId = rawId;
                } else if (status == -1) {
                    removedList.add(new ContactMatch(cursor, false, false));
                    if (removedIds.length() > 0) {
                        removedIds.append(",");
                    }
                    removedIds.append(cursor.getString(0));
                } else if (status == 0) {
                    isFirstContact = rawId != contactId;
                    newContacts.add(new ContactMatch(cursor, isFirstContact));
                    contactId = rawId;
                }
            }
            cursor.close();
            // With no status 1 rows, an incremental pass merges the single most recently contacted
            // row instead; it is not added to frequentIds, so its stored status is untouched.
            if (!firsttime && frequentList.size() == 0) {
                String sortOrder = "last_time_contacted desc limit 1";
                cursor = context.getContentResolver().query(smartUri, PROJECTION, null, null, sortOrder);
                if (cursor != null) {
                    if (cursor.moveToNext()) {
                        frequentList.add(new ContactMatch(cursor, false));
                    }
                    cursor.close();
                }
            }
            // Frequent rows go after the status 0 rows; the old list object, which listeners may
            // still hold, is emptied before the new one replaces it.
            if (firsttime) {
                newContacts.addAll(frequentList);
                contacts.clear();
                this.contacts = newContacts;
            } else {
                // Entries equal (per ContactMatch.equals) to a frequent row are removed and the
                // frequent rows appended, moving them to the tail; removed rows are dropped. E.g.
                // [A, B, C] with frequent [B] and removed [C] becomes [A, B].
                List<ContactMatch> intersectList = new ArrayList<ContactMatch>(contacts);
                intersectList.retainAll(frequentList);
                contacts.removeAll(intersectList);
                contacts.removeAll(removedList);
                contacts.addAll(frequentList);
            }
            // Provider cleanup follows the in-memory update; removed ids 4 and 9 give smart_id IN
            // (4,9).
            if (removedIds.length() > 0) {
                selection = "smart_id IN (" + removedIds.toString() + ")";
                context.getContentResolver().delete(smartUri, selection, null);
            }
            // Reset to 0 so later incremental passes, which select only status 1 or -1, skip these
            // rows.
            if (frequentIds.length() > 0) {
                ContentValues values = new ContentValues();
                values.put("smart_status", 0);
                selection = "smart_id IN (" + frequentIds.toString() + ")";
                context.getContentResolver().update(smartUri, values, selection, null);
            }
        }
        return simIndex;
    }

    /**
     * Lazily creates the loader from the application context; as a Handler it binds to the first
     * caller's thread, where listeners are then notified.
     */
    public static SmartDataLoader getInstance() {
        if (instance == null) {
            instance = new SmartDataLoader(ContactsApplication.getInstance().getContext());
        }
        return instance;
    }

    void scheduleLoad(int what) {
        scheduleLoadDelayed(what, 0);
    }

    /**
     * Drops any pending message with the same code first, so bursts collapse into one post and a
     * delay restarts from the latest call.
     */
    void scheduleLoadDelayed(int what, int delay) {
        if (loadHandler.hasMessages(what)) {
            loadHandler.removeMessages(what);
        }
        loadHandler.sendEmptyMessageDelayed(what, delay);
    }

    /**
     * Loads accounts through the for_account=1 query into maps keyed _id, account_name and
     * account_type. A null cursor returns false and keeps the previous list.
     */
    final boolean loadAccounts() {
        boolean success = true;
        Uri accountUri = smartUri.buildUpon().appendQueryParameter("for_account", "1").build();
        Cursor cursor = context.getContentResolver().query(accountUri, null, null, null, null);
        if (cursor != null) {
            accounts.clear();
            HashMap<String, String> account;
            int idIndex = cursor.getColumnIndex("_id");
            int nameIndex = cursor.getColumnIndex("account_name");
            int typeIndex = cursor.getColumnIndex("account_type");
            while (cursor.moveToNext()) {
                account = new HashMap<String, String>();
                account.put("_id", cursor.getString(idIndex));
                account.put("account_name", cursor.getString(nameIndex));
                account.put("account_type", cursor.getString(typeIndex));
                accounts.add(account);
            }
            cursor.close();
        } else {
            success = false;
        }
        return success;
    }

    /**
     * Returns -1 if name or type is null, -2 if nothing matches, else the parsed _id of the last
     * matching entry. With one account (_id 3, a, t), (a, t) gives 3 and (a, x) gives -2.
     */
    public int findAccountId(String accountName, String accountType) {
        int accountId;
        if (accountName != null && accountType != null) {
            accountId = -2;
            for (HashMap<String, String> account : accounts) {
                if (accountName.equals(account.get("account_name"))
                        && accountType.equals(account.get("account_type"))) {
                    accountId = Integer.parseInt(account.get("_id"));
                }
            }
        } else {
            accountId = -1;
        }
        return accountId;
    }

    /**
     * Adds the listener once. Before the first load it only queues message 1; once loaded it calls
     * back at once, on the caller's thread, with the current list.
     */
    public void addListener(SmartDataListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
        if (!loaded) {
            loadHandler.sendEmptyMessage(1);
        } else {
            listener.onContactsChanged(contacts);
        }
    }

    public void removeListener(SmartDataListener listener) {
        listeners.remove(listener);
    }

    /**
     * Message 0 passes the current list to every non-null listener; other codes are ignored.
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                for (SmartDataListener listener : listeners) {
                    if (listener != null) {
                        listener.onContactsChanged(contacts);
                    }
                }
                break;
        }
    }

}
