/*
 * Loads the records for the activity's current page in the background and rebuilds the activity's
 * items. The white page (pageType 1) gets type-0 numbers with no titles. Any other page gets black
 * numbers, segments and areas, with a title row before each group that has entries. onPreExecute
 * shows the loading container, and onPostExecute sets the adapter again and shows either the list
 * container or the empty view.
 */
package com.baidu.antidisturbance.foreground;

import android.os.AsyncTask;
import android.view.View;

import com.baidu.antidisturbance.sms.AreaRecord;
import com.baidu.antidisturbance.sms.ContactManager;
import com.baidu.antidisturbance.sms.ItemListResult;

import java.util.ArrayList;
import java.util.List;

public class BlackWhiteListLoadTask extends AsyncTask<Void, Void, ItemListResult> {
    final BlackWhiteListActivity activity;

    public BlackWhiteListLoadTask(BlackWhiteListActivity activity) {
        this.activity = activity;
    }

    @Override
    protected ItemListResult doInBackground(Void... params) {

        ItemListResult result = new ItemListResult();
        // On the white page, segments and areas stay unset, so onPostExecute must branch on the
        // same pageType before it reads them.
        if(BlackWhiteListActivity.pageType == 1) { // white
            List<AreaRecord> numbers = new ArrayList<AreaRecord>();
            numbers.addAll(ContactManager.getInstance(activity).listRecords(0));
            result.numbers = numbers;
        }else { // black

            List<AreaRecord> numbers = new ArrayList<AreaRecord>();
            List<AreaRecord> segments = new ArrayList<AreaRecord>();
            List<AreaRecord> areas = new ArrayList<AreaRecord>();

            numbers.addAll(ContactManager.getInstance(activity).listRecords(1));
            segments.addAll(ContactManager.getInstance(activity).listRecords(2));
            areas.addAll(ContactManager.getInstance(activity).listRecords(3));

            result.numbers = numbers;
            result.segments = segments;
            result.areas = areas;
        }
        return result;
    }

    @Override
    protected void onPostExecute(ItemListResult result) {
        // Clearing first makes each run replace the items rather than append to them.
        activity.items.clear();

        if(BlackWhiteListActivity.pageType == 1) { // white
            if (result.numbers.size() > 0) {
                activity.items.addAll(result.numbers);
            }
        }else {
            // For example, 0 numbers, 3 segments and 2 areas give seven rows: title 22, the three
            // segments, title 23, the two areas.
            if (result.numbers.size() > 0) {
                activity.items.add(new AreaRecord(21));
                activity.items.addAll(result.numbers);
            }
            if (result.segments.size() > 0) {
                activity.items.add(new AreaRecord(22));
                activity.items.addAll(result.segments);
            }
            if (result.areas.size() > 0) {
                activity.items.add(new AreaRecord(23));
                activity.items.addAll(result.areas);
            }
        }
        try {
            if (null != activity.loadingContainer) {
                activity.loadingContainer.setVisibility(View.GONE);
            }
            // The list is hidden, given the adapter again and notified before its final visibility
            // is decided.
            activity.listView.setVisibility(View.GONE);
            activity.listView.setAdapter(activity.adapter);
            activity.adapter.notifyDataSetChanged();
            // Exactly one of the list with its container and the empty view is shown.
            if(activity.items.size() > 0) {
                activity.listView.setVisibility(View.VISIBLE);
                activity.listContainer.setVisibility(View.VISIBLE);
                activity.emptyView.setVisibility(View.GONE);
            }else {
                activity.listView.setVisibility(View.GONE);
                activity.listContainer.setVisibility(View.GONE);
                activity.emptyView.setVisibility(View.VISIBLE);
            }
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onPreExecute() {
        // The loading container is shown on every load, even when rows are already present. The
        // empty view is hidden only if a loading container exists.
        if (null != activity.loadingContainer) {
            activity.loadingContainer.setVisibility(View.VISIBLE);
            activity.emptyView.setVisibility(View.GONE);
        }
    }
}
