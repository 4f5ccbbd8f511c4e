/*
 * Startup work that logs its run and, when a network connection is available, asks the template
 * downloader to request a download; offline it does nothing more.
 */
package com.baidu.launcher.app;

import android.content.Context;

import com.baidu.launcher.ui.widget.baidu.freehome.TemplateDownloader;
import com.baidu.launcher.util.NetworkUtils;
import com.baidu.lightos.log.LightLog;

/**
 * InitTask definition.
 */
public class InitTask implements Runnable {

    private Context context;

    public InitTask(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void run() {
        LightLog.info("InitTask", "init task run");
        // The check comes first, so no request is made offline, and nothing here retries it later.
        if (NetworkUtils.isNetworkAvailable(context)) {
            TemplateDownloader.getInstance(context).requestDownload(true);
        }
    }

}
