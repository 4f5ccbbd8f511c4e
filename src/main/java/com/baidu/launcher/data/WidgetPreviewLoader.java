/*
 * Background job that builds one preview and posts it back to its ImageView. It holds the view
 * only weakly and works only while the view's tag is the exact item it was made for; a view
 * collected or rebound meanwhile gets nothing. ComponentItemInfo items use maxCellHeight through
 * loadResourcePreview; AppWidgetProviderInfo items take their span from WidgetSizeCalculator and
 * use createPreview.
 */
package com.baidu.launcher.data;

import android.appwidget.AppWidgetProviderInfo;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.baidu.launcher.data.model.ComponentItemInfo;
import com.baidu.launcher.ui.widget.appwidget.WidgetSizeCalculator;

import java.lang.ref.WeakReference;

class WidgetPreviewLoader implements Runnable {
	WeakReference viewRef;
	Object item;
	final WidgetPreviewCache owner;

	public WidgetPreviewLoader(WidgetPreviewCache cache, 
																	ImageView imageView, Object item) {
		this.owner = cache;
		this.item = item;
		this.viewRef = new WeakReference(imageView);
	}

	public void run() {
		Bitmap bm = null;
		View view = (View) this.viewRef.get();
		Object viewTag = null;
		if (view != null) {
			viewTag = view.getTag();
		}
		if (viewTag == this.item) {
			if ((this.item instanceof ComponentItemInfo)) {
				ComponentItemInfo info = (ComponentItemInfo) this.item;
				bm = this.owner.loadResourcePreview(info.maxCellHeight, info.cellWidth, info.cellHeight, -1);
			} 
			else if ((this.item instanceof AppWidgetProviderInfo)) {
				AppWidgetProviderInfo info = (AppWidgetProviderInfo) this.item;
				int[] size = WidgetSizeCalculator.getSpanFromInfo(this.owner.context, info);
				bm = this.owner.createPreview(info.provider, info.previewImage, info.icon, size[0], size[1], -1);
			}

			// The tag is checked again after decoding, since the view may have been rebound while
			// the bitmap was built; post applies the result on the view's thread.
			ImageView imageView = (ImageView) this.viewRef.get();
			if ((imageView != null) && (imageView.getTag() == this.item)) {
				imageView.post(new PreviewApplyTask(this, bm, imageView));
			}
		}
	}
}
