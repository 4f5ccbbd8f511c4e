/*
 * Loads theme images and previews into ImageViews on background executors. A single-thread queue
 * serves full, theme and small images, while a three-thread pool downloads previews. Each display
 * call wraps its request in a runnable, which calls back into this loader to decode files or
 * package assets, download over HTTP, or re-sample a bitmap. Decoding reads the bounds first and
 * then the pixels, with a computed sample size. A submission that the executor rejects is printed
 * and dropped, and the executors of this singleton are never shut down.
 */
package com.baidu.launcher.thememanager.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.http.AndroidHttpClient;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

public class ImageLoader {

	private final ExecutorService singleExecutor = Executors
			.newSingleThreadExecutor();
	private final ExecutorService threadPool = Executors.newFixedThreadPool(3);
	private static ImageLoader instance;

	static final Object instanceLock = new Object();

	public static ImageLoader getInstance(Context context) {
		synchronized (instanceLock) {
			if (instance == null) {
				instance = new ImageLoader(context);
			} else {
				return instance;
			}
		}
		return instance;
	}

	private ImageLoader(Context context) {
	}

	/**
	 * Returns 1 when both limits are -1, and the pixel-budget ratio alone when minSideLength is
	 * -1. Otherwise it returns the larger of that ratio and the smaller side divided by
	 * minSideLength. Example: 1080x1920 with minSideLength 360 and a budget of 216000 gives
	 * ceil(sqrt(9.6)) = 4 against min(3, 5) = 3, so the result is 4.
	 */
	private static int computeSampleRatio(BitmapFactory.Options decodeBounds,
			int minSideLength, int maxNumOfPixels) {
		int initialSize;

		double w = decodeBounds.outWidth;
		double h = decodeBounds.outHeight;

		initialSize = maxNumOfPixels == -1 ? 1 : (int) Math.ceil(Math
				.sqrt(w * h / maxNumOfPixels));

		int lowerBound = (minSideLength == -1) ? 128 : (int) Math.min(
				Math.floor(w / minSideLength), Math.floor(h / minSideLength));

		if (lowerBound < initialSize) {
			return initialSize;
		}

		return (maxNumOfPixels == -1 && minSideLength == -1) ? 1 : (minSideLength == -1) ? initialSize
				: lowerBound;
	}

	private static int calculateSampleSize(BitmapFactory.Options options,
			int minSideLength, int maxNumOfPixels) {
		int roundedSize;

		int initialSize = computeSampleRatio(options, minSideLength,
				maxNumOfPixels);

		// Small ratios round up to a power of two, so 3 becomes 4 and 5 becomes 8. Larger ones
		// round up to a multiple of 8, so 10 becomes 16.
		if (initialSize <= 8) {
			roundedSize = 1;
			while (roundedSize < initialSize) {
				roundedSize <<= 1;
			}
		} else {
			roundedSize = (initialSize + 7) / 8 * 8;
		}

		return roundedSize;
	}

	public void displayImage(String path, ImageView imageView) {
		try {
			singleExecutor
					.execute(new LargeImageLoadTask(this, path, imageView));
		} catch (RejectedExecutionException e) {
			e.printStackTrace();
		}
	}

	public void displayImageWithName(String themeName, String path,
			ImageView imageView) {
		try {
			singleExecutor.execute(new ThemeImageLoadTask(this, themeName,
					path, imageView));
		} catch (RejectedExecutionException e) {
			e.printStackTrace();
		}
	}

	public void displayPreview(String path, ImageView targetView) {
		try {
			// Previews run up to three at a time, and each runnable later checks the view's tag to
			// decide whether its result still applies.
			threadPool.execute(new PreviewLoadRunnable(this, path, targetView));
		} catch (RejectedExecutionException e) {
			e.printStackTrace();
		}
	}

