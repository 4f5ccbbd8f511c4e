/*
 * Puts plain text on the system clipboard, replacing the current clip, and can confirm the copy
 * with a short toast.
 */
package com.android.contacts.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.tordarex.contacts.R;

/**
 * Puts a number or other detail on the clipboard.
 */
public final class ClipboardUtils {
    private ClipboardUtils() {
    }

    /** label names the copied text (e.g. "Mobile"); a toast confirms the copy when asked. */
    public static void copyText(Context context, CharSequence label, CharSequence text, boolean showToast) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // A null label becomes the empty string, so the null label from CallLogUtils.copyNumber
        // yields an unnamed clip.
        clipboard.setPrimaryClip(ClipData.newPlainText(label == null ? "" : label, text));
        if (showToast) {
            Toast.makeText(context, R.string.toast_text_copied, Toast.LENGTH_SHORT).show();
        }
    }
}
