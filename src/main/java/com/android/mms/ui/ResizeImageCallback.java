/*
 * Handles a resized image. A null result reports code -1. Otherwise the working message is saved
 * as MMS, the resized part is persisted under that message's id, and the attachment is set from
 * the new URI. Finally the resulting code is reported for the picture type.
 */
package com.android.mms.ui;

import android.content.ContentUris;
import android.net.Uri;
import android.util.Log;

import com.google.android.mms.MmsException;
import com.google.android.mms.pdu.PduPart;
import com.google.android.mms.pdu.PduPersister;
import com.tordarex.contacts.R;

// 降低图片分辨率后回调函数
class ResizeImageCallback implements ResizeCallback {

	final ComposeMessageFragment host;

	ResizeImageCallback(ComposeMessageFragment host) {
		this.host = host;
	}

	public void onResizeResult(PduPart resizeImageResult, boolean append) {
		int errorCode = -1;
		if (resizeImageResult == null) {
			host.showResizeResult(errorCode, R.string.type_picture);
			return;
		}
		PduPersister resizer = PduPersister.getPduPersister(host.context.getApplicationContext());
		Uri origUri = host.workingMessage.saveAsMms(true);
		// If saving gives no URI or persisting throws MmsException, errorCode stays -1 and that
		// value is reported.
		if (origUri != null) {
			try {
				Uri resizedUri = resizer.persistPart(resizeImageResult, ContentUris.parseId(origUri), null);
				errorCode = host.workingMessage.setAttachment(1, resizedUri, append);
				if (Log.isLoggable("Mms:app", Log.VERBOSE)) {
					ComposeMessageFragment.logDebug("ResizeImageResultCallback: dataUri=" + resizedUri);
				}
			} catch (MmsException e) {
			}

		}
		host.showResizeResult(errorCode, R.string.type_picture);
	}
}
