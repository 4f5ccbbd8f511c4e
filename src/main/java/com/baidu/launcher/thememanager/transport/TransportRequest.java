/*
 * Holds what is needed to address one theme-server call: the base URL taken from NetworkUtils at
 * construction, a path, query parameters, an HTTP method and an optional complete URL.
 * HttpTransport sends the URL from buildUrl, while getFullUrl yields the string that
 * TransportOperator logs.
 */
package com.baidu.launcher.thememanager.transport;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

public class TransportRequest  {

	public static final String GET_THEME_LATEST_PATH = "launcher/latests";
	public static final String GET_THEME_HOTTEST_PATH = "launcher/hots";
	
	String baseUrl = null;

	protected RequestType2 type = null;
	private String path;
	
	public List<NameValuePair> parameters = new ArrayList<NameValuePair>();
	private String fullUrl;
	/**
	 * mode is separate from httpMethod; only getMode reads it, and HttpTransport chooses GET or
	 * POST from getHttpMethod.
	 */
	private int mode = GET;

	public final static int GET = 1;
	public final static int POST = 2;
	private String httpMethod;
	
	public TransportRequest() {
		baseUrl = NetworkUtils.getBaseUrl();
	}
	  
	public void setPostMode() {
		mode = POST;
	}
	
	public void setType(RequestType2 type) {
		this.type = type;
	}
	
	public void setPath(String path) {
		this.path = path;
	}
	
    public List<NameValuePair> extraParams = new ArrayList<NameValuePair>();

	public void addParam(String key, String value) {
		parameters.add(new BasicNameValuePair(key, value));
	}

	public int getMode() {
		return mode;
	}

	public void setHttpMethod(String method) {
		httpMethod = method;
	}
	
	public String getHttpMethod() {
		if (httpMethod != null) {
			return httpMethod;
		}
		// When no method has been set, requests default to GET.
		return "GET";
	}
	
	public void setFullUrl(String url) {
		fullUrl = url;
	}
	
	public String getFullUrl() {
		StringBuffer buff = new StringBuffer();
		if (fullUrl != null) {
			buff.append(fullUrl);
		} else {
			// No separator is added here, so paths meant for this method start with "/";
			// parameters are not appended.
			buff.append(baseUrl);
			buff.append(path);
		}
		
		// The composed string is stored back, so later calls return it unchanged even if path
		// changes afterwards.
		fullUrl = buff.toString();
		
	    // A single trailing "&" is trimmed from the returned value only; the stored field keeps
	    // it.
	    if (fullUrl.endsWith("&")) {
	    	return fullUrl.substring(0, fullUrl.length() - 1);
	    }
		return fullUrl;	
	}

	public String buildUrl() {
		StringBuffer buff = new StringBuffer();
		buff.append(baseUrl);
		buff.append("/");
		buff.append(path);
		
		String paras = "";
		if (parameters.size() > 0) {
		  // Example: path "launcher/hots" with curPage 1 and pageRows 20 gives
		  // baseUrl/launcher/hots?curPage=1&pageRows=20, with values URL-encoded in UTF-8.
		  paras = URLEncodedUtils.format(parameters, "UTF-8");
		  buff.append("?");
		  buff.append(paras);
		}
		
		return buff.toString();
	}
}
