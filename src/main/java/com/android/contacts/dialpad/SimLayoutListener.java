/*
 * Receives the dual-SIM button layout that DialpadAdapter forwards from onLayoutReady.
 */
package com.android.contacts.dialpad;

import com.baidu.contacts.widget.BaseDualSimButtonLayout;

public interface SimLayoutListener {
    void onDualSimLayout(BaseDualSimButtonLayout dualSimLayout);
}
