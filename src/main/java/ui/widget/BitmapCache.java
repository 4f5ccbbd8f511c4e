/*
 * Keeps the tabs and a ViewPager pointing at the same page, whichever side changes first.
 */
package ui.widget;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Tab controller for a screen whose pages sit in a ViewPager: selecting a tab turns the pager to
 * that page, and scrolling the pager selects the tab of the page that is mostly in view.
 */
public class BitmapCache extends DefaultTabController {
  private final View pager;

  public BitmapCache(Activity host, View pager) {
    this.pager = pager;
  }

  @Override
  public void selectTab(int index) {
    super.selectTab(index);
    // Moves the pager only when it shows a different page.
    if (pager instanceof ViewPager && ((ViewPager) pager).getCurrentItem() != index) {
      ((ViewPager) pager).setCurrentItem(index);
    }
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffestPixels) {
    // Rounds to the nearer page: position 2 with offset 0.7 gives 3, and with offset 0.3 gives 2.
    int page = positionOffset > 0.5f ? position + 1 : position;
    if (page != selected && tabContainer != null && page < tabContainer.getChildCount()) {
      // Calls super.selectTab rather than this class's version, so a scroll updates the tab
      // without moving the pager.
      super.selectTab(page);
    }
  }
}
