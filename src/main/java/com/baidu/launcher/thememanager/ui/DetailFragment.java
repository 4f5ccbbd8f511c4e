/*
 * Shows a theme's preview images in a ViewPager with a dot indicator, an action bar and an apply
 * button. The host must call configure before the view is built, because onCreateView reads the
 * title, adapter, listeners and flags that configure stores. onCreateView attaches
 * DetailPageChangeListener to the pager, and that listener keeps currentPosition and the indicator
 * in step as the user swipes. setPage and setIndicatorPosition act on the pager or indicator only
 * after onCreateView has created them.
 */
package com.baidu.launcher.thememanager.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.baidu.launcher.R;
import com.baidu.launcher.thememanager.adapter.PreviewPagerAdapter;
import com.baidu.launcher.thememanager.util.ThemeLog;
import com.baidu.launcher.thememanager.view.ExActionBar;
import com.baidu.launcher.thememanager.view.Indicator;
import com.baidu.launcher.thememanager.view.PagerContainer;

public class DetailFragment extends Fragment {
    private ViewPager viewPager;

    /**
     * Seeded by configure and then updated by DetailPageChangeListener on each page selection.
     * Other classes read it to reopen the same preview.
     */
    public int currentPosition = 0;
    public PreviewPagerAdapter adapter = null;

    /**
     * A value of -1 marks the whole-theme case. onCreateView then adds one indicator dot and
     * labels the button apply_theme without disabling it.
     */
    private int themeIndex = -1;
    private int indicatorOffset = 0;

    private ExActionBar actionBar;
    private Drawable actionBarIcon;
    private String title;
    private View.OnClickListener applyListener;
    private View.OnClickListener operListener;
    private int returnFragmentIndex = -1;

    Indicator indicator;
    private PagerContainer pagerContainer;

    View rootView = null;

    private boolean navigatorVisible = false;

    public void setPage(int position) {
        if (viewPager != null) {
            viewPager.setCurrentItem(position, false);
        }
    }

    /**
     * names[0] becomes the title, so a null or empty array throws here. The action bar listener is
     * created only here, so a fragment that is never configured gets no operation listener.
     */
    public void configure(int index, int indicatorOffset, int position, CharSequence[] names, View.OnClickListener applyListener, PreviewPagerAdapter adapter, boolean applyDisabled, int fragmentIndex, boolean navigatorVisible) {
        this.themeIndex = index;
        this.indicatorOffset = indicatorOffset;
        this.currentPosition = position;
        this.adapter = adapter;
        this.title = names[0].toString();
        this.returnFragmentIndex = fragmentIndex;
        this.applyListener = applyListener;
        this.applyDisabled = applyDisabled;
        this.navigatorVisible = navigatorVisible;

        operListener = new ActionBarClickListener(this);
    }

    public void setIndicatorPosition(int position) {
        if (indicator != null) {
            indicator.setCurrentDetail(position);
        }
    }

    /**
     * Read only when themeIndex is 0 or more. For -1 the apply button keeps its enabled state.
     */
    public boolean applyDisabled = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ThemeLog.logDebug("DetailFragment", "DetailFragment::onCreateView");
        rootView = inflater.inflate(R.layout.theme_detail, container, false);

        actionBar = (ExActionBar) rootView.findViewById(R.id.actionbar);
        actionBar.setTextValue(title);
        actionBar.setReturnFragmentIndex(returnFragmentIndex);
        actionBarIcon = getResources().getDrawable(R.drawable.com_baidu_launcher_thememanager_ui_baiduthemeactivity);
        if (actionBarIcon != null) {
            actionBar.setActionBarIcon(actionBarIcon);
        }
        if (operListener != null) {
            actionBar.setActionBarOperListener(operListener);
        }
        // Only a false value is pushed, so the action bar keeps its own default when the navigator
        // should show.
        if (!navigatorVisible) {
            actionBar.setActionBarNavigatorVisible(navigatorVisible);
        }

        indicator = (Indicator) rootView.findViewById(R.id.detail_indicators);
        indicator.setDetail(getActivity());

        // Example: themeIndex -1 with indicatorOffset 3 gives 4 dots, while any index of 0 or more
        // gives exactly 3.
        int nOffset = (themeIndex == -1) ? 1 : 0;
        indicator.setIndicator(nOffset + indicatorOffset);
        indicator.setCurrentDetail(currentPosition);
        indicator.setVisibility(View.VISIBLE);

        pagerContainer = (PagerContainer) rootView.findViewById(R.id.pager_container);
        viewPager = pagerContainer.getViewPager();

        // The listener is set before the adapter and the first item, so later swipes update the
        // indicator and currentPosition. setCurrentItem with false jumps without animation. A
        // limit of 2 keeps up to two pages on each side of the current one alive.
        viewPager.setOnPageChangeListener(new DetailPageChangeListener(this));
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentPosition, false);
        viewPager.setOffscreenPageLimit(2);

        int padding = (int) getResources().getDimension(R.dimen.theme_detail_padding);
        viewPager.setPageMargin(padding);

        // Lets pages draw past the pager bounds. DetailPageChangeListener pairs with this by
        // invalidating rootView on every scroll step.
        viewPager.setClipChildren(false);

        Button apply = (Button) rootView.findViewById(R.id.apply);
        if (themeIndex >= 0) {
            apply.setEnabled(!applyDisabled);
            apply.setText(R.string.apply);
        } else {
            apply.setText(R.string.apply_theme);
        }
        apply.setOnClickListener(applyListener);

        return rootView;
    }
}
