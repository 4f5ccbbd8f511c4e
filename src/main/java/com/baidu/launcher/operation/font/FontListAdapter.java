/*
 * Backs the font ListView. Each row shows the font name, drawn in the font itself when its file is
 * on disk, and a subtitle with the size and download count, or with the progress. It also shows an
 * action button whose label and enabled flag follow the item's state, and a delete button. Every
 * action and delete button carries its item as a tag and shares one listener of each kind. Those
 * listeners reach the download manager, context and animation container through this adapter's
 * package-visible fields.
 */
package com.baidu.launcher.operation.font;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.launcher.R;
import com.baidu.launcher.operation.appdownload.AppDownloadItem;
import com.baidu.launcher.operation.appdownload.AppDownloadManager;
import com.baidu.launcher.operation.appdownload.BitmapManager;
import com.baidu.launcher.util.DownloadPaths;

import java.io.File;
import java.util.ArrayList;

// 作为字体的Adapter进行更改列表的显示
class FontListAdapter extends BaseAdapter {
    /**
     * Held by reference: FontListFragment.refreshItemStates refills this same list object, so the
     * adapter sees the updated items without being rebuilt.
     */
    private ArrayList<AppDownloadItem> items;
    AppDownloadManager downloadManager;
    Context context;
    /**
     * Parent for the flying thumbnail views that FontItemClickListener adds.
     */
    ViewGroup animationContainer;
    private int categoryId;
    private LayoutInflater inflater;
    private FontItemClickListener actionClickListener;
    private DeleteItemClickListener deleteClickListener;
    private BitmapManager downloadService;
    private String launcherId;
    /**
     * The labels are static and overwritten by every constructor, so all instances share the
     * strings from the most recently used context's resources.
     */
    private static String pauseLabel;
    private static String continueLabel;
    private static String retryLabel;
    private static String downloadLabel;
    private static String startLabel;
    private static String usingLabel;
    private static String usableLabel;
    private static String installingLabel;
    private static String installErrorLabel;
    /**
     * Package-visible so FontItemClickListener can set the same waiting text when it disables a
     * button.
     */
    static String waitLabel;

    public FontListAdapter(Context context, ArrayList<AppDownloadItem> items, ViewGroup animationLayout,
            int categoryId) {
        super();
        this.context = context;
        inflater = LayoutInflater.from(context);
        actionClickListener = new FontItemClickListener(this);
        deleteClickListener = new DeleteItemClickListener(this);
        downloadService = BitmapManager.getInstance(context.getApplicationContext());
        downloadManager = AppDownloadManager.getInstance(this.context);
        this.items = items;
        this.animationContainer = animationLayout;
        this.categoryId = categoryId;
        // 提前获取静态字段
        Resources resource = this.context.getResources();
        downloadLabel = resource.getString(R.string.btn_download);
        pauseLabel = resource.getString(R.string.btn_pause);
        continueLabel = resource.getString(R.string.btn_continue);
        startLabel = resource.getString(R.string.btn_start);
        waitLabel = resource.getString(R.string.btn_wait);
        installingLabel = resource.getString(R.string.btn_installing);
        retryLabel = resource.getString(R.string.btn_retry);
        installErrorLabel = resource.getString(R.string.btn_error_install);
        usableLabel = resource.getString(R.string.btn_usable);
        usingLabel = resource.getString(R.string.btn_using);

        launcherId = DownloadPaths.getLauncherId();
    }

