/*
 * Sends analytics data to a server as HTTPS POST requests through one lazily created, process-wide
 * instance. Both public entry points, checkin and uploadData, add the same device and app query
 * string to a caller-supplied URL. They then pass the body to postData, which builds a fresh HTTP
 * client for each request, sends it, and turns the outcome into a MetricPayload whose mask is a
 * status code. A mask of 0 means a 200 response whose gzip body was unpacked into the payload
 * data. Non-zero masks mark the failure: 511 for a non-200 status or a transfer refused by
 * ConnectionPolicy, 259 or 260 for request exceptions or a missing body, and 261 for a body gunzip
 * rejects.
 */
package com.baidu.yi.sdk.ubc.transport;

import android.content.Context;
import android.os.Build;
import android.os.SystemProperties;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import com.baidu.android.bba.common.util.CommonParam;
import com.baidu.yi.sdk.ubc.UBCAgent;
import com.baidu.yi.sdk.ubc.upload.AppConfig;
import com.baidu.yi.sdk.ubc.upload.MetricPayload;
import com.baidu.yi.sdk.ubc.util.ByteUtils;
import com.baidu.yi.sdk.ubc.util.ConnectionPolicy;
import com.baidu.yi.sdk.ubc.util.Encoder;
import com.baidu.yi.sdk.ubc.util.Logger;
import com.baidu.yi.sdk.ubc.util.UbcPreferences;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyStore;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/** Http transfer */

public class HttpTransport {

	private static final String TAG = HttpTransport.class.getSimpleName();

	private UbcPreferences settings = null;

	/**
	 * Stays null until getInstance is called with a non-null Context; after that the same object
	 * is returned to every caller.
	 */
	private static HttpTransport instance = null;

	private Context context;

	/**
	 * Reachable only through getInstance, so the Context kept here is the one from the first
	 * successful call.
	 */
	private HttpTransport(Context context) {
		Logger.debug(TAG, "Transport instance created");
		this.context = context;
		settings = UbcPreferences.getInstance(context);
	}

	/**
	 * Synchronized so that two threads racing on the first call cannot build two instances. With
	 * no instance yet and a null ctx it only logs and returns null, so callers must check the
	 * result. Once an instance exists, the ctx argument is ignored entirely.
	 */
	public static synchronized HttpTransport getInstance(Context ctx)  {
	    if (instance == null) {
			if (ctx != null) {
				instance = new HttpTransport(ctx);
			} else {
				Logger.error(TAG, "context is null");
			}
		}
		return instance;
	}

	/**
	 * Checkin
	 */
	public MetricPayload checkin(String url, byte[] duuid) {
		// buildQueryParams always returns text starting with "?", so url must be a base address
		// with no query string of its own.
		String param = url + buildQueryParams();
		Logger.debug(TAG, "Checkin URL:" + param);
		// Format 2 labels the body text/plain; the duuid bytes are sent exactly as given.
		return postData(param, duuid, 2);
	}

