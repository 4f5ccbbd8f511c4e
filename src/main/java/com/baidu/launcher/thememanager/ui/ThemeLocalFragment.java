/*
 * Shows locally installed themes in a grid whose columns are a third of the screen width, backed
 * by a CursorLoader on the theme provider. The fragment owns the loading and clickLocked flags
 * that its apply, open and load listeners read and set, so one apply or one detail launch runs at
 * a time. Storage changes arrive through onPathReady from StorageStatusMonitor, which updates
 * noSdCard and restarts the loader so the query is rebuilt. onResume rereads the used theme from
 * preferences and redraws the grid when it has changed.
 */
package com.baidu.launcher.thememanager.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.baidu.launcher.R;
import com.baidu.launcher.thememanager.adapter.ThemeCursorAdapter;
import com.baidu.launcher.thememanager.service.FetchThemeDataService;
import com.baidu.launcher.thememanager.util.PathCallback;
import com.baidu.launcher.thememanager.util.StorageStatusMonitor;
import com.baidu.launcher.thememanager.util.ThemeConstants;
import com.baidu.launcher.thememanager.util.ThemeFileUtil;
import com.baidu.launcher.thememanager.util.ThemeLog;
import com.baidu.launcher.thememanager.util.ThemeUtils2;

public class ThemeLocalFragment extends Fragment implements PathCallback {
    /**
     * Set in onCreate from getActivity(); the loader callbacks read it.
     */
    Context context;
    /**
     * Created in onCreateView and null before that, which is why onDestroy and onResume check it.
     */
    ThemeCursorAdapter themeAdapter =null;
    /**
     * -1 selects the full theme list; any other value indexes ThemeConstants.componentKeys in
     * onResume.
     */
    int componentType = -1;
    private View rootView;
    private GridView themeGrid;
    private View disabledView;
    /**
     * loading is true while an apply is in progress. clickLocked is true from opening a detail
     * screen until the next onResume.
     */
    boolean loading = false, clickLocked = false;

    ThemeLoadListener loadListener = new ThemeLoadListener(this);
    private LocalThemeApplyClickListener applyClickListener = new LocalThemeApplyClickListener(this);
    private LocalThemeOpenClickListener openClickListener = new LocalThemeOpenClickListener(this);
    private LocalThemeLongClickListener longClickListener = new LocalThemeLongClickListener(this);
    /**
     * Read by ThemeCursorLoaderCallbacks to decide whether the query is filtered.
     */
    boolean noSdCard = false;

    public void setComponentType(int componentType) {
        this.componentType = componentType;
    }

    @Override
    public void onPathReady(String path) {
        // path carries a media intent action. Any other value leaves noSdCard unchanged but still
        // restarts the loader.
        if (path.equals(Intent.ACTION_MEDIA_MOUNTED)) {
            noSdCard = false;
        } else if (path.equals(Intent.ACTION_MEDIA_EJECT)
                || path.equals(Intent.ACTION_MEDIA_BAD_REMOVAL)) {
            noSdCard = true;
        }
        // The loader id is componentType + 10, for example 9 for the full list. restartLoader
        // discards the old query so the new storage state takes effect.
        getLoaderManager().restartLoader(componentType + 10, null,
                new ThemeCursorLoaderCallbacks(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        context = getActivity();
        Intent themeService = new Intent();
        // Starts FetchThemeDataService with its default-folder check action each time the fragment
        // is created.
        themeService.setAction("com.baidu.launcher.thememanager.defaultFolder.exists_check");
        themeService.setClass(context, FetchThemeDataService.class);
        context.startService(themeService);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.theme_local_list, container, false);
        themeGrid = (GridView)rootView.findViewById(R.id.themelist);
        disabledView =  rootView.findViewById(R.id.view_disable);
        themeGrid.setVisibility(View.VISIBLE);
        disabledView.setVisibility(View.GONE);
        int screenwidth = ThemeUtils2.getScreenWidth(context);
        // For example, a 1080-pixel screen gives 360-pixel columns. A width of 0 leaves the
        // layout's column width in place.
        if(screenwidth != 0)
            themeGrid.setColumnWidth(screenwidth/3);

        themeAdapter = new ThemeCursorAdapter(getActivity().getApplicationContext(),null,componentType,applyClickListener,openClickListener,longClickListener);
        themeGrid.setAdapter(themeAdapter);
        // Removed again in onDestroy.
        StorageStatusMonitor.getInstance().addListener(this);
        if (ThemeFileUtil.isStorageAvailable()) {
            noSdCard = false;
        } else {
            noSdCard = true;
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        ThemeLog.logDebug("BaiduThemeLocalFragment", "onDestroy");
        if(themeAdapter != null)
            themeAdapter.releaseThumbnails();
        StorageStatusMonitor.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        ThemeLog.logDebug("BaiduThemeLocalFragment", "onResume");
        clickLocked = false;
        // initLoader reuses an existing loader with the same id instead of creating a new one.
        getLoaderManager().initLoader(componentType + 10, null,
                new ThemeCursorLoaderCallbacks(this));
        if (themeAdapter != null) {
            // Reads the used-theme key for this component, or theme_default for the full list,
            // with a fixed fallback when the key is unset. The grid redraws only when the value
            // differs, ignoring case.
            String usedTheme = PreferenceManager.getDefaultSharedPreferences(getActivity())
                    .getString(
                            componentType != -1 ? ThemeConstants.componentKeys[componentType]
                                    : "theme_default", "\u9ed8\u8ba4V1");
            if (!usedTheme.equalsIgnoreCase(themeAdapter.usedTheme)) {
                themeAdapter.usedTheme = usedTheme;
                themeAdapter.notifyDataSetChanged();
            }
        }
        super.onResume();
    }
}
