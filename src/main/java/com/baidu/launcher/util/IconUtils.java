/*
 * Builds the launcher's bitmaps and adds small package, storage, string and display helpers. The
 * bitmaps are uniform square app icons, stacked folder thumbnails, dock reflections and dock
 * shadows. Icon sizes and the icon background style are held in static fields that start at -1.
 * The first createIcon, createReflection or createFolderIconStyled call fills them through
 * initDimensions. initDimensions ends by calling refreshBackgroundStyle, which picks the
 * background style from theme files and reloads the cached background drawables. createIcon then
 * composes background, icon and accessory on one shared canvas under that canvas's lock. Most
 * getters below lazily cache a drawable or bitmap in a static field and hand the same instance to
 * every caller.
 */
package com.baidu.launcher.util;

import android.app.Activity;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.TableMaskFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.net.Uri;
import android.os.StatFs;
import android.text.format.Time;
import android.util.DisplayMetrics;

import com.baidu.launcher.R;
import com.baidu.launcher.app.LauncherApp;
import com.baidu.launcher.data.IconCache;
import com.baidu.launcher.data.model.AppInfo;
import com.baidu.launcher.data.model.FolderModel;
import com.baidu.launcher.data.model.ItemInfo;
import com.baidu.launcher.thememanager.util.ThemeLog;
import com.baidu.launcher.thememanager.util.ThemeUtils2;
import com.baidu.launcher.ui.common.AlphaDrawable;

import java.io.File;
import java.lang.Character.UnicodeBlock;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * App图标操作类
 * 
 * 
 */
public final class IconUtils {
	/*** 指示器Drawable对象 */
	private static Drawable indicatorDrawable = null;
	/*** 失败状态指示器Drawable对象 */
	private static Drawable indicatorFailureDrawable = null;
	/*** 图标盒子Bitmap对象 */
	private static Bitmap cellBgBitmap = null;
	/*** 图标盒子高亮Bitmap对象 */
	private static Bitmap cellHighlightBitmap = null;
	/*** 文件夹Drawable对象 */
	private static Drawable folderDrawable = null;
	/*** 默认背景Drawable对象 */
	private static Drawable bgDrawable = null;
	/*** 图标附加层Drawable对象 */
	private static Drawable accessoryDrawable = null;
	/*** 背景遮罩Drawable对象 */
	private static Drawable masksDrawable = null;
	/*** 默认文件夹Drawable对象 */
	private static Drawable defaultFolderDrawable = null;
	/*** 隐藏图标Drawable对象 */
	private static Drawable hideDrawable = null;

	/**
	 * 图标背景样式：0 普通背景，1 遮罩加附加层，2 默认背景
	 */
	private static int bgStyle = 2;
	/**
	 * Whether bgStyle changed or not.
	 */
	public static boolean styleUnchanged = true;
	/** 停靠栏阴影高 */
	private static int dockShadowHeight = -1;
	/** 停靠栏阴影间隔 */
	private static int dockShadowGap = -1;
	/** 图标宽 */
	private static int iconWidth = -1;
	/** 图标高 */
	private static int iconHeight = -1;
	/** 图标画布的宽 */
	private static int canvasWidth = -1;
	/** 图标画布的高 */
	private static int canvasHeight = -1;
	/** 系统图标大小 */
	private static int systemIconSize = -1;

	/**
	 * Shared paint that is reset before each use; it is touched only inside createIcon while the
	 * iconCanvas lock is held.
	 */
	private static final Paint reusablePaint = new Paint();

	/**
	 * Given a normal blur of 5 dp radius in initDimensions.
	 */
	private static final Paint blurPaint = new Paint();

	/**
	 * Colour and clip-table mask filter are set in initDimensions, like highlightPaint below.
	 */
	private static final Paint shadowPaint = new Paint();

	private static final Paint highlightPaint = new Paint();

	/**
	 * initDimensions gives it a desaturating colour filter and partial alpha.
	 */
	private static final Paint dimPaint = new Paint();

	/**
	 * Holds the caller's icon bounds while createIcon moves the drawable, so they can be put back
	 * afterwards.
	 */
	private static final Rect srcRect = new Rect();

	/**
	 * One canvas reused for every icon; createIcon synchronizes on it because this canvas, srcRect
	 * and reusablePaint are shared static state.
	 */
	private static final Canvas iconCanvas = new Canvas();

	/**
	 * Holds the solid background bitmaps used by style 0; refreshBackgroundStyle clears and
	 * refills it.
	 */
	private static BackgroundBitmapCache backgroundCache = new BackgroundBitmapCache();

	/**
	 * Filled once by getDisplayMetrics and reused afterwards.
	 */
	private static DisplayMetrics displayMetrics;

	/**
	 * Read once in createIcon; it selects which density folder a themed icon file is loaded from.
	 */
	private static int screenDensityDpi = -1;

	static {
		// The filter clears the dither flag and sets bitmap filtering on every paint drawn through
		// this canvas, so scaled icons are smoothed.
		iconCanvas.setDrawFilter(new PaintFlagsDrawFilter(
				Paint.DITHER_FLAG, Paint.FILTER_BITMAP_FLAG));
	}

	/** 文件夹缩略图内边距 */
	private static int folderPadding = -1;

	/** 文件夹中图标之间间隔 */
	private static int folderSpacing = -1;

	public static int gridColumnCount = 5;

	public static int gridRowCount = 5;

	public static int dockIconCount = 5;

	public static int defaultScreenIndex = 1;

	/**
	 * Returns -1 until initDimensions has run through one of the drawing methods.
	 */
	public static int getIconWidth() {
		return iconWidth;
	}

