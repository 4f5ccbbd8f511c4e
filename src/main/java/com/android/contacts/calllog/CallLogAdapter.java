/*
 * Turns a call log cursor into list items. setCurrentCursor lets the grouper report runs through
 * addGroup, then walks the rows once, recording each item's first position and row count;
 * getCount, getItem and getView read that data. A name missing from a row is queued for a single
 * background thread, which asks the resolver and posts a redraw to the main thread. The names lock
 * guards names, pending and lookupThread. The listener hears the item count at once and the new
 * missed count on a later main-thread turn.
 */
package com.android.contacts.calllog;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import android.app.Fragment;
import com.android.contacts.util.CallLogUtils;
import com.tordarex.contacts.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Shows a call log cursor one item per run of adjacent calls with the same number (as
 * CallLogGrouper finds them): the contact name or the number, the count, the type and the date.
 * Names missing from the rows are looked up in the app's contacts off the main thread.
 */
public class CallLogAdapter extends BaseAdapter implements ItemSelectionListener {

    /** Every item of the current cursor: its first row's position to the item's row count, and
     * its first row's id. Screens copy these when all items are selected. */
    public static class SelectionState {
        public HashMap<Integer, Integer> checkedItems = new HashMap<Integer, Integer>();
        public HashSet<Integer> checkedIds = new HashSet<Integer>();
    }

    /**
     * Rebuilt for every cursor. getView reads each item's row count from checkedItems, so it must
     * hold every item's first position.
     */
    public final SelectionState selectionState = new SelectionState();

    private final Context context;
    private final CallLogContactResolver resolver;
    /**
     * Built with this adapter as its listener, so the runs it finds arrive in addGroup.
     */
    private final CallLogGrouper grouper = new CallLogGrouper(this);
    /**
     * Redraws and the missed-count callback always run on the main thread, even when posted from
     * the lookup thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CallLogSelectionListener callback;
    private Cursor cursor;
    /** First cursor row of each item, in list order. */
    private final ArrayList<Integer> itemStarts = new ArrayList<Integer>();
    /**
     * Run sizes reported by the grouper, keyed by first cursor position; a position missing here
     * is treated as a one-row item.
     */
    private final HashMap<Integer, Integer> groupSizes = new HashMap<Integer, Integer>();
    /**
     * Number to resolved name. A cached "" means no contact was found, and containsKey stops that
     * number from being queued again.
     */
    private final HashMap<String, String> names = new HashMap<String, String>();
    /**
     * Numbers waiting for the lookup thread.
     */
    private final HashSet<String> pending = new HashSet<String>();
    /**
     * The single lookup worker, or null when none runs. A worker that finds itself no longer in
     * this field stops.
     */
    private Thread lookupThread;
    /**
     * Starts true, so no empty view shows before the first load is reported finished.
     */
    private boolean loading = true;
    private boolean multiSelectMode = false;
    /** The screen showing the list; names found after it has gone are not shown. */
    private Fragment hostFragment;

    public CallLogAdapter(Context context, CallLogSelectionListener callback,
            CallLogContactResolver resolver) {
        this.context = context;
        this.callback = callback;
        this.resolver = resolver;
    }

    public void setCallback(CallLogSelectionListener callback) {
        this.callback = callback;
    }

    @Override
    public void addGroup(int cursorPosition, int size, boolean expanded) {
        // The expanded flag is not used. A second report for the same position replaces the
        // earlier size.
        groupSizes.put(cursorPosition, size);
    }

    public Cursor getCurrentCursor() {
        return cursor;
    }

