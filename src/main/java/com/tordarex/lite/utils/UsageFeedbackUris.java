/*
 * Package-visible URI formed by appending the "usagefeedback" segment to the contacts Data content
 * URI.
 */
package com.tordarex.lite.utils;

import android.net.Uri;
import android.provider.ContactsContract;

public final class UsageFeedbackUris {
    static final Uri usageFeedbackUri = Uri.withAppendedPath(
        ContactsContract.Data.CONTENT_URI, "usagefeedback");
}
