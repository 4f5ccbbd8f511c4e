/*
 * Volley request for a place search whose reply becomes a list of YellowPageInfo entries. Each
 * entry holds name, address, telephone and uid, an optional location, and an optional distance and
 * detail link. Success needs status 0 and a positive total. Status 0 with no results and any
 * non-zero status become VolleyErrors, and encoding or JSON failures become ParseErrors. When a
 * ProgressListener is present, Volley's progress markers are turned into percentages for it.
 */
package com.baidu.yellowpages.request;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonRequest;
import com.baidu.launcher.thememanager.util.ProgressListener;
import com.baidu.yellowpages.model.Location;
import com.baidu.yellowpages.model.YellowPageInfo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YellowPageListRequest extends JsonRequest {
    private ProgressListener progressListener;

    public YellowPageListRequest(int method, String url, JSONObject requestBody,
            Response.Listener<ArrayList<YellowPageInfo>> listener, Response.ErrorListener errorListener) {
        super(method, url, requestBody == null ? null : requestBody.toString(), listener,
                errorListener);
    }

    public YellowPageListRequest(String url, JSONObject requestBody,
            Response.Listener<ArrayList<YellowPageInfo>> listener, Response.ErrorListener errorListener) {
        // The method follows the body: no body sends GET, and a body sends POST with the JSON
        // serialized to a string.
        this(requestBody == null ? Method.GET : Method.POST, url, requestBody, listener,
                errorListener);
    }

    @Override
    protected Response<ArrayList<YellowPageInfo>> parseNetworkResponse(NetworkResponse response) {
        Response result = null;
        try {
            String jsonString = new String(response.data, "utf-8");
            JSONObject resObject = new JSONObject(jsonString);
            int status = resObject.getInt("status");
            // message is read for every reply, so a reply without it fails as a ParseError even on
            // success.
            String message = resObject.getString("message");
            if (status == 0 && resObject.getInt("total") > 0) {
                JSONArray resultsArray = resObject.getJSONArray("results");
                ArrayList<YellowPageInfo> resultsList = new ArrayList<YellowPageInfo>();
                for (int i = 0; i < resultsArray.length(); i++) {
                    JSONObject yellPageItem = resultsArray.getJSONObject(i);
                    YellowPageInfo pageInfo = new YellowPageInfo();
                    pageInfo.name = yellPageItem.isNull("name") ? "" : yellPageItem.getString("name");
                    // location is optional: absent or null leaves pageInfo.location unset, but
                    // when present it must hold both lat and lng.
                    JSONObject locationObj = yellPageItem.isNull("location") ? null : yellPageItem.getJSONObject("location");
                    if (locationObj != null) {
                        Location location = new Location();
                        location.lat = locationObj.getString("lat");
                        location.lng = locationObj.getString("lng");

                        pageInfo.location = location;
                    }

                    pageInfo.address = yellPageItem.isNull("address") ? "" : yellPageItem.getString("address");
                    pageInfo.telephone = yellPageItem.isNull("telephone") ? "" : yellPageItem.getString("telephone");
                    // uid is required; one result without it makes getString throw, and the whole
                    // list fails as a ParseError.
                    pageInfo.uid = yellPageItem.getString("uid");
                    JSONObject detailObj = yellPageItem.isNull("detail_info") ? null : yellPageItem.getJSONObject("detail_info");
                    if (detailObj != null) {
                        // Unlike name, address and telephone, which default to empty strings,
                        // distance and detailUrl stay null when missing, and also when detail_info
                        // itself is absent.
                        pageInfo.distance = detailObj.isNull("distance") ? null : detailObj.getString("distance");
                        pageInfo.detailUrl = detailObj.isNull("detail_url") ? null : detailObj.getString("detail_url");
                    }
                    resultsList.add(pageInfo);
                }
                result = Response.success(resultsList, null);
            } else if (status == 0) {
                result = Response.error(new VolleyError("NO RESULTS"));
            } else {
                // Other statuses are logged and returned with the server's message as the error
                // text.
                Log.e("YellowPageInfoRequest", "status:" + status + "==message:" + message);
                result = Response.error(new VolleyError(message));
            }
        } catch (UnsupportedEncodingException e) {
            result = Response.error(new ParseError(e));
        } catch (JSONException je) {
            result = Response.error(new ParseError(je));
        }

        return result;
    }

    @Override
    public void addMarker(final String marker) {
        super.addMarker(marker);
        // Only three markers report progress: taking the request off the network queue gives 20,
        // the HTTP completion marker 60 and parse completion 100; all markers still reach super
        // first.
        if (progressListener != null) {
            if (marker.equals("network-queue-take")) {
                progressListener.onProgress(20);
            } else if (marker.equals("network-http-commplete")) {
                progressListener.onProgress(60);
            } else if (marker.equals("network-parse-complete")) {
                progressListener.onProgress(100);
            }
        }
    }
}
