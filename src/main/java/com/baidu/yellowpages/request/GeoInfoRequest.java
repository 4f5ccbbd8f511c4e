/*
 * Volley request that turns a reverse geocoding reply into a GeoInfo with province, city, district
 * and street. The body is decoded as UTF-8 JSON. Status 0 yields success, any other status a
 * VolleyError, and bad encoding or JSON a ParseError.
 */
package com.baidu.yellowpages.request;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonRequest;
import com.baidu.yellowpages.model.GeoInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class GeoInfoRequest extends JsonRequest {

    public GeoInfoRequest(String url, String requestBody, Response.Listener listener,
            Response.ErrorListener errorListener) {
        super(url, requestBody, listener, errorListener);
    }

    @Override
    protected Response<GeoInfo> parseNetworkResponse(NetworkResponse response) {
        Response result = null;
        try {
            String jsonString = new String(response.data, "utf-8");
            JSONObject resObject = new JSONObject(jsonString);
            int status = resObject.getInt("status");
            // The result object is read before the status check, so a reply without it fails as a
            // ParseError even when the status is non-zero.
            JSONObject wrapperObject = resObject.getJSONObject("result");
            if (status == 0) {
                JSONObject addressObj = wrapperObject.getJSONObject("addressComponent");
                GeoInfo geoInfo = new GeoInfo();
                // Absent or JSON-null fields become empty strings, so these four fields are never
                // null.
                geoInfo.city = addressObj.isNull("city") ? "" : addressObj.getString("city");
                geoInfo.district = addressObj.isNull("district") ? "" : addressObj.getString("district");
                geoInfo.province = addressObj.isNull("province") ? "" : addressObj.getString("province");
                geoInfo.street = addressObj.isNull("street") ? "" : addressObj.getString("street");
                // The null cache entry means Volley does not write this response to its cache.
                result = Response.success(geoInfo, null);
            } else {
                result = Response.error(new VolleyError("NO Result"));
            }

        } catch (UnsupportedEncodingException e) {
            result = Response.error(new ParseError(e));
        } catch (JSONException je) {
            result = Response.error(new ParseError(je));
        }

        return result;
    }

}