	// url encode
	private String urlEncode(String value) {
		// Null or empty input gives the literal "unknown", which is also returned if encoding
		// throws; UTF-8 is a standard Java charset, so that catch is not reached in practice.
		String encodedValue = "unknown";
		if (value != null && !value.isEmpty()) {
			try {
				encodedValue = URLEncoder.encode(value, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// Ignore it
			}
		}
		return encodedValue;
	}

	/**
	 * Upload data as a single chunk, unless the net flow threshold is reached
	 */
	public MetricPayload uploadData(String url, byte[] data, int partLen,
			String md5) {
		// data must be non-null, because data.length is read before any other check.
		MetricPayload response = null;
		// The second argument is true only when partLen is zero; partLen has no other use here. A
		// refused transfer returns mask 511 without touching the network.
		if (!ConnectionPolicy.getInstance(context).canTransfer(data.length,
				partLen == 0 ? true : false)) {
			response = new MetricPayload(511);
			Logger.debug(TAG, "Net flow threshold is reached");
		} else {
			// The chunk fields are fixed at 1 of 1, so the whole array goes out as a single chunk.
			// For example, 2048 bytes with md5 "abc" adds
			// "&TotalChunk=1&CurrentChunk=1&CurrentLength=2048&MD5=abc". md5 is appended without
			// URL encoding.
			String param = url	+ buildQueryParams() + String.format("&TotalChunk=1&CurrentChunk=1&CurrentLength=%d&MD5=%s", data.length, md5);
			
			Logger.debug(TAG, "UploadData URL:" + param);
			// Format 1 labels the body application/octet-stream.
			response = postData(param, data, 1);
		}
		return response;
	}

	/**
	 * Send
	 * 
	 * @param url
	 * @param data
	 */
	private MetricPayload postData(String url, byte[] data, int reqFormat) {
		HttpPost httpPost = new HttpPost(url);
		MetricPayload metricPayload = null;

		// The body and Content-Type header are set before the client is built, so the request is
		// complete when execute runs.
		setRequestBody(httpPost, data, reqFormat);
		Logger.debug(TAG, "HTTP POST request sent, waiting for response...");
		try {
			HttpClient httpClient = createHttpClient();
			HttpResponse httpResponse = httpClient.execute(httpPost);
			// parseResponse declares IOException, so a failure while reading or unzipping the body
			// lands in the IOException branch below, just like a failed send.
			metricPayload = parseResponse(httpResponse);

		} catch (ClientProtocolException e) {
			// ClientProtocolException is a subclass of IOException, so this catch must stay before
			// the IOException one or it would never be reached.
			metricPayload = new MetricPayload(259);
			Logger.error(TAG, "ClientProtocolException occurred, retry");
		} catch (IOException e) {
			// Mask 260 is shared with the empty-body case in parseResponse, so a caller cannot
			// tell a network error from a response with no content.
			metricPayload = new MetricPayload(260);
			Logger.error(TAG, "IOException occurred, retry");
		}
		return metricPayload;
	}

	/**
	 * A null response returns a MetricPayload from the no-argument constructor, with neither mask
	 * nor data set here.
	 */
	private MetricPayload parseResponse(HttpResponse httpResponse) throws IOException {
		MetricPayload metricPayload = new MetricPayload();
		if (httpResponse != null) {
			// Status
			StatusLine sLine = httpResponse.getStatusLine();
			int code = sLine.getStatusCode();
			Logger.debug(TAG, "Return Http Status Code is: " + code);
			// Every status other than 200, including other 2xx codes, becomes 511. This is the
			// same mask uploadData uses for a transfer that ConnectionPolicy refused.
			if (HttpStatus.SC_OK != code) {
				metricPayload.setMask(511);
			} else {
				HttpEntity entity = httpResponse.getEntity();
				InputStream isInput = entity.getContent();
				if (isInput != null) {
					// The body must be gzip data; a null result from gunzip is treated as "not
					// gzip" and gives mask 261.
					byte[] decompressData = ByteUtils.gunzip(isInput);
					if (decompressData != null) {
						isInput.close();
						// Mask 0 together with the unpacked bytes is the only success result this
						// class produces.
						metricPayload.setMask(0);
						metricPayload.setData(decompressData);
					} else {
						Logger.error(TAG, "not gzip format");
						metricPayload.setMask(261);
					}
				} else {
					Logger.error(TAG, "cannot get response body");
					metricPayload.setMask(260);
				}
			}
		}
		return metricPayload;
	}

	/**
	 * Create client
	 */
	private HttpClient createHttpClient() {
		HttpClient httpClient = null;
		// The port comes from a system property and defaults to 443. It applies only to the https
		// scheme registered below, and only when the URL names no port of its own.
		int port = SystemProperties.getInt("com.baidu.yi.sdk.ubc.port", 443);

		HttpParams params = new BasicHttpParams();
		// Connect and read each time out after 5 seconds, the socket buffer is 8 KB, and redirects
		// are followed automatically.
		HttpConnectionParams.setConnectionTimeout(params, 5000);
		HttpConnectionParams.setSoTimeout(params, 5000);
		HttpConnectionParams.setSocketBufferSize(params, 8192);
		HttpClientParams.setRedirecting(params, true);

		try {
			httpClient = new DefaultHttpClient(params);
			// The embedded BKS store is given to SSLSocketFactory as both the key store and the
			// trust store. The client therefore offers key material from it and accepts only
			// servers that chain to certificates inside it. The same password opens the store and
			// its keys.
			KeyStore trustStore = KeyStore.getInstance("BKS");
			InputStream mInst = new ByteArrayInputStream(Base64.decode(
					"AAAAAQAAABRwZ0mtfVWyWYbccv+RTnoaG+ClOwAAB3YBAAtodHRwc3NlcnZlcgAAATRadagdAAAAAAAFWC41MDkAAAOuMIIDqjCCAxOgAwIBAgIBAjANBgkqhkiG9w0BAQQFADCBkjELMAkGA1UEBhMCQ04xEDAOBgNVBAgTB2NodW5sZWkxEDAOBgNVBAcTB2NodW5sZWkxEjAQBgNVBAoTCWJhaWR1IEluYzETMBEGA1UECxMKQ0hVTkxFSSBDQTEXMBUGA1UEAxMOYzJkbS5iYWlkdS5jb20xHTAbBgkqhkiG9w0BCQEWDmMyZG1AYmFpZHUuY29tMB4XDTExMTIyMDA2MjMxOVoXDTIxMTIxNzA2MjMxOVowgYAxCzAJBgNVBAYTAkNOMRAwDgYDVQQIEwdjaHVubGVpMRIwEAYDVQQKEwliYWlkdSBJbmMxEzARBgNVBAsTCkNIVU5MRUkgQ0ExFzAVBgNVBAMTDmMyZG0uYmFpZHUuY29tMR0wGwYJKoZIhvcNAQkBFg5jMmRtQGJhaWR1LmNvbTCBnzANBgkqhkiG9w0BAQEFAAOBjQAwgYkCgYEA2NQEplYLYvjeD4bPCGOeKAX6rIND20sdT/h0XycNmkkmzroqEJa9DQFQ55f+7MvCRB9vAj8VA4I2BbjqOuu+Ot7phl4fNVsvebAX32x1Wyt991929QdCda1M/YrrlPmJ4IsdNFPfDfpQeCsZ5bUAH3rebJSNkrsNwhD/n0TfcdkCAwEAAaOCAR4wggEaMAkGA1UdEwQCMAAwLAYJYIZIAYb4QgENBB8WHU9wZW5TU0wgR2VuZXJhdGVkIENlcnRpZmljYXRlMB0GA1UdDgQWBBSAa4TUDh171lE8K2EnAMB5ERhe3zCBvwYDVR0jBIG3MIG0gBSweFqcaqwFKjyJAQhJqW7kzXFoZ6GBmKSBlTCBkjELMAkGA1UEBhMCQ04xEDAOBgNVBAgTB2NodW5sZWkxEDAOBgNVBAcTB2NodW5sZWkxEjAQBgNVBAoTCWJhaWR1IEluYzETMBEGA1UECxMKQ0hVTkxFSSBDQTEXMBUGA1UEAxMOYzJkbS5iYWlkdS5jb20xHTAbBgkqhkiG9w0BCQEWDmMyZG1AYmFpZHUuY29tggEAMA0GCSqGSIb3DQEBBAUAA4GBAEjJqrpvGbvIJFQ5cW9ttgDGCfs62DQ4FSZ1VDZPvD1ip9LkTgK7E+xQb7KXLumQ8RSD7ipt57CmqQlNhM9sgkI65YgrRyA8VLmw3ZyT7BD2P5OgCPWI7zww16zvMVEdwvzTN3eX00WVBChrxa7xPiFsaIe0UH4G//IQZXRM27y+AQAIY2FzZXJ2ZXIAAAE0WnU4jwAAAAAABVguNTA5AAADkzCCA48wggL4oAMCAQICAQAwDQYJKoZIhvcNAQEEBQAwgZIxCzAJBgNVBAYTAkNOMRAwDgYDVQQIEwdjaHVubGVpMRAwDgYDVQQHEwdjaHVubGVpMRIwEAYDVQQKEwliYWlkdSBJbmMxEzARBgNVBAsTCkNIVU5MRUkgQ0ExFzAVBgNVBAMTDmMyZG0uYmFpZHUuY29tMR0wGwYJKoZIhvcNAQkBFg5jMmRtQGJhaWR1LmNvbTAeFw0xMTEyMjAwNjEwNTZaFw0yMTEyMTcwNjEwNTZaMIGSMQswCQYDVQQGEwJDTjEQMA4GA1UECBMHY2h1bmxlaTEQMA4GA1UEBxMHY2h1bmxlaTESMBAGA1UEChMJYmFpZHUgSW5jMRMwEQYDVQQLEwpDSFVOTEVJIENBMRcwFQYDVQQDEw5jMmRtLmJhaWR1LmNvbTEdMBsGCSqGSIb3DQEJARYOYzJkbUBiYWlkdS5jb20wgZ8wDQYJKoZIhvcNAQEBBQADgY0AMIGJAoGBAMGt0CR8bRVLwV467adx1iH98JQzvxBKiyg/g3m3P0Jmb5qt6Zm0Ti2KoVaL+o3FFEJrcOXj7p4Pc9u0SS+YXYe29sZCTWQL/n7Ruu2GzA7EnP/CAPNsbkzroBxSOAA9q5f34ECxaCtr/nWKSC3sHsFtt5/Pdhn2dmtCa1FVWMp9AgMBAAGjgfIwge8wHQYDVR0OBBYEFLB4WpxqrAUqPIkBCEmpbuTNcWhnMIG/BgNVHSMEgbcwgbSAFLB4WpxqrAUqPIkBCEmpbuTNcWhnoYGYpIGVMIGSMQswCQYDVQQGEwJDTjEQMA4GA1UECBMHY2h1bmxlaTEQMA4GA1UEBxMHY2h1bmxlaTESMBAGA1UEChMJYmFpZHUgSW5jMRMwEQYDVQQLEwpDSFVOTEVJIENBMRcwFQYDVQQDEw5jMmRtLmJhaWR1LmNvbTEdMBsGCSqGSIb3DQEJARYOYzJkbUBiYWlkdS5jb22CAQAwDAYDVR0TBAUwAwEB/zANBgkqhkiG9w0BAQQFAAOBgQBR6KHxuL5yl+5iXGF75oq/DEtRz7V4RxLwXCHvpQq9wyXKh5yLDARpvLzxhHCPPy6iXNfuAnl433cLQvj2iekOkiNib1+RX87VhqEmog+ncaWIjJjyGE9a0jfe5T1uZ2FpDUCyqIEghJuVbFOsVaWD/LNabq8mL+nHqbkXncwLRQEACWJhaWR1YzJkbQAAATRadm9zAAAAAAAFWC41MDkAAANNMIIDSTCCArKgAwIBAgIBATANBgkqhkiG9w0BAQQFADCBkjELMAkGA1UEBhMCQ04xEDAOBgNVBAgTB2NodW5sZWkxEDAOBgNVBAcTB2NodW5sZWkxEjAQBgNVBAoTCWJhaWR1IEluYzETMBEGA1UECxMKQ0hVTkxFSSBDQTEXMBUGA1UEAxMOYzJkbS5iYWlkdS5jb20xHTAbBgkqhkiG9w0BCQEWDmMyZG1AYmFpZHUuY29tMB4XDTExMTIyMDA2MTIyOVoXDTIxMTIxNzA2MTIyOVowZDELMAkGA1UEBhMCQ04xEDAOBgNVBAgTB2NodW5sZWkxEjAQBgNVBAoTCWJhaWR1IEluYzETMBEGA1UECxMKQ0hVTkxFSSBDQTEaMBgGA1UEAxMRYzJkbS5jbGllbnQuYmFpZHUwXDANBgkqhkiG9w0BAQEFAANLADBIAkEAvy6/XVh6hRVkdeiY6vG5iKrF6IYquwMVSETOnQoEApjbXpsI0CxbreNQwgE1RShE0TSClk9Mr3cEBJ07Vp+RGwIDAQABo4IBHjCCARowCQYDVR0TBAIwADAsBglghkgBhvhCAQ0EHxYdT3BlblNTTCBHZW5lcmF0ZWQgQ2VydGlmaWNhdGUwHQYDVR0OBBYEFITusi0YSe/msYHGUlOMr65cDjfLMIG/BgNVHSMEgbcwgbSAFLB4WpxqrAUqPIkBCEmpbuTNcWhnoYGYpIGVMIGSMQswCQYDVQQGEwJDTjEQMA4GA1UECBMHY2h1bmxlaTEQMA4GA1UEBxMHY2h1bmxlaTESMBAGA1UEChMJYmFpZHUgSW5jMRMwEQYDVQQLEwpDSFVOTEVJIENBMRcwFQYDVQQDEw5jMmRtLmJhaWR1LmNvbTEdMBsGCSqGSIb3DQEJARYOYzJkbUBiYWlkdS5jb22CAQAwDQYJKoZIhvcNAQEEBQADgYEAV73JrRMofE/F6KbV8WVdo2ph/h9agm5UScRZ3JfQsh95JTh4vUOyyAlp/RbWE695tEwweVP/tP/IQA+gMYn+yGBVi4BDBRCcvbsN2cYErHWK1iPvpXEtg4N1d0+nFQQ6w47VZatWiQ7WSkr0c6tDnMxtPIKqJ+QdaAp9SUNCBcYEAAxiZGMyZG1jbGllbnQAAAE0WmRB6wAAAAIABVguNTA5AAADTTCCA0kwggKyoAMCAQICAQEwDQYJKoZIhvcNAQEEBQAwgZIxCzAJBgNVBAYTAkNOMRAwDgYDVQQIEwdjaHVubGVpMRAwDgYDVQQHEwdjaHVubGVpMRIwEAYDVQQKEwliYWlkdSBJbmMxEzARBgNVBAsTCkNIVU5MRUkgQ0ExFzAVBgNVBAMTDmMyZG0uYmFpZHUuY29tMR0wGwYJKoZIhvcNAQkBFg5jMmRtQGJhaWR1LmNvbTAeFw0xMTEyMjAwNjEzNTNaFw0yMTEyMTcwNjEzNTNaMGQxCzAJBgNVBAYTAkNOMRAwDgYDVQQIEwdjaHVubGVpMRIwEAYDVQQKEwliYWlkdSBJbmMxEzARBgNVBAsTCkNIVU5MRUkgQ0ExGjAYBgNVBAMTEWMyZG0uY2xpZW50LmJhaWR1MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAIRRIdwWpFSrjPqRzEoDlMCKCX2lqSriY9vGqn30t1BC4/o72UbhTTpRK7482uAqQDY7e2H3qXA9akLDuaAvy98CAwEAAaOCAR4wggEaMAkGA1UdEwQCMAAwLAYJYIZIAYb4QgENBB8WHU9wZW5TU0wgR2VuZXJhdGVkIENlcnRpZmljYXRlMB0GA1UdDgQWBBSKGumS3lxyx7dJxfSIS5hFchXZ3zCBvwYDVR0jBIG3MIG0gBSweFqcaqwFKjyJAQhJqW7kzXFoZ6GBmKSBlTCBkjELMAkGA1UEBhMCQ04xEDAOBgNVBAgTB2NodW5sZWkxEDAOBgNVBAcTB2NodW5sZWkxEjAQBgNVBAoTCWJhaWR1IEluYzETMBEGA1UECxMKQ0hVTkxFSSBDQTEXMBUGA1UEAxMOYzJkbS5iYWlkdS5jb20xHTAbBgkqhkiG9w0BCQEWDmMyZG1AYmFpZHUuY29tggEAMA0GCSqGSIb3DQEBBAUAA4GBAIePlCQnvFs7cv+DZAcDjyQDdEt3ByOSAY9kdqw7db1zJk7W+8g/GA0+i4GCat+Hah5O+VhgT3q0UbNEKi+gYprYkiC0vph2UOa/gtihizbXr+j/kgYdqZulpR/RO0XZ3kesQzNDaxPpTnPWVBmBN1RqteunR0eKFZFuvKVYKv9vAAVYLjUwOQAAA5MwggOPMIIC+KADAgECAgEAMA0GCSqGSIb3DQEBBAUAMIGSMQswCQYDVQQGEwJDTjEQMA4GA1UECBMHY2h1bmxlaTEQMA4GA1UEBxMHY2h1bmxlaTESMBAGA1UEChMJYmFpZHUgSW5jMRMwEQYDVQQLEwpDSFVOTEVJIENBMRcwFQYDVQQDEw5jMmRtLmJhaWR1LmNvbTEdMBsGCSqGSIb3DQEJARYOYzJkbUBiYWlkdS5jb20wHhcNMTExMjIwMDYxMDU2WhcNMjExMjE3MDYxMDU2WjCBkjELMAkGA1UEBhMCQ04xEDAOBgNVBAgTB2NodW5sZWkxEDAOBgNVBAcTB2NodW5sZWkxEjAQBgNVBAoTCWJhaWR1IEluYzETMBEGA1UECxMKQ0hVTkxFSSBDQTEXMBUGA1UEAxMOYzJkbS5iYWlkdS5jb20xHTAbBgkqhkiG9w0BCQEWDmMyZG1AYmFpZHUuY29tMIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDBrdAkfG0VS8FeOu2ncdYh/fCUM78QSosoP4N5tz9CZm+aremZtE4tiqFWi/qNxRRCa3Dl4+6eD3PbtEkvmF2HtvbGQk1kC/5+0brthswOxJz/wgDzbG5M66AcUjgAPauX9+BAsWgra/51ikgt7B7Bbbefz3YZ9nZrQmtRVVjKfQIDAQABo4HyMIHvMB0GA1UdDgQWBBSweFqcaqwFKjyJAQhJqW7kzXFoZzCBvwYDVR0jBIG3MIG0gBSweFqcaqwFKjyJAQhJqW7kzXFoZ6GBmKSBlTCBkjELMAkGA1UEBhMCQ04xEDAOBgNVBAgTB2NodW5sZWkxEDAOBgNVBAcTB2NodW5sZWkxEjAQBgNVBAoTCWJhaWR1IEluYzETMBEGA1UECxMKQ0hVTkxFSSBDQTEXMBUGA1UEAxMOYzJkbS5iYWlkdS5jb20xHTAbBgkqhkiG9w0BCQEWDmMyZG1AYmFpZHUuY29tggEAMAwGA1UdEwQFMAMBAf8wDQYJKoZIhvcNAQEEBQADgYEAUeih8bi+cpfuYlxhe+aKvwxLUc+1eEcS8Fwh76UKvcMlyoeciwwEaby88YRwjz8uolzX7gJ5eN93C0L49onpDpIjYm9fkV/O1YahJqIPp3GliIyY8hhPWtI33uU9bmdhaQ1AsqiBIISblWxTrFWlg/yzWm6vJi/px6m5F53MC0UAAAGMAAAAFHRORHnsBqosd3B0EcO8MdRgOcxOAAAEjFsfolIvZqWwnqryDga9VGvzFdQ4mG9sSv89nwPtTjIfl4KcRz5FEW/6VI6XQOoLcWZDjrmDqXXkDMjtoOScZnRJiuRts5NMnUnuEPJ+qRxBi+pzKOFd/hfRrgEOxS+5YBkcBn8qNU48/EoEFTmi7UlTDdEuWHRMTujVFJE7WL0HrRTK/Tq5mQJQeip4s5sWeBKQuOAZjkrdnqBlFOJiXiVKnbwm7cGYCIv/9PvJ3dyznuj4KNfvJIg3vq++02bCTZmjsGzZ+5dM0HblrzNJQA6WZRb1LvkZ91g7cdn/GDSEZ6pn2BaEcPX6HzXOekcisZhV3/4nsxlm4cIcD+Ff2ifA8BV8W0uZU977/m+P2gBB7CbAXBQBHEc9ADWwu4ObF472L1ZlZBCIm/CO4xlMxTtU4mGNHApHXKpbtfvaPNIgthJ1wghlf6qSo0syL5LhzRcMKACHX4j8Rg2MQsd8z6+77iaqIq2KJgJ/M77C8fxAABvNyEUtXSJBtztDj+3SR2/UtNmO",
					0) /* Flags */);
			trustStore.load(mInst, "<KEYSTORE_PASSWORD>".toCharArray());
			SSLSocketFactory lSchemeFactory = new SSLSocketFactory(trustStore,
					"<KEYSTORE_PASSWORD>", trustStore);
			lSchemeFactory
					.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
			// Registering under "https" replaces the default https handling in this client's
			// scheme registry, so every https URL it sends uses this factory.
			Scheme lScheme = new Scheme("https", lSchemeFactory, port);
			httpClient.getConnectionManager().getSchemeRegistry()
					.register(lScheme);
		} catch (Exception e) {
			Logger.error(TAG, e.getMessage());
			httpClient = null;
		}

		return httpClient;
	}

	/**
	 * reqFormat 1 gives octet-stream and any other value gives text/plain; in both cases the bytes
	 * are wrapped exactly as given, with no compression done here.
	 */
	private void setRequestBody(HttpPost httpPost, byte[] data, int reqFormat) {
		if (1 == reqFormat) {
			httpPost.addHeader("Content-Type", "application/octet-stream");
			Logger.debug(TAG, "Write out(binary data)...");
		} else {
			httpPost.addHeader("Content-Type", "text/plain");
			Logger.debug(TAG, "Write out(gunzip)...");
		}
		ByteArrayEntity byteArrayEntity = new ByteArrayEntity(data);
		httpPost.setEntity(byteArrayEntity);
	}

	private String buildQueryParams() {
		String uid;
		String cuid;
		// The Context held by the singleton supplies the telephony service, so this method depends
		// on the first getInstance call having had a non-null Context.
		TelephonyManager tmgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String channel = UBCAgent.getChannel();
		// The device ID may be null or empty; the isEmpty checks below handle both cases.
		String imei = tmgr.getDeviceId();

		// uid takes the channel from UBCAgent when one is set and falls back to the device ID
		// otherwise.
		if (!TextUtils.isEmpty(channel)) {
			uid = channel;
		} else {
			uid = imei;
		}

		StringBuilder urlString = new StringBuilder();
		urlString.append("?");
		// The value is reversed and prefixed with "bd_". For example, "abc123" gives
		// "uid=bd_321cba". When uid is empty the string continues as "?&osver=...".
		if (!TextUtils.isEmpty(uid)) {
			StringBuilder sb = new StringBuilder(uid);
			uid = sb.reverse().toString();
			urlString.append("uid=bd_");
			urlString.append(urlEncode(uid));
		}
		urlString.append("&osver=");
		urlString.append(urlEncode(Build.VERSION.INCREMENTAL));
		urlString.append("&model=");
		urlString.append(urlEncode(Build.MODEL));
		urlString.append("&appid=");
		// appId is appended without URL encoding.
		urlString.append(AppConfig.appId);
		urlString.append("&enc=0");
		
		if (!TextUtils.isEmpty(imei)) {
			// The i and ci values go through Encoder.encode, and its output is appended without
			// URL encoding.
			urlString.append("&i="+Encoder.encode(imei));
		}
		cuid=CommonParam.getCUID(context);
		// ci is always added, even when the CUID is empty, unlike i, which depends on imei.
		urlString.append("&ci="+Encoder.encode(cuid));
		
		// channel is reused here: the query's channel field carries the user ID when one is set,
		// otherwise AppConfig.channel. Neither value is URL-encoded.
		if (!TextUtils.isEmpty(UBCAgent.getUserId())) {
			channel = UBCAgent.getUserId();
		} else {
			channel = AppConfig.channel;
		}
		urlString.append("&channel=").append(channel);
		urlString.append("&appver=").append(UBCAgent.getAppVersion());

		return urlString.toString();
	}
}
