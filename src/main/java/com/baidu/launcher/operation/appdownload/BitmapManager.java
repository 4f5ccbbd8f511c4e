/*
 * Loads remote images into ImageViews through two cache levels: an in-memory map keyed by the
 * trimmed URL, and a disk directory whose file names come from the URL's last path segment.
 * display checks memory first, then disk, and otherwise shows a placeholder and queues a LoadTask
 * on a shared pool of five threads. Views that ask for the same URL are grouped in waitingViews,
 * so only the first request starts a download. ResultHandler later hands the decoded bitmap to
 * every grouped view.
 */
package com.baidu.launcher.operation.appdownload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import com.baidu.launcher.R;
import com.baidu.launcher.net.image.ImageFetcher;
import com.baidu.launcher.util.DownloadPaths;
import com.baidu.lightos.log.LightLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * usage BitmapManager.getInstance(context).display(String url, ImageView view,
 * Bitmap defaultBitmap, int width, int height);
 */
public class BitmapManager {
	/**
	 * Static, so all instances share it and it lasts for the whole process. Each access
	 * synchronizes on the map itself because pool threads write to it while the caller's thread
	 * reads it.
	 */
	private static HashMap<String, Bitmap> bitmapCache = null;
	private static ExecutorService executor = null;
	/**
	 * Maps a URL to the views waiting for it. A non-empty list means a download for that URL is
	 * already queued or running.
	 */
	Hashtable<String, LinkedList<ImageView>> waitingViews = new Hashtable<String, LinkedList<ImageView>>();
	/**
	 * The implicit Handler constructor binds to the looper of the thread that builds the
	 * singleton, so results from pool threads are applied on that thread.
	 */
	final Handler handler = new ResultHandler(this);
	private Bitmap defaultBitmap = null;
	private String cacheDir = null;

	static {
		bitmapCache = new HashMap<String, Bitmap>();
		// At most five downloads run at once. Any further LoadTasks wait in the pool's queue.
		executor = Executors.newFixedThreadPool(5);
	}

