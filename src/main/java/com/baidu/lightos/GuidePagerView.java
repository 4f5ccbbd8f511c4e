/*
 * ViewPager holding the guide's two pages: a welcome page, and a page whose title shows the
 * installed version name and whose start button calls the step listener. setStepListener builds
 * the pages and installs the adapter, so the pager is empty until it is called.
 */
package com.baidu.lightos;

import com.baidu.launcher.R;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Container to show guide pages
 */
public class GuidePagerView extends ViewPager {

    private List<View> pages = new ArrayList<View>();

    /**
     * Must be an Activity, since buildPages casts it to get the activity's inflater.
     */
    private Context context;

    /**
     * Read by GuideStartClickListener when start is tapped; null until setStepListener runs.
     */
    GuideStepListener stepListener;

    public GuidePagerView(Context context) {
        super(context);
        this.context = context;
    }

    private void buildPages() {
        LayoutInflater inflater = LayoutInflater.from(context);
        LayoutInflater activityInflater = ((Activity) context).getLayoutInflater();

        View wellcomeView = inflater.inflate(R.layout.guide_wellcome, null, false);
        addPage(wellcomeView);

        ViewGroup changeView = (ViewGroup) activityInflater.inflate(R.layout.guide_change, null,
                false);
        TextView title = (TextView) changeView.findViewById(R.id.guide_change_title);
        // Fallback shown when the package lookup fails.
        String version = "1.0.0";
        try {
            PackageManager pk = context.getPackageManager();
            PackageInfo pi = pk.getPackageInfo(context.getPackageName(), 0);
            version = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        title.setText(context.getString(R.string.guide_change_title, version));
        View start = changeView.findViewById(R.id.guide_start);
        start.setOnClickListener(new GuideStartClickListener(this));
        addPage(changeView);
    }

    /**
     * Pages are appended and never cleared, so each call adds two more pages to the list the new
     * adapter reads.
     */
    public void setStepListener(GuideStepListener listener) {
        this.stepListener = listener;
        buildPages();
        setAdapter(new GuidePagerAdapter(this, pages));
        setCurrentItem(0);
    }

    /**
     * Returns false only if adding to the list throws.
     */
    public boolean addPage(View page) {
        try {
            this.pages.add(page);
            return true;
        } catch (Exception e) {
            // do nothing
            return false;
        }
    }

    /**
     * Draws the pager, swallowing any exception thrown while drawing.
     */
    @Override
    public void draw(Canvas canvas) {
        try {
            super.draw(canvas);
        } catch (Exception e) {
            // do nothing
        }
    }
}
