/*
 * Engine callback registered by DbUpdateThread that turns update events into broadcasts. Progress
 * goes into the static HarassUpdateActivity.updateProgress before a progress broadcast is sent.
 * The result is saved to settings, broadcast, and passed to updateHandler as message 2 so a toast
 * can report it. onStart and onFinish do nothing.
 */
package com.baidu.antidisturbance.foreground;

import android.content.Intent;

import com.daldato.optimizer.engine.EngineCallback;

class UpdateCallback implements EngineCallback {

    final HarassUpdateActivity activity;

    UpdateCallback(HarassUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(int progress) {
        // UpdateReceiver shows the shared value when the broadcast arrives.
        HarassUpdateActivity.updateProgress = progress;
        activity.sendBroadcast(new Intent("com.baidu.antidisturbance.INTENT_UPDATE_PROGRESS"));
    }

    @Override
    public void onResult(boolean success) {
        // The updating flag and the success value are saved before the completion broadcast, so
        // receivers read the final state.
        activity.settings.setUpdating(false);
        activity.settings.setUpdateSuccess(success);

        // 广播更新完成
        Intent intent = new Intent("com.baidu.antidisturbance.INTENT_UPDATE_COMPLETE");
        activity.sendBroadcast(intent);
        activity.updateHandler.sendMessage(activity.updateHandler
                .obtainMessage(2));
    }

    @Override
    public void onFinish() {

    }
}
