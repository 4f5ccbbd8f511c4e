/*
 * Takes a SearchQuery from the intent, shows it as the title and sets it as the activity result at
 * once. It then sends one place search through the shared Volley queue. The reply's places, or one
 * empty-result row on error, are appended to a plain string list.
 */
package com.baidu.yellowpages.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baidu.yellowpages.QueryParam;
import com.baidu.yellowpages.list.SearchQuery;
import com.baidu.yellowpages.model.YellowPageInfo;
import com.baidu.yellowpages.request.VolleyHelper;
import com.baidu.yellowpages.request.YellowPageListRequest;
import com.baidu.yellowpages.settings.CityPreferences;
import com.tordarex.contacts.R;

import java.util.ArrayList;

/**
 * Nearby results of a yellow-pages search: runs the place search for the "query_filter" extra
 * (around the location when known, else in the chosen city) and lists name, telephone and
 * address; the query goes back as the result.
 */
public class YellowPageNearbyActivity extends Activity {
    private SearchQuery query;
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the extra, an empty SearchQuery is used instead, so the rest of the code never
        // sees null.
        query = (SearchQuery) getIntent().getSerializableExtra("query_filter");
        if (query == null) {
            query = new SearchQuery();
        }
        setTitle(query.getQuery());
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
        ListView list = new ListView(this);
        list.setAdapter(adapter);
        setContentView(list);

        // The result is set before any search runs, so the caller gets the query back with
        // RESULT_OK however this screen is left.
        Intent result = new Intent();
        result.putExtra("query_filter", query);
        setResult(RESULT_OK, result);
        search();
    }

    private void search() {
        ArrayList<QueryParam> params = new ArrayList<QueryParam>();
        params.add(new QueryParam("query", query.getQuery()));
        String location = query.getLocationParam();
        // With a known location, the search is limited to a radius of 2000 around it. Otherwise it
        // uses the city from the preferences, or the default_city string when none is stored.
        if (!TextUtils.isEmpty(location)) {
            params.add(new QueryParam("location", location));
            params.add(new QueryParam("radius", "2000"));
        } else {
            String city = CityPreferences.getDefaultCity(PreferenceManager.getDefaultSharedPreferences(this));
            params.add(new QueryParam("region", TextUtils.isEmpty(city) ? getString(R.string.default_city) : city));
        }
        // Paging comes from the query, so the same query with another page asks for the next
        // results.
        params.add(new QueryParam("page_size", String.valueOf(query.getLimit())));
        params.add(new QueryParam("page_num", String.valueOf(query.getPage())));
        String url = VolleyHelper.buildPlaceSearchUrl(params);
        // The application context keeps the shared request queue from holding this activity.
        VolleyHelper.getRequestQueue(getApplicationContext()).add(new YellowPageListRequest(url, null,
                new Response.Listener<ArrayList<YellowPageInfo>>() {
                    @Override
                    public void onResponse(ArrayList<YellowPageInfo> infos) {
                        // Rows are appended, never cleared, each as "name  telephone" over the
                        // address. Null fields show as "null".
                        for (YellowPageInfo info : infos) {
                            adapter.add(info.name + "  " + info.telephone + "\n" + info.address);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On any failure the list gets a single row with the empty-result text.
                        adapter.add(getString(R.string.yellowpages_empty_result));
                    }
                }));
    }
}
