/*
 * Builds one shared HttpClient on first use, and resets its proxy from the current network on
 * every getHttpClient call. On a mobile connection, queryProxy reads the preferred APN row and the
 * client routes through that host and port. It adds credentials when both user and password are
 * set. On any other network, or when no usable proxy is found, the proxy and credentials are
 * cleared. Because the client is shared, each call changes the proxy for every thread using it.
 */
package garvorio;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.params.CookiePolicy;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.client.params.ClientPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;

public class HttpClientFactory {

    static final boolean debug = EngineConfig.debugMode;

    private static final Uri PREFERRED_APN_URI = Uri
            .parse("content://telephony/carriers/preferapn");

    /**
     * Created lazily inside the synchronized getHttpClient; the settings below apply once, while
     * the proxy is reset on every call.
     */
    private static DefaultHttpClient client = null;

    private static final Header ACCEPT_ENCODING_HEADER = new BasicHeader(
            "Accept-Encoding", "gzip");

    public synchronized static DefaultHttpClient getHttpClient(Context context) {
        // Queried before the null check so the proxy follows the network active at each call, not
        // the one at creation.
        ProxyInfo proxy = queryProxy(context);
        if (client == null) {
            SchemeRegistry schemeRegistry = new SchemeRegistry();
            schemeRegistry.register(new Scheme("http", PlainSocketFactory
                    .getSocketFactory(), 80));
            schemeRegistry.register(new Scheme("https", SSLSocketFactory
                    .getSocketFactory(), 443));
            BasicHttpParams params = new BasicHttpParams();
            // A thread-safe connection manager lets the download threads share this one client
            // concurrently.
            ThreadSafeClientConnManager cm = new ThreadSafeClientConnManager(
                    params, schemeRegistry);
            client = new DefaultHttpClient(cm, params);
            // 15 second read and connect timeouts.
            HttpConnectionParams.setSoTimeout(client.getParams(), 15000);
            HttpConnectionParams.setConnectionTimeout(client.getParams(), 15000);
            client.getParams().setIntParameter(
                    ClientPNames.MAX_REDIRECTS, 10);
            HttpClientParams.setCookiePolicy(client.getParams(),
                    CookiePolicy.BROWSER_COMPATIBILITY);
            HttpProtocolParams
                    .setUserAgent(
                            client.getParams(),
                            "Mozilla/5.0 (X11; U; Linux x86_64; en-US; rv:1.9.2.18) Gecko/20110628 Ubuntu/10.04 (lucid) Firefox/3.6.18");
            // Retries a failed request up to three times, including requests that were already
            // sent.
            HttpRequestRetryHandler requestRetryHandler = new DefaultHttpRequestRetryHandler(
                    3, true);
            client.setHttpRequestRetryHandler(requestRetryHandler);
        }
        if (proxy != null) {
            String proxyStr = null;
            int port = -1;
            String userName = null;
            String password = null;
            if (proxy != null) {
                proxyStr = proxy.host;
                port = proxy.port;
                userName = proxy.user;
                password = proxy.password;
            }
            // An APN row without a host, or with a port of 0 or less, means no proxy; for example,
            // port -1 clears any proxy set by an earlier call.
            if (TextUtils.isEmpty(proxyStr) || port <= 0) {
                client.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY,
                        null);
                client.getCredentialsProvider().clear();
            } else {
                client.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY,
                        new HttpHost(proxyStr, port, "http"));
                // Credentials are scoped to the proxy host and port; if either value is empty,
                // earlier credentials are removed.
                if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {
                    client.getCredentialsProvider().setCredentials(
                            new AuthScope(proxyStr, port),
                            new UsernamePasswordCredentials(userName, password));
                } else {
                    client.getCredentialsProvider().clear();
                }
            }
        } else {
            client.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY,
                    null);
            client.getCredentialsProvider().clear();
        }
        return client;
    }

    public static void download(Context context, String url, String filePath,
            DownloadCallback callback) {
        new FileFetchThread(context.getApplicationContext(), url, filePath,
                callback).start();
    }

    /**
     * Returns null unless the active network is mobile and the preferred APN query returns a row;
     * any exception is printed and also yields null.
     */
    private static ProxyInfo queryProxy(
            Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = cm.getActiveNetworkInfo();
            if (ni != null && ni.getType() == ConnectivityManager.TYPE_MOBILE) {
                Cursor c = context.getContentResolver().query(
                        PREFERRED_APN_URI, null, null, null, null);
                if (c == null) {
                    return null;
                } else {
                    if (c.moveToFirst()) {
                        // Columns are looked up by name, with the port read as an int.
                        String proxy = c.getString(c.getColumnIndex("proxy"));
                        int port = c.getInt(c.getColumnIndex("port"));
                        String userName = c
                                .getString(c.getColumnIndex("user"));
                        String password = c.getString(c
                                .getColumnIndex("password"));
                        ProxyInfo proxyInfo = new ProxyInfo(
                                proxy, port, userName, password);
                        c.close();
                        return proxyInfo;
                    } else {
                        c.close();
                        return null;
                    }
                }
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
