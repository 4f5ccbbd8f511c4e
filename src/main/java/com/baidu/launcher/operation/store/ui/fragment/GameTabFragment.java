/*
 * Hosts two app-list fragments, found by the ids game and game_change, and switches between them
 * with two text tabs. initViews looks up both child fragments, gives each its request parameters,
 * hides the second and styles the first tab as selected. Each tab click then shows one fragment,
 * hides the other and restyles the tabs, all in a single animated transaction.
 */
package com.baidu.launcher.operation.store.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.launcher.R;

public class GameTabFragment extends Fragment implements View.OnClickListener {

    private AppsListFragment listFragment;
    private AppsListFragment changeListFragment;
    
    private TextView gameTab;
    private TextView gameChangeTab;

    private FragmentManager fragmentManager;
    
    /**
     * The selected tab gets the tab drawable and white text; the other loses its background
     * (resource 0) and turns black.
     */
    private void selectGameTab() {

        gameTab.setBackgroundResource(R.drawable.store_game_tab);
        gameChangeTab.setBackgroundResource(0);
        
        gameChangeTab.setTextColor(Color.BLACK);
        gameTab.setTextColor(Color.WHITE);
    }
    
    private void selectChangeTab() {

        gameTab.setBackgroundResource(0);
        gameChangeTab.setBackgroundResource(R.drawable.store_game_tab);
        
        gameTab.setTextColor(Color.BLACK);        
        gameChangeTab.setTextColor(Color.WHITE);
    }

    private void initViews(View root) {
        gameTab = (TextView) root.findViewById(R.id.btn_game);
        gameChangeTab = (TextView) root.findViewById(R.id.btn_game_change);
        
        gameChangeTab.setOnClickListener(this);
        gameTab.setOnClickListener(this);
        
        fragmentManager = getFragmentManager();
        
        // Both lookups must find fragments already held by the fragment manager under these ids.
        // The first gets list id 16 and banner id 20 with its two cache keys.
        listFragment = (AppsListFragment) fragmentManager.findFragmentById(R.id.game);
        listFragment.setRequestParams("http://launcher-ops.example/LauncherOpsApi/yunying/resources?id=16",
                "store_games",
                "http://launcher-ops.example/LauncherOpsApi/yunying/resources?id=20",
                "store_banner_games", 
                16,
                20);
        
        changeListFragment = (AppsListFragment) fragmentManager.findFragmentById(R.id.game_change);
        // The second fragment has no banner: null banner URL and key with banner id -1, so a fresh
        // cached list posts 100 rather than 104.
        changeListFragment.setRequestParams("http://launcher-ops.example/LauncherOpsApi/yunying/resources?id=17",
                "store_games_change", 
                null,
                null,
                17,
                -1);
        // Only the first list is visible at start; commitAllowingStateLoss lets the commit go
        // through even after state has been saved.
        fragmentManager.beginTransaction().hide(changeListFragment).commitAllowingStateLoss();
        
        selectGameTab();
    }

    /**
     * Each tab uses its own enter and exit animation pair, set before hide and show so that it
     * applies to this transaction.
     */
    public void onClick(View v) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (v.getId() == R.id.btn_game) {
            selectGameTab();
            ft.setCustomAnimations(R.anim.enter_right_in, R.anim.enter_left_out);
            ft.hide(changeListFragment);
            ft.show(listFragment);
            ft.commitAllowingStateLoss();
        } else if (v.getId() == R.id.btn_game_change) {
            selectChangeTab();
            ft.setCustomAnimations(R.anim.exit_left_in, R.anim.exit_right_out);
            ft.hide(listFragment);
            ft.show(changeListFragment);
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.store_game_all_fragment, null);
        initViews(view);
        return view;
    }
}
