/*
 * Shows toasts for messages posted to the app's handler, chosen by msg.what: a shortcut installed
 * or removed with its label, out of space, or a given text.
 */
package com.baidu.launcher.app;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.baidu.launcher.R;
import com.baidu.lightos.log.LightLog;

/**
 * Handler which handles messages.
 * 
 */
public class LauncherMessageHandler extends Handler {

    private final LauncherApp launcherApp;

    public LauncherMessageHandler(LauncherApp launcherApp) {
        super();
        this.launcherApp = launcherApp;
    }

    @Override
    public void handleMessage(Message msg) {
        // Every message is logged with its code, including codes that no case handles.
        LightLog.info("LauncherApp", new StringBuilder("handler ").append(msg.what).toString());

        switch (msg.what) {
        // Codes 100 and 102 expect the shortcut label as a String in msg.obj, and they call
        // notifyThemeChanged after showing the toast.
        case 100: {
            String label = (String) msg.obj;
            Toast toast = Toast.makeText(launcherApp.context,
                    launcherApp.context.getString(R.string.shortcut_installed, label), Toast.LENGTH_SHORT);
            toast.show();
            launcherApp.notifyThemeChanged();
            break;
        }
        case 102: {
            String label = (String) msg.obj;
            Toast toast = Toast.makeText(launcherApp.context,
                    launcherApp.context.getString(R.string.shortcut_uninstalled, label), Toast.LENGTH_SHORT);
            toast.show();
            launcherApp.notifyThemeChanged();
            break;
        }
        // Code 101 reads no payload and only shows the out-of-space text.
        case 101: {
            Toast toast = Toast.makeText(launcherApp.context, launcherApp.context.getString(R.string.out_of_space),
                    Toast.LENGTH_SHORT);
            toast.show();
            break;
        }
        case 103: {
            // Code 103 shows msg.obj as the toast text unchanged, so obj must be a String.
            String message = (String) msg.obj;
            Toast toast = Toast.makeText(launcherApp.context, message, Toast.LENGTH_SHORT);
            toast.show();
            break;
        }
        }
        // Passed to the base handler after every case, unknown codes included.
        super.handleMessage(msg);
    }
}
