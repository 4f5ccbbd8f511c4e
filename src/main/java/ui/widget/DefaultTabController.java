/*
 * Treats the children of a container found in the activity as tabs: added tabs share the width
 * equally, and selectTab marks exactly the child at the chosen position. setupTabs has to run
 * before the other calls, since tabContainer stays null until then.
 */
package ui.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Tabs laid out in a container of the activity; one is selected at a time.
 */
public class DefaultTabController implements TabController {
  protected ViewGroup tabContainer;
  protected int selected = -1;

  @Override
  public void setupTabs(Activity activity, int linearLayoutId) {
    tabContainer = (ViewGroup) activity.findViewById(linearLayoutId);
  }

  @Override
  public void setupTabsWithTitle(Activity pageActivity, int linearLayoutId, CharSequence title) {
    setupTabs(pageActivity, linearLayoutId);
    pageActivity.setTitle(title);
  }

  @Override
  public void selectTab(int index) {
    selected = index;
    // An index outside the children, such as the initial -1, leaves every tab unselected, yet it
    // is still stored in selected.
    for (int i = 0; i < tabContainer.getChildCount(); i++) {
      tabContainer.getChildAt(i).setSelected(i == index);
    }
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffestPixels) {
  }

  @Override
  public void addTabView(int index, View tab, View.OnClickListener listener) {
    tab.setOnClickListener(listener);
    // Width 0 with weight 1 splits the row evenly, so three tabs each get a third.
    tabContainer.addView(tab, index, new android.widget.LinearLayout.LayoutParams(0,
        ViewGroup.LayoutParams.MATCH_PARENT, 1));
  }
}
