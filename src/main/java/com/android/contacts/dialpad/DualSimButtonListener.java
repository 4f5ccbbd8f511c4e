/*
 * Implemented by screens that keep track of the open dual-SIM button layout, so they can close it
 * on touches outside it.
 */
package com.android.contacts.dialpad;

import com.baidu.contacts.widget.BaseDualSimButtonLayout;

/**
 * Given the row's dual-SIM button layout that is open, so a touch elsewhere can close it.
 */
public interface DualSimButtonListener {
    void setDualSimButtonLayout(BaseDualSimButtonLayout dualSimButtonLayout);
}
