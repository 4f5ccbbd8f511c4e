/*
 * Callback for a recipient choice: either a contact URI with its name, or free text.
 */
package com.android.mms.ui;

import android.net.Uri;

public interface RecipientCallback {
    public void onUriPicked(Uri uri, String name);
    public void onTextPicked(String text);
}
