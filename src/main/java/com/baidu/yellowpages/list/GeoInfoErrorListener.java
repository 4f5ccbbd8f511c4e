/*
 * Volley error callback for the geocode request made by the controller; a failed lookup leaves the
 * controller as it was.
 */
package com.baidu.yellowpages.list;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class GeoInfoErrorListener implements Response.ErrorListener {
    final YellowSearchController controller;

    GeoInfoErrorListener(YellowSearchController controller) {
        this.controller = controller;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