    @Override
    public int getCount() {
        // A null list gives 0 rows instead of throwing.
        return (items == null || items.size() == 0) ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null list or for a position at or past the count.
        return (items == null || position >= getCount()) ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so an id follows its slot rather than its item when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Only a new row is inflated and looked up. A recycled row reuses the ViewHolder stored in
        // its tag, so findViewById runs once per inflated row.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.font_listview_item, null);
            holder = new ViewHolder(this);
            // 视图的标题
            holder.titleView = (TextView) convertView.findViewById(R.id.content_title);
            // 视图的文件大小
            holder.subtitleView = (TextView) convertView.findViewById(R.id.content_subtitle);
            // 下载或者应用状态
            holder.actionButton = (Button) convertView.findViewById(R.id.content_button);
            // 删除字体
            holder.deleteButton = (Button) convertView.findViewById(R.id.content_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final AppDownloadItem item = (AppDownloadItem) getItem(position);
        holder.titleView.setText(item.getAppName());

        // The extra is passed to FontUtils.getFontFile to locate the font file. The title switches
        // font only when that file exists and is non-empty.
        if (!TextUtils.isEmpty(item.getExtra())) {
            File typefaceFile = FontUtils.getFontFile(item.getExtra());
            if (typefaceFile.exists() && typefaceFile.length() > 0) {
                // If createFromFile throws, typeface stays null, and setTypeface(null) falls back
                // to the default font. The typeface is rebuilt on every bind.
                Typeface typeface = null;
                try {
                    typeface = Typeface.createFromFile(typefaceFile);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 读取字体
                holder.titleView.setTypeface(typeface);
            }
        }
        String subTitle;
        // When a download count is present, the formatted size and count messages are joined with
        // two spaces; otherwise only the size message is shown.
        if (!TextUtils.isEmpty(item.getDownloadTimes())) {
            subTitle = context.getString(R.string.font_size_message, item.getAppSize()) + "  "
                    + context.getString(R.string.font_count_message, item.getDownloadTimes());
        } else {
            subTitle = context.getString(R.string.font_size_message, item.getAppSize());
        }
        // 显示字体的文件大小和下载字体的次数
        holder.subtitleView.setText(subTitle);

        // Each case sets the action button's label and enabled flag for the item's state. Some
        // cases also set delete visibility and the subtitle text.
        switch (item.getItemState()) {
        case 0:
        case 1:
            // Operation 1 shows the wait label with the button disabled; any other operation shows
            // an enabled download button.
            if (item.getItemOperation() == 1) {
                holder.actionButton.setText(waitLabel);
                holder.actionButton.setEnabled(false);
            } else {
                holder.actionButton.setEnabled(true);
                holder.actionButton.setText(downloadLabel);
            }
            holder.deleteButton.setVisibility(View.GONE);
            break;

        case 2:
            // Operation 3 disables the pause button. Either way the subtitle is replaced by the
            // whole-number progress; for example, 42.7 becomes "42%".
            if (item.getItemOperation() == 3) {
                holder.actionButton.setText(pauseLabel);
                holder.actionButton.setEnabled(false);
            } else {
                holder.actionButton.setEnabled(true);
                holder.actionButton.setText(pauseLabel);
                // 取消删除状态
                holder.deleteButton.setVisibility(View.GONE);
            }
            holder.subtitleView.setText((int) item.getProgress() + "%");

            break;

        case 3:
        case 11:
            // Type 1 shows the installing label, disabled. Type 3 shows an enabled usable button,
            // which FontItemClickListener turns into applying the font.
            if (item.getResourceType() == 1) {
                holder.actionButton.setText(installingLabel);
                holder.actionButton.setEnabled(false);
                holder.deleteButton.setVisibility(View.GONE);
            } else if (item.getResourceType() == 3) {
                holder.actionButton.setText(usableLabel);
                holder.actionButton.setEnabled(true);
                holder.deleteButton.setVisibility(View.GONE);
            }
            break;

        // State 5 offers continue and keeps the progress text in the subtitle.
        case 5:
            holder.actionButton.setEnabled(true);
            holder.actionButton.setText(continueLabel);
            holder.deleteButton.setVisibility(View.GONE);
            holder.subtitleView.setText((int) item.getProgress() + "%");
            break;

        case 6:
            holder.actionButton.setEnabled(true);
            holder.actionButton.setText(pauseLabel);
            // 取消删除状态
            holder.deleteButton.setVisibility(View.GONE);
            holder.subtitleView.setText((int) item.getProgress() + "%");
            break;

        // The subtitle shows the installing text in place of the size.
        case 7:
            holder.actionButton.setText(installingLabel);
            holder.actionButton.setEnabled(false);
            holder.deleteButton.setVisibility(View.GONE);
            holder.subtitleView.setText(installingLabel);
            break;

        // This is the only case that makes the delete button visible, so the failed task can be
        // removed through DeleteItemClickListener. The subtitle is made visible again and shows
        // the install error.
        case 8:
            holder.actionButton.setEnabled(true);
            holder.actionButton.setText(retryLabel);
            holder.subtitleView.setVisibility(View.VISIBLE);
            holder.subtitleView.setText(installErrorLabel);
            holder.deleteButton.setVisibility(View.VISIBLE);
            break;

        case 9:
            holder.actionButton.setEnabled(true);
            holder.actionButton.setText(startLabel);
            holder.deleteButton.setVisibility(View.GONE);
            break;
        // Waiting, disabled; delete visibility is not touched here.
        case 10:
            holder.actionButton.setText(waitLabel);
            holder.actionButton.setEnabled(false);
            break;
        // The in-use label is shown disabled, matching how FontListFragment shows the default-font
        // button while that font is active.
        case 12:
            holder.actionButton.setEnabled(false);
            holder.actionButton.setText(usingLabel);
            break;
        }
        // Tags and listeners are reset on every bind because a recycled row may now show a
        // different item.
        holder.actionButton.setTag(item);
        holder.actionButton.setOnClickListener(actionClickListener);
        // 进行删除应用的判断
        holder.deleteButton.setTag(item);
        holder.deleteButton.setOnClickListener(deleteClickListener);

        return convertView;
    }
}
