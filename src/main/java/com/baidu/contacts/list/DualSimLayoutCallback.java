/*
 * Callback that receives a dual-SIM button layout through setDualSimLayout.
 */
package com.baidu.contacts.list;

import com.baidu.contacts.widget.PhoneFavoriteDualSimButtonLayout;

public interface DualSimLayoutCallback {
    void setDualSimLayout(PhoneFavoriteDualSimButtonLayout dualSimIconLayout);
}
