/*
 * Performs HTTP GET requests and gzip-compressed POST requests, and returns the response body as a
 * String. Each public call builds its connection in openConnection. That step gets the connection
 * from NetworkUtils.openConnection, then applies the instance timeouts and the shared headers. The
 * call sends the request, and readResponse unwraps a gzip or deflate body and reads all of it. get
 * reads the body only on status 200 and throws DxHttpStatusException otherwise. Both public calls
 * disconnect in finally. The two timeouts are the only instance state and are fixed when the
 * object is created.
 */
package garvorio;

import android.content.Context;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map.Entry;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

public class DxHttpClient {

    private final static boolean debug = Flags.DEBUG;
    private int connectTimeout;
    private int readTimeout;

    private DxHttpClient(int connectTimeout, int readTimeout) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    /**
     * The constructor is private, so this is the way to obtain an instance; both timeouts are
     * 20000, which HttpURLConnection treats as milliseconds.
     */
    public static DxHttpClient create() {
        int connectTimeout = 20000;
        int readTimeout = 20000;
        return new DxHttpClient(connectTimeout, readTimeout);
    }

    /**
     * 将HTTP流内容转换为String
     */
    private String readResponse(HttpURLConnection httpConn) throws IOException {
        String contentEncoding = httpConn.getContentEncoding();
        if (debug) {
            CommonTools.logDebug("DxHttpClient", "response code: " + httpConn.getResponseCode() + ", encoding: " + contentEncoding + ", method: " + httpConn.getRequestMethod());
        }
        InputStream inputStream = null;
        // getInputStream can throw IllegalStateException; swallowing it leaves inputStream null,
        // so the check below reports it as an IOException.
        try {
            inputStream = httpConn.getInputStream();
        } catch (IllegalStateException e) {
            // Nothing to do. Null check below will handle error.
        }
        if (inputStream != null) {
            // contains is used rather than equals, so values like "x-gzip" also match. gzip is
            // tested first and wins when both names appear; any other encoding is read as raw
            // bytes.
            if (contentEncoding != null && contentEncoding.contains("gzip")) {
                inputStream = new GZIPInputStream(inputStream);
            } else if (contentEncoding != null && contentEncoding.contains("deflate")) {
                inputStream = new InflaterInputStream(inputStream);
            }
        } else {
            throw new IOException("HttpURLConnection.getInputStream() returned null");
        }
        try {
            byte[] bs = StreamUtils.readAllBytes(inputStream);
            // new String(bs) decodes with the platform default charset, not with the charset
            // passed to openConnection.
            return new String(bs);
        } finally {
            FileUtils2.closeQuietly(inputStream);
        }
    }

    /**
     * Add the headers to the http connection object.
     */
    private void addRequestHeaders(HttpURLConnection httpConn,
                                   HashMap<String, String> requestHeaders) {
        Set<Entry<String, String>> entrySet = requestHeaders.entrySet();
        for (Entry<String, String> entry : entrySet) {
            // addRequestProperty appends rather than replaces, so a key already set in
            // openConnection gets this value added to it.
            httpConn.addRequestProperty(entry.getKey(), entry.getValue());
        }
    }

    /**
     * 读取HTTP头文件
     */
    private void readHeaders(HttpURLConnection httpConn, List<String> headerNames, HashMap<String, String> retHeaders) {
        // Clearing first means retHeaders holds only this response's headers; names the server did
        // not send are left out instead of mapped to null.
        retHeaders.clear();
        for (String name : headerNames) {
            String value = httpConn.getHeaderField(name);
            if (value != null)
                retHeaders.put(name, value);
        }
    }

    /**
     * 打开HTTP连接
     */
    private HttpURLConnection openConnection(Context context, String urlString,
                                             boolean isPost, String charset,
                                             HashMap<String, String> requestHeaders) throws IOException {
        HttpURLConnection httpConn = NetworkUtils.openConnection(context, urlString);
        httpConn.setConnectTimeout(connectTimeout);
        httpConn.setReadTimeout(readTimeout);
        httpConn.setDoInput(true);
        httpConn.setUseCaches(false);
        // Advertises exactly the two encodings that readResponse knows how to unwrap.
        httpConn.setRequestProperty("Accept-Encoding", "gzip,deflate");
        httpConn.setRequestProperty("Charset", charset);
        if (requestHeaders != null) {
            addRequestHeaders(httpConn, requestHeaders);
        }
        // setDoOutput must be set before the connection opens, or post could not call
        // getOutputStream.
        if (isPost) {
            httpConn.setDoOutput(true);
            httpConn.setRequestMethod("POST");
        } else {
            httpConn.setRequestMethod("GET");
        }
        return httpConn;
    }

    /**
     * 普通HTTP GET请求
     */
    public String get(Context context, String urlString, String charset,
                      HashMap<String, String> requestHeaders, List<String> headerNames,
                      HashMap<String, String> retHeaders) throws IOException {
        HttpURLConnection connection = openConnection(context, urlString, false, charset, requestHeaders);
        try {
            // Any failure to connect, including runtime exceptions, is rethrown as an IOException
            // that carries only the message text.
            connection.connect();
        } catch (Exception e) {
            throw new IOException(e.toString());
        }
        try {
            int responseCode = connection.getResponseCode();
            // Only exactly 200 is accepted; other 2xx codes such as 204 also raise
            // DxHttpStatusException.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                // 获取response中的自定义返回值
                if ((headerNames != null) && (retHeaders != null)) {
                    readHeaders(connection, headerNames, retHeaders);
                }
                return readResponse(connection);
            } else {
                throw new DxHttpStatusException(responseCode);
            }
        } finally {
            // Runs after readResponse has consumed the stream, and also when it throws.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * POST gzip压缩后的内容
     */
    public String post(Context context, String url, String content, String charset) throws IOException {
        DataOutputStream dataOutputStream = null;
        HashMap<String, String> headerMap = new HashMap<String, String>();
        // Marks the body as gzip; it is added through addRequestHeaders alongside Accept-Encoding.
        headerMap.put("Content-Encoding", "gzip");
        HttpURLConnection connection = openConnection(context, url, true, charset, headerMap);
        try {
            byte[] postData = GzipUtils.gzipCompress(content);
            // getOutputStream connects implicitly, so post needs no separate connect call.
            dataOutputStream = new DataOutputStream(connection.getOutputStream());
            dataOutputStream.write(postData);
            dataOutputStream.flush();
            // The response is read right after flushing; post does no status-code check of its
            // own.
            return readResponse(connection);
        } catch (Exception e) {
            // Every failure, including a compression error, becomes a plain IOException holding
            // only the message.
            throw new IOException(e.toString());
        } finally {
            FileUtils2.closeQuietly(dataOutputStream);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

}