	// dip2px: convert dp to px
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds positive results to the nearest pixel, e.g. 3 dp at
		// density 1.5 gives 4.5 + 0.5 = 5.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 创建dock条的阴影
	 */
	public static Bitmap createReflection(Bitmap originalImage, Context context) {
		// Lazy setup also loads the icon sizes and background style, not just the shadow sizes.
		if (dockShadowHeight == -1) {
			initDimensions(context);
		}

		int reflectionHeight = dockShadowHeight;
		int gap = dockShadowGap;

		int width = originalImage.getWidth();
		int height = originalImage.getHeight();

		// This will not scale but will flip on the Y axis
		Matrix matrix = new Matrix();
		// A scale of -1 on Y mirrors the strip vertically. The source image must be at least
		// dockShadowHeight tall, or the cut below fails.
		matrix.preScale(1, -1);

		// Create a Bitmap with the flip matrix applied to it.
		// We only want the bottom part of the image.
		Bitmap reflectionImage = Bitmap.createBitmap(originalImage, 0, height
				- reflectionHeight, width, reflectionHeight, matrix, false);

		// Create a new bitmap with same width but taller to fit
		// reflection
		Bitmap bitmapWithReflection = Bitmap.createBitmap(width, (height
				+ reflectionHeight + gap), Bitmap.Config.ARGB_8888);

		// Create a new Canvas with the bitmap that's big enough for
		// the image plus gradient
		Canvas canvas = new Canvas(bitmapWithReflection);

		// Draw in the original image
		Paint paint = new Paint();

		paint.setAntiAlias(true);
		// Example: a 100 px tall image with shadow height 20 and gap 2 gives a 122 px result, with
		// the mirrored strip starting at y = 102.
		canvas.drawBitmap(originalImage, 0, 0, paint);

		// Draw in the reflection
		canvas.drawBitmap(reflectionImage, 0, height + gap, paint);

		// Create a shader that is a linear gradient that covers the
		// reflection
		paint.setShader(new LinearGradient(0, originalImage.getHeight(), 0,
				bitmapWithReflection.getHeight() + gap, 0x70ffffff,
				0x00ffffff, Shader.TileMode.CLAMP));

		// Set the Transfer mode to be porter duff and destination in
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

		// DST_IN keeps the reflection pixels only as opaque as the gradient, which fades from
		// partly opaque at the top to fully transparent.
		canvas.drawRect(0, height + gap, width, bitmapWithReflection
				.getHeight(), paint);

		// The flipped strip is only an intermediate and is freed here. Detaching the canvas leaves
		// the result owned solely by the caller.
		reflectionImage.recycle();
		canvas.setBitmap(null);

		return bitmapWithReflection;
	}

