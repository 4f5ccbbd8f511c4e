/*
 * Passes a click on a preview item to the item's screen listener, and does nothing when no
 * listener is set.
 */
package com.baidu.launcher.ui.preview;

import android.view.View;

class ItemClickListener implements View.OnClickListener {

    final PreviewItem item;

    ItemClickListener(PreviewItem item) {
        this.item = item;
    }

    public void onClick(View v) {
        if (this.item.screenListener != null)
            this.item.screenListener.onItemClick(this.item);
    }

}
