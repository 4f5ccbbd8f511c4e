/*
 * Reads the three kinds of black-list record in the background and rebuilds the fragment's
 * blackList on the main thread, with a title row before each group that has entries. It then shows
 * either the list or the empty view. onPreExecute shows the loading view only when blackList is
 * empty, so reloading over existing rows keeps them on screen until the new data arrives.
 */
package com.baidu.antidisturbance.foreground;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import com.baidu.antidisturbance.sms.AreaRecord;
import com.baidu.antidisturbance.sms.ContactManager;
import com.baidu.antidisturbance.sms.ItemListResult;

import java.util.ArrayList;
import java.util.List;

public class BlackListLoadTask extends AsyncTask<Void, Void, ItemListResult> {
    final BlackListFragment listPanel;
    private Context context;

    public BlackListLoadTask(BlackListFragment listPanel, Context context) {
        this.listPanel = listPanel;
        this.context = context;
    }

    @Override
    protected ItemListResult doInBackground(Void... params) {

        // Each group is gathered into its own list so that onPostExecute can decide, group by
        // group, whether to add a title row.
        ItemListResult result = new ItemListResult();

        List<AreaRecord> numbers = new ArrayList<AreaRecord>();
        List<AreaRecord> segments = new ArrayList<AreaRecord>();
        List<AreaRecord> areas = new ArrayList<AreaRecord>();

        // 1: numbers, 2: number segments, 3: areas
        numbers.addAll(ContactManager.getInstance(context).listRecords(1));
        segments.addAll(ContactManager.getInstance(context).listRecords(2));
        areas.addAll(ContactManager.getInstance(context).listRecords(3));

        result.numbers = numbers;
        result.segments = segments;
        result.areas = areas;
        return result;
    }

    @Override
    protected void onPostExecute(ItemListResult result) {
        // Clearing first makes each run replace the rows rather than append a second copy of them.
        listPanel.blackList.clear();

        // 21, 22, 23: section title rows
        if (result.numbers.size() > 0) {
            listPanel.blackList.add(new AreaRecord(21));
            listPanel.blackList.addAll(result.numbers);
        }
        if (result.segments.size() > 0) {
            listPanel.blackList.add(new AreaRecord(22));
            listPanel.blackList.addAll(result.segments);
        }
        if (result.areas.size() > 0) {
            listPanel.blackList.add(new AreaRecord(23));
            listPanel.blackList.addAll(result.areas);
        }
        // Any exception from the view updates is caught and printed, and blackList stays as
        // already rebuilt.
        try {
            if (null != listPanel.loadingView) {
                listPanel.loadingView.setVisibility(View.GONE);
            }
            listPanel.listView.setVisibility(View.GONE);

            listPanel.adapter.notifyDataSetChanged();
            // Exactly one of the list and the empty view ends up visible.
            if(listPanel.blackList.size() > 0) {
                listPanel.listView.setVisibility(View.VISIBLE);
                listPanel.emptyView.setVisibility(View.GONE);
            }else {
                listPanel.listView.setVisibility(View.GONE);
                listPanel.emptyView.setVisibility(View.VISIBLE);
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
        // The loading view appears only when there are no rows yet. The empty view and the list
        // are hidden only when a loading view exists.
        if(listPanel.blackList.size() == 0) {
            if(null != listPanel.loadingView) {
                listPanel.loadingView.setVisibility(View.VISIBLE);
                listPanel.emptyView.setVisibility(View.GONE);
                listPanel.listView.setVisibility(View.GONE);
            }
        }
    }
}
