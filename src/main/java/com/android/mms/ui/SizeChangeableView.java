/*
 * Attachment view that takes image, text and video regions as left, top, width and height, plus a
 * size-change listener.
 */
package com.android.mms.ui;

public abstract interface SizeChangeableView extends AttachmentView {
	public abstract void setImageRegion(int left, int top, int width, int height);

	public abstract void setTextRegion(int left, int top, int width, int height);

	public abstract void setVideoRegion(int left, int top, int width, int height);

	public abstract void setOnSizeChangedListener(SizeChangedListener listener);
}
