/*
 * Attachment view for video that only displays a thumbnail. onFinishInflate finds the
 * video_thumbnail image view, and setVideoThumbnail puts a bitmap into it. Every other
 * AttachmentView method, including the playback, visibility and text calls, does nothing.
 */
package com.android.mms.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tordarex.contacts.R;

import java.util.Map;

public class VideoAttachmentView extends LinearLayout implements AttachmentView {

	private ImageView thumbnail;

	public VideoAttachmentView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public VideoAttachmentView(Context context) {
		super(context);
	}

	@Override
	protected void onFinishInflate() {
		// The inflated layout must contain video_thumbnail, otherwise thumbnail is null and
		// setVideoThumbnail throws NullPointerException.
		this.thumbnail = ((ImageView) findViewById(R.id.video_thumbnail));
	}

	public void reset() {
	}

	public void setVideoVisibility(boolean visible) {
	}

	public void setVisibility(boolean visible) {
	}

	public void setTextVisibility(boolean visible) {
	}

	public void setImageVisibility(boolean visible) {
	}

	/**
	 * The name argument is ignored, and only the bitmap is shown.
	 */
	public void setVideoThumbnail(String name, Bitmap bitmap) {
		this.thumbnail.setImageBitmap(bitmap);
	}

	public void setVideo(String name, Bitmap bitmap, Uri uri) {
	}

	public void setImage(String name, Bitmap bitmap) {
	}

	public void setImageRegionFit(String fit) {
	}

	public void stopAudio() {
	}

	public void pauseAudio() {
	}

	public void seekAudio(int position) {
	}

	public void stopVideo() {
	}

	public void seekVideo(int position) {
	}

	public void startVideo() {
	}

	public void setAudio(Uri uri, String name, Map<String, ?> extras) {
	}

	public void startAudio() {
	}

	public void pauseVideo() {
	}

	public void setText(String name, String text) {
	}
}
