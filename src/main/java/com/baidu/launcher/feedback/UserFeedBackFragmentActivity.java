/*
 * Hosts the feedback form and the common-question list as two pages of a ViewPager, with two tab
 * labels above them. Tab clicks and page changes go to their own listener classes, and the pager
 * adapter receives this activity and its support fragment manager. The tabs, pager, current page
 * and both fragments sit in package-visible fields, and pause and resume are reported through
 * UbcReport.
 */
package com.baidu.launcher.feedback;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.TextView;

import com.baidu.launcher.R;
import com.baidu.launcher.ubc.UbcReport;

public class UserFeedBackFragmentActivity extends FragmentActivity {
    CommonQuestionFragment commonQuestionFragment;
    /**
     * Starts at the first page.
     */
    int currentPage = 0;
    TextView feedbackTab;
    ViewPager pager;
    private TabPagerAdapter pagerAdapter;
    TextView commonQuestionTab;
    UserFeedBackFragment userFeedBackFragment;

    public UserFeedBackFragmentActivity() {
        super();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FEATURE_NO_TITLE must be requested before setContentView or the call throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout must contain the feedback and commonquestion tab views and the pager, or the
        // listener calls below throw on a null view.
        this.setContentView(R.layout.feedback_commonquestion);
        this.feedbackTab = (TextView) (this.findViewById(R.id.feedback));
        this.feedbackTab.setOnClickListener(new FirstTabClickListener(this));
        this.commonQuestionTab = (TextView) (this.findViewById(R.id.commonquestion));
        this.commonQuestionTab.setOnClickListener(new SecondTabClickListener(this));
        this.pager = (ViewPager) (this.findViewById(R.id.pager));
        this.pager.setOnPageChangeListener(new TabPageChangeListener(this));
        // The support fragment manager lets the adapter add and restore its fragment pages.
        this.pagerAdapter = new TabPagerAdapter(this, this.getSupportFragmentManager());
        this.pager.setAdapter(this.pagerAdapter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reported on every pause, paired with the resume report below.
        UbcReport.reportPagePause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UbcReport.reportPageResume(this);
    }
}
