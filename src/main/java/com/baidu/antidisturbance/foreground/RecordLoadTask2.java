/*
 * Reloads the intercepted records shown by BlockRecordsFragment. onPreExecute empties the
 * fragment's static records list, doInBackground reads fresh records from BlockedMessageStore, and
 * onPostExecute adds them and toggles the list and empty views. It then broadcasts a menu refresh
 * and clears the fragment's loadTask reference. The records list is static, so every fragment
 * instance shares it.
 */
package com.baidu.antidisturbance.foreground;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import com.baidu.antidisturbance.sms.BlockedMessageStore;
import com.baidu.antidisturbance.sms.BlockedRecord;

import java.util.List;

public class RecordLoadTask2 extends AsyncTask<Void, Void, List<BlockedRecord>> {

    final BlockRecordsFragment host;
    private Context context;

    public RecordLoadTask2(BlockRecordsFragment host, Context context) {
        this.host = host;
        this.context = context;
    }

    protected List<BlockedRecord> loadRecords(Void... types) {
        return BlockedMessageStore.getInstance(this.context).getInterceptedRecords();
    }

    protected void showRecords(List<BlockedRecord> records) {
        // Appends to the list emptied in onPreExecute, so afterwards it holds only this load's
        // records.
        BlockRecordsFragment.records.addAll(records);

        // Without a loading view, the visibility of the list and empty views is left untouched.
        if (host.loadingView != null) {
            host.loadingView.setVisibility(View.GONE);
            if (BlockRecordsFragment.records.size() == 0) {
                host.listView.setVisibility(View.GONE);
                host.emptyView.setVisibility(View.VISIBLE);
            } else {
                host.listView.setVisibility(View.VISIBLE);
                host.emptyView.setVisibility(View.GONE);
            }
        }

        context.sendBroadcast(new Intent("com.baidu.anti.refresh.menu"));
        host.adapter.notifyDataSetChanged();
        // Releases the host's reference to this finished task.
        host.loadTask = null;
    }

    @Override
    protected List<BlockedRecord> doInBackground(Void... params) {
        return loadRecords(params);
    }

    @Override
    protected void onPostExecute(List<BlockedRecord> result) {
        showRecords(result);
    }

    @Override
    protected void onPreExecute() {
        // The loading view is shown only when nothing was listed before. If records were already
        // shown, the list stays visible while it empties and refills.
        if (BlockRecordsFragment.records.size() == 0 && host.loadingView != null) {
            host.loadingView.setVisibility(View.VISIBLE);
            host.listView.setVisibility(View.GONE);
            host.emptyView.setVisibility(View.GONE);
        }
        BlockRecordsFragment.records.clear();
        host.adapter.notifyDataSetChanged();
    }
}