	/**
	 * Renders the drawable centred in a new canvasWidth x canvasHeight bitmap, optionally over a
	 * themed background. It first picks a target size and decides whether a background is added,
	 * then scales down keeping the aspect ratio, then draws. packageName may be null, which skips
	 * the custom-icon lookup. The drawable's bounds are changed during drawing and restored before
	 * returning.
	 */
	public static Bitmap createIcon(Drawable icon, Context context,
			String packageName) {
		// Set only on the paths where the icon is fitted to the launcher size, and then only if
		// the background setting is on.
		boolean isAddedNullBg = false;

		synchronized (iconCanvas) {
			if (iconWidth == -1) {
				initDimensions(context);
			}

			Resources resources = context.getResources();
			int width = iconWidth;
			int height = iconHeight;

			// Drawables without an intrinsic size report -1 here. When the height is not positive
			// the default icon is used, but these two values are not re-read, so the aspect step
			// below is skipped for it.
			int originalWidth = icon.getIntrinsicWidth();
			int originalHeight = icon.getIntrinsicHeight();

			// Fix the uncompatible icons and set a default icon
			if (originalHeight <= 0 || originalHeight <= 0) {
				Drawable defaulticon = context.getResources().getDrawable(
						R.drawable.default_app_icon);
				icon = defaulticon;
			}

			// get screen dpi
			if (screenDensityDpi == -1) {
				// Cached after the first call.
				screenDensityDpi = NetworkUtils.getScreenDensityDpi(context);
			}

			// read custom icons
			if (DownloadPaths.isDirectoryReady(
					"/data/data/com.baidu.lightos/files/icons/", true)
					&& packageName != null) {

				// 判断该包名是否属于自定义的图标
				if (IconCache.getIconNames().containsKey(packageName)) {

					String filePath;
					// 获取图标类型路径
					switch (screenDensityDpi) {
					case DisplayMetrics.DENSITY_XXHIGH:
						filePath = new String(
								"/data/data/com.baidu.lightos/files/com.baidu.home2/res/drawable-xxhdpi/"
										+ IconCache.getIconNames().get(
												packageName) + ".png");
						break;
					case DisplayMetrics.DENSITY_XHIGH:
						filePath = new String(
								"/data/data/com.baidu.lightos/files/com.baidu.home2/res/drawable-xhdpi/"
										+ IconCache.getIconNames().get(
												packageName) + ".png");
						break;
					case DisplayMetrics.DENSITY_HIGH:
						filePath = new String(
								"/data/data/com.baidu.lightos/files/com.baidu.home2/res/drawable-hdpi/"
										+ IconCache.getIconNames().get(
												packageName) + ".png");
						break;
					case DisplayMetrics.DENSITY_MEDIUM:
						filePath = new String(
								"/data/data/com.baidu.lightos/files/com.baidu.home2/res/drawable-mdpi/"
										+ IconCache.getIconNames().get(
												packageName) + ".png");
						break;
					case DisplayMetrics.DENSITY_LOW:
						filePath = new String(
								"/data/data/com.baidu.lightos/files/com.baidu.home2/res/drawable-ldpi/"
										+ IconCache.getIconNames().get(
												packageName) + ".png");
						break;
					default:
						filePath = new String(
								"/data/data/com.baidu.lightos/files/com.baidu.home2/res/drawable/"
										+ IconCache.getIconNames().get(
												packageName) + ".png");
					}
					// 判断当前文件是否存在
					if (!DownloadPaths.fileExists(filePath)) {
						// Only when the themed file is missing is the icon fitted and the
						// background flagged. An icon exactly one pixel short of the target counts
						// as exact so it is not resampled, e.g. with iconWidth 72, a 71x71 icon is
						// treated as 72x72. Otherwise the target is a square of iconWidth.
						if (originalWidth + 1 == iconWidth
								|| originalHeight + 1 == iconHeight) {
							originalWidth = iconWidth;
							originalHeight = iconHeight;
							width = iconWidth;
							height = iconHeight;
						} else {
							width = iconWidth;
							height = width;
						}

						isAddedNullBg = AppSettings.iconBackgroundEnabled;

					}

				} else {

					// 判断当前文件是否存在
					if (!DownloadPaths
							.fileExists(
									new String(
											"/data/data/com.baidu.lightos/files/icons/"
													+ packageName
													+ ".png"))
							&& !packageName.equalsIgnoreCase("com.android.calendar")) {
						// Packages outside the name map look for a file named after the package in
						// the icons directory. When that file is missing, and the package is not
						// the calendar, the same one-pixel rule applies.
						if (originalWidth + 1 == iconWidth
								|| originalHeight + 1 == iconHeight) {
							originalWidth = iconWidth;
							originalHeight = iconHeight;
							width = iconWidth;
							height = iconHeight;
						} else {
							width = iconWidth;
							height = width;
						}

						isAddedNullBg = AppSettings.iconBackgroundEnabled;
					}
				}

			} else if (iconWidth != systemIconSize
					&& (originalWidth != iconWidth || originalHeight != iconHeight)) {
				// Without the custom-icon path, the icon is fitted only when the launcher's icon
				// size differs from the system size and the drawable is not already exactly that
				// size.
				if (originalWidth + 1 == iconWidth
						|| originalHeight + 1 == iconHeight) {
					originalWidth = iconWidth;
					originalHeight = iconHeight;
					width = iconWidth;
					height = iconHeight;
				} else {
					width = iconWidth;
					height = width;
				}

				isAddedNullBg = AppSettings.iconBackgroundEnabled;
			}

			if (icon instanceof PaintDrawable) {
				PaintDrawable painter = (PaintDrawable) icon;
				// PaintDrawable has no natural size, so it is told the target size directly.
				painter.setIntrinsicWidth(width);
				painter.setIntrinsicHeight(height);
			} else if (icon instanceof BitmapDrawable) {
				// Ensure the bitmap has a density.
				BitmapDrawable bitmapDrawable = (BitmapDrawable) icon;
				Bitmap bitmap = bitmapDrawable.getBitmap();
				// A bitmap with no density would not be scaled by BitmapDrawable; giving it the
				// display density fixes that.
				if (bitmap.getDensity() == Bitmap.DENSITY_NONE) {
					bitmapDrawable.setTargetDensity(context.getResources()
							.getDisplayMetrics());
				}
			}
			// Constrain the scale if the original icon is not square
			if (originalWidth > 0 && originalHeight > 0) {
				// Scaling happens only when the target is smaller than the original. Example: a
				// 96x48 icon with a 72x72 target has ratio 2.0, so height becomes 36 and the icon
				// draws at 72x36. A 48x96 icon draws at 36x72, and square icons keep the target
				// size.
				if (width < originalWidth || height < originalHeight) {

					float ratio = (float) originalWidth / originalHeight;
					if (originalWidth > originalHeight) {

						height = (int) (width / ratio);
					} else if (originalHeight > originalWidth) {

						width = (int) (height * ratio);
					}
				}
			}

			final int sourceWidth = width;
			final int sourceHeight = height;

			final int textureWidth = canvasWidth;
			final int textureHeight = canvasHeight;

			// A fresh bitmap per call, owned by the caller.
			final Bitmap bitmap = Bitmap.createBitmap(textureWidth,
					textureHeight, Bitmap.Config.ARGB_8888);

			final Canvas canvas = iconCanvas;
			canvas.setBitmap(bitmap);

			// Draw the background
			if (isAddedNullBg) {

				final Rect bounds = new Rect(0, 0, textureWidth, textureHeight);
				// Style 2 stretches the single background drawable over the whole canvas.
				if (bgStyle == 2) {
					if (bgDrawable == null) {
						bgDrawable = resources.getDrawable(R.drawable.bg);
					}
					bgDrawable.setBounds(bounds);
					bgDrawable.draw(canvas);
				} else if (bgStyle == 1) {
					if (masksDrawable == null) {
						masksDrawable = resources.getDrawable(R.drawable.bg_masks);
					}
					// 遮罩居中绘制
					int masksWidth = masksDrawable.getIntrinsicWidth();
					int masksHeight = masksDrawable.getIntrinsicHeight();
					// The mask is centred at its intrinsic size, e.g. a 64 px mask on a 72 px
					// canvas starts at 4,4. It grows by 4 px on each side when iconWidth is 82 or
					// more.
					int masksLeft = (textureWidth - masksWidth) / 2;
					int masksTop = (textureHeight - masksHeight) / 2;
					reusablePaint.reset();
					if (iconWidth >= 82) {
						Rect masksBounds = new Rect(masksLeft - 4,
								masksTop - 4, masksWidth + masksLeft + 4,
								masksHeight + masksTop + 4);
						masksDrawable.setBounds(masksBounds);
					} else {
						Rect masksBounds = new Rect(masksLeft, masksTop,
								masksWidth + masksLeft, masksHeight + masksTop);
						masksDrawable.setBounds(masksBounds);
					}
					masksDrawable.draw(canvas);
				} else {
					// 普通背景
					Bitmap tBitmap = backgroundCache.pickBackground(icon, context);
					// Style 0 asks the cache for a background suited to this icon and falls back
					// to the white resource when it returns null. The background is stretched to
					// the canvas.
					if (tBitmap == null) {
						Drawable drawable = resources
								.getDrawable(R.drawable.bg_white);
						tBitmap = ((BitmapDrawable) drawable).getBitmap();
					}
					reusablePaint.reset();
					reusablePaint.setAntiAlias(true);
					canvas.drawBitmap(tBitmap, null, bounds, reusablePaint);
				}
			}

			// Calculate the position of icon
			int left = (textureWidth - sourceWidth) / 2;
			// Centring example: a 72x36 icon on a 72 px canvas gets left 0 and top 18.
			int top = (textureHeight - sourceHeight) / 2;

			srcRect.set(icon.getBounds());
			if (isAddedNullBg) {
				reusablePaint.reset();
				reusablePaint.setAntiAlias(true);
				// With SRC_ATOP, the layer holding the icon is composited onto the canvas only
				// where the background or mask already has pixels. The icon is therefore clipped
				// to that shape when restore runs below.
				reusablePaint.setXfermode(new PorterDuffXfermode(
						PorterDuff.Mode.SRC_ATOP));
				canvas.saveLayer(null, reusablePaint, 0x1f);
			}

			// In mask style on large icons, the icon is enlarged by 4 px per side to match the
			// enlarged mask.
			if (isAddedNullBg && bgStyle == 1 && iconWidth >= 82) {
				icon.setBounds(left - 4, top - 4, left + sourceWidth + 4,
						top + sourceHeight + 4);
			} else {
				icon.setBounds(left, top, left + sourceWidth, top
						+ sourceHeight);
			}

			icon.draw(canvas);
			// draw the accessory in last
			if (isAddedNullBg) {
				// Restoring the layer is what applies the SRC_ATOP clip. The accessory is drawn
				// after it so it sits on top of the icon.
				canvas.restore();
				if (bgStyle == 1) {
					if (accessoryDrawable == null) {
						accessoryDrawable = resources
								.getDrawable(R.drawable.bg_accessory);
					}
					final Rect bounds = new Rect(0, 0, textureWidth,
							textureHeight);
					accessoryDrawable.setBounds(bounds);
					accessoryDrawable.draw(canvas);
				}
			}
			// Puts back the caller's bounds, since the same drawable may be drawn elsewhere.
			icon.setBounds(srcRect);
			// Detaches the output so the shared canvas does not keep a reference to it.
			canvas.setBitmap(null);

			return bitmap;
		}
	}

