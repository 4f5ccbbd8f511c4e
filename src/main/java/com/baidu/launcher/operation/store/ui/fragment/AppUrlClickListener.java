/*
 * Handles a click on a promoted item. It uses the item's urlFunction value to choose among three
 * targets: an in-app dialog activity, the AppSpecificActivity screen, or an external view of the
 * item's request URL. It then reports the banner click for every value, including ones it has no
 * case for.
 */
package com.baidu.launcher.operation.store.ui.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.baidu.launcher.operation.appdownload.AppDownloadItem;
import com.baidu.launcher.operation.store.AppSpecificActivity;
import com.baidu.launcher.ubc.UbcReport;

class AppUrlClickListener implements View.OnClickListener {
    final AppsListFragment fragment;
    final AppDownloadItem item;
    AppUrlClickListener(AppsListFragment fragment, AppDownloadItem item) {
        this.fragment = fragment;
        this.item = item;
    }
    @Override
    public void onClick(View v) {
        // For urlFunction 1 it opens the dialog activity, for 2 the in-app detail screen, and for
        // 3 an external view intent; any other value only reaches the report below.
        switch (Integer.valueOf(item.getUrlFunction())) {
        case 1:
            Intent intent = new Intent();
            // The target is named by class string inside the host app's own package, so renaming
            // that activity breaks this case without a compile error.
            intent.setComponent(new ComponentName(fragment.getActivity().getPackageName(),
                    "com.baidu.launcher.operation.RecommandDialogActivity"));
            intent.putExtra("app_download_item", item);
            intent.putExtra("operation_point", 21);
            intent.putExtra("show_never", false);
            // FLAG_ACTIVITY_NEW_TASK is set here and in case 2 but not in case 3.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            fragment.startActivity(intent);
            break;
        case 2:
            Intent webViewIntent = new Intent(fragment.getActivity(), AppSpecificActivity.class);
            webViewIntent.putExtra("app_download_item", item);
            webViewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            fragment.startActivity(webViewIntent);
            break;
        case 3:
            // If no installed activity handles ACTION_VIEW for this URI, startActivity throws
            // ActivityNotFoundException before the report below runs.
            Uri uri = Uri.parse(item.getRequestUrl());
            Intent view = new Intent(Intent.ACTION_VIEW, uri);
            fragment.startActivity(view);
            break;
        default:
            break;
        }
        // Reached after every branch, including default.
        UbcReport.reportStoreBannerClick(fragment.getActivity(), item);
    }

}
