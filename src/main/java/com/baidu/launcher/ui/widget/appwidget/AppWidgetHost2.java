/*
 * Widget host that wraps each widget view it creates in a LauncherAppWidgetHostView, and clears
 * its views when it stops listening on API 14 and newer.
 */
package com.baidu.launcher.ui.widget.appwidget;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;

import com.baidu.launcher.app.LauncherApp;

public class AppWidgetHost2 extends AppWidgetHost {

    public AppWidgetHost2(Context context, int hostId) {
        super(context, hostId);
    }

    @Override
    protected AppWidgetHostView onCreateView(Context context, int appWidgetId,
            AppWidgetProviderInfo appWidget) {
        return new LauncherAppWidgetHostView(context, this);
    }

    @Override
    public void stopListening() {
        super.stopListening();
        // clearViews is called only on API 14 or newer; on older levels only the base
        // stopListening runs.
        if (LauncherApp.isAtLeastApi14())
            clearViews();
    }

}
