/*
 * Forwards every message to the edit view, asking it to update thumbnails with the message's what
 * code plus one, so what 0 becomes 1.
 */
package com.baidu.launcher.ui.editview;

import android.os.Handler;
import android.os.Message;

class ThumbnailEditHandler extends Handler{
	final ThumbnailGroupEditView editView;
	ThumbnailEditHandler(ThumbnailGroupEditView editView){
		this.editView = editView;
	}
	@Override
	public void handleMessage(Message msg){
		editView.updateThumbnails(msg.what + 1);
	}
}
