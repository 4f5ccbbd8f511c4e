/*
 * Handles the download button on an online theme item. It first checks that storage is available
 * and has room, and shows a toast if not. It then disables the button and looks up the theme in
 * the current tab's adapter. If the reporter shows status 2 for this theme, it sends a cancel
 * message to the fragment's handler. Otherwise it needs a network connection. On mobile data, with
 * the warning still enabled, it shows a dialog whose OK and Cancel listeners finish the flow; in
 * every other case it downloads at once.
 */
package com.baidu.launcher.thememanager.ui;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.launcher.R;
import com.baidu.launcher.thememanager.model.ThemeOnlineInfo;
import com.baidu.launcher.thememanager.transport.NetworkUtils;
import com.baidu.launcher.thememanager.util.DownloadProgressReporter;
import com.baidu.launcher.thememanager.util.ThemeFileUtil;
import com.baidu.launcher.thememanager.util.ThemeLog;
import com.baidu.launcher.ui.common.DialogBuilder;

class DownloadClickListener implements OnClickListener {

    final ThemeOnlineFragment fragment;

    DownloadClickListener(ThemeOnlineFragment themeOnlineFragment) {
        this.fragment = themeOnlineFragment;
    }

    @Override
    public void onClick(final View view) {
        // The view's tag must hold the item's adapter position as an Integer; any other tag type
        // throws here.
        final int pos = (Integer) view.getTag();
        // In the two storage-failure branches the button is never disabled, so the user can simply
        // tap it again.
        if (!ThemeFileUtil.isStorageAvailable()) {
            Toast.makeText(fragment.context, R.string.sdcard_not_available,
                    Toast.LENGTH_SHORT).show();
        }else if (!ThemeFileUtil.hasEnoughStorage()) {
            Toast.makeText(fragment.context, R.string.toast_download_fail_storage,
                    Toast.LENGTH_SHORT).show();
        }else {
            // The button is disabled so repeated taps cannot start a second request. The
            // no-network branch and WarningCancelListener re-enable it.
            view.setEnabled(false);
            final ThemeOnlineInfo info = (ThemeOnlineInfo) fragment.adapters[fragment.currentTab]
                    .getItem(pos);
            DownloadProgressReporter reporter = DownloadProgressReporter
                    .getInstance();

            // Progress is keyed by the theme URL together with title plus version. A status of 2
            // sends message 1, which ThemeOnlineHandler treats as a cancel for that URL.
            if (reporter.getProgress(info.getThemeUrl(),
                    info.getTitle() + info.getVersion()).status == 2) {
                ThemeLog.logDebug("ThemeOnlineFragment",
                        "updateDownload, cancel download ");
                Message msg = fragment.handler.obtainMessage(
                        1,
                        info.getThemeUrl());
                fragment.handler.sendMessage(msg);
            } else {
                SharedPreferences settings = PreferenceManager
                        .getDefaultSharedPreferences(fragment.context);
                // The preference defaults to true, so the warning shows until WarningOkListener
                // stores false, which it does when the user ticks "no warning again".
                boolean donotShowDownloadWarning = settings.getBoolean(
                        "download_warning", true);

                if (NetworkUtils
                        .isNetworkConnected(fragment.getActivity())) {
                    boolean isMobile = NetworkUtils
                            .isMobileConnected(fragment.getActivity());
                    // Example: on mobile data with the preference unset, the check reads true, so
                    // the dialog appears with the theme size formatted into the message.
                    if (isMobile && donotShowDownloadWarning) {
                        final int themeSize = info.getSize();
                        Resources res = fragment.context.getResources();
                        String size = Formatter.formatFileSize(fragment.context,
                                themeSize);
                        String content = res.getString(
                                R.string.download_warning, size);
                        final LayoutInflater inflater = LayoutInflater
                                .from(fragment.getActivity());
                        View downloadView = inflater.inflate(
                                R.layout.theme_download_theme_warning, null);
                        CheckBox cbRemmend = (CheckBox) downloadView
                                .findViewById(R.id.ckx_no_warning_again);
                        TextView downloadRemark = (TextView) downloadView
                                .findViewById(R.id.download_remark);
                        cbRemmend
                                .setOnCheckedChangeListener(new WarningCheckListener(this));

                        DialogBuilder builder = new DialogBuilder(fragment
                                .getActivity());
                        builder.setTitle(fragment
                                .getActivity()
                                .getResources()
                                .getString(R.string.download_theme));
                        builder.setMessage(content);
                        builder.setView(downloadView);
                        // The dialog cannot be cancelled, so the user must press OK or Cancel.
                        // Each of those paths deals with the disabled button.
                        builder.setCancelable(false);

                        builder.setPositiveButton(fragment.getActivity().getResources()
                                .getString(R.string.ok),
                                new WarningOkListener(this, cbRemmend, settings, info, view));
                        builder.setNegativeButton(fragment.getActivity().getResources()
                                .getString(R.string.cancel),
                                new WarningCancelListener(this, view));

                        builder.create().show();
                    } else if (!isMobile || isMobile && !donotShowDownloadWarning) {
                        fragment.doDownload(info, view);
                    }
                } else {
                    // With no connection nothing is queued, so the button is enabled again.
                    Toast.makeText(fragment.context,
                            R.string.toast_download_failstart,
                            Toast.LENGTH_SHORT).show();
                    view.setEnabled(true);
                }

            }
        }
    }
}
