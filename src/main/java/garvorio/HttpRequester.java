/*
 * Singleton that sends GET requests through its own HTTP client with 60 second timeouts, separate
 * from HttpClientFactory's client and its proxy handling. buildGetRequest turns name-value pairs
 * plus the common query from RequestParams into a URL. executeRequest runs that request only while
 * the network is connected. It returns the UTF-8 body for status 200 and null in every other case.
 */
package garvorio;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class HttpRequester {

    private static final boolean debug = EngineConfig.debugMode;

    private static HttpRequester instance;

    /**
     * Static but assigned in the private constructor, so it is created once along with the
     * singleton.
     */
    private static DefaultHttpClient httpClient;

    private Context context;

    private HttpRequester(Context context) {
        this.context = context;
        HttpParams params = createHttpParams();
        httpClient = new DefaultHttpClient(params);
    }

    /**
     * Drops pairs whose value is null, leaving them out of the query string entirely.
     */
    private List<NameValuePair> filterNonNullParams(
            NameValuePair... nameValuePairs) {
        List<NameValuePair> nonNulParams = new ArrayList<NameValuePair>();
        for (int i = 0; i < nameValuePairs.length; i++) {
            NameValuePair nameValuePair = nameValuePairs[i];
            if (nameValuePair.getValue() != null) {
                nonNulParams.add(nameValuePair);
            }
        }
        return nonNulParams;
    }

    private static final HttpParams createHttpParams() {
        HttpParams httpParameters = new BasicHttpParams();
        int connectionTimeoutMs = 60 * 1000;
        HttpConnectionParams.setConnectionTimeout(httpParameters,
                connectionTimeoutMs);
        HttpConnectionParams.setSoTimeout(httpParameters, connectionTimeoutMs);
        // 8192-byte socket buffer.
        int socketBufferSize = 8192;
        HttpConnectionParams.setSocketBufferSize(httpParameters,
                socketBufferSize);
        return httpParameters;
    }

    public static synchronized HttpRequester getInstance(Context context) {
        if (instance == null) {
            instance = new HttpRequester(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Synchronized, so callers on several RequestThreads send one request at a time through this
     * client.
     */
    public synchronized String executeRequest(HttpRequestBase httpRequest) {
        String result = null;
        try {
            if (NetworkUtils.isNetworkConnected(context)) {
                HttpResponse response = httpClient.execute(httpRequest);
                if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                    result = EntityUtils.toString(response.getEntity(), "UTF-8");
                }
            }
        } catch (Exception e) {
            if (debug) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public HttpGet buildGetRequest(String urlString,
            NameValuePair... nameValuePairs) {
        String queryString = URLEncodedUtils.format(
                filterNonNullParams(nameValuePairs), "UTF-8");
        // The common parameters are always appended after an ampersand; pairs a=1 and b=null give
        // "a=1&" followed by the common query.
        queryString += "&" + RequestParams.buildQueryParams(context);
        return new HttpGet(urlString + "?" + queryString);
    }
}