	/**
	 * Runs on a pool thread. Scaling happens only when both sizes are positive; the shorter
	 * display overloads pass 0 and 0 and keep the natural size. A failed download gives null here,
	 * createScaledBitmap then throws, and the catch returns null without caching anything.
	 */
	Bitmap decodeAndCache(String url, Context context, int width, int height) {

		Bitmap bitmap = null;
		try {
			bitmap = downloadBitmap(context, url);
			if (width > 0 && height > 0)
				bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);

			synchronized (bitmapCache) {
				bitmapCache.put(url, bitmap);
			}
		} catch (Exception ex) {

			ex.printStackTrace();
		}
		return bitmap;
	}

	private static BitmapManager instance = null;

	/**
	 * Creates the single instance on the first call. The context is used only then and is ignored
	 * on later calls.
	 */
	public static final BitmapManager getInstance(Context context) {
		if (instance == null) {
			instance = new BitmapManager(context);

		}
		return instance;
	}

	/**
	 * The placeholder is decoded and the cache directory is read once, here.
	 */
	private BitmapManager(Context context) {
		defaultBitmap = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.store_banner_default);
		cacheDir = DownloadPaths.getImageCacheDir();

	}

	private void saveBitmap(Bitmap bitmap, File file) {
		if (file == null || bitmap == null) {
			return;
		}
		FileOutputStream fos = null;
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		// PNG is lossless, so the encoder ignores the quality argument of 100.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
		byte[] data = os.toByteArray();
		try {
			if (!file.exists()) {
				// Creates any missing parent directories so that opening the FileOutputStream does
				// not fail.
				file.getParentFile().mkdirs();
			}
			fos = new FileOutputStream(file);
			fos.write(data);
			fos.flush();
		} catch (FileNotFoundException e) {

			e.printStackTrace();
		} catch (IOException e) {

			e.printStackTrace();
		}
		finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private void startLoad(String url, ImageView view, int width, int height) {
		// Only the first view waiting for a URL submits a task. Later views join that URL's list
		// and are filled by the same result.
		if (addWaitingView(url, view)) {
			LoadResult result = new LoadResult();
			result.url = url;
			executor.execute(new LoadTask(this, result, url, view, width,
					height));
		}
	}

	// this method will return true if there is no more requests to the same
	// resource
	// so that we can put it in the executor queue.
	private boolean addWaitingView(String url, ImageView view) {
		synchronized (waitingViews) {
			boolean result = false;

			LinkedList<ImageView> views = waitingViews.get(url);
			if (views == null) {
				views = new LinkedList<ImageView>();
			}
			LightLog.log("BitmapManager", "URL = "
					+ url.substring(url.length() - 5) + " " + views.isEmpty());
			// An empty list means a new URL: the list is stored and the caller is told to start a
			// download. Otherwise the view is appended only if it is not already present, so one
			// view is never set twice for one result.
			if (views.isEmpty()) {
				views.add(view);
				waitingViews.put(url, views);
				result = true;
			} else {
				if (!views.contains(view))
					views.add(view);
			}
			return result;
		}
	}

	private File getCacheFile(String url) {
		String fileName = url.substring(url.lastIndexOf("/") + 1);
		if (fileName.length() > 50) {
			fileName = fileName.substring(fileName.length() - 20);
		}
		File file = new File(cacheDir, fileName);

		return file;
	}

	/**
	 * Downloads into "<name>.tmp" and renames it only after DownloadUtils.download reports a
	 * complete transfer, so the real cache file appears only when whole. Returns null if the
	 * download, the rename or the decode fails.
	 */
	public Bitmap downloadBitmap(Context context, String url) {

		Bitmap image = null;

		File f = getCacheFile(url);
		File temp = new File(f.getAbsolutePath() + ".tmp");
		if (DownloadUtils.download(url, temp)) {// download success
			// File.renameTo can fail when the target exists, so an older cache file is cleared
			// first.
			if (f.exists()) {// find the same file in default path, delete it
				File tempDel = new File(f.getAbsolutePath()
						+ System.currentTimeMillis());
				f.renameTo(tempDel);
				tempDel.delete();
			}

			boolean rename = temp.renameTo(f);
			if (rename) {
				image = BitmapFactory.decodeFile(f.getAbsolutePath());
			} else {// can't rename, if the file exists, delete it
				if (temp.exists()) {
					File tempDel = new File(temp.getAbsolutePath()
							+ System.currentTimeMillis());
					temp.renameTo(tempDel);
					tempDel.delete();
				}
			}
		} else {// download failed, delete tmp file
			if (temp.exists()) {
				File tempDel = new File(temp.getAbsolutePath()
						+ System.currentTimeMillis());
				temp.renameTo(tempDel);
				tempDel.delete();
			}
		}
		return image;
	}

	/**
	 * Returns null both for a missing key and for a key stored with a null value.
	 */
	public Bitmap getBitmap(String url) {
		synchronized (bitmapCache) {
			if (bitmapCache.containsKey(url)) {
				return bitmapCache.get(url);
			} else {
				return null;
			}
		}
	}

	public void display(String url, ImageView view) {
		display(url, view, defaultBitmap, 0, 0);
	}

	public void display(String url, ImageView view, Bitmap defaultBitmap) {

		display(url, view, defaultBitmap, 0, 0);
	}

	/**
	 * Trimming the URL keeps one key for the cache and for waitingViews. On a disk hit the file is
	 * decoded on the caller's thread, with no width or height scaling and without adding it to the
	 * memory cache.
	 */
	public void display(String url, ImageView view, Bitmap defaultBitmap,
			int width, int height) {
		url = url.trim();
		Bitmap bitmap = getBitmap(url);

		if (bitmap != null) {
			view.setImageBitmap(bitmap);
		} else {
			boolean hasFile = true;

			// The name must match getCacheFile's rule, or files written by downloads would not be
			// found here.
			String fileName = url.substring(url.lastIndexOf("/") + 1);
			// if fileName is longer than 50 characters,
			// we use the last 20 characters
			if (fileName.length() > 50) {
				fileName = fileName.substring(fileName.length() - 20);
			}
			String path = cacheDir + File.separator + fileName;
			File file = new File(path);
			hasFile = file.exists();

			if (hasFile) {
				view.setImageBitmap(BitmapFactory.decodeFile(path));
			} else {
				view.setImageBitmap(defaultBitmap);

				startLoad(url, view, width, height);
			}
		}
	}

	/**
	 * Fetches on the caller's thread, and only when no cache file exists. A null bitmap is not
	 * saved, and the memory cache is not filled.
	 */
	public void preload(final String uri) {
		File file = getCacheFile(uri);
		if (!file.exists()) {
			Bitmap bmp = ImageFetcher.fetchBitmap(uri);
			saveBitmap(bmp, file);
		}
	}

	/**
	 * Reads only the disk copy and never the network. Returns null if the file is missing or
	 * cannot be decoded.
	 */
	public Bitmap decodeCachedFile(final String uri) {
		Bitmap bmp = null;
		File file = getCacheFile(uri);
		if (file.exists()) {
			FileInputStream fis = null;
			try {
				fis = new FileInputStream(file);
				bmp = BitmapFactory.decodeStream(fis);
			} catch (FileNotFoundException e) {

				e.printStackTrace();
			}
			finally {
				if (fis != null) {
					try {
						fis.close();
					} catch (IOException e) {

					}
				}
			}
		}
		return bmp;
	}

	/**
	 * Checks only the disk, using the same naming rule as getCacheFile.
	 */
	public boolean isCached(String uri) {
		String fileName = uri.substring(uri.lastIndexOf("/") + 1);
		if (fileName.length() > 50) {
			fileName = fileName.substring(fileName.length() - 20);
		}
		File f = new File(cacheDir, fileName);

		return f.exists();
	}

}
