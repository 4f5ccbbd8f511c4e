/*
 * Builds a query fragment such as "pkg=com.example.app&vc=42" from the running app's package.
 */
package garvorio;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The application part of the engine's query parameters: package and version.
 */
class AppInfo {

    static String getAppInfo(Context context) {
        String pkg = context.getPackageName();
        int versionCode = 0;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(pkg, 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // versionCode stays 0
        }
        return "pkg=" + pkg + "&vc=" + versionCode;
    }
}
