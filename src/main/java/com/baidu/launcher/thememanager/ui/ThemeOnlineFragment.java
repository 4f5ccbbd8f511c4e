/*
 * Keeps two separate theme lists, one per tab, each with its own adapter, load state, current page
 * and pending callback, all indexed by tab number. loadThemes sends a paged request, and its
 * callback appends the answer to that tab's adapter. Scrolling to the end of a loaded list asks
 * loadMoreListener for more. refreshState switches between spinner, error view and grid for the
 * visible tab only. getView reads each row's download progress from DownloadProgressReporter, and
 * a download-state broadcast makes the visible grid redraw.
 */
package com.baidu.launcher.thememanager.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.launcher.R;
import com.baidu.launcher.thememanager.adapter.LoadMoreListener;
import com.baidu.launcher.thememanager.model.BaseModel;
import com.baidu.launcher.thememanager.model.LabeledIndex;
import com.baidu.launcher.thememanager.model.ThemeOnlineInfo;
import com.baidu.launcher.thememanager.transport.Placeholder;
import com.baidu.launcher.thememanager.transport.RequestFactory;
import com.baidu.launcher.thememanager.transport.RequestType2;
import com.baidu.launcher.thememanager.transport.TransportCallback;
import com.baidu.launcher.thememanager.transport.TransportOperator;
import com.baidu.launcher.thememanager.transport.TransportRequest;
import com.baidu.launcher.thememanager.transport.TransportResponse;
import com.baidu.launcher.thememanager.transport.TransportTask;
import com.baidu.launcher.thememanager.util.DownloadProgress;
import com.baidu.launcher.thememanager.util.DownloadProgressReporter;
import com.baidu.launcher.thememanager.util.ImageLoader;
import com.baidu.launcher.thememanager.util.ThemeUtils2;

import java.util.ArrayList;

/**
 * The online tab of the theme store: the latest (tab 0) and hottest (tab 1) themes of the theme
 * server, nine a page, each with its download button. loadStates: 0 none, 1 loaded, 2 failed,
 * 3 loading.
 */
public class ThemeOnlineFragment extends Fragment {

    /**
     * Request type per tab index; the order must match tabViews and adapters.
     */
    private static final RequestType2[] TAB_REQUESTS = {
            RequestType2.REQ_TYPE_GET_THEME_LATEST, RequestType2.REQ_TYPE_GET_THEME_HOTTEST
    };

    Context context;
    /**
     * Each tab keeps its items across tab switches; switching only swaps the grid's adapter.
     */
    final OnlineAdapter[] adapters = {new OnlineAdapter(this), new OnlineAdapter(this)};
    int currentTab = 0;
    /**
     * Last page loaded successfully per tab; stays 0 until a first page arrives.
     */
    final int[] currentPages = new int[2];
    final int[] loadStates = new int[2];
    /**
     * One slot per tab; a new request for that tab replaces its previous callback.
     */
    private final TransportCallback[] pageCallbacks = new TransportCallback[2];
    ThemeOnlineHandler handler;
    int componentType = -1;
    boolean ignoreLocal = false;
    /**
     * Cleared on every resume.
     */
    boolean itemClicked = false;

