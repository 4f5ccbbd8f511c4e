/*
 * Reads the intent extras into fields, then hands loading to an asynchronous task. setupContent
 * wraps previewList in a preview adapter and places a DetailFragment. That fragment's button leads
 * to applyTheme, which builds a ThemeRecord from themeInfo and runs ThemeApplyTask with a launcher
 * restart.
 */
package com.baidu.launcher.thememanager.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.baidu.launcher.R;
import com.baidu.launcher.thememanager.adapter.PreviewPagerAdapter;
import com.baidu.launcher.thememanager.model.LocalThemeInfo;
import com.baidu.launcher.thememanager.model.ThemeRecord;
import com.baidu.launcher.thememanager.util.ThemeApplyTask;
import com.baidu.launcher.thememanager.util.ThemeConstants;

import java.util.ArrayList;

/**
 * Detail of a theme stored on the device (extra "_id", "component_type", "title"): its previews
 * in a pager (DetailFragment) and the apply button. ThemeDetailLoadTask reads the theme, then
 * setupContent shows it.
 */
public class ThemeDetailActivity extends FragmentActivity {

    int themeId;
    LocalThemeInfo themeInfo;
    String themeUrl;
    String themePreview;
    String themeState;
    int themeType;
    String title;
    int componentType;
    int returnFragmentIndex;
    boolean navigatorHidden;
    Button applyButton;
    DetailFragment detailFragment;
    /**
     * The adapter holds this very list, so entries added to it show up once the adapter is
     * notified.
     */
    final ArrayList<String> previewList = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Intent intent = getIntent();
        // -1 when the extra is missing.
        themeId = intent.getIntExtra("_id", -1);
        // -1, also the default, means a whole theme; other values are component indexes.
        componentType = intent.getIntExtra("component_type", -1);
        themeType = intent.getIntExtra("theme_type", 0);
        title = intent.getStringExtra("title");
        themeUrl = intent.getStringExtra("path");
        returnFragmentIndex = intent.getIntExtra("fragment_index", 0);
        navigatorHidden = intent.getBooleanExtra(ThemeConstants.cannotBackKey, false);
        // Only component types index previewPrefixes; -1 would be out of range.
        if (componentType != -1) {
            themePreview = ThemeConstants.previewPrefixes[componentType];
        }
        // Runs asynchronously; themeInfo stays null until it finishes.
        new ThemeDetailLoadTask(this).execute();
    }

    /** Shows the loaded theme: extraPages info pages before the previews; using disables apply. */
    void setupContent(int extraPages, boolean using) {
        PreviewPagerAdapter adapter = new PreviewPagerAdapter(this, componentType, previewList,
                new FullScreenClickListener2(this));
        // Local themes have no phone, date or download count, so empty strings and 0 fill those
        // parts of the info text.
        adapter.setThemeInfo(themeInfo.author, themeInfo.version, "", "", 0L, themeInfo.themeSize);
        detailFragment = new DetailFragment();
        // A title from the intent wins over the loaded one.
        CharSequence[] names = {title != null ? title : themeInfo.title};
        detailFragment.configure(themeId, extraPages, 0, names, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view is the apply button, kept in applyButton.
                applyButton = (Button) v;
                applyTheme();
            }
        }, adapter, using, returnFragmentIndex, !navigatorHidden);
        // commitAllowingStateLoss lets the commit go through even if loading finishes after the
        // activity's state was saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.theme_detail, detailFragment).commitAllowingStateLoss();
    }

    /** Applies the theme (or its one component) and restarts the launcher with it. */
    void applyTheme() {
        // There is nothing to apply until the load task has set themeInfo.
        if (themeInfo == null) {
            return;
        }
        // The record carries the same id and component type the screen was opened with.
        ThemeRecord record = new ThemeRecord(componentType, themeId, themeInfo.author,
                themeInfo.version, themeInfo.title, themeInfo.getPath(), themeInfo.themeType, 0);
        ThemeApplyTask task = new ThemeApplyTask(this, record);
        task.setRestartLauncher(true);
        task.execute();
    }
}