	/** Gives a ready bitmap the launcher's icon size and background, as createIcon does. */
	public static Bitmap processIcon(Bitmap icon, Context context) {
		// The empty name is non-null, so createIcon's custom-icon checks still run for it.
		return createIcon(new BitmapDrawable(context.getResources(), icon), context, "");
	}

	public static Drawable createFolderIcon(Context context,
			FolderModel folderInfo, boolean pressed) {
		// Uses the styled variant, which passes the scale setting on to AlphaDrawable.
		return createFolderIconStyled(context, folderInfo, pressed, true);
	}

	/**
	 * Draws the folder base scaled to the icon size, unless pressed, then up to four item
	 * thumbnails as a staggered stack, then a category overlay for preset folders. Each item drawn
	 * must have a non-null icon bitmap. Items are read by index from the folder model.
	 */
	public static Drawable createFolderIconStyled(Context context,
			FolderModel folderInfo, boolean pressed, boolean isStyle) {
		if (iconWidth == -1) {
			initDimensions(context);
		}

		Resources resources = context.getResources();

		final int N = folderInfo.getCount();
		if (folderDrawable == null) {
			folderDrawable = resources
					.getDrawable(R.drawable.ic_launcher_folder);
		}
		// The cached base drawable is shared, so its alpha is reset to opaque before drawing.
		folderDrawable.setAlpha(255);
		int width = iconWidth;
		int height = iconHeight;

		int originalWidth = folderDrawable.getIntrinsicWidth();
		int originalHeight = folderDrawable.getIntrinsicHeight();

		final Bitmap bitmap = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);
		final Canvas canvas = new Canvas(bitmap);

		// A pressed folder skips the base image and shows only the thumbnails.
		if (!pressed) {
			canvas.save();

			if (width != originalWidth || height != originalHeight) {

				// Scales the canvas so the base fills the icon, e.g. a 96 px base into 72 px uses
				// 0.75.
				float scaleWidth = (float) width / originalWidth;
				float scaleHeight = (float) height / originalHeight;

				canvas.scale(scaleWidth, scaleHeight);
			}

			Rect bounds = new Rect(0, 0, originalWidth, originalHeight);
			folderDrawable.setBounds(bounds);
			folderDrawable.draw(canvas);

			canvas.restore();
		}

		int paddingX = folderPadding;

		int spanX = folderSpacing;
		int spanY = folderSpacing;

		// Thumbnail layout. Example: width 72, spacing 4, padding 8 gives thumbWidth = (72 - 16 - 8) /
		// 3 = 16, x = (72 - 48 - 8) / 2 = 8, iconSpacing = (72 - 8) / 9 = 7, then x = 8 + 2 * 20 =
		// 48.
		int thumbWidth = (width - 4 * spanX - paddingX) / 3;
		int thumbHeight = thumbWidth;

		int x = (width - thumbWidth * 3 - spanX * 2) / 2;
		int y = (height - thumbHeight * 3 - spanY * 2) / 2;
		int iconSpacing = (width - x) / 9;
		x = x + 2 * (thumbWidth + spanX);

