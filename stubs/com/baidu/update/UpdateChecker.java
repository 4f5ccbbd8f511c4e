// Stand-in for the client-update SDK (com.baidu.update): there is no update server, so every check
// reports that no update is offered (the installed version is the latest).
package com.baidu.update;

import android.content.Context;

import com.baidu.update.check.CheckState;

import org.json.JSONObject;

import java.util.HashMap;

public class UpdateChecker {
    public static void checkUpdate(Context context, boolean silent, UpdateCheckListener listener) {
        listener.onCheckResult(CheckState.ALREADY_UP_TO_DATE, new HashMap<String, String>());
    }

    public static void reportChoice(Context context, int choice, UpdateJsonListener listener) {
        listener.onResult(new JSONObject());
    }
}
