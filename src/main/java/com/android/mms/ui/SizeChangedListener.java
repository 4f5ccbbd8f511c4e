/*
 * Callback interface that takes a new width and height.
 */
package com.android.mms.ui;

public abstract interface SizeChangedListener {
	public abstract void onSizeChanged(int width, int height);
}
