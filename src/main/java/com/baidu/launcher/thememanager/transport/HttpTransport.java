/*
 * Sends theme-server HTTP requests through one shared Apache DefaultHttpClient and returns each
 * response body as raw bytes. The constructor fixes protocol, charset, timeouts and retry policy
 * once. Both execute methods then pick GET or POST from a method string, run the request, copy the
 * entity stream into memory and release the entity in a finally block. executeRequest takes its
 * URL, query string included, from TransportRequest.buildUrl. executeRequestWithParams takes a
 * bare URL and can send form parameters as a POST body.
 */
package com.baidu.launcher.thememanager.transport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;

public class HttpTransport {

	DefaultHttpClient httpClient;

	public HttpTransport() {
		BasicHttpParams httpParameters = new BasicHttpParams();
		HttpProtocolParams.setVersion(httpParameters, HttpVersion.HTTP_1_1);
		HttpProtocolParams.setContentCharset(httpParameters, "utf-8");
		// Disabling Expect: 100-continue sends POST bodies at once instead of waiting for an
		// interim server reply.
		HttpProtocolParams.setUseExpectContinue(httpParameters, false);

		// Allows 6000 ms to open a connection and 10000 ms of socket silence before a read fails.
		HttpConnectionParams.setConnectionTimeout(httpParameters, 6000);
		HttpConnectionParams.setSoTimeout(httpParameters, 10000);

		httpClient = new DefaultHttpClient(httpParameters);
		// Up to 3 retries on I/O failure; false means a request that was already fully sent is not
		// retried.
		httpClient.setHttpRequestRetryHandler(new DefaultHttpRequestRetryHandler(3, false));
	}

	public byte[] executeRequest(TransportRequest transportRequest) throws IOException {
		byte[] respBuffer = null;
		HttpUriRequest postMethod = null;

		String method = transportRequest.getHttpMethod();
		String url = transportRequest.buildUrl();

		// Any method string other than exactly "GET", including lower-case "get", becomes a POST;
		// that POST carries no body because the parameters are already in the query string.
		if (method.equals("GET")) {
			postMethod = new HttpGet(url);
		} else {
			postMethod = new HttpPost(url);
		}

		HttpResponse response = null;
		HttpEntity entity = null;

		try {
			// The status code is not inspected, so whatever body the server returns is handed
			// back.
			response = httpClient.execute(postMethod);
			entity = response.getEntity();
			InputStream is = entity.getContent();			
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buff = new byte[1024];
			int count = -1;
			while (-1 != (count = is.read(buff))) {
				bos.write(buff, 0, count);
			}
			respBuffer = bos.toByteArray();
		} finally {
			if (entity != null) {
				// Releases the connection even when reading fails; if execute itself throws,
				// entity is still null and nothing is consumed.
				entity.consumeContent();
			}
		}

		return respBuffer;
	}
	
	public byte[] executeRequestWithParams(String method, String url, List <NameValuePair> params) throws IOException {
		byte[] respBuffer = null;
		HttpUriRequest postMethod = null;
		
		if (method.equals("GET")) {
			postMethod = new HttpGet(url);
		} else {
			postMethod = new HttpPost(url);
			// A null or empty list yields a POST with no body; for GET the list is not used, so
			// the url must carry its own query.
			if (params != null && params.size() > 0) {
			   HttpEntity entity = new UrlEncodedFormEntity(params, "utf-8");
			   ((HttpPost) postMethod).setEntity(entity);
			}
		}

		HttpResponse response = null;
		HttpEntity entity = null;

		try {
			response = httpClient.execute(postMethod);
			entity = response.getEntity();
			InputStream is = entity.getContent();			
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buff = new byte[1024];
			int count = -1;
			while (-1 != (count = is.read(buff))) {
				bos.write(buff, 0, count);
			}
			respBuffer = bos.toByteArray();
		} finally {
			if (entity != null) {
				entity.consumeContent();
			}
		}

		return respBuffer;
	}
}
