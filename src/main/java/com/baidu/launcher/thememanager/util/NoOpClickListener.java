/*
 * Dialog click listener whose onClick does nothing for any button or which value.
 */
package com.baidu.launcher.thememanager.util;

import android.content.DialogInterface;

/**
 * Empty click listener.
 *
 */
final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // no-op
    }
}
