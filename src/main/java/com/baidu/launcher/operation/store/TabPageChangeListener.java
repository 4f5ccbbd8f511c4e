/*
 * Reacts to pager page selection by sliding the activity's cursor view to the new tab and
 * recoloring the three tab labels. It reads and updates the activity's shared pageOffset, which
 * holds the last selected page and is used as the start of the next slide. Scroll callbacks do
 * nothing.
 */
package com.baidu.launcher.operation.store;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.baidu.launcher.R;

public class TabPageChangeListener implements OnPageChangeListener {

    int tabWidth;
    int tabSpacing;
    final StoreActivity activity;
    
    public TabPageChangeListener(StoreActivity activity) {
        this.activity = activity;
        // The step width is computed once here from cursorWidth and currentIndex, so both must be
        // set on the activity before this listener is built.
        tabWidth = activity.cursorWidth + 2 * activity.currentIndex;
        tabSpacing = 2 * tabWidth;
    }

    public void onPageScrollStateChanged(int arg0) {
    }

    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    public void onPageSelected(int id) {
        // Slides horizontally from the old page's slot to the new one; with tabWidth 120, a move
        // from page 0 to page 2 runs from 0 to 240 px.
        Animation animation = new TranslateAnimation(tabWidth * activity.pageOffset, tabWidth * id, 0, 0);
        activity.pageOffset = id;
        // setFillAfter keeps the cursor at its end position once the 300 ms animation finishes.
        animation.setFillAfter(true);
        animation.setDuration(300);
        activity.cursor.startAnimation(animation);
        // Only pages 0, 1 and 2 recolor the tabs; any other index leaves the colors as they were.
        switch (activity.pageOffset) {
            case 0:
                activity.tab1.setTextColor(activity.getResources().getColor(R.color.store_tab_text_color_selected));
                activity.tab2.setTextColor(activity.getResources()
                        .getColor(R.color.store_tab_text_color_normal));
                activity.tab3.setTextColor(activity.getResources()
                        .getColor(R.color.store_tab_text_color_normal));
                break;
            case 1:
                activity.tab1.setTextColor(activity.getResources()
                        .getColor(R.color.store_tab_text_color_normal));
                activity.tab2.setTextColor(activity.getResources().getColor(R.color.store_tab_text_color_selected));
                activity.tab3.setTextColor(activity.getResources()
                        .getColor(R.color.store_tab_text_color_normal));
                break;
            case 2:
                activity.tab1.setTextColor(activity.getResources()
                        .getColor(R.color.store_tab_text_color_normal));
                activity.tab2.setTextColor(activity.getResources()
                        .getColor(R.color.store_tab_text_color_normal));
                activity.tab3.setTextColor(activity.getResources().getColor(R.color.store_tab_text_color_selected));
                break;
        }
    }

}
