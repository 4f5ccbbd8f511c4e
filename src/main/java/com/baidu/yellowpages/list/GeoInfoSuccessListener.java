/*
 * Receives the geocode reply, caches its city on the controller and selects that city with saving
 * turned on.
 */
package com.baidu.yellowpages.list;

import android.util.Log;

import com.android.volley.Response;
import com.baidu.yellowpages.model.GeoInfo;

class GeoInfoSuccessListener implements Response.Listener<GeoInfo> {
    final YellowSearchController controller;

    GeoInfoSuccessListener(YellowSearchController controller) {
        this.controller = controller;
    }

    @Override
    public void onResponse(GeoInfo response) {
        try {
            Log.d("YellowSearchController", "response size:"
                    + response.city);
            // The cache is set first because selectCity compares it with the chosen code to set
            // the location flag; here they match.
            YellowSearchController.cachedCity = response.city;
            controller.selectCity(response.city, true);
        } catch (Exception e) {
        }
    }
}