	public void displayPreviewWithName(String themeName, String path,
			ImageView targetView) {
		try {
			// Small named previews share the single-thread queue with full images rather than the
			// preview pool, so they wait behind any queued full-size load.
			singleExecutor.execute(new SmallImageLoadTask(this, themeName,
					path, targetView));
		} catch (RejectedExecutionException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Decodes a local file, or an asset of another installed package when the path starts with a
	 * package segment. It first reads only the bounds, then decodes ARGB_8888 pixels. The sample
	 * size uses the smaller of minSideLength and maxNumOfPixels as the side limit and padding as
	 * the pixel budget. Returns null on a missing package, a bad path, an I/O error or an
	 * OutOfMemoryError.
	 */
	final Bitmap decodeBitmap(Context context, String path, int minSideLength,
			int maxNumOfPixels, int padding) {
		InputStream stream = null;
		Bitmap bitmap = null;

		try {
			// First decode with inJustDecodeBounds=true to check dimensions
			final BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = 1;
			options.inJustDecodeBounds = true;

			// Only a separator after index 0 yields a prefix, so an absolute path such as
			// /sdcard/a.png takes the file branch. A path like pkg/icons/a.png opens icons/a.png
			// from pkg's assets when pkg contains this app's package name.
			int separatorIndex = path.indexOf(File.separator);
			String pakPrefix = separatorIndex > 0 ? path.substring(0,
					separatorIndex) : null;

			if (pakPrefix != null
					&& pakPrefix.indexOf(context.getPackageName()) > -1) { // 视为内置icon或者资源包icon
				final int pos = path.indexOf(File.separator);
				String sign = path.substring(pos + 1, path.length());
				String pakName = pakPrefix;

				stream = context.getPackageManager()
						.getResourcesForApplication(pakName).getAssets()
						.open(sign);
				if (stream != null) {
					// A bounds-only pass consumes the stream, so it is reopened before the full
					// decode.
					BitmapFactory.decodeStream(stream, null, options);
					// An outWidth or outHeight of -1 means the bounds pass could not parse the
					// image, so no pixel decode is attempted and null is returned.
					if (!options.mCancel
							&& options.outWidth != -1
							&& options.outHeight != -1) {
						options.inSampleSize = calculateSampleSize(options,
								Math.min(minSideLength, maxNumOfPixels),
								padding);
						options.inJustDecodeBounds = false;
						options.inDither = false;
						options.inPreferredConfig = Bitmap.Config.ARGB_8888;
						stream.close();
						stream = null;
						stream = context.getPackageManager()
								.getResourcesForApplication(pakName).getAssets()
								.open(sign);
						bitmap = BitmapFactory.decodeStream(
								stream, null, options);
					}
				}

			} else {
				BitmapFactory.decodeFile(path, options);
				if (!options.mCancel && options.outWidth != -1
						&& options.outHeight != -1) {
					options.inSampleSize = calculateSampleSize(options,
							Math.min(minSideLength, maxNumOfPixels), padding);
					options.inJustDecodeBounds = false;
					options.inDither = false;
					options.inPreferredConfig = Bitmap.Config.ARGB_8888;
					bitmap = BitmapFactory.decodeFile(path, options);
				}
			}

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} catch (StringIndexOutOfBoundsException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
			// Reached only when an exception is thrown, so bitmap is still null here unless
			// close or decode failed late.
			if (bitmap == null) {
				ThemeLog.logError("TaskImageView", "load image null from path = "
						+ path);
			} else {
				if (minSideLength >= 600) {
					Bitmap scaled = Bitmap.createScaledBitmap(bitmap, 360, 600, true);
					bitmap.recycle();
					bitmap = scaled;
					ThemeLog.logError("TaskImageView", "re scale");
				}
			}
		} catch (OutOfMemoryError e) {
			ThemeLog.logError(
					"TaskImageView",
					"Unable to decode file " + path + ". OutOfMemoryError.");
		} finally {
			if (stream != null)
				try {
					stream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}
		return bitmap;
	}
	
	/**
	 * Re-encodes the bitmap as lossless PNG so it can be decoded again with a sample size, then
	 * forces it to 360x600 when minSideLength is at least 600. The caller keeps ownership of
	 * source. An OutOfMemoryError during the final scaling returns the sampled, unscaled bitmap,
	 * and an earlier one returns null.
	 */
	final Bitmap rescaleBitmap(Bitmap source, int minSideLength, int heightPadding, int maxNumOfPixels) {
		Bitmap bitmap = null;
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			source.compress(Bitmap.CompressFormat.PNG, 100, baos);
			byte[] bytes = baos.toByteArray();
			
			final BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			options.inSampleSize = 1;
			// With inJustDecodeBounds set, this returns null and only fills outWidth and outHeight
			// for the sample-size calculation.
			bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);

			options.inSampleSize = calculateSampleSize(options,
					Math.min(minSideLength, heightPadding), maxNumOfPixels);
			options.inJustDecodeBounds = false;
			options.inDither = false;
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
			
			if (minSideLength >= 600) {
				try {
					Bitmap scaled = Bitmap.createScaledBitmap(bitmap, 360, 600, true);
					bitmap.recycle();
					bitmap = scaled;
					ThemeLog.logError("TaskImageView", "re scale");
				} catch (OutOfMemoryError e) {
					ThemeLog.logError(
							"TaskImageView",
							"Unable to decode small image. OutOfMemoryError.");
				}
			}
		} catch (OutOfMemoryError e) {
			ThemeLog.logError(
					"TaskImageView",
					"Unable to decode small image. OutOfMemoryError.");
		}
		return bitmap;
	}

	// Lets the loader runnables of this package reach the private download
	static Bitmap fetchBitmap(ImageLoader loader, String url, String tag) {
		return loader.downloadBitmap(url, tag);
	}

	/**
	 * Opens a new client for each call and closes it in finally, with 5-second connect and read
	 * timeouts. Returns a decoded bitmap only for HTTP 200 with a body. Any other status, an
	 * OutOfMemoryError while decoding, or an exception yields null, and exceptions also abort the
	 * request and are logged under tag.
	 */
	Bitmap downloadBitmap(String url, String tag) {
		final AndroidHttpClient client = AndroidHttpClient
				.newInstance("Android");

		final HttpGet getRequest = new HttpGet(url);
		BasicHttpParams httpParams = new BasicHttpParams();

		HttpConnectionParams.setConnectionTimeout(httpParams, 5000);
		HttpConnectionParams.setSoTimeout(httpParams, 5000);

		getRequest.setParams(httpParams);

		try {
			HttpResponse response = client.execute(getRequest);
			final int statusCode = response.getStatusLine().getStatusCode();
			if (statusCode != HttpStatus.SC_OK) {
				ThemeLog.logError("ImageDownloader", "Error " + statusCode
						+ " while retrieving bitmap from " + url);
				return null;
			}

			final HttpEntity entity = response.getEntity();
			if (entity != null) {
				InputStream inputStream = null;
				try {
					inputStream = entity.getContent();
					return BitmapFactory
							.decodeStream(new FullSkipInputStream(inputStream));
				} catch (OutOfMemoryError e) {
					e.printStackTrace();
				} finally {
					if (inputStream != null) {
						inputStream.close();
					}
					entity.consumeContent();
				}
			}
		} catch (IOException e) {
			getRequest.abort();
			ThemeLog.logDebug(tag,
					"I/O error while retrieving bitmap from " + url + ", "
							+ e.getLocalizedMessage());
		} catch (IllegalStateException e) {
			// Incorrect URL, or URL may be invalid.
			getRequest.abort();
			ThemeLog.logDebug(tag, "Incorrect URL: " + url);
		} catch (Exception e) {
			getRequest.abort();
			ThemeLog.logDebug(tag,
					"Error while retrieving bitmap from " + url + ", "
							+ e.getLocalizedMessage());
		} finally {
			if (client != null) {
				client.close();
			}
		}
		return null;
	}
}
