/*
 * Shows one store page: an auto-scrolling banner pager above a list of downloadable apps, with a
 * progress view and an error view with a retry button. Loading runs through handler message codes.
 * requestData posts 101 or 100. loadListData and loadBannerData read cached data while it is still
 * fresh and otherwise start network load tasks. setupList builds the adapter and then the banner.
 * setRequestParams must supply URLs, cache keys and ids before the view is created. While resumed,
 * the fragment listens to the download manager, and bursts of updates are merged into one 1010
 * message.
 */
package com.baidu.launcher.operation.store.ui.fragment;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.launcher.R;
import com.baidu.launcher.http.HttpMethod;
import com.baidu.launcher.operation.appdownload.AppDownloadItem;
import com.baidu.launcher.operation.appdownload.AppDownloadManager;
import com.baidu.launcher.operation.appdownload.AppDownloadTask;
import com.baidu.launcher.operation.appdownload.BitmapManager;
import com.baidu.launcher.operation.appdownload.DownloadListener;
import com.baidu.launcher.operation.util.OneKeyRootHelper;
import com.baidu.launcher.operation.util.OperationPrefs;
import com.baidu.lightos.log.LightLog;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class AppsListFragment extends Fragment implements DownloadListener {

    /** List */
    ViewPager pager;
    private ListView listView;
    private ViewGroup mainLayout;
    LinearLayout progressBar;
    LinearLayout errorView;
    private Button retryButton;
    AppListAdapter adapter;
    /**
     * Filled from cache here or by the load tasks; a non-empty bannerItems is what makes the pager
     * show and auto-scroll.
     */
    ArrayList<AppDownloadItem> listItems;

    /** Banner */
    private BannerPagerAdapter bannerPagerAdapter;
    private BitmapManager imageLoader;
    /** Banner 的默认数量 */
    int pageCount = 3;
    ArrayList<AppDownloadItem> bannerItems;

    Handler handler = new MessageHandler(AppsListFragment.this);

    /** 下载管理 **/
    AppDownloadManager downloadManager;

    boolean loading = false;

    /**
     * Sent as arg1 of each 103 auto-scroll message; the message itself is always delayed 3000 ms.
     */
    int autoScrollDelay = 500;

    String listUrl;
    String listCacheKey;
    String bannerUrl;
    String bannerCacheKey;
    int bannerId;
    int listId;
    
    FunctionTwoPriorityStrategy listCache = new FunctionTwoPriorityStrategy(this);
    FunctionOnePriorityStrategy bannerCache = new FunctionOnePriorityStrategy(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageLoader = BitmapManager.getInstance(getActivity().getApplicationContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.store_best_list_fragment, null);
        initViews(view);
        requestData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Dropping the listener stops update messages, and removing the pending 103 halts banner
        // auto-scroll while paused.
        downloadManager.removeListener(AppsListFragment.this);
        handler.removeMessages(103);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // downloadManager is set by requestData during onCreateView, which runs before onResume,
        // so it is non-null here.
        downloadManager.addListener(AppsListFragment.this);
        // Restarts auto-scroll only when banners exist, to match the 103 removed in onPause.
        if (bannerItems != null && !bannerItems.isEmpty())
            sendDelayedMessage(autoScrollDelay);
        // Each resume also starts a new RefreshListRunnable thread.
        loadInBackground();
    }

    private void initViews(View root) {
        pager = (ViewPager) root.findViewById(R.id.pager);
        mainLayout = (ViewGroup) root.findViewById(R.id.gamecenter_mainlayout);
        progressBar = (LinearLayout) root.findViewById(R.id.appdownload_progressbar);
        listView = (ListView) root.findViewById(R.id.appdownload_listview);
        errorView = (LinearLayout) root.findViewById(R.id.appdownload_error);
        retryButton = (Button) root.findViewById(R.id.appdownload_retry);
        retryButton.setOnClickListener(new RetryClickListener(this));
        // Starts in the loading state, with only the progress view visible.
        showOnlyView(progressBar);
    }

    private void bindItemClick(View view, AppDownloadItem item) {
        view.setOnClickListener(new AppUrlClickListener(this, item));
    }
    
    /**
     * Brings each list item in line with the download queue. The first task with the same
     * non-empty request URL supplies state, progress and file sizes. An item with no task falls
     * back to state 0, and any item whose package has a launch intent becomes state 9, which
     * overrides both. For example, an item matched to a task at state 2 and 40% copies those
     * values unless its app is installed. Nothing happens when there is no adapter or it has no
     * items. A null queue leaves the items unchanged, but the list is still renotified.
     */
    final void refreshDownloadStates() {
        if (adapter != null) {
            ArrayList<AppDownloadItem> items = adapter.getItems();
            if (items == null || items.isEmpty()) return;
            
            if (downloadManager != null) {
                ArrayList<AppDownloadTask> taskQueue = downloadManager.getTaskQueue();
                if (taskQueue != null) {
                    for (AppDownloadItem item: items) {
                        boolean hasTask = false;
                        Iterator<AppDownloadTask> iterator = taskQueue.iterator();
                        while (iterator.hasNext()) {
                            AppDownloadTask task = iterator.next();
                            String url = item.getRequestUrl();
                            AppDownloadItem taskItem = task.getItem();
                            if (!TextUtils.isEmpty(url) && url.equals(taskItem.getRequestUrl())) {
                                item.setItemState(taskItem.getItemState());
                                item.setProgress(taskItem.getProgress());
                                item.setFileTotalSize(taskItem.getFileTotalSize());
                                item.setFileDownloadSize(taskItem.getFileDownloadSize());
                                hasTask = true;
                                break;
                            }
                        }
                        if (!hasTask) {
                            item.setItemState(0);
                        }
                        if (downloadManager.getLaunchIntent(item.getPackagename()) != null) {
                            item.setItemState(9);
                        }    
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Posts message 103 with arg1 set to the given value, delivered after 3000 ms; onPause removes
     * it again.
     */
    void sendDelayedMessage(int arg) {
        Message m = handler.obtainMessage();
        m.what = 103;
        m.arg1 = arg;
        handler.sendMessageDelayed(m, 3000);
    }

    /**
     * 只显示特定的View。
     * @param v 需要显示的View。
     */
    void showOnlyView(View v) {
        // The banner pager is not among these views, so its visibility is set separately.
        progressBar.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        v.setVisibility(View.VISIBLE);
    }

    private void requestData() {
        downloadManager = AppDownloadManager.getInstance(getActivity());

        // With no list data yet it posts 101; with an existing list it posts 100.
        if (listItems == null) {
            handler.sendEmptyMessage(101);
        } else {
            handler.sendEmptyMessage(100);
        }

    }

    /**
     * Builds a new adapter from listItems on each call, starts a background refresh before
     * attaching it, then builds the banner.
     */
    final void setupList() {
        showOnlyView(listView);
        listView.setEnabled(true);
        adapter = new AppListAdapter(getActivity(), listItems, mainLayout);
        loadInBackground();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AppItemClickListener(this));
        setupBanner();
    }

    private void setupBanner() {
        // Adds one page per banner item. The banner_nonetwork image serves as the placeholder
        // while loading and as the image when the item has no banner URL.
        if (bannerItems != null && !bannerItems.isEmpty()) {
            pager.setVisibility(View.VISIBLE);
            LayoutInflater inflater = LayoutInflater.from(getActivity());

            ArrayList<View> initViews = new ArrayList<View>();
            Iterator<AppDownloadItem> iterator = bannerItems.iterator();
            while (iterator.hasNext()) {
                AppDownloadItem item = iterator.next();
                View view = inflater.inflate(R.layout.operation_view_pager_item, null);
                ImageView imageView = (ImageView) view.findViewById(R.id.image);
                if (!TextUtils.isEmpty(item.getBannerUrl())) {
                    imageLoader.display(item.getBannerUrl(), imageView, 
                                        BitmapFactory.decodeResource(getActivity().getResources(), 
                                        R.drawable.banner_nonetwork));
                } else {
                    imageView.setImageResource(R.drawable.banner_nonetwork);
                }
                bindItemClick(view, item);
                TextView textView = (TextView) view.findViewById(R.id.text);
                textView.setText(item.getDec());
                initViews.add(view);
            }
            // Pads with copies of the first banner until there are pageCount pages. With pageCount
            // 3 and one banner: count 0 ≤ 2 adds a page (2 pages), count 1 ≤ 1 adds another (3
            // pages), and count 2 ≤ 0 stops. With two banners, one copy is added.
            if (initViews.size() < pageCount && !bannerItems.isEmpty()) {
                // pad the pager with copies of the first banner item
                AppDownloadItem firstItem = bannerItems.get(0);
                int count = 0;
                while (count <= pageCount - initViews.size()) {
                    View view = inflater.inflate(R.layout.operation_view_pager_item, null);
                    ImageView imageView = (ImageView) view.findViewById(R.id.image);
                    if (!TextUtils.isEmpty(firstItem.getBannerUrl())) {
                        imageLoader.display(firstItem.getBannerUrl(), imageView, 
                                            BitmapFactory.decodeResource(getActivity().getResources(), 
                                            R.drawable.banner_nonetwork));
                    } else {
                        imageView.setImageResource(R.drawable.banner_nonetwork);
                    }
                    bindItemClick(view, firstItem);
                    TextView textView = (TextView) view.findViewById(R.id.text);
                    textView.setText(firstItem.getDec());
                    initViews.add(view);
                    count++;
                }
            }
            bannerPagerAdapter = new BannerPagerAdapter(this, initViews);
            pager.setAdapter(bannerPagerAdapter);
            pager.setOnPageChangeListener(new BannerPageChangeListener(this));
            // Auto-scroll starts only after the adapter and page listener are set.
            sendDelayedMessage(autoScrollDelay);
        } else {
            pager.setVisibility(View.GONE);
        }
    }

    final void loadBannerData() {
        // Clears loading first. A fresh cache posts 100 at once; a missing or expired cache starts
        // a BannerLoadTask POST to bannerUrl with an empty string argument.
        loading = false;
        if (OneKeyRootHelper.fileExists(getActivity(), bannerCacheKey)) {
            // 如果数据过期就重新更新数据
            boolean expired = OperationPrefs.isRequestExpired(getActivity(), bannerId);
            if (!expired) {
                LightLog.debug("AppsListFragment", "old banner data " + bannerId);
                bannerItems = bannerCache.loadAppList(getActivity(), bannerCacheKey, bannerId);
                handler.sendEmptyMessage(100);
            } else {
                new BannerLoadTask(AppsListFragment.this, "", HttpMethod.POST, bannerUrl).execute();
            }
        } else {
            new BannerLoadTask(AppsListFragment.this, "", HttpMethod.POST, bannerUrl).execute();
        }
    }

    /**
     * Uses the same cache rule as loadBannerData, for the list. Fresh cached data with at least
     * one item posts 104 when both the banner key and URL are non-empty, and 100 otherwise. A null
     * or empty cached list posts 102.
     */
    final void loadListData() {
        loading = false;
        if (OneKeyRootHelper.fileExists(getActivity(), listCacheKey)) {
            // 如果数据过期就重新更新数据
            boolean expired = OperationPrefs.isRequestExpired(getActivity(), listId);
            if (!expired) {
                LightLog.debug("AppsListFragment", "old list data " + listId);
                listItems = listCache.loadAppList(getActivity(), listCacheKey, listId);
                if (listItems != null && listItems.size() != 0) {
                    if (!TextUtils.isEmpty(bannerCacheKey) && !TextUtils.isEmpty(bannerUrl)) {
                        handler.sendEmptyMessage(104);
                    } else {
                        handler.sendEmptyMessage(100);
                    }
                } else {
                    handler.sendEmptyMessage(102);
                }
            } else {
                new ListLoadTask(AppsListFragment.this, "", HttpMethod.POST, listUrl).execute();
            }
        } else {
            new ListLoadTask(AppsListFragment.this, "", HttpMethod.POST, listUrl).execute();
        }
    }

    @Override
    public void onUpdate(int state) {
        // Removing any pending 1010 before sending a new one merges a burst of download updates
        // into one queued message; the state argument is not used.
        handler.removeMessages(1010);
        handler.sendEmptyMessage(1010);
    }
    
    /**
     * Returns the statuscode field of a JSON response. The result is -1 for null or unparsable
     * text, and 0 when the field is missing, since optInt defaults to 0.
     */
    int parseStatusCode(String response) {
        int code = -1;
        if (response != null) {
            try {
                JSONObject json = new JSONObject(response);
                code = json.optInt("statuscode");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return code;
    }

    final void loadInBackground() {
        // Starts a new thread on every call, so RefreshListRunnable runs off the UI thread.
        new Thread(new RefreshListRunnable(AppsListFragment.this)).start();
    }
    
    /**
     * Must be called before the view is created, because requestData and the loaders read these
     * fields. A null banner URL or key makes loadListData post 100 instead of 104.
     */
    public void setRequestParams(String listUrl, String listCacheKey,
            String bannerUrl, String bannerCacheKey,
            int listId, int bannerId) {
        this.listUrl = listUrl;
        this.listCacheKey = listCacheKey;
        this.bannerUrl = bannerUrl;
        this.bannerCacheKey = bannerCacheKey;
        this.bannerId = bannerId;
        this.listId = listId;
    }
}