		// Runs from the last item to the first so item 0 is drawn last and sits on top. Indexes of
		// 4 and above are skipped, so at most four thumbnails appear.
		for (int i = N - 1; i >= 0; i--) {
			ItemInfo info = folderInfo.getItem(i);
			if (i >= 4) {
				continue;
			}
			int iconSize = thumbWidth + (4 - i - 1) * iconSpacing;

			int itemWidth = info.icon.getWidth();
			int itemHeight = info.icon.getHeight();
			int iconX, iconY;
			// Each lower index is one iconSpacing bigger, two spacings further left and one lower.
			// With the numbers above, index 3 is 16 px at 48,8 and index 0 is 37 px at 6,29.
			iconX = x - 2 * (4 - i - 1) * iconSpacing;
			iconY = y + 1 * (4 - i - 1) * iconSpacing;
			// Scales the item bitmap to a square of iconSize, ignoring its aspect ratio.
			float scaleWidth = (float) iconSize / itemWidth;
			float scaleHeight = (float) iconSize / itemHeight;

			Matrix matrix = new Matrix();
			matrix.postScale(scaleWidth, scaleHeight);

			Bitmap folderbitmap = Bitmap.createBitmap(info.icon, 0, 0,
					itemWidth, itemHeight, matrix, true);

			// 隐藏图标半透明显示，并加上隐藏图标提示
			if (AppSettings.appListState == 1) {
				if (info instanceof AppInfo) {
					if (!((AppInfo) info).visible) {

						Paint iconPainter = new Paint();
						// 30 percent of 255 gives an alpha of 76 in integer arithmetic.
						int alpha = 30 * 255 / 100;
						iconPainter.setAlpha(alpha);

						// 加透明图标
						canvas.drawBitmap(folderbitmap, iconX, iconY,
								iconPainter);

						// 加隐藏 图标
						Bitmap hideBit = BitmapFactory.decodeResource(
								context.getResources(),
								R.drawable.icon_hide);
						Bitmap hideBitmap = Bitmap.createBitmap(hideBit, 0,
								0, hideBit.getWidth(), hideBit.getHeight(),
								matrix, true);
						// The badge is scaled by the same matrix and aligned to the thumbnail's
						// bottom-right corner through the scaled size difference.
						canvas.drawBitmap(
								hideBitmap,
								iconX + ((itemWidth - hideBit.getWidth()) * scaleWidth),
								iconY
										+ ((itemHeight - hideBit
												.getHeight()) * scaleHeight),
								iconPainter);

						hideBit.recycle();
						hideBitmap.recycle();
					} else {
						canvas.drawBitmap(folderbitmap, iconX, iconY, null);

					}
				} else {
					canvas.drawBitmap(folderbitmap, iconX, iconY, null);

				}

			} else {
				canvas.drawBitmap(folderbitmap, iconX, iconY, null);

			}

			folderbitmap.recycle();
		}

		// 分类文件夹加上对应的覆盖图
		if (folderInfo.isPreset()) {
			String tittle = folderInfo.getTitle();
			Drawable newfolder = null;
			if ("工具".equals(tittle)) {
				newfolder = resources.getDrawable(R.drawable.folder_tool);
			} else if ("游戏".equals(tittle)) {
				newfolder = resources.getDrawable(R.drawable.folder_game);
			} else if ("社交".equals(tittle)) {
				newfolder = resources.getDrawable(R.drawable.folder_social);
			} else if ("影音".equals(tittle)) {
				newfolder = resources.getDrawable(R.drawable.folder_player);
			} else {
				newfolder = resources.getDrawable(R.drawable.folder_default);
			}

			if (newfolder != null) {
				Rect bounds = new Rect(0, 0, newfolder.getIntrinsicWidth(),
						newfolder.getIntrinsicHeight());
				newfolder.setBounds(bounds);
				newfolder.draw(canvas);
			}

		}

		AlphaDrawable newAlphaDrawable = null;

		// AlphaDrawable wraps the bitmap; only the styled path passes the scale setting.
		if (isStyle) {
			newAlphaDrawable = new AlphaDrawable(bitmap, AppSettings.scaleIcon);
		} else {
			newAlphaDrawable = new AlphaDrawable(bitmap);
		}

