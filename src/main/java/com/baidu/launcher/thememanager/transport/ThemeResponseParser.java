/*
 * Turns the JSON body of a TransportResponse into paging numbers and a list of models, writing
 * results straight into the response. parseResponse reads total and curPage, and stops with a null
 * payload when errorCode is nonzero. It then fills payload from the keys present and the request
 * type: a "url" key gives one preview list, and a "themes" array gives one ThemeOnlineInfo per
 * element.
 */
package com.baidu.launcher.thememanager.transport;

import com.baidu.launcher.thememanager.model.BaseModel;
import com.baidu.launcher.thememanager.model.ThemeOnlineInfo;
import com.baidu.launcher.thememanager.model.ThemeOnlinePreviewList;
import com.baidu.launcher.thememanager.util.ThemeUtils2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ThemeResponseParser {

	public ThemeResponseParser() {
	}

	public static List<BaseModel> parseThemeList(JSONArray array) throws JSONException {
		List<BaseModel> list = new ArrayList<BaseModel>();
		// Elements are parsed in array order; a non-object element throws JSONException, and no
		// partial list is returned.
		for (int index = 0; index < array.length(); index++) {
			JSONObject themeJson = array.getJSONObject(index);
			ThemeOnlineInfo theme = ThemeOnlineInfo.fromJson(themeJson);
			list.add(theme);
		} 
		return list;
	}

	public static List<BaseModel> parsePreviewList(JSONObject jsonObject) throws JSONException {
		List<BaseModel> list = new ArrayList<BaseModel>();
		// The whole object becomes a single-element list.
		list.add(ThemeOnlinePreviewList.fromJson(jsonObject));
		return list;
	}

	public static void parseResponse(TransportResponse response) {
		JSONTokener jsonTokener = new JSONTokener(response.getBody());
    	if (jsonTokener == null) {
    		return;
    	}

        try {
        	JSONObject jsonObject = new JSONObject(response.getBody()); 
        	
        	if (jsonObject.has("total")) {
        		response.pageInfo.total = ThemeUtils2.parseNonNegativeInt(jsonObject.optString("total"));
        	}

        	if (jsonObject.has("curPage")) {
        		response.pageInfo.curPage = ThemeUtils2.parseNonNegativeInt(jsonObject.optString("curPage"));
        	}
        	
        	// Within this method errorCode changes only in the catch block, so this check sees
        	// whatever value the response already carried.
        	if (response.pageInfo.errorCode != 0) {
        		response.payload = null;
        		return;
        	}
        	if (jsonObject.has("url")) {
        		response.payload = parsePreviewList(jsonObject);
        	}
        	
        	// Keys are checked in this order, so when both url and themes are present a list
        	// request ends with the themes list, while other request types keep the preview list.
        	if (jsonObject.has("themes")) {
				switch (response.getRequestType()) {
				case REQ_TYPE_GET_THEME_LATEST:
				case REQ_TYPE_GET_THEME_HOTTEST:
				case REQ_TYPE_GET_THEME_MATCH_1:
					response.payload = parseThemeList(jsonObject.getJSONArray("themes")); 
					break;
				default:
					break;
				}
        	}

        } catch (JSONException e) {
        	e.printStackTrace();
        	// A malformed body is reported as errorCode -1 with no payload rather than as a thrown
        	// exception.
        	response.pageInfo.errorCode = -1;
        	response.payload = null;
        } 
	}
}
