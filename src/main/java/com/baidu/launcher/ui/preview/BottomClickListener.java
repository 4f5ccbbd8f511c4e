/*
 * Handles a click on a preview item's bottom control by asking the item's screen listener to
 * delete that item.
 */
package com.baidu.launcher.ui.preview;

import android.view.View;

class BottomClickListener implements View.OnClickListener {

    final PreviewItem item;

    BottomClickListener(PreviewItem item) {
        this.item = item;
    }

    public void onClick(View v) {
        // 删除
        if (this.item.screenListener != null) {
            // The item's tag is cast to its PreviewDragInfo, and the original index is reported
            // rather than the current index.
            PreviewDragInfo info = (PreviewDragInfo) this.item
                    .getTag();
            this.item.screenListener.onItemDelete(info.originalIndex);
        }

    }

}
