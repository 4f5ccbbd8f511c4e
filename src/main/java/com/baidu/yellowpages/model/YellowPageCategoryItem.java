/*
 * A category tile that acts when clicked. doAction dials the item's number when it has one.
 * Otherwise it fills the caller's SearchQuery and opens the nearby search with it.
 */
package com.baidu.yellowpages.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.baidu.yellowpages.activity.YellowPageNearbyActivity;
import com.baidu.yellowpages.list.SearchQuery;

import java.io.Serializable;

/**
 * One tile of the yellow-pages home: a service with a number is dialled, a category is searched
 * for nearby by its keyword (or its name).
 */
public class YellowPageCategoryItem implements Serializable {
    String name;
    String keyword;
    String number;

    public void doAction(Context context, SearchQuery query) {
        Intent intent;
        if (!TextUtils.isEmpty(number)) {
            intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        } else {
            // The caller's SearchQuery is changed in place. The search term is the keyword, or the
            // name when the keyword is empty. The page goes back to 0 so results start from the
            // first page.
            query.setQuery(TextUtils.isEmpty(keyword) ? name : keyword);
            query.setPage(0);
            intent = new Intent(context, YellowPageNearbyActivity.class);
            intent.putExtra("query_filter", query);
        }
        // Needed because the context may not be an Activity, and starting an activity from another
        // context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public String toString() {
        return name;
    }
}
