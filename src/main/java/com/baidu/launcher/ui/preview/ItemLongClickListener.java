/*
 * Passes a long click to the item's screen listener and returns its answer; with no listener the
 * event is still reported as consumed.
 */
package com.baidu.launcher.ui.preview;

import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener {

    final PreviewItem item;

    ItemLongClickListener(PreviewItem item) {
        this.item = item;
    }

    public boolean onLongClick(View v) {
        if (this.item.screenListener != null) {
            return this.item.screenListener
                    .onItemLongClick(this.item);
        }
        return true;
    }

}
