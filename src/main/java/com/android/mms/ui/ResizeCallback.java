/*
 * Callback for a resized picture part, passed with the caller's append flag.
 */
package com.android.mms.ui;

import com.google.android.mms.pdu.PduPart;

/** Hears the picture part made smaller to fit an MMS (null when it could not be). */
interface ResizeCallback {
    void onResizeResult(PduPart part, boolean append);
}
