/*
 * Hosts the store screen: a title bar, three text tabs, a cursor image sized for one tab and a
 * ViewPager holding three fragments. onCreate requests no title before setContentView, then wires
 * the title bar, sizes the cursor, sets up the tabs and finally builds the pager. The tab index
 * given to each TabClickListener must match the order in which fragments are added. The pager and
 * tab fields are package-private, and the helper listeners and adapter created here receive this
 * activity.
 */
package com.baidu.launcher.operation.store;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.launcher.R;
import com.baidu.launcher.operation.DownloadManagerActivity;
import com.baidu.launcher.operation.store.ui.fragment.AppsListFragment;
import com.baidu.launcher.operation.store.ui.fragment.GameTabFragment;

import java.util.ArrayList;
import java.util.List;

public class StoreActivity extends FragmentActivity implements View.OnClickListener {
    private TextView titleText;
    private Button settingButton;
    private View backArea;
    
    ViewPager viewPager;
    TextView tab1;
    TextView tab2;
    TextView tab3;
    ImageView cursor;

    /**
     * Page positions follow the add order in initViewPager.
     */
    List<Fragment> fragments;
    
    int cursorWidth;
    /**
     * Starts at 0, matching the first tab coloured as selected and the pager's first item.
     */
    int currentIndex = 0;
    int pageOffset = 0;

    private void initTitleBar() {
        backArea = findViewById(R.id.back_area);
        backArea.setOnClickListener(this);

        titleText = (TextView) findViewById(R.id.left_title_text);
        titleText.setText(R.string.game_center);
        
        settingButton = (Button) findViewById(R.id.setting_btn_id);
        settingButton.setVisibility(View.VISIBLE);
        settingButton.setOnClickListener(this);
    }

    private void initViewPager() {
        viewPager = (ViewPager) findViewById(R.id.vPager);

        fragments = new ArrayList<Fragment>();

        AppsListFragment bestAppsFragment = new AppsListFragment();
        // Each list fragment gets a list request and a banner request, each paired with its own
        // key string. The trailing integers repeat the id values in the two request addresses: 14
        // and 18 here, 15 and 19 below.
        bestAppsFragment.setRequestParams(
                "http://store.example/LauncherOpsApi/yunying/resources?id=14",
                "store_best",
                "http://store.example/LauncherOpsApi/yunying/resources?id=18",
                "store_banner_best",
                14,
                18);

        AppsListFragment topListFragment = new AppsListFragment();
        topListFragment.setRequestParams(
                "http://store.example/LauncherOpsApi/yunying/resources?id=15",
                "store_app",
                "http://store.example/LauncherOpsApi/yunying/resources?id=19",
                "store_banner_app",
                15,
                19);

        // The third page gets no request parameters here.
        GameTabFragment gameFragment = new GameTabFragment();
        
        
        fragments.add(bestAppsFragment);
        fragments.add(topListFragment);
        fragments.add(gameFragment);

        StorePagerAdapter adapter = new StorePagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Page 0 matches the tab coloured as selected in initTabs and the index reset in
        // initCursor.
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
    }

    private void initTabs() {
        tab1 = (TextView) findViewById(R.id.text1);
        tab2 = (TextView) findViewById(R.id.text2);
        tab3 = (TextView) findViewById(R.id.text3);
        // Indices 0, 1 and 2 must stay in step with the order of the fragments list.
        tab1.setOnClickListener(new TabClickListener(this, 0));
        tab2.setOnClickListener(new TabClickListener(this, 1));
        tab3.setOnClickListener(new TabClickListener(this, 2));
        tab1.setTextColor(getResources().getColor(R.color.store_tab_text_color_selected));
        tab2.setTextColor(getResources().getColor(R.color.store_tab_text_color_normal));
        tab3.setTextColor(getResources().getColor(R.color.store_tab_text_color_normal));
    }

    private void initCursor() {
        cursor = (ImageView) findViewById(R.id.cursor);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;
        currentIndex = 0;
        // Each cursor covers a third of the screen width, for example 360 px on a 1080 px screen.
        // The cast below fails unless the cursor's parent gives RelativeLayout parameters.
        cursorWidth = screenW / 3;
        cursor.setBackgroundResource(R.drawable.store_tab_cursor);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) cursor.getLayoutParams();
        lp.width = cursorWidth;
        cursor.setLayoutParams(lp);
    }

    /**
     * Serves both the back area and the settings button. Clicks from any other id do nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_area) {
            finish();
        } else if (v.getId() == R.id.setting_btn_id) {
            Intent intent = new Intent();
            intent.setClass(this, DownloadManagerActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Remove title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.store_activity_layout);
        // The pager is built last, so the tabs and cursor are already set up when its adapter and
        // page listener are attached.
        initTitleBar();
        initCursor();
        initTabs();
        initViewPager();
    }
}
