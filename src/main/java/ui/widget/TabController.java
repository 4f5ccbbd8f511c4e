/*
 * Contract for a tab strip set up in an activity's LinearLayout, optionally with a title, then
 * driven by tab selection, pager scroll offsets and added tab views.
 */
package ui.widget;

import android.app.Activity;
import android.view.View;

public interface TabController {

  void setupTabs(Activity activity, int linearLayoutId);

  void setupTabsWithTitle(Activity pageActivity, int linearLayoutId, CharSequence title);
  
  void selectTab(int index);
  
  void onPageScrolled(int position, float positionOffset, int positionOffestPixels);

	/**
	 * 向导航仪中添加一个TAB
	 */
  void addTabView(int index, View tab, View.OnClickListener listener);
}
