/*
 * Downloads a URL into a file and can report progress through a callback. download opens a GET
 * connection with the instance timeouts and headers, then connects. On status 200 it can copy
 * selected response headers, then passes the stream to saveResponse. saveResponse unwraps gzip or
 * deflate and writes the file in 4 KB blocks. The loop checks the cancelled flag between blocks
 * and stops there, then resets the flag. Any status other than 200 raises
 * EngineHttpStatusException, and the connection is disconnected in every case.
 */
package garvorio;

import android.content.Context;

import com.daldato.optimizer.engine.EngineCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map.Entry;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

public class EngineHttpClient {

	private final static boolean debug = Flags.DEBUG;
	private int connectTimeout;
	private int readTimeout;
	/** 是否停止任务 */
	private boolean cancelled = false;

	private EngineHttpClient(int connectTimeout, int readTimeout) {
		this.connectTimeout = connectTimeout;
		this.readTimeout = readTimeout;
	}

	public static EngineHttpClient create() {
		int connectTimeout = 20000;
		int readTimeout = 20000;
		return new EngineHttpClient(connectTimeout, readTimeout);
	}

	/**
	 * 打开HTTP连接
	 */
	private HttpURLConnection openConnection(Context context, String url, boolean isPost, String charset, HashMap<String, String> requestHeaders) throws IOException {
		HttpURLConnection urlConnection = NetworkUtils.openConnection(context, url);
		urlConnection.setConnectTimeout(connectTimeout);
		urlConnection.setReadTimeout(readTimeout);
		urlConnection.setDoInput(true);
		urlConnection.setUseCaches(false);
		urlConnection.setRequestProperty("Accept-Encoding", "gzip,deflate");
		urlConnection.setRequestProperty("Charset", charset);
		if (requestHeaders != null) {
			addRequestHeaders(urlConnection, requestHeaders);
		}
		if (isPost) {
			urlConnection.setDoOutput(true);
			urlConnection.setRequestMethod("POST");
		} else {
			urlConnection.setRequestMethod("GET");
		}
		return urlConnection;
	}

	/**
	 * 请求网络返回结果保存到文件
	 */
	private void saveResponse(HttpURLConnection connection, File file, long totalBytes, EngineCallback callback) throws IOException {
		String contentEncoding = connection.getContentEncoding();
		if (debug) {
			CommonTools.logDebug("EngineHttpClient", "response code: " + connection.getResponseCode() + ", encoding: " + contentEncoding + ", method: " + connection.getRequestMethod());
		}
		InputStream inputStream = null;
		try {
			// A swallowed IllegalStateException leaves inputStream null, and the check below turns
			// that into an IOException.
			inputStream = connection.getInputStream();
		} catch (IllegalStateException e) {
			// Nothing to do. Null check below will handle error.
		}
		if (inputStream != null) {
			if (contentEncoding != null && contentEncoding.contains("gzip")) {
				inputStream = new GZIPInputStream(inputStream);
			} else if (contentEncoding != null && contentEncoding.contains("deflate")) {
				inputStream = new InflaterInputStream(inputStream);
			}
		} else {
			throw new IOException("HttpURLConnection.getInputStream() returned null");
		}
		try {
			// 写入文件
			File dir = file.getParentFile();
			// mkdirs creates any missing parent folders, so FileOutputStream can create the file.
			if (!dir.exists()) {
				dir.mkdirs();
			}
			OutputStream outputStream = new FileOutputStream(file);
			try {
				byte[] buf = new byte[4096];
				int readBytes = 0;
				int sumReadBytes = 0;
				// Blocks are written only while cancelled stays false; once it is set, the file
				// keeps only what was written so far.
				while ((readBytes = inputStream.read(buf)) != -1) {
					if (!cancelled) {
						sumReadBytes = sumReadBytes + readBytes;
						outputStream.write(buf, 0, readBytes);
						if (callback != null && totalBytes > 0) {
							// The product is computed in long so large sizes do not overflow int;
							// e.g. 2048 bytes read of 8192 total gives 2048*100/8192 = 25.
							callback.onProgress((int) (sumReadBytes * 100L / totalBytes));
						}
					} else {
						// 停止任务
						if (callback != null)
							callback.onFinish();
						// Resetting the flag lets this client run another download. onFinish is
						// called only on this cancel path.
						cancelled = false;
						break;
					}
				}
				// Flushing before the finally closes the file pushes any data buffered in the
				// stream out to disk.
				outputStream.flush();
			} finally {
				FileUtils2.closeQuietly(outputStream);
				FileUtils2.closeQuietly(inputStream);
			}
		} finally {
			FileUtils2.closeQuietly(inputStream);
		}
	}

	/**
	 * Add the headers to the http connection object.
	 */
	private void addRequestHeaders(HttpURLConnection httpConn, HashMap<String, String> requestHeaders) {
		Set<Entry<String, String>> entrySet = requestHeaders.entrySet();
		for (Entry<String, String> entry : entrySet) {
			httpConn.addRequestProperty(entry.getKey(), entry.getValue());
		}
	}

	/**
	 * 读取HTTP头文件
	 */
	private void readHeaders(HttpURLConnection httpConn, List<String> headerNames, HashMap<String, String> retHeaders) {
		retHeaders.clear();
		for (String name : headerNames) {
			String value = httpConn.getHeaderField(name);
			if (value != null)
				retHeaders.put(name, value);
		}
	}

	/**
	 * 文件下载
	 */
	public void download(Context context, String url, File filePath, String charset, HashMap<String, String> requestHeaders, List<String> headerNames, HashMap<String, String> retHeaders, EngineCallback callback) throws IOException {
		HttpURLConnection connection = openConnection(context, url, false, charset, requestHeaders);
		try {
			connection.connect();
		} catch (Exception e) {
			throw new IOException(e.toString());
		}
		try {
			int responseCode = connection.getResponseCode();
			// Only exactly 200 leads to a saved file; any other code throws before anything is
			// written.
			if (responseCode == HttpURLConnection.HTTP_OK) {
				// 获取response中的自定义返回值
				if ((headerNames != null) && (retHeaders != null)) {
					readHeaders(connection, headerNames, retHeaders);
				}
				// getContentLength returns -1 when the length is unknown; saveResponse then skips
				// progress reports because totalBytes is not positive.
				saveResponse(connection, filePath, connection.getContentLength(), callback);
			} else {
				throw new EngineHttpStatusException(responseCode);
			}
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

}
