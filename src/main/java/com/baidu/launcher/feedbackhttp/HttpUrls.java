/*
 * Returns the fixed base URL for business requests and the fixed URL for feedback posts, logging
 * each at verbose level under the tag HttpUtil on every call.
 */
package com.baidu.launcher.feedbackhttp;

import com.baidu.lightos.log.LightLog;

public class HttpUrls {

    public static String getBusinessUrl() {
        String url = "https://api.example/launcher/mb/";
        LightLog.verbose("HttpUtil", "business url:" + url);
        return url;
    }

    public static String getFeedbackUrl() {
        String url = "http://portal.example/feedback/send2";
        LightLog.verbose("HttpUtil", "feedback url:" + url);
        return url;
    }

}
