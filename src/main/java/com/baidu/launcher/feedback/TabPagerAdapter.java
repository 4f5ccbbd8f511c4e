/*
 * Supplies the two feedback pages to the pager and records each created fragment on the activity,
 * where the tab listeners reach it.
 */
package com.baidu.launcher.feedback;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class TabPagerAdapter extends FragmentPagerAdapter {

    final UserFeedBackFragmentActivity activity;

    public TabPagerAdapter(UserFeedBackFragmentActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {// 获得当页面
        // FragmentPagerAdapter calls getItem only when its FragmentManager holds no fragment for
        // that position, so the activity fields are assigned only at those calls.
        switch (position) {
            case 0: {
                activity.userFeedBackFragment = new UserFeedBackFragment();
                return activity.userFeedBackFragment;
            }
            case 1: {
                activity.commonQuestionFragment = new CommonQuestionFragment();
                return activity.commonQuestionFragment;
            }
            // While getCount returns 2, only positions 0 and 1 are requested, so this branch is
            // not reached.
            default:
                return new UserFeedBackFragment();
        }
    }

    @Override
    public int getCount() {
        return 2;
    }
}
