/*
 * Base class for the two batch screens. Subclasses supply selectAll, updateSelectedCount and
 * updateActionButtons, while the base builds the launching intent and the select-all popup.
 * allSelected is held here for subclasses; ConvListMultiActionActivity passes it to its delete.
 */
package com.baidu.mms.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListPopupWindow;

import com.tordarex.contacts.R;

/**
 * Base of the batch screens over threads and messages: opened at the list position the user left,
 * with a select-all menu that toggles between selecting and clearing every row.
 */
public abstract class MultiActionActivity extends Activity {
    /**
     * Keys read back by ConvListMultiActionActivity.restoreListPosition.
     */
    public static final String EXTRA_FIRST_VISIBLE_POSITION = "first_visible_position";
    public static final String EXTRA_FIRST_VISIBLE_TOP = "first_visible_top";

    boolean allSelected;
    View actionView;

    public static Intent createIntent(Context context, Class<? extends MultiActionActivity> cls,
            int firstVisiblePosition, int top) {
        // The first visible row's position and its top offset travel as extras, for
        // setSelectionFromTop on the new screen.
        Intent intent = new Intent(context, cls);
        intent.putExtra(EXTRA_FIRST_VISIBLE_POSITION, firstVisiblePosition);
        intent.putExtra(EXTRA_FIRST_VISIBLE_TOP, top);
        return intent;
    }

    abstract void selectAll(boolean select);

    abstract void updateSelectedCount();

    abstract void updateActionButtons();

    /** Shows the one-row select-all menu below the anchor. */
    void showSelectAllMenu(View anchor) {
        ListPopupWindow popup = new ListPopupWindow(this);
        popup.setAdapter(new SelectAllMenuAdapter(this, this, new String[] { getString(R.string.select_all) }));
        popup.setAnchorView(anchor);
        popup.setModal(true);
        // The item listener is given both this activity and the popup.
        popup.setOnItemClickListener(new SelectAllPopupItemListener(this, popup));
        popup.show();
    }
}
