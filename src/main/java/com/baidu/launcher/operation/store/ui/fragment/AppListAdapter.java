/*
 * Binds a list of downloadable apps to store rows. Each row shows name, size or progress,
 * description and icon, plus an action button whose label and enabled state follow the item's
 * numeric state and operation code. The adapter keeps the caller's list reference, so changes made
 * to those items elsewhere appear after notifyDataSetChanged. A single download-button listener
 * and a single cancel-button listener serve every row, and each button carries its row's item as
 * its tag. markAsInstalling writes state 3 into the item of the matching queued task.
 */
package com.baidu.launcher.operation.store.ui.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.launcher.R;
import com.baidu.launcher.operation.appdownload.AppDownloadItem;
import com.baidu.launcher.operation.appdownload.AppDownloadManager;
import com.baidu.launcher.operation.appdownload.AppDownloadTask;
import com.baidu.launcher.operation.appdownload.BitmapManager;

import java.util.ArrayList;
import java.util.Iterator;

class AppListAdapter extends BaseAdapter {

    Context context;
    private LayoutInflater inflater;

    private ArrayList<AppDownloadItem> items;

    private DownloadButtonClickListener downloadClickListener;
    private DownloadActionClickListener deleteClickListener;

    ViewGroup parentView;
    /**
     * These labels are static and are reloaded from resources by every constructor, so all
     * instances share the strings loaded by the most recent one.
     */
    private static String btnDownload;
    private static String btnPause;
    private static String btnContinue;
    private static String btnStart;
    static String btnWait;
    private static String btnInstalling;
    private static String btnRetry;
    private static String btnErrorInstall;

    private BitmapManager imageLoader;

    AppDownloadManager downloadManager;

    public AppListAdapter(Context context, ArrayList<AppDownloadItem> items,
            ViewGroup mainlayout) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        downloadClickListener = new DownloadButtonClickListener(this);
        deleteClickListener = new DownloadActionClickListener(this);
        imageLoader = BitmapManager.getInstance(context.getApplicationContext());
        downloadManager = AppDownloadManager.getInstance(this.context);
        this.items = items;
        this.parentView = mainlayout;

