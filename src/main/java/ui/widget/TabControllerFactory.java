/*
 * Picks a TabController implementation from the host activity's layout.
 */
package ui.widget;

import android.app.Activity;
import android.view.View;

public class TabControllerFactory {

  private final static int tabTopSelectedId; // 滑动tab指示器图片
  private final static int tabTopSelectedIdAlt; // 滑动tab指示器图片

  static {
    tabTopSelectedId = com.tordarex.contacts.R.drawable.yi_tab_top_selected_baidu;
    tabTopSelectedIdAlt = com.tordarex.contacts.R.drawable.yi_tab_top_selected_baidu;
  }

  /**
   * A view with id viewPager decides the kind: if found, a BitmapCache bound to the host and that
   * pager is returned; otherwise a DefaultTabController.
   */
  public static TabController create(Activity host) {
    View pager = host.findViewById(com.tordarex.contacts.R.id.viewPager);
    if (pager != null) {// viewpage方案
      return new BitmapCache(host, pager);
    } else {// 非viewpage方案
      return new DefaultTabController();
    }
  }

}
