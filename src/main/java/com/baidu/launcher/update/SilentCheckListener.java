/*
 * Receives the JSON reply to each reported update choice and ignores it, since onResult has an
 * empty body.
 */
package com.baidu.launcher.update;

import org.json.JSONObject;

import com.baidu.update.UpdateJsonListener;

class SilentCheckListener implements UpdateJsonListener {
    final UpdateManager manager;

    SilentCheckListener(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResult(JSONObject result) {
    }
}
