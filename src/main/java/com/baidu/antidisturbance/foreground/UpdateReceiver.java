/*
 * Applies the update broadcasts to the HarassUpdateActivity it holds, which registers it only
 * between onResume and onPause. The start action resets the shared progress to 0 and shows the
 * running state, and progress actions move the bar. The complete action hides the bar and picks
 * the up-to-date or needs-update state from settings. The already-updated action only shows a
 * toast.
 */
package com.baidu.antidisturbance.foreground;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.tordarex.contacts.R;

class UpdateReceiver extends BroadcastReceiver {
    final HarassUpdateActivity activity;

    UpdateReceiver(HarassUpdateActivity harassUpdateActivity) {
        this.activity = harassUpdateActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The filter registered in onResume matches only these four actions, so every intent here
        // carries one of them.
        if (intent.getAction().equals("com.baidu.antidisturbance.INTENT_ALREADY_UPDATED")) {
            Toast.makeText(activity,
                    activity.getText(R.string.dianxin_db_already_updated),
                    Toast.LENGTH_SHORT).show();
            return;
        } else if (intent.getAction().equals("com.baidu.antidisturbance.INTENT_UPDATE_START")) {
            // Mirrors the running branch of onResume, starting the bar from 0.
            HarassUpdateActivity.updateProgress = 0;
            activity.updateButtonLayout.setEnabled(false);
            activity.updateButtonTitle.setEnabled(true);
            activity.versionText.setText(R.string.manual_update_progress);
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.progressBar.setProgress(HarassUpdateActivity.updateProgress);
            return;
        } else if (intent.getAction().equals("com.baidu.antidisturbance.INTENT_UPDATE_COMPLETE")) {
            activity.progressBar.setVisibility(View.GONE);
            // Same choice as onResume's first two branches, read from settings once the update has
            // ended.
            if (activity.settings.isDbUpToDate()) {
                activity.updateButtonLayout.setEnabled(false);
                activity.updateButtonTitle.setEnabled(false);
                activity.versionText
                        .setText(R.string.phonelabel_version_already_update);
            } else {
                activity.updateButtonLayout.setEnabled(true);
                activity.updateButtonTitle.setEnabled(true);
                activity.versionText.setText(R.string.phonelabel_version_need_update);
            }
            return;
        } else if (intent.getAction().equals(
                "com.baidu.antidisturbance.INTENT_UPDATE_PROGRESS")) {
            // Reads the static HarassUpdateActivity.updateProgress rather than an intent extra, so
            // the bar shows whatever that field holds when the broadcast arrives.
            activity.progressBar
                .setProgress(HarassUpdateActivity.updateProgress);
        }
    }
}
