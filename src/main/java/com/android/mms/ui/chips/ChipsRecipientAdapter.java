/*
 * Filterable adapter for a recipient field. getFilter runs query on the filter's worker thread,
 * then publishResults swaps in the new list on the UI thread and redraws. Each entry is a
 * two-string array, name first, then the number or e-mail address; getView and
 * convertResultToString read those two slots. Subclasses only supply the row layout.
 */
package com.android.mms.ui.chips;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.tordarex.lite.provider.PhoneContract;

import java.util.ArrayList;

/**
 * Suggestions for a recipients field: the app's contacts whose name or number holds the typed
 * text, at most preferredMaxResultCount of them. A picked row is put in the field as its number.
 */
public abstract class ChipsRecipientAdapter extends BaseAdapter implements Filterable {
    /** Query mode: phone numbers (the other mode, 0, asks for e-mail addresses). */
    public static final int QUERY_TYPE_PHONE = 1;
    /**
     * Contact data rows searched in the e-mail mode; the phone mode queries
     * PhoneContract.CONTENT_URI instead.
     */
    private static final Uri DATA_URI = Uri.parse("content://com.baidu.lightos.contacts/data");

    private final Context context;
    private final int preferredMaxResultCount;
    /**
     * QUERY_TYPE_PHONE searches phone rows; any other value searches e-mail rows.
     */
    private final int queryMode;
    /**
     * Only ever replaced whole by publishResults, never changed in place, so getView on the UI
     * thread always sees a complete list.
     */
    private ArrayList<String[]> entries = new ArrayList<String[]>();

    public ChipsRecipientAdapter(Context context, int preferredMaxResultCount, int queryMode) {
        this.context = context;
        this.preferredMaxResultCount = preferredMaxResultCount;
        this.queryMode = queryMode;
    }

    /** The layout of a suggestion row: its name in android:id/title, its number in android:id/text1. */
    protected abstract int getItemLayoutId();

    @Override
    public int getCount() {
        return entries.size();
    }

    /** The row's name and its number (or address). */
    @Override
    public String[] getItem(int position) {
        return entries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so the same id can name a different contact after each filter
        // run.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(getItemLayoutId(), parent, false);
        ((TextView) view.findViewById(android.R.id.title)).setText(getItem(position)[0]);
        ((TextView) view.findViewById(android.R.id.text1)).setText(getItem(position)[1]);
        return view;
    }

    ArrayList<String[]> query(CharSequence constraint) {
        ArrayList<String[]> result = new ArrayList<String[]>();
        // Null or empty text gives no suggestions and runs no query. Text of only spaces passes
        // this check and trims to nothing, so the pattern becomes %% and matches every row, up to
        // the cap.
        if (TextUtils.isEmpty(constraint)) {
            return result;
        }
        // Example: typing " ann" gives %ann%, which matches names or values containing ann
        // anywhere. Both placeholders get the same pattern, and a % or _ the user types acts as a
        // wildcard too.
        String like = "%" + constraint.toString().trim() + "%";
        Cursor c = queryMode == QUERY_TYPE_PHONE
                ? context.getContentResolver().query(PhoneContract.CONTENT_URI, new String[] { "display_name", "data1" },
                        "display_name LIKE ? OR data1 LIKE ?", new String[] { like, like }, "display_name")
                : context.getContentResolver().query(DATA_URI, new String[] { "display_name", "data1" },
                        "mimetype = 'vnd.android.cursor.item/email_v2' AND (display_name LIKE ? OR data1 LIKE ?)",
                        new String[] { like, like }, "display_name");
        if (c != null) {
            try {
                // The cap is checked on each pass, so at most preferredMaxResultCount rows are
                // kept, and 0 keeps none. Rows arrive in display-name order.
                while (c.moveToNext() && result.size() < preferredMaxResultCount) {
                    result.add(new String[] { c.getString(0), c.getString(1) });
                }
            } finally {
                c.close();
            }
        }
        return result;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                ArrayList<String[]> found = query(constraint);
                results.values = found;
                results.count = found.size();
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // A null values field falls back to an empty list, so getCount never sees null.
                entries = results.values == null ? new ArrayList<String[]>() : (ArrayList<String[]>) results.values;
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // Picking a row writes its second string, the number or address, into the field,
                // not the name.
                return ((String[]) resultValue)[1];
            }
        };
    }
}
