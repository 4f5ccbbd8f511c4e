/*
 * Static helpers for HTTP and file I/O: fetching a URL body as text, reading a JSON object from a
 * file, streaming a URL into a file with a length check, and writing a string as UTF-8. Each
 * method catches its own exceptions and signals failure through a null or false return instead of
 * throwing.
 */
package com.baidu.launcher.operation.appdownload;

import com.baidu.lightos.log.LightLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;
import org.json.JSONObject;

public class DownloadUtils {

	/**
	 * Sets only a 3-second connect timeout; reads have no timeout. The bytes are decoded with the
	 * platform's default charset.
	 */
	public static String fetchString(String urlString) {
		URL url = null;
		try {
			url = new URL(urlString);
			HttpURLConnection connection = (HttpURLConnection) url
					.openConnection();
			connection.setConnectTimeout(3000);
			InputStream is = connection.getInputStream();
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			int ch;
			while ((ch = is.read()) > 0) {
				baos.write(ch);
			}
			return baos.toString();
		} catch (Exception e) {
			if (e != null) {
				e.printStackTrace();
			}
			return null;
		}
	}

	/**
	 * Returns null for a null, missing or empty file, and for text that does not parse as a JSON
	 * object.
	 */
	public static JSONObject readJson(File file) {
		JSONObject json = null;
		if (file != null && file.exists() && file.length() > 0) {
			InputStream fis = null;
			try {
				fis = new FileInputStream(file);
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				int ch;
				while ((ch = fis.read()) != -1) {
					bos.write(ch);
				}
				String jsonString = bos.toString();

				// A leading byte order mark decodes to U+FEFF and is dropped, so parsing starts at
				// the first real character.
				if (jsonString != null && jsonString.startsWith("\ufeff")) {
					jsonString = jsonString.substring(1);
				}
				json = new JSONObject(jsonString);
			} catch (JSONException e) {
				if (e != null) {
					e.printStackTrace();
				}
			} catch (ClientProtocolException e) {
				if (e != null) {
					e.printStackTrace();
				}
			} catch (IOException e) {
				if (e != null) {
					e.printStackTrace();
				}
			} finally {
				if (fis != null) {
					try {
						fis.close();
					} catch (IOException e) {
						if (e != null) {
							e.printStackTrace();
						}
					}
				}
			}
		}
		return json;

	}

	/**
	 * An existing localFile counts as success at once, with no network access, so a caller must
	 * remove stale files before calling. The connect timeout is 5 seconds and data is copied in 1
	 * KB chunks.
	 */
	public static boolean download(String urlString, File localFile) {
		boolean success = false;
		if (localFile != null && localFile.exists()) {
			return true;
		} else {
			URL url = null;
			HttpURLConnection urlConn = null;
			InputStream in = null;
			OutputStream out = null;

			try {
				url = new URL(urlString);
				urlConn = (HttpURLConnection) url.openConnection();
				urlConn.setConnectTimeout(5000);
				// getContentLength returns an int, widened here. Example: a server advertises 2048
				// and 2048 bytes arrive, so total equals downloadNum and the call succeeds.
				long total = urlConn.getContentLength();
				long downloadNum = 0;
				in = urlConn.getInputStream();
				out = new FileOutputStream(localFile);
				byte[] buffer = new byte[1024];
				int count;
				while ((count = in.read(buffer)) > 0) {
					out.write(buffer, 0, count);
					downloadNum += count;

				}
				out.flush();
				LightLog.log("DownloadMethods", "TOTAL = " + total + " download = " + downloadNum);
				// Succeeds only when the byte count equals Content-Length; a server that omits the
				// length reports -1, so such downloads count as failed even when complete, and the
				// file is then removed.
				success = (total == downloadNum);
				if (!success && localFile.exists()) {
					localFile.delete();
				}
			} catch (Exception e) {
				e.printStackTrace();
				// Removes any partial file after an error, so a failed call leaves no file that a
				// later call would accept as done.
				if (localFile.exists()) {
					localFile.delete();
				}
				success = false;
			} finally {
				try {
					if (out != null) {
						out.close();
					}
					if (in != null) {
						in.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return success;
	}

	/**
	 * Any existing file is deleted before writing. A null file, or a null str whose toString
	 * throws, returns false.
	 */
	public static boolean writeString(String str, File localFile) {
		boolean succ = false;
		if (localFile != null) {
			if (localFile.exists()) {
				localFile.delete();
			}
			try {

				Writer outr = new OutputStreamWriter(
						new FileOutputStream(localFile), "utf-8");
				outr.write(str.toString());
				outr.close();
				succ = true;
			} catch (Exception e) {
				if (e != null) {
					e.printStackTrace();
				}
			}

		}
		return succ;

	}

}
