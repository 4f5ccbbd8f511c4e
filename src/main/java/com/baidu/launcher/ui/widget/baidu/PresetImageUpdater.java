/*
 * Draws the widget's image from the PendingAppWidgetItemInfo held in the tag of the widget's
 * parent, laying a prompt bitmap over the item icon when the display mode calls for one. It runs
 * from post, so the parent is looked up after inflation. With no parent, a different tag or no
 * icon, the image is left unchanged.
 */
package com.baidu.launcher.ui.widget.baidu;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.baidu.launcher.R;
import com.baidu.launcher.data.model.PendingAppWidgetItemInfo;
import com.baidu.launcher.ui.common.AlphaDrawable;

class PresetImageUpdater implements Runnable {
	final BaiduPresetWidget widget;
	final ImageView imageView;

	PresetImageUpdater(BaiduPresetWidget widget, ImageView imageView) {
		this.widget = widget;
		this.imageView = imageView;
	}

	public void run() {
		View pane = (View) widget.getParent();
		if (null != pane) {
			Object tag = pane.getTag();
			if (tag instanceof PendingAppWidgetItemInfo) {
				PendingAppWidgetItemInfo info = (PendingAppWidgetItemInfo) tag;
				if (info.icon != null) {
					// add prompt image by display mode
					int promptRes = -1;
					switch (info.displayMode) {
					case 0:
					case 1:
					case 2:
						promptRes = R.drawable.widget_preset_download;
						break;

					case 3:
						promptRes = R.drawable.widget_preset_new;
						break;
					}

					if (promptRes > 0) {
						// The cast requires both prompt resources to load as bitmap drawables.
						Bitmap promptBitmap = ((BitmapDrawable) widget
								.getResources().getDrawable(promptRes))
								.getBitmap();
						Drawable drawable = new AlphaDrawable(promptBitmap,
								info.icon);
						imageView.setImageDrawable(drawable);
					} else {
						Drawable drawable = new AlphaDrawable(info.icon);
						imageView.setImageDrawable(drawable);
					}
				}
			}
		}
	}
}
