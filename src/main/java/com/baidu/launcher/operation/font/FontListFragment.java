/*
 * Fragment that loads the font catalogue and shows it in a list below a fixed default-font row. It
 * keeps each item's state in step with the download manager. Loading is message driven: onResume
 * posts message 101 to the handler. loadFontList either reads a fresh cached list through
 * FontTypeResolver, then posts 100, or 102 when the list is empty, or starts FontLoadTask for a
 * network fetch. showFontList builds the adapter and preloads every font file through FontCache.
 * While resumed, the fragment listens for download updates and merges them into single 1010
 * messages.
 */
package com.baidu.launcher.operation.font;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.launcher.R;
import com.baidu.launcher.http.HttpMethod;
import com.baidu.launcher.operation.appdownload.AppDownloadItem;
import com.baidu.launcher.operation.appdownload.AppDownloadManager;
import com.baidu.launcher.operation.appdownload.BitmapManager;
import com.baidu.launcher.operation.appdownload.DownloadListener;
import com.baidu.launcher.operation.util.OneKeyRootHelper;
import com.baidu.launcher.operation.util.OperationPrefs;
import com.baidu.launcher.util.AppSettings;
import com.baidu.launcher.util.DownloadPaths;
import com.baidu.lightos.log.LightLog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FontListFragment extends Fragment implements View.OnClickListener, DownloadListener {

    private ListView fontList;
    LinearLayout progressLayout;
    LinearLayout errorLayout;
    private Button defaultButton;
    private ViewGroup listContainer;
    private AppDownloadManager downloadManager;
    private Button retryButton;
    // 字体列表
    ArrayList<AppDownloadItem> fontItems;
    private BitmapManager downloadService;
    private FontCache fontDownloader;
    protected String launcherId;
    FontListAdapter fontAdapter;
    FontTypeResolver localFontLoader = new FontTypeResolver(this);
    // 字体的分类id
    int categoryId = 33;
    Handler handler = new FontListHandler(this);
    boolean loading = false;
    // 请求数据的链接
    private String listUrl = "http://launcher-ops.example/LauncherOpsApi/yunying/resources?id=33";
    // 资源类型
    String resourceType = "font";

    /**
     * Returns the JSON's "statuscode" value: -1 when json is null or malformed, and 0 from optInt
     * when the field is absent.
     */
    int parseStatusCode(String json) {
        int statusCode = -1;
        if (json != null) {
            try {
                JSONObject jsonObj = new JSONObject(json);
                statusCode = jsonObj.optInt("statuscode");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return statusCode;
    }

    // 开始进行数据的加载
    private void startLoading() {
        // The manager is fetched lazily here because onResume calls this before addListener, and
        // onPause needs it set.
        if (downloadManager == null) {
            downloadManager = AppDownloadManager.getInstance(getActivity());
        }
            // The loading itself is left to the handler, which receives message 101.
            handler.sendEmptyMessage(101);
    }

    private void initViews(View rootView) {
        listContainer = (ViewGroup) rootView.findViewById(R.id.font_list_container);
        progressLayout = (LinearLayout) rootView.findViewById(R.id.appdownload_progressbar);
        fontList = (ListView) rootView.findViewById(R.id.font_list);
        errorLayout = (LinearLayout) rootView.findViewById(R.id.appdownload_error);
        retryButton = (Button) rootView.findViewById(R.id.appdownload_retry);
        retryButton.setOnClickListener(new RetryClickListener(this));

        // The progress view is shown until the list or the error view replaces it.
        showOnlyView(progressLayout);
        bindDefaultItem(rootView);
    }

    /**
     * 绑定当前可用的字体列表
     */
    final void showFontList() {
        showOnlyView(fontList);
        fontList.setEnabled(true);
        // A new adapter is built on each call, wrapping fontItems itself rather than a copy.
        fontAdapter = new FontListAdapter(getActivity(), fontItems, listContainer, categoryId);
        fontList.setAdapter(fontAdapter);
        // 取出字体进行下载
        downloadFontFiles();
        fontList.setOnItemClickListener(new ItemClickListener(this));
    }

    /**
     * Hides the progress, error and list views, then shows the given one.
     */
    final void showOnlyView(View show) {
        progressLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        fontList.setVisibility(View.GONE);
        show.setVisibility(View.VISIBLE);
    }

    private void downloadFontFiles() {
        // Items with an empty extra have no font file to fetch.
        for (AppDownloadItem item : fontItems) {
            if (!TextUtils.isEmpty(item.getExtra())) {
                fontDownloader.preload(item.getExtra());
            }
        }
    }

    /**
     * 刷新数据
     */
    final void refreshItemStates() {
        // Persisted tasks are reloaded first so that findTaskByUrl reflects their latest state.
        downloadManager.loadTasksFromDb();
        ArrayList<AppDownloadItem> items = new ArrayList<AppDownloadItem>();
        for (AppDownloadItem item : fontItems) {
            // When a task exists for the item's URL, the task's item replaces the catalogue item.
            // The catalogue-only fields are copied over first: download count, resource type,
            // banners, banner URL and doc id.
            if (null != downloadManager.findTaskByUrl(item.getRequestUrl())) {
                AppDownloadItem taskItem = downloadManager.findTaskByUrl(item.getRequestUrl()).getItem();
                taskItem.setDownloadTimes(item.getDownloadTimes());
                taskItem.setResourceType(item.getResourceType());
                taskItem.setBanners(item.getBanners());
                taskItem.setBannerUrl(item.getBannerUrl());
                taskItem.setDocId(item.getDocId());

                // A type 3 font in state 3, 11 or 12 whose file is no longer downloaded is reset
                // to state 0 and operation 0, so the row offers a download again.
                if (taskItem.getResourceType() == 3) {
                    int state = taskItem.getItemState();
                    if ((state == 3 || state == 11 || state == 12)
                        && (!FontUtils.isItemDownloaded(getActivity(), taskItem))) {

                        taskItem.setItemState(0);
                        taskItem.setItemOperation(0);
                    }

                }
                item = taskItem;

            } else if (item.getResourceType() == 3) {
                if (FontUtils.isCurrentFont(getActivity(), item)) {
                    item.setItemState(12);
                } else if (FontUtils.isItemDownloaded(getActivity(), item)) {
                    item.setItemState(11);
                }
            }

            // A launch intent for the package overrides every earlier state with 9.
            if (downloadManager.getLaunchIntent(item.getPackagename()) != null) {
                item.setItemState(9);
            }
            items.add(item);
        }
        // The list is refilled in place so the adapter, which holds this same list object, sees
        // the new items.
        fontItems.clear();
        fontItems.addAll(items);

    }

    final void loadFontList() {
        loading = false;
        // The cache is used only if its file exists and the request for this category has not
        // expired. Otherwise a POST to listUrl is started with an empty body.
        if (OneKeyRootHelper.fileExists(getActivity(), resourceType)
                && !OperationPrefs.isRequestExpired(getActivity(), categoryId)) {
            // 缓存没有过期
            LightLog.log(FontListFragment.class.getSimpleName(), "old list data " + categoryId);
            fontItems = localFontLoader.loadAppList(getActivity(), resourceType, categoryId);
            if (fontItems == null || fontItems.size() == 0) {
                // An empty or missing cached list posts 102 instead of showing an empty list.
                handler.sendEmptyMessage(102);
            } else {
                // 刷新状态位
                refreshItemStates();
                handler.sendEmptyMessage(100);
            }
        } else {
            // 缓存不存在或已经过期
            new FontLoadTask(this, "", HttpMethod.POST, listUrl).execute();
        }
    }

    /**
     * 更新默认按钮
     */
    public void updateDefaultButton() {
        // 看当前字体是否是默认字体
        boolean isUsingDefaultFont = FontUtils.isUsingDefaultFont(getActivity());
        // While the system default font is active, the button shows the using label and is
        // disabled; otherwise it is enabled with the usable label.
        if (isUsingDefaultFont) {
            defaultButton.setText(R.string.btn_using);
            defaultButton.setEnabled(false);
        } else {
            defaultButton.setText(R.string.btn_usable);
            defaultButton.setEnabled(true);
        }
        // The fragment itself is the listener; onClick matches on this button.
        defaultButton.setOnClickListener(this);
    }

    @Override
    public void onUpdate(int state) {
        // Removing any pending 1010 first merges bursts of callbacks into one message; the state
        // argument is not used.
        handler.removeMessages(1010);
        handler.sendEmptyMessage(1010);
    }

    public void bindDefaultItem(View defaultItem) {
        View defaultItemContent = defaultItem.findViewById(R.id.font_default_item);
        TextView title = (TextView) defaultItemContent.findViewById(R.id.content_title);
        TextView subTitle = (TextView) defaultItemContent.findViewById(R.id.content_subtitle);
        title.setText(R.string.font_default);
        subTitle.setText(R.string.font_default_summary);
        defaultButton = (Button) defaultItem.findViewById(R.id.content_button);
        updateDefaultButton();
    }

    /**
     * 恢复默认的字体
     */
    @Override
    public void onClick(View v) {
        // resetFont runs only while a non-default font is active, so a tap while the default is in
        // use does nothing.
        if (v == defaultButton) {
            if (!FontUtils.isUsingDefaultFont(getActivity())) {
                FontUtils.resetFont(getActivity());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        downloadService = BitmapManager.getInstance(getActivity().getApplicationContext());
        launcherId = DownloadPaths.getLauncherId();
        
        // FontCache receives the handler. It must exist before showFontList calls
        // downloadFontFiles.
        fontDownloader = new FontCache(handler);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fontPanel = inflater.inflate(R.layout.font_list_fragment, null);
        initViews(fontPanel);
        // The prompt flag is cleared once the font list is opened, both in memory and in saved
        // settings.
        if (AppSettings.keyPromptFont) {
            AppSettings.keyPromptFont = false;
            AppSettings.saveBoolean(getActivity(), "key_prompt_font", false);
        }
        return fontPanel;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Stops update callbacks while the fragment is not resumed; onResume registers it again.
        downloadManager.removeListener(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // startLoading also initialises downloadManager, so it must run before addListener.
        startLoading();
        downloadManager.addListener(this);
    }

}
