/*
 * Downloads one item over HTTP into a ".tmp" file next to its final name, resumes from an existing
 * partial file when allowed, and renames the file when the stream ends. run executes on a worker
 * thread while holding a partial wake lock. It updates the item's state, sizes and progress, saves
 * the item through AppDownloadStore, and calls the listener with 100 for state changes and 101 for
 * progress. pause and reset set a cancelled flag under the same monitor that the read loop checks
 * before each chunk, so the transfer stops between reads.
 */
package com.baidu.launcher.operation.appdownload;

import android.content.Context;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.util.Log;

import com.android.ops.stub.util.PhoneInfoStateManager;
import com.baidu.launcher.R;
import com.baidu.launcher.ubc.UbcReport;
import com.baidu.launcher.util.AppInstallHelper;
import com.baidu.launcher.util.IconUtils;
import com.baidu.launcher.operation.util.OperationPrefs;
import com.baidu.lightos.log.LightLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class AppDownloadTask implements Runnable {

	public static final String TAG = AppDownloadTask.class.getSimpleName();

	private Context context;

	private AppDownloadItem item;

	/**
	 * Guarded by this: pause or reset sets it, and the read loop in run checks and clears it.
	 */
	private boolean cancelled = false;

	public boolean reportProgress = false;

	public boolean allowResume = false;

	private DownloadListener listener;

	/**
	 * Opened in append mode on the first read, so resumed bytes follow the data already on disk;
	 * closed and set to null at end of stream.
	 */
	private FileOutputStream outputStream;

	/**
	 * Decremented on each non-success status, so with 2 the request is made at most twice before
	 * handleError runs.
	 */
	private int retryCount = 2;

	boolean active = true;

	public AppDownloadTask(Context context, DownloadListener listener,
			AppDownloadItem item, boolean reportProgress, boolean allowResume) {
		this.context = context;
		this.item = item;
		this.reportProgress = reportProgress;
		this.allowResume = allowResume;
		this.listener = listener;
	}

	private void releaseLock(WakeLock wakeLock) {
		if (wakeLock != null && wakeLock.isHeld()) {
			wakeLock.release();
		}
	}

	/**
	 * Accepts 200 through 206 inclusive, which covers a full response and a partial-content reply
	 * to a Range request.
	 */
	private boolean isSuccessStatus(int statusCode) {
		return (statusCode >= HttpStatus.SC_OK && statusCode <= HttpStatus.SC_PARTIAL_CONTENT);
	}

	/**
	 * Chooses state 6 when the connectivity check fails and 5 otherwise; both paths set operation
	 * 3, save the item and notify with 100. The flag argument is never read.
	 */
	private void handleError(int flag) {
		if (PhoneInfoStateManager.isNetworkConnectivity(context)) {
			item.setItemState(5);
			item.setItemOperation(3);
			AppDownloadStore.getInstance(context).updateItem(item);
			listener.onUpdate(100);
		} else {
			item.setItemState(6);
			item.setItemOperation(3);
			AppDownloadStore.getInstance(context).updateItem(item);
			listener.onUpdate(100);
		}
	}

	public synchronized void pause() {
		cancelled = true;
		item.setItemOperation(3);
		// When the item is already in state 6, this moves it to 5, clears the flag again and
		// notifies the listener here instead of leaving it to the read loop.
		if (item.getItemState() == 6) {
			item.setItemState(5);
			cancelled = false;
			listener.onUpdate(100);
		}
	}

	public synchronized void reset() {
		cancelled = true;
		item.setItemOperation(0);
		item.setItemState(0);
	}

	public AppDownloadItem getItem() {
		return item;
	}

	@Override
	public void run() {
		item.setItemState(2);
		listener.onUpdate(100);

		DefaultHttpClient client = new DefaultHttpClient();
		HttpGet get = new HttpGet(item.getRequestUrl());
		WakeLock wakeLock = null;
		PowerManager pm = (PowerManager) context
				.getSystemService(Context.POWER_SERVICE);
		try {
			wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
			wakeLock.acquire();
			String filePath = item.getFilePath();
			// Partial data stays under getFileName + ".tmp" until end of stream, when it is
			// renamed.
			File file = new File(filePath, item.getFileName() + ".tmp");
			long offset = 0;
			if (file.exists()) {
				offset = file.length();
				item.setFileDownloadSize(offset);
				// With resume allowed and 1000 bytes on disk, the header is "bytes=1000-".
				// Otherwise the partial file is deleted, but offset keeps the old length until the
				// 200 branch below resets it.
				if (allowResume && 0 != offset) {
					get.addHeader("Range", "bytes=" + offset + "-");
				} else {
					file.delete();
				}
			}

			HttpParams httpParams = client.getParams();
			HttpConnectionParams.setStaleCheckingEnabled(httpParams, false);
			HttpConnectionParams.setConnectionTimeout(httpParams,
					20000);
			HttpConnectionParams.setSoTimeout(httpParams,
					20000);
			HttpConnectionParams.setSocketBufferSize(httpParams, 8192);
			HttpClientParams.setRedirecting(httpParams, true);

			HttpResponse response = client.execute(get);
			int statusCode = response.getStatusLine().getStatusCode();
			if (isSuccessStatus(statusCode)) {
				// A 200 with a nonzero offset means the server ignored the Range and sent the
				// whole file, so the partial file and counters restart from zero.
				if (statusCode == HttpStatus.SC_OK && 0 != offset) {
					file.delete();
					offset = 0;
					item.setFileDownloadSize(0);
				}
				long len = 0;
				long fileSize = 0;
				// Content-Length counts only the remaining bytes, so the total is offset + len,
				// e.g. 1000 + 4000 = 5000. A missing or unparsable header leaves fileSize at 0,
				// which turns off progress reporting.
				Header header = response.getFirstHeader("Content-Length");
				if (null != header) {
					try {
						len = Long.parseLong(header.getValue());
						fileSize = offset + len;
						item.setFileTotalSize(fileSize);
					} catch (NumberFormatException e) {
						Log.e(TAG, e.getMessage());
					}
				}

				// Runs only when the download starts from zero, not on a resumed transfer.
				if (0 == offset) {
					if (item.getItemType() == DownloadItem.ITEM_TYPE_APP) {
					}
					if (item.getResourceType() == 3) {
						UbcReport.reportFontDownload(context, item);
					}

					AppInstallHelper.onDownloadItem(context, item);
				}

				LightLog.log(TAG, "PATH = " + item.getFilePath());
				LightLog.log(TAG, "FILE SIZE = " + item.getFileTotalSize());
				// Free space (in MB) must exceed the file size plus a 10 MB margin
				if (IconUtils.getSdAvailableMb(item.getFilePath()) < (int) (item
						.getFileTotalSize() >>> 20) + 10) {
					// The >>> 20 shift gives whole MB: 52,428,800 bytes is 50, so at least 60 MB
					// must be free. Only app items are marked state 5 before the task stops.
					if (item.getItemType() == DownloadItem.ITEM_TYPE_APP) {
						item.setItemState(5);
						item.setItemOperation(3);
						listener.onUpdate(100);
						AppDownloadStore.getInstance(context).updateItem(item);
					}
					AppDownloadService.showMessage(context.getString(R.string.download_space_not_enought));
					AppDownloadService.handler.removeMessages(1104);
					AppDownloadService.handler.sendEmptyMessage(1104);
					releaseLock(wakeLock);
					return;
				}

				long tmpTime = System.currentTimeMillis();
				listener.onUpdate(100);

				InputStream is = response.getEntity().getContent();
				byte[] byteBuf = new byte[4096];

				int bytesRead = 0;
				while (true) {
					// Checked once per 4096-byte chunk; clearing the flag before returning lets
					// the same task run again later.
					synchronized (this) {
						if (cancelled) {
							if (item.getItemType() == DownloadItem.ITEM_TYPE_APP) {
								item.setItemState(5);
								listener.onUpdate(100);
								AppDownloadStore.getInstance(context)
										.updateItem(item);
							}
							cancelled = false;
							releaseLock(wakeLock);
							return;
						}
					}
					bytesRead = is.read(byteBuf);

					if (null == outputStream) {
						outputStream = new FileOutputStream(file, true);
					}

					// At end of stream the file is flushed and closed before the rename, so the
					// final name only appears once every byte is written.
					if (-1 == bytesRead) {
						outputStream.flush();
						outputStream.close();
						outputStream = null;
						item.setProgress(0);
						item.setItemState(3);
						listener.onUpdate(100);
						AppDownloadStore.getInstance(context).updateItem(item);
						if (file.exists()) {
							file.renameTo(new File(item.getFilePath(), item
									.getFileName()));
						}
						OperationPrefs.saveDownloadItem(context, item);
						UbcReport.reportAppDownloaded(context, item);
						AppDownloadManager.notifyUpdate();
						releaseLock(wakeLock);
						return;
					} else {
						outputStream.write(byteBuf, 0, bytesRead);
						offset += bytesRead;
						item.setFileDownloadSize(offset);
						if (reportProgress && fileSize > 0) {
							double duration = (System.currentTimeMillis() - tmpTime) / 1000.0;
							// 2500 of 5000 bytes gives 50. The listener hears 101 at most once per
							// second, and only when the value has changed.
							double tmp = 100 * offset / fileSize;
							if (item.getProgress() != tmp && duration > 1) {
								tmpTime = System.currentTimeMillis();
								item.setProgress(tmp);
								listener.onUpdate(101);
							}
						}
					}
				}
			}
			Log.d(TAG, "requeset not accepted, statusCode: "
					+ response.getStatusLine().getStatusCode());
			if (file.exists()) {
				file.delete();
			}
			// A retry calls run again on the same thread; the .tmp file was deleted above, so the
			// retry starts from zero.
			retryCount--;
			if (retryCount > 0) {
				run();
				return;
			} else {
				handleError(0);
			}

		} catch (NullPointerException e) {
			handleError(0);
			Log.d(TAG, "NullPointerException: " + e.getMessage());
		} catch (ClientProtocolException e) {
			handleError(0);
		} catch (IllegalArgumentException e) {
			handleError(0);
			Log.d(TAG, "IllegalArgumentException: " + e.getMessage());
		} catch (SocketTimeoutException e) {
			handleError(0);
			Log.d(TAG, "SocketTimeoutException: " + e.getMessage());
		} catch (SocketException e) {
			handleError(0);
			Log.d(TAG, "SocketException: " + e.getMessage());
		} catch (IOException e) {
			handleError(0);
			Log.d(TAG, "IOException: " + e.getMessage());
		} catch (Exception e) {
			handleError(0);
			Log.d(TAG, "Exception: " + e.getMessage());
		} finally {
			// Runs on every return and exception, so the wake lock is released and the request
			// aborted on all paths.
			releaseLock(wakeLock);
			get.abort();
		}
	}
}
