/*
 * Shows a single image for the launcher item stored in the tag of this view's parent, and launches
 * that item's intent when the image is tapped. Inflation ends by binding the image, which posts a
 * PresetImageUpdater to draw the icon with an overlay chosen by the item's display mode. On an
 * item in display mode 3, the first tap switches it to mode 4, saves it and redraws the image. The
 * launch then goes ahead and raises the click count of the installed app with the same component.
 */
package com.baidu.launcher.ui.widget.baidu;

import android.content.ComponentName;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.launcher.R;
import com.baidu.launcher.app.Launcher;
import com.baidu.launcher.data.AppsDataManager;
import com.baidu.launcher.data.DataExecutor;
import com.baidu.launcher.data.model.AppInfo;
import com.baidu.launcher.data.model.PendingAppWidgetItemInfo;
import com.baidu.lightos.log.LightLog;

import java.util.List;

/**
 * Preset widget showing a single icon that launches the intent of the item it is bound to.
 */
public class BaiduPresetWidget extends LinearLayout implements View.OnClickListener {

    /**
     * Cast to Launcher on click, so the widget has to be created with the Launcher activity as its
     * context.
     */
    private Context context;

    public BaiduPresetWidget(Context context) {
        super(context);
        this.context = context;
    }

    public BaiduPresetWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public BaiduPresetWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Can run more than once: on activation it sets the listener again and posts a fresh updater,
     * so the overlay follows the new display mode.
     */
    private void bindImage() {
        ImageView imageView = (ImageView) findViewById(R.id.widget_image);
        imageView.setOnClickListener(this);
        PresetImageUpdater runnable = new PresetImageUpdater(this, imageView);
        post(runnable);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.widget_image) {
            Object tag = ((View) getParent()).getTag();
            if (tag instanceof PendingAppWidgetItemInfo) {
                PendingAppWidgetItemInfo info = (PendingAppWidgetItemInfo) tag;
                boolean activated = false;
                if (null != info.intent) {
                    // Mode 3 marks an unused preset. The first tap sets clickCount to 1, clears
                    // isPreset and moves the item to mode 4, which PresetImageUpdater draws as the
                    // bare icon.
                    if (info.displayMode == 3) {
                        info.clickCount = 1;
                        info.isPreset = false;
                        info.displayMode = 4;
                        DataExecutor.getInstance(getContext()).updateItemInfo(info);
                        activated = true;
                        LightLog.info("BaiduPresetWidget", "ubc widget activated");
                        bindImage();
                    }

                    // Click counts change only when the launch succeeds, and only on the first
                    // AppInfo whose component equals the intent's.
                    if (((Launcher) context).startActivitySafely(info.intent,
                            null)) {
                        ComponentName component = info.intent.getComponent();
                        if (null != component && null != component.getPackageName()) {
                            String packageName;
                            packageName = component.getPackageName();
                            List<AppInfo> apps = AppsDataManager.getInstance(
                                    getContext()).getApps();
                            for (AppInfo appInfo : apps) {
                                if (appInfo.componentName.equals(component)) {
                                    appInfo.clickCount++;
                                    AppsDataManager.getInstance(getContext())
                                            .updateItemInfo(appInfo);

                                    // Only on the activating tap does the matching app also take
                                    // mode 4 and the home view update shortcuts for that
                                    // component.
                                    if (activated) {
                                        appInfo.displayMode = 4;
                                        ((Launcher) context).getHomeView().getHomeView()
                                                .updateShortcutsForComponent(component);
                                    }
                                    break;
                                }
                            }
                        }
                    }

                } else if (info.isPreset) {

                }
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindImage();
    }
}
