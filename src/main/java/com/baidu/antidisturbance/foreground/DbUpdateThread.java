/*
 * Background thread started with a HarassUpdateActivity that either broadcasts that the number
 * database is already current or starts an update. On the update path it may reset the update
 * flag, writes false to the updating setting, broadcasts the start, and registers an
 * UpdateCallback. That callback then reports progress and the final result.
 */
package com.baidu.antidisturbance.foreground;

import android.content.Intent;

import com.baidu.antidisturbance.common.UpdateFlagHelper;
import com.daldato.optimizer.engine.antispam.AntiSpamProvider;

class DbUpdateThread extends Thread {

    final HarassUpdateActivity activity;

    DbUpdateThread(HarassUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.settings.isDbUpdated()) {
            // 号码库已更新 - 发送广播
            Intent intent = new Intent("com.baidu.antidisturbance.INTENT_ALREADY_UPDATED");
            activity.sendBroadcast(intent);
        } else {
            // 需要时重置更新标志
            if (activity.settings.needsFlagReset()) {
                activity.settings.setFlagReset(false);
                UpdateFlagHelper.resetFlag(activity);
            }

            activity.settings.setUpdating(false);

            // 广播更新已启动
            Intent intent = new Intent("com.baidu.antidisturbance.INTENT_UPDATE_START");
            activity.sendBroadcast(intent);

            // UpdateCallback receives the engine's progress and result events from here on.
            AntiSpamProvider.getInstance().newListenerRegistry(activity)
                    .registerListener(new UpdateCallback(activity));
        }
    }
}
