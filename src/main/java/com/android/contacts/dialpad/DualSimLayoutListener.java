/*
 * Callback receiving a dual-SIM button layout whenever DialpadSearchController reports a layout
 * change.
 */
package com.android.contacts.dialpad;

import com.baidu.contacts.widget.BaseDualSimButtonLayout;

public interface DualSimLayoutListener {
    void onLayoutChanged(BaseDualSimButtonLayout layout);
}
