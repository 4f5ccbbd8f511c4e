/*
 * Builds the app's shared Volley RequestQueue on first use and keeps it in a static field. It also
 * assembles place-search and geocoding URLs by appending fixed parameters to the caller's list
 * before serializing it with QueryParam.toQueryString.
 */
package com.baidu.yellowpages.request;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.http.AndroidHttpClient;
import android.os.Build;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpClientStack;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import com.baidu.yellowpages.QueryParam;

import java.io.File;
import java.util.ArrayList;

public class VolleyHelper {
    private static RequestQueue requestQueue;

    public static RequestQueue getRequestQueue(Context context) {
        // Later calls return the same queue whatever context they pass; only the first context's
        // cache directory is used.
        if (requestQueue == null) {
            requestQueue = createDefaultQueue(context);
        }

        return requestQueue;
    }

    public static String buildPlaceSearchUrl(ArrayList<QueryParam> params) {
        // The parameters go into the caller's list, so passing the same list twice repeats them.
        params.add(new QueryParam("output", "json"));
        params.add(new QueryParam("ak", "YOUR_API_KEY"));
        params.add(new QueryParam("scope", "2"));

        return "http://api.map.baidu.com/place/v2/search?" + QueryParam.toQueryString(params);
    }


    private static RequestQueue createDefaultQueue(Context context) {
        return createRequestQueue(context, null);
    }

    private static RequestQueue createRequestQueue(Context context, HttpStack stack) {
        // Responses are cached on disk in a volley folder under the app's cache directory.
        File cacheDir = new File(context.getCacheDir(), "volley");

        String userAgent = "volley/0";
        try {
            String packageName = context.getPackageName();
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            // The user agent is the package name and version code, falling back to volley/0 if the
            // lookup fails; only the pre-Gingerbread HttpClientStack uses it.
            userAgent = packageName + "/" + info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }

        if (stack == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                stack = new HurlStack();
            } else {
                stack = new HttpClientStack(AndroidHttpClient.newInstance(userAgent));
            }
        }

        BasicNetwork network = new BasicNetwork(stack);

        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network);
        // start launches the cache and network dispatchers, so requests added later run with no
        // further setup.
        queue.start();
        return queue;
    }

    public static String buildGeocodeUrl(ArrayList<QueryParam> params) {
        params.add(new QueryParam("output", "json"));
        params.add(new QueryParam("ak", "YOUR_API_KEY"));
        return "http://api.map.baidu.com/geocoder/v2/?" + QueryParam.toQueryString(params);
    }
}
