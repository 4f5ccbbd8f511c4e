/*
 * Runnable that turns a negative resize error code into user feedback, naming the media with the
 * title resource. Code -1 shows a short toast, and -2, -3 and -4 each show an error dialog with
 * their own title and message. Any other code, including 0, throws IllegalArgumentException.
 */
package com.android.mms.ui;

import android.content.res.Resources;
import android.widget.Toast;

import com.tordarex.contacts.R;

class ResizeErrorTask implements Runnable {
	final ComposeMessageFragment host;
	final int titleRes;
	final int errorCode;

	ResizeErrorTask(ComposeMessageFragment host, int titleRes,int errorCode) {
		this.host = host;
		this.titleRes = titleRes;
		this.errorCode = errorCode;
	}

	public void run() {
		Resources res = host.getResources();
		String title = res.getString(titleRes);
		String title_tips;
		String message;

		switch (errorCode) {
		// It returns early because only the dialog cases set title_tips.
		case -1:
			message = res.getString(R.string.failed_to_add_media, title);
			Toast.makeText(host.context, message, Toast.LENGTH_SHORT).show();
			return;
		case -2:
			title_tips = res.getString(R.string.exceed_message_size_limitation,title);
			message = res.getString(R.string.failed_to_add_media, title);
			break;
		case -4:
			// This case leaves the media title out of both strings.
			title_tips = res.getString(R.string.failed_to_resize_image);
			message = res.getString(R.string.resize_image_error_information);
			break;
		case -3:
			title_tips = res.getString(R.string.unsupported_media_format,title);
			message = res.getString(R.string.select_different_media, title);
			break;
		default:
			throw new IllegalArgumentException("unknown error " + errorCode);
		}
		MessageUtils.showErrorDialog(host.getActivity(), title_tips, message);
	}
}
