/*
 * Produces and caches preview bitmaps for widget items shown in ImageViews. A single instance,
 * created by getInstance with the application context, maps each item (a ComponentItemInfo or an
 * AppWidgetProviderInfo) to its bitmap. loadPreview shows a cached bitmap at once; on a miss it
 * submits a WidgetPreviewLoader to LauncherApp.executor. The loader calls loadResourcePreview or
 * createPreview and passes the result to PreviewApplyTask, which stores it in bitmapCache and
 * shows it. clearCache recycles and drops every cached bitmap.
 */
package com.baidu.launcher.data;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.baidu.launcher.R;
import com.baidu.launcher.app.LauncherApp;
import com.baidu.launcher.ui.common.AlphaDrawable;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public class WidgetPreviewCache {
	Context context;
	/**
	 * Widest preview in pixels, computed by initMaxWidth; 0 means not computed yet, or computed as
	 * 0, in which case both builders return null. A negative result is replaced by
	 * Integer.MAX_VALUE, meaning no limit.
	 */
	private int maxPreviewWidth;
	/**
	 * Pixel size of one cell, 0 until setCellSize is called; createPreview uses it only to size
	 * previews that have no preview image.
	 */
	private int cellWidth;
	private int cellHeight;
	private int iconSize;
	private static WidgetPreviewCache instance;
	/**
	 * Keyed by the item object passed to loadPreview, so the same item instance must be used to
	 * get a hit.
	 */
	HashMap<Object, Bitmap> bitmapCache = new HashMap();

	private WidgetPreviewCache(Context context) {
		this.context = context.getApplicationContext();
		this.iconSize = this.context.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
		clearCache();
	}

	/**
	 * Builds a preview from a drawable in this app's own resources, scaled to fit maxWidth, where
	 * -1 means maxPreviewWidth. The spans only gate the call. A zero span, resId 0, a zero maximum
	 * width, or any exception or error gives null.
	 */
	final Bitmap loadResourcePreview(int resId, int cellX, int cellY, int maxWidth) {
		if ((cellX != 0) && (cellY != 0)) {
			initMaxWidth();
			if (this.maxPreviewWidth == 0) {
				return null;
			}
			if (this.maxPreviewWidth < 0) {
				this.maxPreviewWidth = Integer.MAX_VALUE;
			}
			if (maxWidth == -1) {
				maxWidth = this.maxPreviewWidth;
			}
			Bitmap bitmap = null;
			try {
				Drawable drawable = null;
				if (resId != 0) {
					drawable = this.context.getResources().getDrawable(resId);
				}

				if (drawable != null) {
					int previewWidth = drawable.getIntrinsicWidth();
					int previewHeight = drawable.getIntrinsicHeight();
					float scale = 1.0f;
					// Previews are only ever shrunk, and the aspect ratio is kept: with maxWidth
					// 300 a 600x400 drawable gets scale 0.5 and becomes 300x200, while a narrower
					// one keeps its intrinsic size.
					if (previewWidth > maxWidth) {
						scale = (float) maxWidth / previewWidth;
					}
					if (scale != 1.0f) {
						previewWidth = (int) (scale * previewWidth);
						previewHeight = (int) (scale * previewHeight);
					}

					bitmap = Bitmap.createBitmap(previewWidth, previewHeight, Bitmap.Config.ARGB_8888);
					drawIcon(drawable, bitmap, 0, 0, previewWidth, previewHeight);
				}
			} catch (Exception e) {
				return null;
			} catch (Error e) {
				return null;
			}
			return bitmap;
		}
		return null;
	}

	/**
	 * Builds a preview for an installed app-widget provider. It uses the provider package's
	 * previewImage drawable when one is set and found; otherwise it draws a box sized from the
	 * spans with the provider icon centered. Failure to load the preview image or to allocate the
	 * bitmap returns null.
	 */
	Bitmap createPreview(ComponentName componentName, int previewImage, int icon, int cellX, int cellY, int maxWidth) {
		initMaxWidth();
		if (maxPreviewWidth == 0) {
			return null;
		}
		String packageName = componentName.getPackageName();
		if (maxPreviewWidth < 0) {
			maxPreviewWidth = Integer.MAX_VALUE;
		}
		if (maxWidth == -1) {
			maxWidth = maxPreviewWidth;
		}
		Drawable drawable = null;
		if (previewImage != 0) {
			try {
				drawable = this.context.getPackageManager().getDrawable(packageName, 
																				previewImage, null);
			} catch (Exception e) {
				return null;
			} catch (Error e) {
				return null;
			}
		}

		boolean hasDrawable = drawable != null;
		int previewWidth;
		int previewHeight;
		if (hasDrawable) {
			previewWidth = drawable.getIntrinsicWidth();
			previewHeight = drawable.getIntrinsicHeight();
		} 
		else {
			// Fallback size is spans times cell size, except for square spans, which use the icon
			// plus padding. With iconSize 48 the padding is 12, so 1x1 gives 72x72 and any larger
			// square gives 96x96; 4x2 with 80x100 cells gives 320x200.
			previewWidth = cellX * cellWidth;
			previewHeight = cellY * cellHeight;
			if (cellX == cellY) {
				int padding = (int) (0.25F * iconSize);
				if (cellX <= 1) {
					previewHeight = previewWidth = iconSize + padding * 2;
				}
				else {
					previewHeight = previewWidth = iconSize + padding * 4;
				}
			}
		}
		float scale = 1.0F;
		if (previewWidth > maxWidth) {
			scale = (float) maxWidth / previewWidth;
		}
		if (scale != 1.0F) {
			previewWidth = (int) (scale * previewWidth);
			previewHeight = (int) (scale * previewHeight);
		}
		Bitmap bitmap;
		try {
			bitmap = Bitmap.createBitmap(previewWidth, previewHeight, Bitmap.Config.ARGB_8888);
		} catch (Exception e) {
			return null;
		} catch (Error e) {
			return null;
		}
		if (hasDrawable) {
			drawIcon(drawable, bitmap, 0, 0, previewWidth, previewHeight);
		} 
		else {
			// No preview image: draw the provider's icon centered, on a placeholder for larger widgets
			int padding = (int) (0.25F * iconSize);
			// scaleIcon is below 1 only when the box is smaller than the icon plus padding. For
			// every span except 1x1 the placeholder is drawn first, so the icon lands on top of
			// it.
			float scaleIcon = Math.min((float) Math.min(previewWidth, previewHeight) 
															/ (iconSize + padding * 2), 1.0F);
			if ((cellX != 1) || (cellY != 1)) {
				Drawable illustrationDraw = this.context.getResources().
																	getDrawable(R.drawable.default_widget_preview_holo);
				drawIcon(illustrationDraw, bitmap, 0, 0, previewWidth, previewHeight);
			}
			try {
				Drawable icoDraw = loadPackageIcon(packageName, icon);
				drawIcon(icoDraw, bitmap, (int) (previewWidth / 2 - iconSize * scaleIcon / 2.0F), 
																	(int) (previewHeight / 2 - iconSize * scaleIcon / 2.0F), 
																	(int) (iconSize * scaleIcon), (int) (iconSize * scaleIcon));
			} catch (Resources.NotFoundException e) {
			}
		}
		return bitmap;
	}

	/**
	 * Falls back to the package manager's default activity icon when the id is not found or
	 * resolves to null.
	 */
	private Drawable resolveIcon(Resources res, int iconId) {
		Drawable icon = null;
		try {
			icon = res.getDrawable(iconId);
		} catch (Resources.NotFoundException e) {
		}
		if (icon == null) {
			PackageManager pkgManager = this.context.getPackageManager();
			return pkgManager.getDefaultActivityIcon();
		}
		return icon;
	}

	/**
	 * Looks the icon up in the provider package's resources; an unknown package or icon id 0 gives
	 * the default activity icon.
	 */
	private Drawable loadPackageIcon(String packageName, int icon) {
		PackageManager manager = this.context.getPackageManager();
		Resources pkgRes = null;
		try {
			pkgRes = manager.getResourcesForApplication(packageName);
		} catch (PackageManager.NameNotFoundException e) {
		}
		if ((pkgRes != null) && (icon != 0)) {
			return resolveIcon(pkgRes, icon);
		}
		return this.context.getPackageManager().getDefaultActivityIcon();
	}

	public static synchronized WidgetPreviewCache getInstance(Context context) {
		if (instance == null) {
			instance = new WidgetPreviewCache(context);
		}
		return instance;
	}

	/**
	 * Draws the drawable into the given rectangle of the bitmap, then restores its previous bounds
	 * so a drawable used elsewhere keeps them. A null drawable or bitmap draws nothing. On API 14
	 * and above the canvas is detached from the bitmap afterwards.
	 */
	private void drawIcon(Drawable resource, Bitmap target, int x, int y, 
																	int width, int height) {
		if ((resource != null) && (target != null)) {
			Canvas canvas = new Canvas(target);
			Rect drawableBounds = resource.copyBounds();
			resource.setBounds(x, y, x + width, y + height);
			resource.draw(canvas);
			resource.setBounds(drawableBounds);
			if (LauncherApp.isAtLeastApi14()) {
				canvas.setBitmap(null);
			}
		}
	}

	/**
	 * Computes the width only while it is 0: half the screen width, less twice the widget padding,
	 * twice the preview left padding and 5. E.g. a 720 px screen with paddings 8 and 10 gives 360
	 * - 16 - 20 - 5 = 319.
	 */
	private void initMaxWidth() {
		if (this.maxPreviewWidth == 0) {
			Resources resource = this.context.getResources();
			int padding = resource.getDimensionPixelSize(R.dimen.widget_padding);
			int previewPadding = resource.getDimensionPixelSize(R.dimen.app_widget_preview_padding_left);
			this.maxPreviewWidth = (resource.getDisplayMetrics().widthPixels / 2 - padding * 2 - previewPadding * 2 - 5);
		}
	}

	/**
	 * Recycles every cached bitmap before dropping the entries, so a bitmap taken from the cache
	 * earlier can no longer be drawn.
	 */
	public synchronized void clearCache() {
		Collection<Bitmap> collection = this.bitmapCache.values();
		Bitmap bitmap;
		for (Iterator<Bitmap> iter = collection.iterator(); iter.hasNext();) {
			bitmap = iter.next();
			if (bitmap != null) {
				bitmap.recycle();
			}
		}
		this.bitmapCache.clear();
	}

	public void setCellSize(int x, int y) {
		this.cellWidth = x;
		this.cellHeight = y;
	}

	/**
	 * The loader only proceeds while the view's tag is this same item object, so callers set the
	 * tag to the item before calling.
	 */
	public void loadPreview(ImageView imageView, Object item) {
		Bitmap bitmap = this.bitmapCache.get(item);
		if (bitmap == null) {
			LauncherApp.executor.submit(new WidgetPreviewLoader(this, imageView, item));
		} 
		else {
			AlphaDrawable drawable = new AlphaDrawable(bitmap);
			imageView.setImageDrawable(drawable);
		}
	}
}
