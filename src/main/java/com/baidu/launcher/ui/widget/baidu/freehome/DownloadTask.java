/*
 * Downloads the template zip on a background thread, extracts it into the downloader's template
 * folder and reports the outcome back to TemplateDownloader. The parameters arrive as an Object
 * array in a fixed order: URL string, local zip path, then the silent flag. The task writes the
 * downloader's shared status directly: Processing when work starts, then Available or Unavailable
 * in onPostExecute. onPostExecute runs on the main thread and, on success, calls every registered
 * listener. Progress goes through publishProgress to onProgressUpdate, which turns it into a
 * status-bar notification.
 */
package com.baidu.launcher.ui.widget.baidu.freehome;

import android.os.AsyncTask;

import com.baidu.launcher.R;
import com.baidu.lightos.log.LightLog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 下载任务，异步的。
 */
class DownloadTask extends AsyncTask<Object, Integer, Boolean> {

	final TemplateDownloader downloader;
	private boolean silent;
	private String templateName;
	/**
	 * Last percentage shown. Because it starts at 0, an update of 0 never produces a notification.
	 */
	private int lastProgress = 0;

	public DownloadTask(TemplateDownloader instance) {
		this.downloader = instance;
		this.templateName = downloader.context.getResources().getString(
				R.string.freehome_template);
	}

	@Override
	protected Boolean doInBackground(Object... params) {
		Boolean succ = true;
		// 设置下载中状态
		downloader.status = TemplateStatus.Processing;
		// params[2] must be a Boolean. This cast, like the status write above it, happens before
		// the try block.
		silent = (Boolean) params[2];
		// 本地zip文件
		String zipFilePath = (String) params[1];
		HttpURLConnection urlConn = null;
		InputStream input = null;
		FileOutputStream output = null;
		File zipFile = null;
		try {
			URL url = new URL((String) params[0]);
			urlConn = (HttpURLConnection) url.openConnection();
			// Both timeouts are one second. A slow connect or a stalled read throws, and the
			// download counts as failed.
			urlConn.setConnectTimeout(1000);
			urlConn.setReadTimeout(1000);
			input = urlConn.getInputStream();
			int total = urlConn.getContentLength();
			long downloadSize = 0;
			// 建立文件
			zipFile = new File(zipFilePath);
			if (zipFile.exists()) {
				zipFile.delete();
			}
			output = new FileOutputStream(zipFile);
			// 读取大文件
			byte[] buffer = new byte[1024];
			int readBytes = 0;
			// isCancelled is checked before each chunk, so a cancelled task stops reading within
			// one 1024-byte chunk.
			while (!isCancelled()) {
				// 如果被取消，则退出。
				if ((readBytes = input.read(buffer)) != -1) {
					downloadSize += readBytes;
					output.write(buffer, 0, readBytes);
					// Download progress is scaled to 0 to 99, leaving 100 for after extraction.
					// For example, 512 of 1024 bytes gives 512*99/1024 = 49.
					if (!silent) {
						// 静默的时候不通知前端。
						publishProgress((int) ((downloadSize * 99) / total));
					}
				} else {
					break;
				}
			}
		} catch (Exception e) {
			// Any failure, including a malformed URL or an error from getInputStream, marks the
			// task as failed and skips extraction.
			succ = false;
			LightLog.error("TemplateDownloader",
					"Error happens in download...", e);
		} finally {
			// Cleanup runs whether or not the download succeeded. Close errors are swallowed so
			// they cannot change succ.
			if (urlConn != null) {
				urlConn.disconnect();
			}
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
				}
			}
			if (output != null) {
				try {
					output.flush();
					output.close();
				} catch (IOException e) {
				}
			}
		}

		// 开始解压 zip文件.
		if (succ == true) {
			LightLog.debug("TemplateDownloader",
					"doInBackground: begin to uncompress...");
			ZipFile file = null;
			try {
				file = new ZipFile(zipFile);
				// 获取文件列表.
				Enumeration<? extends ZipEntry> entries = file.entries();
				String destDirPath = downloader.getTemplateDirPath();
				// The canonical target folder plus a trailing separator is the prefix every
				// extracted path must share. The separator stops a sibling such as templates_bg2
				// from matching.
				String canonicalDirPath = new File(destDirPath).getCanonicalPath()
						+ File.separator;
				while (entries.hasMoreElements()) {
					// 获取当前文件.
					ZipEntry en = entries.nextElement();
					// 跳过解压后会落在模板目录之外的条目。
					if (!new File(destDirPath, en.getName()).getCanonicalPath()
							.startsWith(canonicalDirPath)) {
						continue;
					}
					// Directory entries only create folders. File entries also create missing
					// parent folders, because a zip need not list its directories first.
					if (en.isDirectory()) {
						// 创建文件夹.
						new File(destDirPath + File.separator + en.getName()).mkdirs();
					} else {
						BufferedInputStream bis = new BufferedInputStream(
								file.getInputStream(en));
						// 生成File
						File destFile = new File(destDirPath + File.separator
								+ en.getName());
						// 获取上一级目录。
						File parentDir = destFile.getParentFile();
						if (parentDir != null && !parentDir.exists()) {
							parentDir.mkdirs();// 创建上级目录
						}
						FileOutputStream fis = new FileOutputStream(destFile);
						BufferedOutputStream bos = new BufferedOutputStream(fis,
								BUFFER);
						int count = 0;
						byte data[] = new byte[BUFFER];
						// Copies in BUFFER-sized chunks until read returns -1.
						while ((count = bis.read(data, 0, BUFFER)) != -1) {
							bos.write(data, 0, count);
						}
						bos.flush();
						bos.close();
						bis.close();
					}
				}
				// 100 is published only after every entry is written, so the notification reaches
				// 100% only when extraction fully succeeds.
				if (!silent) {
					publishProgress(100);
				}
			} catch (Exception e) {
				// An extraction error makes the whole task fail even though the zip itself
				// downloaded.
				succ = false;
				LightLog.error("TemplateDownloader",
						"Error happens in unzip...", e);
			} finally {
				if (file != null) {
					try {
						file.close();
					} catch (IOException e) {
					}
				}
			}
		} else {
			LightLog.warn("TemplateDownloader",
					"doInBackground: download failure.");
		}
		return succ;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		LightLog.debug("TemplateDownloader", "onPostExecute result:" + result);
		// Status changes before the listeners run, so any listener that calls getStatus sees
		// Available.
		if (result == true) {
			// 通知所有的监听器。
			downloader.status = TemplateStatus.Available;
			for (OnTemplateAvailableListener listener : downloader.listeners) {
				listener.onAvailable();
			}
		} else {
			downloader.status = TemplateStatus.Unavailable;
		}
		// Silent runs skip the result notification, just as they skip progress updates.
		if (!silent) {
			if (result == true) {
				downloader.showResultNotification(TemplateDownloader.STATUS_SUCCESS);
			} else {
				downloader.showResultNotification(TemplateDownloader.STATUS_FAILURE);
			}
		}
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
		// 显示下载进度。
		int progress = values[0];
		// publishProgress fires for every chunk, but the notification is rebuilt only when the
		// integer percentage changes.
		if (lastProgress != progress) {
			lastProgress = progress;
			downloader.showDownloadProgress(templateName, progress);
		}
	}

	private final static int BUFFER = 1024;

}
