/*
 * Builds the common query string for server requests: the app info string followed by the SDK
 * version code (as "&sdk_api=4") and the version name.
 */
package garvorio;

import android.content.Context;

public class RequestParams {

    private static volatile String cachedInfo = null;

    public static String getBaseInfo(Context context) {
        return DeviceInfo.getBaseInfo(context);
    }

    public static String buildQueryParams(Context context) {
        String appInfo = AppInfo.getAppInfo(context);

        StringBuilder sb = new StringBuilder();
        sb.append(appInfo);

        // pass sdk_api to server
        sb.append("&").append("sdk_api").append("=").append(SdkVersion.getVersionCode());

        sb.append("&").append("").append("=").append(SdkVersion.getVersionName());

        return sb.toString();
    }
}
