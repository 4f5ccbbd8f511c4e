/*
 * List that registers itself as its own scroll listener and forwards both callbacks to an outside
 * listener, plus a delayed hide task. setOnScrollListener stores the caller's listener and
 * registers this list again, so an outside listener never replaces the forwarding. scheduleHide
 * and cancelHide post and remove a ScrollRunnable built with this list.
 */
package com.baidu.yellowpages.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class YellowPagesListView extends ListView implements AbsListView.OnScrollListener {
    private OnScrollListener scrollListener;

    private Runnable hideTask = new ScrollRunnable(YellowPagesListView.this);

    public YellowPagesListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
    }

    public void scheduleHide() {
        cancelHide();
        // Cancelling first keeps at most one run pending, so repeated calls push it to 300 ms
        // after the latest call.
        postDelayed(hideTask, 300);
    }

    public void cancelHide() {
        removeCallbacks(hideTask);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if(scrollListener != null) {
            // Passing this instead of view changes nothing, since this list is the only view it is
            // registered on.
            scrollListener.onScroll(this, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if(scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        scrollListener = listener;
        super.setOnScrollListener(this);
    }
}
