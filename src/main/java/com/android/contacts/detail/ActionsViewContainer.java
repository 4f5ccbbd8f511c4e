/*
 * Returns a context-menu info built from a stored position, so context-menu handlers can tell
 * which item this layout stands for.
 */
package com.android.contacts.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.widget.AdapterView;
import android.widget.LinearLayout;

/**
 * A LinearLayout that reports an adapter-style context menu info for the
 * position it was given.
 */
class ActionsViewContainer extends LinearLayout {

    /**
     * Null until setContextMenuPosition is called, so getContextMenuInfo returns null before then.
     */
    private ContextMenu.ContextMenuInfo contextMenuInfo;

    public ActionsViewContainer(Context context) {
        super(context);
    }

    public ActionsViewContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionsViewContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setContextMenuPosition(int position) {
        // The id is fixed at -1 because no row id is kept; only the position identifies the item.
        contextMenuInfo = new AdapterView.AdapterContextMenuInfo(this, position, -1 /* id */);
    }

    @Override
    public ContextMenu.ContextMenuInfo getContextMenuInfo() {
        return contextMenuInfo;
    }
}
