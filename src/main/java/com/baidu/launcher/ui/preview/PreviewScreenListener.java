package com.baidu.launcher.ui.preview;

import android.view.View;

public interface PreviewScreenListener {

    void onItemClick(View view);

    /**
     * If the long click event is performed, return true to consume the event.
     */
    boolean onItemLongClick(View view);

    /**
     * Receives a page index, which is what BottomClickListener passes.
     */
    void onItemDelete(int itemIndex);

}
