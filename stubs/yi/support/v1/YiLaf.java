// Stand-in for the vendor UI framework's look-and-feel entry point (yi.support.v1.YiLaf). The
// vendor styling (action-bar style, tab bar, menu panel, preference padding) is not drawn; menu
// calls go to the activity's own options menu.
package yi.support.v1;

import android.app.Activity;
import android.view.View;

public class YiLaf {
    private static YiLaf sCurrent = new YiLaf(null);

    private final Activity mActivity;
    private final ActionBar mActionBar = new ActionBar();
    private final Menu mMenu = new Menu();

    private YiLaf(Activity activity) {
        mActivity = activity;
    }

    public static void enable(Activity activity) {
        sCurrent = new YiLaf(activity);
    }

    public static YiLaf current() {
        return sCurrent;
    }

    public static YiLaf get(Activity activity) {
        return sCurrent.mActivity == activity ? sCurrent : new YiLaf(activity);
    }

    public static void removePreferencePadding(Activity activity) {
    }

    public void enableActionBarStyle() {
    }

    public ActionBar getActionBar() {
        return mActionBar;
    }

    public Menu getMenu() {
        return mMenu;
    }

    public void openOptionsMenu() {
        if (mActivity != null) {
            mActivity.openOptionsMenu();
        }
    }

    public void invalidateOptionsMenu() {
        if (mActivity != null) {
            mActivity.invalidateOptionsMenu();
        }
    }

    public static class ActionBar {
        public void onScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void setTabOnClickListener(int tab, View.OnClickListener listener) {
        }
    }

    public static class Menu {
        public void onScrolled(int from, int to, float positionOffset) {
        }

        public void setPanelVisibility(int visibility) {
        }
    }
}