		canvas.setBitmap(null);
		return newAlphaDrawable;
	}

	public static String formatFileSize(long size) {
		String ReturnVal = "";
		double d_size = size;
		// The threshold is 10485.76 bytes: anything up to it is shown in KB and anything above it
		// in MB.
		if (d_size <= 1024 * 10.24) // 如果不大于10.24K，以K为单位显示
			ReturnVal = (Float.valueOf(new Float(size).floatValue() / 1024))
					.toString();
		else if (d_size > 1024 * 10.24)// 否则以M为单位显示
			ReturnVal = (Float.valueOf(new Float(size).floatValue()
					/ (1024 * 1024))).toString();
		// Cuts to two digits after the point by truncation, not rounding, e.g. 5000 bytes gives
		// 4.8828125 and then "4.88 KB". Nothing is cut when the point is the last character.
		int ReturnValLen = ReturnVal.indexOf(".");
		if (ReturnValLen > 0 && ReturnValLen < ReturnVal.length() - 1) {
			ReturnVal = ReturnVal.substring(0,
					ReturnVal.length() >= ReturnValLen + 3 ? ReturnValLen + 3
							: ReturnVal.length());
		}
		if (d_size <= 1024 * 10.24) // 如果不大于10.24K，以K为单位显示
			ReturnVal += " KB";
		else if (d_size > 1024 * 10.24)// 否则以M为单位显示
			ReturnVal += " MB";
		return ReturnVal;
	}

	/**
	 * 把bytes转换为HEX格式
	 */
	public static String bytesToHex(byte[] bytes) {
		// End result string
		if (bytes == null)
			return "";
		// Upper-case, two characters per byte; a null array gives an empty string.
		StringBuffer sb = new StringBuffer(bytes.length * 2);

		// Converts the bytes to HEX format string
		for (int i = 0; i < bytes.length; i++)
			appendHexByte(sb, bytes[i]);

		return sb.toString();
	}

	public static void refreshBackgroundStyle(Context c) {
		StringBuilder sb = new StringBuilder(c.getFilesDir()
				.getAbsolutePath()).append(File.separator).append(
				"com.baidu.home2").append(File.separator);
		// The hdpi theme folder is used unless the density is exactly XHIGH.
		String resourcePath = sb.toString() + "res/drawable-hdpi/";

		if (LauncherApp.densityDpi == DisplayMetrics.DENSITY_XHIGH) {
			ThemeLog.logDebug("icontest", "getXhdpi");
			resourcePath = sb.toString() + "res/drawable-xhdpi/";
		}
		// check for background style
		boolean hasAccessoryBackground = false;
		boolean hasDefaultBackground = false;
		File f = new File(resourcePath, "bg_accessory.png");
		if (f.exists()) {
			hasAccessoryBackground = true;
		} else {
			f = new File(resourcePath, "bg.png");
			if (f.exists()) {
				hasDefaultBackground = true;
			}
		}
		Resources resources = c.getResources();
		// bg_accessory.png selects style 1; otherwise bg.png selects style 2; with neither file
		// the style is 0.
		int currentStyle = hasAccessoryBackground ? 1 : (hasDefaultBackground ? 2
				: 0);

		// The early return happens only when both the new and current style are 0; every other
		// case reloads, and styleUnchanged is cleared even if the style is the same. Because
		// bgStyle starts at 2, the first call with no theme files still loads the style-0
		// backgrounds.
		if (currentStyle == 0 && currentStyle == bgStyle) {
			// Since there is no theme file, we just skip re-getting common icon
			// bg.
			styleUnchanged = true;
			return;
		}

		// Free cached bitmap.
		backgroundCache.clear();

		// Get new theme or config
		bgStyle = currentStyle;

		styleUnchanged = false;

		// Use callback to free resources cache.
		if (bgDrawable != null) {
			// Clearing callbacks and nulling the fields drops the old theme drawables. They are
			// reloaded below or lazily by the drawing methods.
			bgDrawable.setCallback(null);
			bgDrawable = null;
		}
		if (accessoryDrawable != null) {
			accessoryDrawable.setCallback(null);
			accessoryDrawable = null;
		}
		if (masksDrawable != null) {
			masksDrawable.setCallback(null);
			masksDrawable = null;
		}
		if (folderDrawable != null) {
			folderDrawable.setCallback(null);
			folderDrawable = null;
		}

		bgStyle = currentStyle;
		switch (bgStyle) {
		// Style 0 fills the cache with five solid background bitmaps for createIcon to choose
		// from.
		case 0:
			// default black, white, yellow, green and blue
			styleUnchanged = false;
			backgroundCache
					.addBackground(((BitmapDrawable) resources
							.getDrawable(R.drawable.bg_black)).getBitmap());
			backgroundCache
					.addBackground(((BitmapDrawable) resources
							.getDrawable(R.drawable.bg_white)).getBitmap());
			backgroundCache
					.addBackground(((BitmapDrawable) resources
							.getDrawable(R.drawable.bg_yellow)).getBitmap());
			backgroundCache
					.addBackground(((BitmapDrawable) resources
							.getDrawable(R.drawable.bg_green)).getBitmap());
			backgroundCache
					.addBackground(((BitmapDrawable) resources
							.getDrawable(R.drawable.bg_blue)).getBitmap());
			break;
		// Style 1 prefers the theme's own accessory and mask drawables through ThemeUtils2 and
		// falls back to the app resources.
		case 1:
			// accessory background
			Resources res = c.getResources();
			accessoryDrawable = ThemeUtils2.getDrawableWithOverride(c,
					R.drawable.bg_accessory);
			if (accessoryDrawable == null) {
				accessoryDrawable = res.getDrawable(R.drawable.bg_accessory);
			}

			masksDrawable = ThemeUtils2.getDrawableWithOverride(c,
					R.drawable.bg_masks);
			if (masksDrawable == null) {
				masksDrawable = res.getDrawable(R.drawable.bg_masks);
			}
			break;
		// Style 2 loads the single background the same way.
		case 2:
			// default background
			bgDrawable = ThemeUtils2.getDrawableWithOverride(c, R.drawable.bg);
			if (bgDrawable == null) {
				bgDrawable = resources.getDrawable(R.drawable.bg);
			}
			break;
		default:
			break;
		}

		// Origin folder icon
		if (folderDrawable == null) {
			// The folder base was dropped above and is reloaded here.
			folderDrawable = resources
					.getDrawable(R.drawable.ic_launcher_folder);
		}
	}

	private static void appendHexByte(StringBuffer sb, byte b) {
		String hexDigits = "0123456789ABCDEF";
		// Masking before the shift keeps the sign of a negative byte out, e.g. -1 gives "FF" and
		// 0x3A gives "3A".
		sb.append(hexDigits.charAt((b & 0x00f0) >> 4)).append(
				hexDigits.charAt(b & 0x000f));
	}

	// 判断是否为中文
	public static boolean isChineseChar(char c) {
		// Returns true for punctuation and full- or half-width form blocks as well as ideographs,
		// e.g. a full-width comma. A char cannot hold supplementary characters, so those are never
		// matched.
		return UnicodeBlock.of(c) == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
				|| UnicodeBlock.of(c) == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
				|| UnicodeBlock.of(c) == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
				|| UnicodeBlock.of(c) == UnicodeBlock.GENERAL_PUNCTUATION
				|| UnicodeBlock.of(c) == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
				|| UnicodeBlock.of(c) == UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
	}

	/**
	 * 判断某个App（或小部件）是否不是系统应用，即可以被卸载
	 * 
	 * @param context
	 *            上下文
	 * @param widget
	 *            App信息或小部件信息
	 * @return 是否不是系统应用
	 */
	public static boolean isUninstalledShortcut(Context context, Object widget) {
		String pkgName = null;
		if (widget instanceof AppInfo) {
			// An app entry without an intent or component counts as not uninstallable. For objects
			// of any other type pkgName stays null and is passed on as is.
			if (((AppInfo) widget).intent == null) {
				return false;
			}
			ComponentName cn = ((AppInfo) widget).intent.getComponent();
			if (cn == null) {
				return false;
			}

			pkgName = cn.getPackageName();
		} else if (widget instanceof AppWidgetProviderInfo) {
			pkgName = ((AppWidgetProviderInfo) widget).provider
					.getPackageName();
		}
		return !isSystemApp(context, pkgName);
	}

	public static boolean isSystemApp(Context ctx, String pkgName) {
		try {
			PackageManager pm = ctx.getPackageManager();
			// GET_UNINSTALLED_PACKAGES also finds packages removed but with data kept.
			ApplicationInfo pkgInfo = pm.getApplicationInfo(pkgName,
					PackageManager.GET_UNINSTALLED_PACKAGES);
			return (pkgInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
		} catch (PackageManager.NameNotFoundException pnfe) {
			// An unknown package is reported as system, so callers treat it as not uninstallable.
			return true;
		}
	}

	public static boolean isNullOrEmpty(String str) {
		return (str == null || str.isEmpty());
	}

	/**
	 * 获取今天的日期，单位：日
	 * 
	 * @return 今天的日期
	 */
	@SuppressWarnings("deprecation")
	public static int getTodayDate() {
		// 当前日期
		Time now = new Time();
		now.setToNow();

		// monthDay is already 1-based; the clamp keeps the result within 1 to 31.
		int date = now.monthDay;
		// 限定在 1 到 31 之间
		return Math.max(1, Math.min(date, 31));
	}

	/**
	 * 创建底部dock栏的阴影图片
	 * 
	 * @param context
	 *            上下文
	 * @return 底部dock栏的阴影图片
	 */
	public static Bitmap createDockShadow(Bitmap icon, Context context) {
		Resources resources = context.getResources();
		// This is reference image
		Drawable shadow = resources.getDrawable(R.drawable.ic_lc_shadow_dock);
		Bitmap shadowBmp = ((BitmapDrawable) shadow).getBitmap();
		// The resource bitmap is immutable and shared, so a mutable copy is drawn on. The result
		// has the shadow image's size, and parts of the icon beyond it are cut off.
		Bitmap bmp = shadowBmp.copy(Bitmap.Config.ARGB_8888, true);
		Canvas canvas = new Canvas(bmp);
		final Paint paint = new Paint();
		paint.setAntiAlias(true);

		canvas.drawBitmap(icon, 0, 0, paint);

		canvas.setBitmap(null);

		// Drops the resource drawable's callback once its bitmap has been copied.
		shadow.setCallback(null);

		return bmp;
	}

	/**
	 * 获取默认文件夹图标
	 * 
	 * @param context
	 *            上下文
	 * @return 默认文件夹图标
	 */
	public static Drawable getFolderDrawable(Context context) {

		// Kept apart from folderDrawable, so refreshBackgroundStyle does not reset it.
		if (defaultFolderDrawable == null) {
			Resources resources = context.getResources();
			defaultFolderDrawable = resources
					.getDrawable(R.drawable.ic_launcher_folder);
		}

		return defaultFolderDrawable;
	}

	/**
	 * 计算 MD5 摘要
	 * 
	 * @param str
	 *            待计算的 String
	 * @return 十六进制的摘要 String
	 */
	public static String md5(String str) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			// Uses the platform default charset. The result is a 32-character upper-case hex
			// string, or a fixed marker string if MD5 is unavailable.
			digest.update(str.getBytes());
			byte messageDigest[] = digest.digest();

			return bytesToHex(messageDigest);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return "NUHC";
	}

	/** 判断应用程序是否已安装 */
	public static boolean isPackageInstalled(final Context context,
			final String pkgName) {

		boolean ret = false;

		// A null name or an unknown package gives false.
		if (null == pkgName) {
			return false;
		}

		try {
			final PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(pkgName, 0);
			if (null != packageInfo) {
				ret = true;
			}
		} catch (PackageManager.NameNotFoundException e) {
		}

		return ret;
	}

	/**
	 * 获取隐藏图标
	 * 
	 * @param context
	 *            上下文
	 * @return 隐藏图标
	 */
	public static Drawable getHideDrawable(Context context) {
		// Lazily cached; folder thumbnails decode the same resource separately each time.
		if (hideDrawable == null) {
			Resources resources = context.getResources();
			hideDrawable = resources
					.getDrawable(R.drawable.icon_hide);
		}

		return hideDrawable;
	}

	/**
	 * 去除字符串中的nbsp字符Unicode编码为：(char)160
	 * 
	 * @param str
	 *            处理的字符串
	 */
	public static String removeNbsp(String str) {
		String regEx = "\u00A0";
		return str.replaceAll(regEx, "").trim();
	}

	public static void installApk(Context context, String filePath) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(filePath)),
				"application/vnd.android.package-archive");
		// NEW_TASK lets the installer start from a non-Activity context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * 获取指定路径所在存储的可用空间，单位：MB
	 */
	@SuppressWarnings("deprecation")
	public static int getSdAvailableMb(String sdPath) {
		if (null == sdPath) {
			return 0;
		}

		StatFs statFs = new StatFs(sdPath);
		if (statFs == null) {
			return 0;
		}

		// 获取block的SIZE
		long blocSize = statFs.getBlockSize();
		long total = statFs.getAvailableBlocks();
		// Shifting right by 20 divides by 2^20, giving whole megabytes, e.g. 4096-byte blocks
		// times 262144 available blocks gives 1024.
		return (int) ((blocSize * total) >>> 20);
	}

	/**
	 * 获取指示器Drawable
	 * 
	 * @param context
	 *            上下文对象
	 * @return 圈圈
	 */
	public static Drawable getIndicatorDrawable(Context context) {
		if (indicatorDrawable == null) {
			Resources resources = context.getResources();
			indicatorDrawable = resources.getDrawable(R.drawable.ic_indicator);
			// Bitmap filtering smooths the indicator when it is drawn scaled.
			indicatorDrawable.setFilterBitmap(true);
		}

		return indicatorDrawable;
	}

	/**
	 * 获取失败状态指示器Drawable
	 * 
	 * @param context
	 *            上下文对象
	 * @return 圈圈
	 */
	public static Drawable getIndicatorFailureDrawable(Context context) {
		if (indicatorFailureDrawable == null) {
			Resources resources = context.getResources();
			indicatorFailureDrawable = resources
					.getDrawable(R.drawable.ic_indicator_failure);
			indicatorFailureDrawable.setFilterBitmap(true);
		}

		return indicatorFailureDrawable;
	}

	/**
	 * 图标盒子
	 */
	public static Bitmap getCellBgBitmap(Context context) {
		if (cellBgBitmap == null) {
			Resources resources = context.getResources();
			// Decoded once and shared by every caller.
			cellBgBitmap = BitmapFactory.decodeResource(resources,
					R.drawable.launcher_widget_cell_bg);
		}
		return cellBgBitmap;
	}

	/**
	 * 图标盒子高亮
	 */
	public static Bitmap getCellHighlightBitmap(Context context) {
		if (cellHighlightBitmap == null) {
			Resources resources = context.getResources();
			cellHighlightBitmap = BitmapFactory.decodeResource(resources,
					R.drawable.launcher_widget_cell_highlight);

		}
		return cellHighlightBitmap;
	}

	/**
	 * 获取屏幕宽度
	 * 
	 * @param context
	 *            上下文对象
	 */
	public static int getScreenWidth(Context context) {
		// Uses the metrics captured on the first call.
		DisplayMetrics metrics = getDisplayMetrics(context);
		return metrics.widthPixels;
	}

	/**
	 * 获取屏幕高度
	 * 
	 * @param context
	 *            上下文对象
	 */
	public static int getScreenHeight(Context context) {
		DisplayMetrics metrics = getDisplayMetrics(context);
		return metrics.heightPixels;
	}

	/**
	 * 初始化一些尺寸
	 * 
	 * @param context
	 */
	private static void initDimensions(Context context) {
		// Every size comes from dimension resources. Most are truncated, while systemIconSize is
		// rounded with +0.5. createIcon calls this under the iconCanvas lock, but the other
		// callers do not lock.
		Resources resources = context.getResources();
		float density = resources.getDisplayMetrics().density;

		// dock 阴影尺寸
		dockShadowHeight = (int) resources
				.getDimension(R.dimen.dock_icon_shadow_height);
		dockShadowGap = (int) resources
				.getDimension(R.dimen.dock_icon_shadow_gap);

		// 图标尺寸
		iconWidth = (int) resources.getDimension(R.dimen.app_icon_size);
		// Height and both canvas sizes copy the width, so every icon and canvas is square.
		iconHeight = iconWidth;
		canvasWidth = iconWidth;
		canvasHeight = iconWidth;

		systemIconSize = (int) (resources
				.getDimension(R.dimen.app_icon_size_system) + 0.5);

		folderPadding = (int) resources
				.getDimension(R.dimen.folder_thumbnail_padding);
		folderSpacing = (int) resources
				.getDimension(R.dimen.folder_thumbnail_spacing);

		blurPaint
				.setMaskFilter(new BlurMaskFilter(5 * density, BlurMaskFilter.Blur.NORMAL));
		shadowPaint.setColor(0xffffc300);
		shadowPaint.setMaskFilter(TableMaskFilter.CreateClipTable(0, 30));
		highlightPaint.setColor(0xffff8e00);
		highlightPaint
				.setMaskFilter(TableMaskFilter.CreateClipTable(0, 30));

		ColorMatrix dimMatrix = new ColorMatrix();
		// A saturation of 0.2 leaves colours at a fifth of their strength.
		dimMatrix.setSaturation(0.2f);

		ColorMatrixColorFilter dimFilter = new ColorMatrixColorFilter(
				dimMatrix);
		dimPaint.setColorFilter(dimFilter);
		dimPaint.setAlpha(0x88);

		// refresh background drawable
		refreshBackgroundStyle(context);
	}

	/**
	 * Synchronized on the class, so concurrent first calls fill the metrics once. The context is
	 * cast to Activity, so the first caller must pass an Activity. Later display changes are not
	 * picked up.
	 */
	private static synchronized DisplayMetrics getDisplayMetrics(
			Context context) {
		if (displayMetrics == null) {
			displayMetrics = new DisplayMetrics();
			((Activity) context).getWindowManager().getDefaultDisplay()
					.getMetrics(displayMetrics);
		}
		return displayMetrics;
	}
}
