/*
 * Builds TransportRequest objects for each RequestType2 the transport layer supports, setting
 * path, HTTP method and query parameters so callers pass only a type and a page or id. Paged list
 * requests send curPage and pageRows as decimal strings. Id requests turn the id into a prefixed
 * path, a raw path or a complete URL. Any other type throws IllegalArgumentException.
 */
package com.baidu.launcher.thememanager.transport;

import com.baidu.launcher.app.LauncherApp;

public class RequestFactory {
	
	public static TransportRequest createPagedRequest(RequestType2 type,
			int page, int rows) {

		TransportRequest request = new TransportRequest();
		request.setType(type);

		switch (type) {
		case REQ_TYPE_GET_THEME_LATEST:
			request.setPath(TransportRequest.GET_THEME_LATEST_PATH);
			request.setHttpMethod("GET");
			request.addParam("density", LauncherApp.dpiBucket);
			// Example: page 2 and rows 20 give curPage=2 and pageRows=20 in the query that
			// buildUrl produces.
			request.addParam("curPage", "" + page);
			request.addParam("pageRows", "" + rows);
			break;
		case REQ_TYPE_GET_THEME_HOTTEST:
			request.setPath(TransportRequest.GET_THEME_HOTTEST_PATH);
			request.addParam("density", LauncherApp.dpiBucket);
			request.setHttpMethod("GET");
			request.addParam("curPage", "" + page);
			request.addParam("pageRows", "" + rows);
			break;
		case REQ_TYPE_GET_THEME_MATCH_1:
			request.setPath("themeList");
			request.setHttpMethod("GET");
			// This type uses fixed type and order filters and sends no density.
			request.addParam("type", "201");
			request.addParam("order", "updtime");
			request.addParam("curPage", "" + page);
			request.addParam("pageRows", "" + rows);
			break;
		default:
			throw new IllegalArgumentException("illegal request type " + type);
		}
		
		return request;	
	}


	
	public static TransportRequest createIdRequest(RequestType2 type, String id) {
		TransportRequest request = new TransportRequest();
		request.setType(type);
			
		String prefixedId = "/" + id;
		
		switch (type) {
		case REQ_TYPE_GET_THEME_LATEST:
			// With id "abc" the path is "/abc/launcher/latests"; a null id drops the prefix and
			// gives "/launcher/latests".
			String url = id != null ? prefixedId + "/" + TransportRequest.GET_THEME_LATEST_PATH : 
				                      "/" + TransportRequest.GET_THEME_LATEST_PATH;
			request.setPath(url);
			request.setHttpMethod("GET");
			break;
		case REQ_TYPE_GET_THEME_HOTTEST:
			String hottestUrl = id != null ? prefixedId + "/" + TransportRequest.GET_THEME_HOTTEST_PATH :
				                       "/" + TransportRequest.GET_THEME_HOTTEST_PATH;
			request.setPath(hottestUrl);
			request.setHttpMethod("GET");
			break;
		case REQ_TYPE_GET_THEME_PREVIEW:
			request.setPath("/preview/" + id);
			request.setHttpMethod("GET");
			break;
		case REQ_TYPE_DOWNLOAD_THEME_PREVIEW:
			request.setPath("/download/preview/" + id);
			request.setHttpMethod("GET");
			break;
		case REQ_TYPE_DOWNLOAD_APP:
			// The id is used verbatim as the path, so it must include any leading slash the server
			// expects.
			request.setPath(id);
			request.setHttpMethod("POST");
			break;
		case REQ_TYPE_DOWNLOAD_THEME:
			// Here id is a complete URL, and getFullUrl returns it instead of baseUrl plus path.
			request.setFullUrl(id);
			request.setHttpMethod("POST");
			break;
		default:
			throw new IllegalArgumentException("illegal request type " + type);
				
		}
		return request;
	}
}
