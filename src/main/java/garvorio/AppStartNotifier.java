/*
 * Prepares engine components at app start (debug logging, call listening, anti-spam receivers) and
 * then sends the APP_START action to EngineIntentService.
 */
package garvorio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.daldato.optimizer.engine.EngineIntentService;
import com.daldato.optimizer.engine.antispam.AntiSpamSettings;

/**
 * 通知引擎应用已启动
 */
public class AppStartNotifier {

    public static void notifyAppStart(Context context, boolean resetSdk) {

        EngineConfig.getInstance(context).setDebugLogging(true);
        CallManager.getInstance(context).startListening();
        // Switches the anti-spam receivers on or off on every start to match the stored setting.
        AntiSpamUtil.setReceiversEnabled(context, AntiSpamSettings.getInstance(context).isAntiSpamEnabled());

        Intent serviceIntent = new Intent(context, EngineIntentService.class);
        // With resetSdk, the engine config is stopped first and the intent carries a "params"
        // bundle with "sdk_lc" set to false. Without it, the intent carries no extras.
        if (resetSdk) {
            EngineConfig.getInstance(context).stop();

            EngineConfig.verboseLogging = true;

            Bundle bundle = new Bundle();
            bundle.putBoolean("sdk_lc", false);
            serviceIntent.putExtra("params", bundle);
        }
        serviceIntent.setAction("com.daldato.optimizer.engine.action.APP_START");
        context.startService(serviceIntent);
    }
}
