/*
 * Holds the call log screen's filter state (chosen type entry, SIM, extra where clause) and turns
 * it into queries on CallLogQueryHelper. A type is picked either from the header entries built by
 * setupFilters or from the dialog built by showFilter. Both paths set filterType and call refresh,
 * which reruns the query with the current state. reset and the SIM callbacks change only the
 * fields, so a caller must call refresh or reload to see their effect. release dismisses the
 * dialog and cancels the query helper; setup or refresh resumes it.
 */
package com.android.contacts.calllog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.sim.DualSimSwitch;
import com.tordarex.contacts.R;

/**
 * The call log's filter: which call type and which SIM are listed. Each change runs the query
 * again through the query helper.
 */
public class CallLogActionsController {
    /** Filter entries in the order they are offered: all, missed, incoming, outgoing. */
    private static final int[] FILTER_LABELS = {R.string.calllog_all, R.string.calllog_missed,
            R.string.calllog_in, R.string.calllog_out};
    /**
     * Parallel to FILTER_LABELS and indexed by filterType, so both arrays must keep the same
     * length and order.
     */
    private static final int[] EMPTY_TEXTS = {R.string.call_log_all_empty,
            R.string.call_log_missed_empty, R.string.call_log_incoming_empty,
            R.string.call_log_outgoing_empty};
    /** Call types of the filter entries (0: any). */
    private static final int[] CALL_TYPES = {0, 3, 1, 2};

    private final Context context;
    private final LinearLayout header;
    private final CallLogQueryHelper queryHelper;
    private AlertDialog filterDialog;
    private ListView listView;

    /** The chosen filter entry; 0 lists every type. */
    public int filterType = 0;
    /** The SIM id whose calls are listed; -1 lists every SIM's. */
    public long filterSubId = -1;
    /** The same SIM id, as the query takes it. */
    public int callType = -1;
    /** A where clause added to the query as it is; null for none. */
    public String extraFilter = null;

    public CallLogActionsController(Context context, LinearLayout header, CallLogQueryHelper queryHelper) {
        this.context = context;
        this.header = header;
        this.queryHelper = queryHelper;
    }

    /**
     * Maps a filter entry index to the call type the query filters on, for example 1 (missed)
     * gives 3. An index outside 0..3 gives 0, which queries every type.
     */
    public static int convertFilterType(int filterType) {
        return filterType >= 0 && filterType < CALL_TYPES.length ? CALL_TYPES[filterType] : 0;
    }

    public void setup() {
        queryHelper.resume();
    }

    /**
     * Dismisses only a dialog that is still showing. It then cancels the helper, so a cursor
     * arriving afterwards is closed rather than delivered to a screen that is going away.
     */
    public void release() {
        if (filterDialog != null && filterDialog.isShowing()) {
            filterDialog.dismiss();
        }
        queryHelper.cancel();
    }

    public void refresh() {
        // Resumes first so that a helper left cancelled by release delivers this query again.
        queryHelper.resume();
        queryHelper.queryCalls(callType, convertFilterType(filterType), extraFilter);
    }

    /** Back to every call of every SIM. */
    public void reset() {
        // Leaves extraFilter as it is and does not query; the caller refreshes.
        filterType = 0;
        filterSubId = -1;
        callType = -1;
    }

    /** A SIM swap can remove the SIM filtered on, so the SIM filter is dropped. */
    public void onSimInfoChanged() {
        // Clears only the SIM filter; the chosen type entry stays.
        filterSubId = -1;
        callType = -1;
    }

    public void onSimChanged() {
        onSimInfoChanged();
    }

    public String getEmptyText() {
        return context.getString(EMPTY_TEXTS[filterType]);
    }

    public void attachListView(ListView listView) {
        this.listView = listView;
    }

    /** The header offers one entry per filter; picking one lists those calls. */
    public void setupFilters() {
        // Entries are added in FILTER_LABELS order, so a child's index in the grid equals its
        // filter index, which refreshFilters relies on.
        LinearLayout grid = (LinearLayout) header.findViewById(R.id.call_log_type_filter_grid);
        for (int i = 0; i < FILTER_LABELS.length; i++) {
            TextView entry = new TextView(context);
            entry.setText(FILTER_LABELS[i]);
            entry.setPadding(16, 16, 16, 16);
            final int which = i;
            entry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sets the filter, then marks the entry, then requeries, then scrolls the
                    // attached list back to its first row.
                    filterType = which;
                    refreshFilters();
                    refresh();
                    if (listView != null) {
                        listView.setSelection(0);
                    }
                }
            });
            // A width of 0 with weight 1 gives every entry an equal share of the row.
            grid.addView(entry, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /** Marks the chosen entry. */
    public void refreshFilters() {
        LinearLayout grid = (LinearLayout) header.findViewById(R.id.call_log_type_filter_grid);
        for (int i = 0; i < grid.getChildCount(); i++) {
            grid.getChildAt(i).setSelected(i == filterType);
        }
    }

    /** Without a second SIM there is no SIM row, so the header is compact. */
    public boolean isCompactHeader() {
        return !DualSimSwitch.isDualCard;
    }

    public void setSortByTime(boolean byTime) {
        // The second order groups a name's calls together and keeps the newest first within each.
        // It takes effect on the next query.
        queryHelper.sortOrder = byTime ? "date DESC" : "name, number, date DESC";
    }

    public void reload() {
        refresh();
    }

    public void showFilter() {
        String[] labels = new String[FILTER_LABELS.length];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = context.getString(FILTER_LABELS[i]);
        }
        // Kept in a field so release can dismiss it; the current filterType is pre-checked.
        filterDialog = new AlertDialog.Builder(context)
                .setTitle(R.string.menu_filter_call_log)
                .setSingleChoiceItems(labels, filterType, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        filterType = which;
                        dialog.dismiss();
                        refresh();
                    }
                })
                .show();
    }
}
