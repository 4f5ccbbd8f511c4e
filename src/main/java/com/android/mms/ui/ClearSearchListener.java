/*
 * OK clears the recent-suggestions store behind this authority. The mode passed (1) must match the
 * mode the suggestions provider was set up with.
 */
package com.android.mms.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.provider.SearchRecentSuggestions;

/** The "clear search history" dialog's OK: the recent message searches are forgotten. */
public class ClearSearchListener implements DialogInterface.OnClickListener {
    /**
     * Must equal the authority of the suggestions provider the search screen records into, or the
     * clear hits another store.
     */
    static final String SUGGESTIONS_AUTHORITY = "com.baidu.lightos.mms.suggestions";
    final Context context;

    public ClearSearchListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new SearchRecentSuggestions(context, SUGGESTIONS_AUTHORITY, 1).clearHistory();
    }
}
