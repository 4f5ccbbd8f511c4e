/*
 * A long press on the right button asks the layout to show both buttons, and the click is consumed
 * only if that happens.
 */
package com.baidu.mms.widget;

import android.view.View;

class RightButtonLongClickListener implements View.OnLongClickListener {
    final BaseDualSimButtonLayout layout;
    
    RightButtonLongClickListener(BaseDualSimButtonLayout layout) {
        this.layout = layout;
    }
    
    @Override
    public boolean onLongClick(View view) {
        return layout.showButtons();
    }
}
