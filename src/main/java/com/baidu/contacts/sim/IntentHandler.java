/*
 * A single-method callback that receives an Intent to act on.
 */
package com.baidu.contacts.sim;

import android.content.Intent;

public interface IntentHandler {
    void handleIntent(Intent intent);
}
