/*
 * Feeds a two-column grid with wallpaper cells followed by a footer row that requests the next
 * page. addItem fills items without notifying the grid. getCount pads the last row to full width
 * and, while hasMore is true, adds one more full row whose positions become footer cells. Each
 * cover is loaded through ImageLoader2 with a callback that hides that cell's loading text, and
 * tapping a cover opens the detail screen with remoteItems. footerState lets onLoadMore fire once
 * per footer display until addItem or resetFooterState re-arms it.
 */
package com.baidu.launcher.thememanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.launcher.R;
import com.baidu.launcher.thememanager.model.WallpaperOnlineItem;
import com.baidu.launcher.thememanager.util.ImageLoader2;

import java.util.ArrayList;

public class WallpaperGridAdapter extends BaseAdapter {
    /**
     * The padding in getCount and getItemViewType depends on this value, while isEvenPosition
     * assumes exactly two cells per footer row.
     */
    private static int columns = 2;
    private ArrayList<WallpaperOnlineItem> items = new ArrayList<>();
    /**
     * Holds the list passed to the detail screen on click; it is separate from items and changes
     * only through setRemoteItems.
     */
    ArrayList<WallpaperOnlineItem> remoteItems = new ArrayList<>();
    private ImageLoader2 imageLoader;
    Context context = null;
    private LoadMoreListener loadListener;
    private LayoutInflater inflater;
    private boolean hasMore = true;
    private View footerView = null;
    // footer状态：1为加载前，0为正在加载
    private int footerState;
    public WallpaperGridAdapter(Context ctx, ImageLoader2 loader, LoadMoreListener loadListener) {
        context = ctx;
        imageLoader = loader;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        footerState = 1;
        this.loadListener = loadListener;
    }

    private int getPaddedItemCount() {
        // Rounds the item count up to whole rows; 5 items give ceil(2.5) = 3 rows, so 6 cells.
        return (int) Math.ceil(((double) items.size()) / columns) * columns;
    }

    private boolean isEvenPosition(int pos) {
        return (pos % 2 == 0);
    }

    public WallpaperOnlineItem getOnlineItem(final int digit) {
        // Padding and footer positions fall past the end of items and yield null.
        if (digit < items.size()) {
            return items.get(digit);
        }
        return null;
    }

    /**
     * 其设置 footerView的状态为加载前
     */
    public void resetFooterState(){
        footerState = 1;
    }

    /**
     * footer可见时，将GridView滚动一个footer的高度
     */
    public void scrollToFooter(GridView resGridView){
        if (footerView != null && footerView.isShown()
                && resGridView != null) {
            int top = footerView.getTop();
            int bottom = footerView.getBottom();
            // top minus bottom is the negative footer height, so the grid scrolls back by one
            // footer height over 1000 ms; footerView is set only after a footer has been bound.
            resGridView.smoothScrollBy(top - bottom, 1000);
        }
    }

    /**
     * 添加一项壁纸数据
     */
    public void addItem(WallpaperOnlineItem item){
        items.add(item);
        //只加入到items中, 不通知更新
        resetFooterState();
    }


    public void setRemoteItems(ArrayList<WallpaperOnlineItem> remoteItems) {
        this.remoteItems = remoteItems;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    @Override
    public int getCount() {
        double row = Math.ceil( ((double) items.size()) / columns);
        // With 5 items and hasMore set, rows = 3 and the count is 8: positions 0 to 4 are items, 5
        // is padding, and 6 and 7 are the footer row; without hasMore the count is just 5.
        return hasMore ? ((int) ( (row + 1) * columns)) : items.size();
    }

    @Override
    public Object getItem(int position) {
        return getOnlineItem(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // 0为壁纸item，1为footer
        return (position < getPaddedItemCount()) ? 0 : 1;
    }


    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if(getItemViewType(position) == 0){
            ViewHolder holder;
            // A view without a holder tag is inflated again rather than reused.
            if ((convertView == null) || (convertView.getTag() == null)) {
                convertView = inflater.inflate(
                        R.layout.wallpaper_gridview_item, parent, false);
                holder = new ViewHolder(this);
                holder.cover = (ImageView) convertView
                        .findViewById(R.id.iv_category_cover);
                holder.loadingTicker = (TextView) convertView.findViewById(R.id.tv_loading_ticker);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }

            if(position < items.size()){
                WallpaperOnlineItem item = getOnlineItem(position);
                String title = item.getName();
                ImageView cover = holder.cover;

                // A new listener is made on each bind so it carries this position, with the item's
                // name passed as the category.
                cover.setOnClickListener(new WallpaperItemClickListener(this, position, title));
                TextView loadingTicker = holder.loadingTicker;
                // The ticker is shown before every load because a reused cell may have hidden it;
                // the callback hides it again when loading starts.
                loadingTicker.setVisibility(View.VISIBLE);
                LoadingTickerCallback loadingTickerCallback = new LoadingTickerCallback(this, loadingTicker);
                imageLoader.loadImage(item.getUrl(), cover,loadingTickerCallback, true);
                convertView.setVisibility(View.VISIBLE);
            }else{ //补齐行的空位不显示
                // INVISIBLE rather than GONE keeps the padding cell's space in the last row.
                convertView.setVisibility(View.INVISIBLE);
            }

        }else if(getItemViewType(position) == 1){
            if(convertView == null){
                convertView = inflater.inflate(R.layout.wallpaper_pull_girdview_footer, parent, false);
            }

            TextView footerView = (TextView)
                    convertView.findViewById(R.id.pull_girdview_footer_hint_textview);
            ProgressBar progressBar = (ProgressBar)
                    convertView.findViewById(R.id.pull_girdview_footer_progressbar);
            // The padded count is even, so the footer row starts on an even position; that cell is
            // shown at the parent's full width and its odd neighbour is hidden.
            if(isEvenPosition(position)){
                convertView.setVisibility(View.VISIBLE);
                //重置footerView宽度为parent宽度，解决横屏问题
                AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
                        parent.getWidth(),
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                convertView.setLayoutParams(layoutParams);

                //当前item是footer
                if (hasMore) {
                    // The state changes to loading before onLoadMore is called, so binding the
                    // footer again does not request another page until addItem or resetFooterState
                    // resets it.
                    if( footerState == 1) {
                        //状态切换为正在加载
                        footerState = 0;
                        if(loadListener !=null){
                            loadListener.onLoadMore(0);
                        }
                    }
                    progressBar.setVisibility(View.VISIBLE);
                    footerView.setText(R.string.pull_wallpaper_gridview_loading_label);
                }
                // Remembered so that scrollToFooter can measure the footer later.
                this.footerView = convertView;
            }else{
                convertView.setVisibility(View.GONE);
            }
        }

        return convertView;
    }
}