    private GridView grid;
    private View loadingView;
    private View errorView;
    private final View[] tabViews = new View[2];
    private final LoadMoreListener loadMoreListener = new PageRequestListener(this);
    private final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            // Redraws the visible grid so each row's download button rereads its progress.
            refresh();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        handler = new ThemeOnlineHandler(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.theme_online_list, container, false);
        grid = (GridView) root.findViewById(R.id.themelist);
        loadingView = root.findViewById(R.id.theme_loading_progress);
        errorView = root.findViewById(R.id.theme_error_msg);
        errorView.setOnClickListener(new OnlineRetryClickListener(this));
        tabViews[0] = root.findViewById(R.id.theme_tab_latest);
        tabViews[1] = root.findViewById(R.id.theme_tab_hot);
        // tab is a final copy of i, so each listener keeps its own index.
        for (int i = 0; i < 2; i++) {
            final int tab = i;
            tabViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(tab);
                }
            });
        }
        // Restores the selected tab view and its list when the view is rebuilt.
        tabViews[currentTab].setSelected(true);
        grid.setAdapter(adapters[currentTab]);
        grid.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // Fires when the last visible position reaches the item count, e.g. first 3 +
                // visible 6 >= total 9. State 1 excludes loading and failed lists: once a load for
                // this tab sets state 3, later scroll calls skip it until it answers.
                if (total > 0 && first + visible >= total && loadStates[currentTab] == 1) {
                    loadMoreListener.onLoadMore(currentTab);
                }
            }
        });
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loader ids 1 and 2 must stay distinct within this fragment's loader manager.
        getLoaderManager().initLoader(1, null, new DownloadStatusLoaderCallbacks(this));
        getLoaderManager().initLoader(2, null, new LocalInfoLoaderCallbacks(this));
        // Only the first showing of a tab loads page 1, with 9 rows.
        if (loadStates[currentTab] == 0) {
            loadThemes(currentTab, 1, 9);
        }
        refreshState();
    }

    @Override
    public void onResume() {
        super.onResume();
        itemClicked = false;
        // Registered only while resumed. onPause must unregister it, since unregistering a
        // receiver that is not registered throws.
        context.registerReceiver(stateReceiver,
                new IntentFilter("com.baidu.thememanager.action.downloadstatechange"));
    }

    @Override
    public void onPause() {
        super.onPause();
        context.unregisterReceiver(stateReceiver);
    }

    /** Shows the latest (0) or hottest (1) list, asking for its first page the first time. */
    void showTab(int tab) {
        // The old tab's view is deselected before currentTab changes.
        tabViews[currentTab].setSelected(false);
        currentTab = tab;
        tabViews[tab].setSelected(true);
        grid.setAdapter(adapters[tab]);
        if (loadStates[tab] == 0) {
            loadThemes(tab, 1, 9);
        }
        refreshState();
    }

    /** Asks the theme server for a page of the tab's list. */
    void loadThemes(final int tab, final int page, int rows) {
        // Set before sending, so getList and the scroll check refuse a second request for this
        // tab.
        loadStates[tab] = 3;
        TransportRequest request = RequestFactory.createPagedRequest(TAB_REQUESTS[tab], page, rows);
        // The page travels in the query of the request's own url, which post mode sends.
        request.setPostMode();
        // The transport holds its callback weakly; the fragment keeps the tab's until it answers.
        pageCallbacks[tab] = new TransportCallback() {
            @Override
            public void onStart(TransportTask task) {
            }

            @Override
            public void onSuccess(TransportTask task, Placeholder result) {
            }

            @Override
            public void onResponse(TransportTask task, TransportResponse response) {
                // An error code or a missing payload counts as failure; items already shown are
                // kept and the page number is not advanced.
                if (response.pageInfo.errorCode != 0 || response.payload == null) {
                    loadStates[tab] = 2;
                } else {
                    for (BaseModel m : response.payload) {
                        // Items are appended, so each page adds to the earlier ones. A payload
                        // item that is not a ThemeOnlineInfo makes the cast throw.
                        adapters[tab].items.add((ThemeOnlineInfo) m);
                    }
                    currentPages[tab] = page;
                    loadStates[tab] = 1;
                    adapters[tab].notifyDataSetChanged();
                }
                // refreshState uses currentTab, so an answer for a hidden tab changes no visible
                // view until that tab is shown.
                refreshState();
            }

            @Override
            public void onError(TransportTask task, Throwable e) {
                // Any transport failure marks the tab failed, and the scroll check then stops
                // asking for further pages.
                loadStates[tab] = 2;
                refreshState();
            }
        };
        TransportOperator.getInstance().sendRequest(request, pageCallbacks[tab]);
    }

    /** The next page, unless one is loading or the list is complete. */
    void getList(int tab, int page, int rows) {
        // Loads only if this tab is not already loading and every earlier page was full. With rows
        // 9, page 3 needs at least 18 items, so a page 2 that brought 5 (14 items) marks the list
        // complete.
        if (loadStates[tab] != 3 && adapters[tab].items.size() >= (page - 1) * rows) {
            loadThemes(tab, page, rows);
        }
    }

    void refresh() {
        // Only the visible tab's rows are redrawn.
        adapters[currentTab].notifyDataSetChanged();
    }

    void refreshState() {
        // Before onCreateView there are no views to update.
        if (grid == null) {
            return;
        }
        int state = loadStates[currentTab];
        boolean empty = adapters[currentTab].getCount() == 0;
        // The spinner and error view show only over an empty list, so a failed third page keeps
        // the first 18 items on screen.
        loadingView.setVisibility(state == 3 && empty ? View.VISIBLE : View.GONE);
        errorView.setVisibility(state == 2 && empty ? View.VISIBLE : View.GONE);
        grid.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /** Queues the download of the theme (ThemeOnlineHandler message 0). */
    void doDownload(ThemeOnlineInfo info, View view) {
        // Message what 0 with the theme as obj; the handler does the work.
        handler.sendMessage(handler.obtainMessage(0, info));
        view.setEnabled(true);
    }

    /**
     * Grid adapter of one tab; items grows as pages arrive and only loadThemes fills it.
     */
    static class OnlineAdapter extends BaseAdapter {
        final ThemeOnlineFragment fragment;
        final ArrayList<ThemeOnlineInfo> items = new ArrayList<ThemeOnlineInfo>();
        private final ThemeItemClickListener itemListener;
        private final DownloadClickListener downloadListener;

        OnlineAdapter(ThemeOnlineFragment fragment) {
            this.fragment = fragment;
            itemListener = new ThemeItemClickListener(fragment);
            downloadListener = new DownloadClickListener(fragment);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are positions, so they are not stable when the list changes.
            return position;
        }

        @Override
        public View getView(int position, View v, ViewGroup parent) {
            // Reuses a recycled row and rebinds every field below, because the row may still hold
            // another theme's data.
            if (v == null) {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.theme_list_item,
                        parent, false);
            }
            ThemeOnlineInfo info = items.get(position);
            ((TextView) v.findViewById(R.id.theme_thumbnail_title)).setText(info.getTitle());
            ImageView cover = (ImageView) v.findViewById(R.id.theme_thumbnail);
            // The network loader sets the cover only while the view still asks for this url.
            cover.setTag(info.getCoverUrl());
            ImageLoader.getInstance(fragment.context).displayPreview(info.getCoverUrl(), cover);
            View item = v.findViewById(R.id.theme_item);
            // The item listener gets the row index and title through this tag.
            item.setTag(new LabeledIndex(position, info.getTitle()));
            item.setOnClickListener(itemListener);
            Button download = (Button) v.findViewById(R.id.btn_download);
            // The download listener finds the row through this position.
            download.setTag(position);
            download.setOnClickListener(downloadListener);
            // An installed theme is matched by title plus version and shows state 4. Other themes
            // take their state from the download table by url, or 0 when there is none.
            DownloadProgress p = DownloadProgressReporter.getInstance().getProgress(
                    info.getThemeUrl(), info.getTitle() + info.getVersion());
            // Sets the button's label and progress from the state index.
            ThemeUtils2.updateDownloadButton(fragment.context, download, p.state, 0, p.progress);
            return v;
        }
    }
}