    /** Takes the cursor without closing the previous one: callers close that themselves. */
    public void setCurrentCursor(Cursor cursor) {
        // Example: five rows with a run of 3 reported at position 0 give itemStarts [0, 3, 4] and
        // checkedItems {0=3, 3=1, 4=1}.
        this.cursor = cursor;
        itemStarts.clear();
        groupSizes.clear();
        selectionState.checkedItems.clear();
        selectionState.checkedIds.clear();
        int newMissed = 0;
        if (cursor != null && !cursor.isClosed()) {
            // Starting from -1 makes moveToNext visit row 0 first, whatever position the cursor
            // was left at.
            for (cursor.moveToPosition(-1); cursor.moveToNext(); ) {
                // Type 3 is a missed call; new = 1 means it has not been seen yet.
                if (cursor.getInt(CallLogColumns.TYPE) == 3 && cursor.getInt(CallLogColumns.NEW) == 1) {
                    newMissed++;
                }
            }
            grouper.groupCursor(cursor);
            // Steps over a whole run at a time, so each item is added once at its first row.
            for (int i = 0; i < cursor.getCount(); ) {
                Integer size = groupSizes.get(i);
                int count = size == null ? 1 : size;
                itemStarts.add(i);
                cursor.moveToPosition(i);
                selectionState.checkedItems.put(i, count);
                // Reads the id column as an int.
                selectionState.checkedIds.add(cursor.getInt(CallLogColumns.ID));
                i += count;
            }
        }
        notifyDataSetChanged();
        if (callback != null) {
            callback.onCountChanged(itemStarts.size());
            // Told once the load that brought the rows is over: the listener may start another.
            final int missed = newMissed;
            final CallLogSelectionListener listener = callback;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSimSelected(missed);
                }
            });
        }
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /** While loading, the list does not count as empty, so no empty view flashes. */
    @Override
    public boolean isEmpty() {
        // super.isEmpty is true when getCount is 0, so this is true only after loading is set
        // false and there are no items.
        return !loading && super.isEmpty();
    }

    public void setFragment(Fragment fragment) {
        this.hostFragment = fragment;
    }

    public void setMultiSelectMode(boolean multiSelectMode) {
        this.multiSelectMode = multiSelectMode;
    }

    public void invalidateCache() {
        // Clears the adapter's own map together with the resolver's cache. Otherwise the adapter
        // would go on showing names it cached earlier.
        synchronized (names) {
            names.clear();
        }
        resolver.clearCache();
    }

    public void stopRequestProcessing() {
        synchronized (names) {
            // Under the same lock the worker checks, so on its next check it sees it has been
            // replaced and returns. A number dropped here is queued again the next time its row is
            // drawn.
            pending.clear();
            if (lookupThread != null) {
                lookupThread.interrupt();
                lookupThread = null;
            }
        }
    }

    @Override
    public int getCount() {
        return itemStarts.size();
    }

    /** The cursor, moved to the item's first row. */
    @Override
    public Object getItem(int position) {
        if (cursor == null || position < 0 || position >= itemStarts.size()) {
            return null;
        }
        // Moves the shared cursor. A caller must read the row before the next getItem call moves
        // it elsewhere.
        cursor.moveToPosition(itemStarts.get(position));
        return cursor;
    }

    @Override
    public long getItemId(int position) {
        Cursor c = (Cursor) getItem(position);
        // Returns -1 for a position outside the list or when there is no cursor.
        return c == null ? -1 : c.getLong(CallLogColumns.ID);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.call_log_list_item, parent, false);
        Cursor c = (Cursor) getItem(position);
        String number = c.getString(CallLogColumns.NUMBER);
        String name = c.getString(CallLogColumns.NAME);
        if (TextUtils.isEmpty(name)) {
            // Returns null while the lookup is pending, so the label falls back to the number
            // until a redraw brings the name.
            name = lookupName(number);
        }
        // Unboxing assumes setCurrentCursor put this item's first position in checkedItems.
        int count = selectionState.checkedItems.get(itemStarts.get(position));
        String label = TextUtils.isEmpty(name) ? number : name;
        ((TextView) view.findViewById(R.id.tv_number_or_name)).setText(
                count > 1 ? label + " (" + count + ")" : label);
        ((TextView) view.findViewById(R.id.tv_call_log_type)).setText(
                CallLogUtils.getTypeLabel(context, c.getInt(CallLogColumns.TYPE)));
        ((TextView) view.findViewById(R.id.tv_call_log_time)).setText(
                CallLogUtils.formatDate(c.getLong(CallLogColumns.DATE)));
        CheckBox check = (CheckBox) view.findViewById(R.id.multi_delete_checkbox);
        check.setVisibility(multiSelectMode ? View.VISIBLE : View.GONE);
        // The listener is asked with the item's first cursor position, not its list position.
        check.setChecked(multiSelectMode && callback != null && callback.isItemChecked(itemStarts.get(position)));
        return view;
    }

    /** A cached name, or null while the lookup is queued. */
    private String lookupName(final String number) {
        synchronized (names) {
            if (names.containsKey(number)) {
                return names.get(number);
            }
            // If add returns false, the number is already queued. A worker is started only when
            // none runs; a running one picks the new number up from pending.
            if (pending.add(number) && lookupThread == null) {
                lookupThread = new Thread("CallLogNameLookup") {
                    @Override
                    public void run() {
                        while (true) {
                            String next;
                            synchronized (names) {
                                // Stops once the queue is drained, or once stopRequestProcessing
                                // or a newer worker has taken its place. Only the current worker
                                // clears the field.
                                if (pending.isEmpty() || lookupThread != this) {
                                    if (lookupThread == this) {
                                        lookupThread = null;
                                    }
                                    return;
                                }
                                // Takes numbers in HashSet order, not in the order they were
                                // queued.
                                next = pending.iterator().next();
                                pending.remove(next);
                            }
                            // Runs outside the lock, so getView never waits on a contacts query.
                            String found = resolver.getName(next);
                            synchronized (names) {
                                names.put(next, found);
                            }
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // A null hostFragment counts as shown, so the redraw still
                                    // happens.
                                    if (hostFragment == null || hostFragment.isAdded()) {
                                        notifyDataSetChanged();
                                    }
                                }
                            });
                        }
                    }
                };
                lookupThread.start();
            }
            return null;
        }
    }
}
