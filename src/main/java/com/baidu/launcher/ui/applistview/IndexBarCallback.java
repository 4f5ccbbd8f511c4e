/*
 * Reacts to the index bar. Selecting a letter scrolls the header list to that section and shows
 * the large indicator; clearing hides the indicator and marks the section of the first visible
 * row. Both do nothing when list sort mode is 0.
 */
package com.baidu.launcher.ui.applistview;

import android.view.View;

import com.baidu.launcher.R;
import com.baidu.launcher.util.AppSettings;

/**
 * Listener to handle action of IndexView.
 */
class IndexBarCallback implements IndexListener {
    
    final AppListView listView;
    
    IndexBarCallback(AppListView listView) {
        this.listView = listView;
    }

    @Override
    public void onIndexCleared() {
        if (AppSettings.sortListMode == 0)
            return;
        listView.indexIndicator.setVisibility(View.GONE);
        listView.indexView.setCurrentSection(listView.indexAdapter.getSectionTitle(
                listView.headerListView.getFirstVisiblePosition()));
    }

    @Override
    public void onIndexSelected(char index) {
        if (AppSettings.sortListMode == 0)
            return;
        String key = String.valueOf(index);
        // Selection also does nothing in index mode, where the header list is hidden.
        if (listView.isIndexMode()) {
            return;
        }
        int position = listView.indexAdapter.getSectionPosition(key);
        listView.headerListView.setSelection(position);
        listView.indexIndicator.setText(key);
        // '@' and '$' get indicator images. Any other letter clears the image with 0 and shows
        // only the text.
        if (index == '@') {
            listView.indexIndicator
                    .setBitmapId(R.drawable.ic_indexlistview_indicator_folder);
        } else if (index == '$') {
            listView.indexIndicator
                    .setBitmapId(R.drawable.ic_index_max_download);
        } else {
            listView.indexIndicator.setBitmapId(0);
        }
        listView.indexIndicator.setVisibility(View.VISIBLE);
    }

}
