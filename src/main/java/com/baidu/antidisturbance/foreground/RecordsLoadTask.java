/*
 * Reloads the blocked call records for AntiPhoneFragment. onPreExecute empties the shared static
 * list and the background step asks CallRecordStore for recent calls. showRecords then fills the
 * list, swaps the empty view and list, broadcasts com.baidu.anti.refresh.menu and clears
 * owner.loadTask so the next load may start.
 */
package com.baidu.antidisturbance.foreground;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import com.baidu.antidisturbance.sms.BlockedRecord;
import com.baidu.antidisturbance.sms.CallRecordStore;

import java.util.List;

public class RecordsLoadTask extends AsyncTask<Void, Void, List<BlockedRecord>> {
    private Context context;

    final AntiPhoneFragment owner;

    public RecordsLoadTask(AntiPhoneFragment fragment, Context context) {
        owner = fragment;
        this.context = context;
    }

    protected List<BlockedRecord> queryRecords(Void... params) {
        return CallRecordStore.getInstance(context).getRecentCalls();
    }

    protected void showRecords(List<BlockedRecord> result) {
        if (owner.loadingView != null) {
            owner.loadingView.setVisibility(View.GONE);
        }
        // Appends to the list emptied in onPreExecute, so the list ends up holding just this
        // result.
        AntiPhoneFragment.records.addAll(result);
        if (AntiPhoneFragment.records.size() == 0) {
            owner.listView.setVisibility(View.GONE);
            owner.emptyView.setVisibility(View.VISIBLE);
        } else {
            owner.listView.setVisibility(View.VISIBLE);
            owner.emptyView.setVisibility(View.GONE);
        }
        context.sendBroadcast(new Intent("com.baidu.anti.refresh.menu"));
        owner.adapter.notifyDataSetChanged();
        // Cleared last; until then AntiPhoneFragment.loadRecords ignores new requests.
        owner.loadTask = null;
    }

    @Override
    protected List<BlockedRecord> doInBackground(Void... params) {
        return queryRecords(params);
    }

    @Override
    protected void onPostExecute(List<BlockedRecord> result) {
        showRecords(result);
    }

    @Override
    protected void onPreExecute() {
        // The spinner shows only when the list was already empty; refreshing a filled list clears
        // it without one.
        if (AntiPhoneFragment.records.size() == 0 && owner.loadingView != null) {
            owner.loadingView.setVisibility(View.VISIBLE);
        }
        AntiPhoneFragment.records.clear();
        owner.adapter.notifyDataSetChanged();
    }

}
