/*
 * A long press on the left button asks the layout to show both buttons, and the click is consumed
 * only if that happens.
 */
package com.baidu.mms.widget;

import android.view.View;

class LeftButtonLongClickListener implements View.OnLongClickListener {
    final BaseDualSimButtonLayout layout;
    
    LeftButtonLongClickListener(BaseDualSimButtonLayout layout) {
        this.layout = layout;
    }
    
    @Override
    public boolean onLongClick(View view) {
        return layout.showButtons();
    }
}
