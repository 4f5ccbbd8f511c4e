/*
 * Pairs a URL with its decoded bitmap, or null on failure.
 */
package com.baidu.launcher.operation.appdownload;

import android.graphics.Bitmap;

class LoadResult {
	Bitmap bitmap;
	String url;
}