        Resources r = this.context.getResources();
        btnDownload = r.getString(R.string.btn_download);
        btnPause = r.getString(R.string.btn_pause);
        btnContinue = r.getString(R.string.btn_continue);
        btnStart = r.getString(R.string.btn_start);
        btnWait = r.getString(R.string.btn_wait);
        btnInstalling = r.getString(R.string.btn_installing);
        btnRetry = r.getString(R.string.btn_retry);
        btnErrorInstall = r.getString(R.string.btn_error_install);
    }

    /**
     * Finds the first queued task whose item has the same request URL and sets that item's state
     * to 3, which getView shows as a disabled installing button. An empty URL, a null queue or no
     * match changes nothing. Only the task's own item is changed, not the adapter's item.
     */
    final void markAsInstalling(AppDownloadItem item) {
        String url = item.getRequestUrl();
        if (!TextUtils.isEmpty(url)) {
            ArrayList<AppDownloadTask> taskQueue = downloadManager.getTaskQueue();
            if (taskQueue != null) {
                Iterator<AppDownloadTask> iterator = taskQueue.iterator();
                while (iterator.hasNext()) {
                    AppDownloadTask task = iterator.next();
                    if (url.equals(task.getItem().getRequestUrl())) {
                        task.getItem().setItemState(3);
                        break;
                    }
                }
            }
        }
    }

    public ArrayList<AppDownloadItem> getItems() {
        return items;
    }

    public int getCount() {
        // A null list and an empty list both count as zero rows, so the list is blank until data
        // is set.
        return items != null && items.size() != 0 ? items.size() : 0;
    }

    public Object getItem(int position) {
        // A position at or past the end returns null instead of throwing.
        return items != null && position < getCount() ? items.get(position) : null;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        // Child views are looked up once per new row and kept in a ViewHolder on the tag. Recycled
        // rows take the holder back from the tag, so every shown field has to be set again below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.store_listview_item, null);
            viewHolder = new ViewHolder(this);
            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
            viewHolder.subtitle = (TextView) convertView.findViewById(R.id.content_title);
            viewHolder.size = (TextView) convertView.findViewById(R.id.content_subtitle);
            viewHolder.installButton = (Button) convertView.findViewById(R.id.content_button);
            viewHolder.cancelButton = (Button) convertView.findViewById(R.id.content_delete);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.content_icon);
            viewHolder.status = (TextView) convertView.findViewById(R.id.content_des);
            // The row title is hidden in this list.
            viewHolder.title.setVisibility(View.GONE);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        AppDownloadItem item = (AppDownloadItem) getItem(position);
        viewHolder.subtitle.setText(item.getAppName());
        String times = item.getDownloadTimes();
        
        // With download count "10k" and size "5MB" the line reads "10k    5MB"; with no count it
        // is only the size.
        String text = !TextUtils.isEmpty(times) ? 
                    (item.getDownloadTimes() + "    " + item.getAppSize()) :
                        item.getAppSize();
        viewHolder.size.setText(text);
        viewHolder.status.setVisibility(View.VISIBLE);
        viewHolder.status.setText(item.getDec());
        imageLoader.display(item.getAppIconUrl(), viewHolder.icon);

        // Each case sets only some of the button, cancel and size views; any view a case does not
        // touch keeps what the recycled row last showed.
        switch (item.getItemState()) {
            case 0:
            case 1:
                // Operation code 1 shows a disabled wait button; any other code gives an enabled
                // download button.
                if (item.getItemOperation() == 1) {
                    viewHolder.installButton.setText(btnWait);
                    viewHolder.installButton.setEnabled(false);
                } else {
                    viewHolder.installButton.setEnabled(true);
                    viewHolder.installButton.setText(btnDownload);
                }
                viewHolder.cancelButton.setVisibility(View.GONE);
                break;
            case 2:
                // Operation code 3 disables the pause button. In both branches the size line is
                // then replaced by the progress.
                if (item.getItemOperation() == 3) {
                    viewHolder.installButton.setText(btnPause);
                    viewHolder.installButton.setEnabled(false);
                } else {
                    viewHolder.installButton.setEnabled(true);
                    viewHolder.installButton.setText(btnPause);
                    viewHolder.cancelButton.setVisibility(View.GONE);
                }
                // The int cast drops the fraction, so a progress of 42.9 shows as 42%.
                viewHolder.size.setText((int) item.getProgress() + "%");
                break;
            case 3:
                viewHolder.installButton.setText(btnInstalling);
                viewHolder.installButton.setEnabled(false);
                viewHolder.cancelButton.setVisibility(View.GONE);
                break;
            case 5:
                viewHolder.installButton.setEnabled(true);
                viewHolder.installButton.setText(btnContinue);
                viewHolder.cancelButton.setVisibility(View.GONE);
                viewHolder.size.setText((int) item.getProgress() + "%");
                break;
            case 6:
                viewHolder.installButton.setEnabled(true);
                viewHolder.installButton.setText(btnPause);
                viewHolder.cancelButton.setVisibility(View.GONE);
                viewHolder.size.setText((int) item.getProgress() + "%");
                break;
            case 7:
                viewHolder.installButton.setText(btnInstalling);
                viewHolder.installButton.setEnabled(false);
                viewHolder.cancelButton.setVisibility(View.GONE);
                // State 7 puts the installing text on both the button and the size line.
                viewHolder.size.setText(btnInstalling);
                break;
            case 8:
                viewHolder.installButton.setEnabled(true);
                viewHolder.installButton.setText(btnRetry);
                viewHolder.size.setVisibility(View.VISIBLE);
                // State 8 offers retry and puts the install error text in the size line.
                viewHolder.size.setText(btnErrorInstall);
                viewHolder.cancelButton.setVisibility(View.GONE);
                break;
            case 9:
                viewHolder.installButton.setEnabled(true);
                viewHolder.installButton.setText(btnStart);
                viewHolder.cancelButton.setVisibility(View.GONE);
                break;
            case 10:
                viewHolder.installButton.setText(btnWait);
                viewHolder.installButton.setEnabled(false);
                break;
            default:
                break;
        }
        // Tags and listeners are set after the switch for every row, so a recycled button always
        // carries the current row's item.
        viewHolder.installButton.setTag(item);
        viewHolder.installButton.setOnClickListener(downloadClickListener);
        viewHolder.cancelButton.setTag(item);
        viewHolder.cancelButton.setOnClickListener(deleteClickListener);
        return convertView;
    }
}
