/*
 * Forwards download events to UbcReport with a fixed flag, "1" for a download start and "0" for a
 * status update, plus the package name and doc id. The other event hooks have empty bodies and do
 * nothing.
 */
package com.baidu.launcher.util;

import android.content.Context;

import com.baidu.launcher.operation.appdownload.AppDownloadItem;
import com.baidu.launcher.ubc.UbcReport;

/**
* @Description: for app install info report
*/
public final class AppInstallHelper {

  public static void onDownloadItem(final Context context, final AppDownloadItem item) {
  }
  /**
   * The url and appName arguments are accepted but never sent in the report.
   */
  public static void reportDownloadStart(Context context, String url, String appName,
          String packagename, String docId) {
      UbcReport.reportMessageToUbc(context, "1",
              packagename, docId);
  }
  public static void reportDownloadStatus(Context context, AppDownloadItem item) {
      UbcReport.reportMessageToUbc(context, "0",
              item.getPackagename(), item.getDocId());
  }
  public static void onEventWithExtras(Context context, String url, String appName,
          String packagename, String docId) {
  }
  public static void onEvent(final Context context, final String key) {
  }

  public static void onEventWithLabel(
      final Context context,
      final String key, final String label) {
  }

}
