/*
 * Activity where the user picks a free-home template from two tabs, a constellation page and a
 * graph list page, joined to a TabHost and a ViewPager through TemplateTabPagerAdapter. onCreate
 * builds the custom action bar, then setupTabs registers both fragments and starts
 * LoadCategoriesTask. setGroups stores the loaded categories and asks every loadable fragment to
 * load, and findTemplates looks up a category's templates by its name. The from_preference extra
 * decides whether pressing back also reopens LauncherPreference.
 */
package com.baidu.launcher.ui.widget.baidu.freehome;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.baidu.launcher.R;
import com.baidu.launcher.app.LauncherPreference;
import com.baidu.launcher.thememanager.view.ExActionBar;

import java.util.ArrayList;

public class FreeHomeConfigActivity extends FragmentActivity {

    private ViewPager pager;
    private TabHost tabHost;
    private TemplateTabPagerAdapter pagerAdapter;

    private ArrayList<TemplateCategory> groups;
    private boolean fromPreference = false;

    private View graphTabView;
    private View constellationTabView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must come before setContentView, or Android throws; the title
        // layout is then supplied through setFeatureInt.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.freehome_main_activity);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
                R.layout.customize_action_bar);

        ExActionBar bar = (ExActionBar) findViewById(R.id.actionbar);
        bar.setActionBarIcon(getResources().getDrawable(
                R.drawable.ic_home_setting));
        bar.setOperationBar(4);
        bar.setActionBarBackVisible(View.GONE);
        bar.setTextColor(getResources().getColor(R.color.white));
        bar.setTextValue(getResources().getString(
                R.string.select_freehome_template));
        RelativeLayout actionbar = (RelativeLayout) findViewById(R.id.actionbar_group);
        actionbar.setBackgroundResource(R.drawable.yi_ab_solid_light_baidu);

        // pager must be found before setupTabs, which passes it to the adapter; if it were found
        // later, the adapter would receive null.
        pager = (ViewPager) findViewById(R.id.pager);

        setupTabs();

        Intent intent = getIntent();
        // A missing extra defaults to false, and then back only runs the default handling.
        fromPreference = intent.getBooleanExtra("from_preference", false);
    }

    private void setupTabs() {
        tabHost = (TabHost) findViewById(android.R.id.tabhost);
        tabHost.setup();

        LayoutInflater inflater = LayoutInflater.from(this);
        graphTabView = inflater.inflate(R.layout.freehome_tab, null);
        // Both indicators inflate the same tab layout with no parent and then get their own label;
        // only the graph tab hides its divider.
        constellationTabView = inflater.inflate(R.layout.freehome_tab, null);

        ((TextView) graphTabView.findViewById(R.id.text))
                .setText(R.string.graph);
        ((TextView) constellationTabView.findViewById(R.id.text))
                .setText(R.string.constellation);
        graphTabView.findViewById(R.id.divider).setVisibility(View.INVISIBLE);

        pagerAdapter = new TemplateTabPagerAdapter(this, tabHost, pager);

        // Constellation is added before graph, which fixes their order in the adapter and in the
        // tab strip.
        pagerAdapter.addTab(
                tabHost.newTabSpec("constellation").setIndicator(
                        constellationTabView), ConstellationFragment.class,
                null);
        pagerAdapter
                .addTab(
                        tabHost.newTabSpec("graph").setIndicator(graphTabView),
                        TemplateListFragment.class, null);

        // Categories arrive later, so groups stays null until setGroups runs; in that window
        // findTemplates returns null and onDestroy skips clearing.
        new LoadCategoriesTask(this).execute();
    }

    /**
     * Stores the list and, once the adapter exists, calls load on each fragment that implements
     * TemplateLoadable; a null list is stored as it is, and the fragments are still told to load.
     */
    void setGroups(ArrayList<TemplateCategory> groups) {
        this.groups = groups;

        if (pagerAdapter != null) {
            for (int i = 0; i < pagerAdapter.getCount(); ++i) {
                Fragment fragment = pagerAdapter.getItem(i);
                if (fragment instanceof TemplateLoadable) {
                    ((TemplateLoadable) fragment).load();
                }
            }
        }
    }

    /**
     * Returns the templates of the first category whose name equals the argument, or null when the
     * categories are not loaded or no name matches; a null argument never matches, because
     * equals(null) is false.
     */
    public ArrayList<FreeHomeTemplate> findTemplates(String name) {
        if (groups != null) {
            for (TemplateCategory group : groups) {
                if (group.name != null && group.name.equals(name)) {
                    return group.getTemplates();
                }
            }
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first; LauncherPreference is started only when the
        // activity was opened with from_preference set to true.
        super.onBackPressed();

        if (fromPreference) {
            Intent intent = new Intent();
            intent.setClass(getApplicationContext(), LauncherPreference.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // the categories may not have been loaded yet
        if (groups != null) {
            // Clears the list in place, so any other holder of the same ArrayList reference also
            // sees it empty.
            groups.clear();
        }
    }
}
